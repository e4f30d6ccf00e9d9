package unnamed;

/**
 * Marks a listener that belongs to the game's controls.
 */
public interface ControlHost {
}
