package game.action.events;

/**
 * This class represents an event that is accompanied by two numeric
 * IDs and a vector.
 */
public final class DestroyedEvent
	extends AbstractIdEvent {
	public static final long serialVersionUID = 1L;

	public DestroyedEvent() {
		super();
	}

	/**
	 * Type code 6; it carries only the inherited position and ids.
	 */
	public final byte getTypeCode() {
		return 6;
	}
	
	public final boolean isReliable() {
		return true;
	}
}
