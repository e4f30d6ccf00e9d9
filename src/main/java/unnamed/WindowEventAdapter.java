package unnamed;

import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**
 * A WindowListener which does exactly nothing.
 *
 */
public class WindowEventAdapter implements WindowListener {

	/**
	 * @see java.awt.event.WindowListener#windowActivated(java.awt.event.WindowEvent)
	 */
	public final void windowActivated(final WindowEvent e) {
	}

	/**
	 * @see java.awt.event.WindowListener#windowClosed(java.awt.event.WindowEvent)
	 */
	public final void windowClosed(final WindowEvent e) {
	}

	/**
	 * @see java.awt.event.WindowListener#windowClosing(java.awt.event.WindowEvent)
	 */
	public final void windowClosing(final WindowEvent e) {
	}

	/**
	 * @see java.awt.event.WindowListener#windowDeactivated(java.awt.event.WindowEvent)
	 */
	public final void windowDeactivated(final WindowEvent e) {
	}

	/**
	 * @see java.awt.event.WindowListener#windowDeiconified(java.awt.event.WindowEvent)
	 */
	public final void windowDeiconified(final WindowEvent e) {
	}

	/**
	 * @see java.awt.event.WindowListener#windowIconified(java.awt.event.WindowEvent)
	 */
	public final void windowIconified(final WindowEvent e) {
	}

	/**
	 * @see java.awt.event.WindowListener#windowOpened(java.awt.event.WindowEvent)
	 */
	public final void windowOpened(final WindowEvent e) {
	}

}
