package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An action listener that ignores all action events.
 *
 */
public class SilentActionListener implements ActionListener {

	/**
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public final void actionPerformed(final ActionEvent e) {
	}

}
