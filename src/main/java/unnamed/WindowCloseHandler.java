package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Handles window close events from a choice dialog.
 *
 */
public final class WindowCloseHandler extends WindowAdapter {

	/**
	 * The dialog that is closed when its window closes. A window close counts as choosing its
	 * defaultResult.
	 */
	public final ChoiceDialog dialog;
	
	/**
	 * @see java.awt.event.WindowAdapter#windowClosing(java.awt.event.WindowEvent)
	 */
	public final void windowClosing(final WindowEvent e) {
		dialog.close(dialog.defaultResult);
	}
	
	/**
	 * Constructs a new WindowCloseHandler.
	 * @param dialog the dialog to close with its default result
	 */
	public WindowCloseHandler(final ChoiceDialog dialog) {
		this.dialog = dialog;
	}
}
