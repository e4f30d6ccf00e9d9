package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Notifies a dialog when one of its buttons has been clicked.
 *
 */
public class ButtonClickListener extends MouseAdapter {

	public ChoiceDialog dialog;
	public int index;
	
	/**
	 * Creates a new ButtonClickListener.
	 * @param dialog the dialog to send the value to
	 * @param index the index of the button that is related to this listener
	 */
	public ButtonClickListener(final ChoiceDialog dialog, final int index) {
		// The index is the button's position in the dialog's list and becomes the value show
		// returns.
		this.dialog = dialog;
		this.index = index;
	}
	
	/**
	 * @see java.awt.event.MouseAdapter#mouseReleased(java.awt.event.MouseEvent)
	 */
	public final void mouseReleased(final MouseEvent e) {
		// Closing happens on release, not on press.
		dialog.close(index);
	}
}
