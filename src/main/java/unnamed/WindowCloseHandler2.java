package unnamed;

import game.action.client.ActionWindow;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class WindowCloseHandler2 extends WindowAdapter {
	/**
	 * Ends the JVM at once. The window argument is not kept.
	 */
	public final void windowClosing(WindowEvent e) {
		System.exit(0);
	}

	public WindowCloseHandler2(ActionWindow window) {
	}
}
