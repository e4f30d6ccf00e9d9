package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An empty action listener.
 *
 */
public class EmptyActionListener implements ActionListener {
	
	/**
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public final void actionPerformed(final ActionEvent e) {
		// this is intended to be empty
	}
}
