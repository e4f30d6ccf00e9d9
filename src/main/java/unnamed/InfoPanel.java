/*
 * Gives PanelBase a separate subtype whose behaviour is entirely inherited from it.
 */
package unnamed;

public class InfoPanel extends PanelBase {

}
