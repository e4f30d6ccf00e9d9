package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An empty listener which ignores any action events.
 *
 */
public class IdleActionListener implements ActionListener {

	/**
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public final void actionPerformed(final ActionEvent e) {

	}

}
