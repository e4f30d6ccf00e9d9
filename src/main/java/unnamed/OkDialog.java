package unnamed;

import game.client.util.ImageButton;

import java.awt.Window;
import java.util.ArrayList;

/**
 * Displays a message including a symbol, and contains a single button.
 *
 */
public class OkDialog extends ChoiceDialog {

	/**
	 * One static button list is shared by every OkDialog.
	 */
	public static ArrayList okButtons;
	public static final GameSettings theme = new GameSettings();
	public static final String imageRoot = theme.getPartyMediaPath();
	
	static {
		okButtons = new ArrayList();
		ImageButton okButton = new ImageButton(imageRoot + "/buttons/ok_button_normal.png",
				imageRoot + "/buttons/ok_button_over.png",
				imageRoot + "/buttons/ok_button_normal.png");
		okButtons.add(okButton);
	}
	
	/**
	 * Constructs a new OK dialog.
	 * @param message the message to display in the dialog body
	 * @param symbol the name of the symbol image to show
	 * @param owner the owning window
	 */
	public OkDialog(final String message, final String symbol, final Window owner) {
		// There is one button, so defaultResult is 0, and closing the window returns the same
		// value as pressing OK.
		super(message, symbol, okButtons, owner);
	}
	
	/**
	 * Constructs a new OK dialog.
	 * @param message the message to display in the dialog body 
	 * @param owner the owning window
	 */
	public OkDialog(final String message, final Window owner) {
		this(message, "", owner);
	}
	
	/**
	 * Constructs a new OK dialog without an owner window.
	 * @param message the message to display in the dialog body
	 * @param symbol the name of the symbol image to show
	 */
	public OkDialog(final String message, final String symbol) {
		// Without an owner, ChoiceDialog creates a new Frame when the dialog is shown.
		super(message, symbol, okButtons);
	}
	
	/**
	 * Constructs a new OK dialog without an owner window.
	 * @param message the message to display in the dialog body 
	 */
	public OkDialog(final String message) {
		this(message, "");
	}
}
