/*
 * Exits the process with status zero as soon as the watched window begins closing.
 */
package unnamed;

import game.action.client.ActionWindow;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class ExitOnCloseHandler extends WindowAdapter {
	public final void windowClosing(WindowEvent e) {
		System.exit(0);
	}

	public ExitOnCloseHandler(ActionWindow window) {
	}
}
