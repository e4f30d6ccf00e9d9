/*
 * An OkDialog that shows its message with the info symbol image.
 */
package unnamed;

public class InfoDialog extends OkDialog {
	public InfoDialog(String mess) {
		super(mess);
		super.setSymbol( "info_symbol.png" );
	}
}
