package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An action listener that does nothing when an action is performed.
 *
 */
public class StubActionListener implements ActionListener {
	
	/**
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public final void actionPerformed(final ActionEvent e) {
	}
}
