package unnamed;

/**
 * A base class for game listeners.
 */
public class ListenerBase implements ControlHost {
}
