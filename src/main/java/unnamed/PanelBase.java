package unnamed;

/**
 * Base of the game's panels.
 */
public class PanelBase {
}
