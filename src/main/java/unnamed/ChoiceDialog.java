package unnamed;

import game.client.util.ImageButton;
import game.client.util.ImageComponent;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Window;
import java.util.ArrayList;

/**
 * A dialog which asks the user to choose between multiple actions and returns the index of that
 * action.
 *
 */
public class ChoiceDialog {

	public final GameSettings theme = new GameSettings();
	public final String imageRoot;
	public final Color foreground;
	public final Color background;
	public Window owner;
	public Dialog dialog;
	public String title;
	public String symbol;
	public String message;
	public ImageComponent symbolImage;
	public ArrayList buttons;
	/**
	 * -1 means no answer yet. awaitResult waits until close replaces it.
	 */
	public int result;
	public Font font;
	
	/** 
	 * The result used when the user closes the dialog window.
	 */
	public int defaultResult;
	
	/**
	 * Creates a new choice dialog.
	 * @param message the message to display above the buttons
	 * @param symbolImageName the name of an image in the 'symbols/' subdirectory
	 * @param buttons a list of ImageButton objects to include in the dialog
	 * @param owner the window which owns this dialog
	 */
	public ChoiceDialog(final String message, final String symbolImageName,
			final ArrayList buttons, final Window owner) {
		result = -1;
		imageRoot = theme.getPartyMediaPath();
		background = theme.getGuiBackgroundColor();
		foreground = theme.getTextColor();
		font = theme.getFont();
		this.owner = owner;
		title = "Blackscape";
		this.buttons = buttons;
		this.message = message;
		symbol = symbolImageName;
		// Closing the window selects the last button.
		defaultResult = buttons.size() - 1; 
	}

	/**
	 * Creates a new choice dialog without an owner window; a new frame is used as the owner when
	 * the dialog is shown.
	 */
	public ChoiceDialog(final String message, final String symbolImageName,
			final ArrayList buttons) {
		this(message, symbolImageName, buttons, null);
	}
	
	/**
	 * Sets the symbol image name.
	 * @param imageName the image to use
	 */
	public final void setSymbol(final String imageName) {
		symbol = imageName;
	}
	
	/**
	 * Shows a modal dialog. Modal dialogs prevent the user from interacting with any other part
	 * of the application while they are open.
	 * @return the index of the button that was pressed
	 */
	public final int show() {
		return show(true);
	}
	
	/**
	 * Shows the dialog and awaits a button event from the user.
	 * @return the index of the button that was pressed
	 */
	public final int show(final boolean modal) {
		// a dialog shown again waits for a new answer
		result = -1;
		if (owner == null) {
			// The created frame is kept as owner, so later calls to show reuse it.
			owner = new Frame();
		}
		if (owner instanceof Frame) {
			dialog = new Dialog((Frame) owner, modal);
		}
		else {
			// Any owner that is not a Frame is cast to Dialog. The modal flag is not passed on in
			// this case.
			dialog = new Dialog((Dialog) owner);
		}
		dialog.setTitle(title);
		dialog.setBackground(background);
		dialog.setResizable(false);
		dialog.addWindowListener(new WindowCloseHandler(this));
		Panel panel = new Panel(new BorderLayout(10, 0));
		Panel symbolPanel = new Panel(new FlowLayout(FlowLayout.CENTER));
		Panel buttonPanel = new Panel(new FlowLayout(FlowLayout.CENTER, 20, 5));
		Panel messagePanel = new Panel();
		panel.add(BorderLayout.NORTH, symbolPanel);
		panel.add(BorderLayout.CENTER, messagePanel);
		panel.add(BorderLayout.SOUTH, buttonPanel);
		symbolImage = new ImageComponent(imageRoot + "symbols/" + symbol);
		symbolPanel.add(symbolImage);
		// wrap the message into lines and create a label for each line
		TextWrapper wrapper = new TextWrapper(messagePanel, font);
		// Lines are wrapped at a width of 400.
		ArrayList lines = wrapper.wrap(message, 400);
		// One spare row is added beyond the number of lines. The negative gap of -5 pulls the
		// message lines closer together.
		messagePanel.setLayout(new GridLayout(lines.size() + 1, 0, 10, -5));
		for (int i = 0; i < lines.size(); i++) {
			String line = (String) lines.get(i);
			Label label = new Label(line);
			label.setAlignment(Label.CENTER);
			label.setFont(font);
			label.setForeground(foreground);
			messagePanel.add(label);
		}
		for (int i = 0; i < buttons.size(); i++) {
			ImageButton button = (ImageButton) buttons.get(i);
			button.addMouseListener(new ButtonClickListener(this, i));
			buttonPanel.add(button);
		}
		dialog.add(panel);
		dialog.pack();
		// Size limits are applied after pack, so the packed size is only ever reduced.
		sizeDialog();
		centerDialog();
		// For a modal dialog this call blocks until it is disposed, so awaitResult returns at
		// once. A non-modal dialog relies on awaitResult to wait.
		dialog.setVisible(true);
		// closing the dialog window sets the defaultResult
		awaitResult();
		return result;
	}
	
	/**
	 * Limits the dialog size to 800 by 600.
	 */
	private final void sizeDialog() {
		int width = dialog.getWidth();
		int height = dialog.getHeight();
		if (width > 800) {
			width = 800;
		}
		if (height > 600) {
			height = 600;
		}
		dialog.setSize(width, height);
	}
	
	/**
	 * Centers the dialog on the owner window.
	 */
	private final void centerDialog() {
		int pWidth = owner.getWidth();
		int pHeight = owner.getHeight();
		int pOriginX = owner.getX();
		int pOriginY = owner.getY();
		int dWidth = Math.abs(pWidth - dialog.getWidth()) / 2;
		int dHeight = Math.abs(pHeight - dialog.getHeight()) / 2;
		dialog.setLocation(pOriginX + dWidth, pOriginY + dHeight);
	}
	
	/**
	 * Closes the dialog, setting the result code.
	 * @param result the id of the user's selected option
	 */
	public final void close(final int result) {
		// The result is stored before notifyAll, so the waiting thread sees it when it rechecks
		// the loop.
		this.result = result;
		if (owner != null) {
			owner.toFront();
		}
		dialog.dispose();
		synchronized (this) {
			notifyAll();
		}
	}
	
	/**
	 * Waits until a result has been set.
	 */
	private final void awaitResult() {
		// The check and the wait share close's lock, so an answer given in between is not missed.
		// Spurious wakeups and swallowed interrupts just recheck the result.
		synchronized (this) {
			while (result == -1) {
				try {
					wait();
				}
				catch (Exception e) { }
			}
		}
	}
}
