/*
 * An OkDialog that shows its message with the error symbol image, with or without a parent window.
 */
package unnamed;

import java.awt.Window;

public class ErrorDialog extends OkDialog {
	public ErrorDialog(String mess, Window parent) {
		super(mess, parent);
		super.setSymbol( "error_symbol.png" );
	}

	public ErrorDialog(String mess) {
		super(mess);
		super.setSymbol( "error_symbol.png" );
	}
}
