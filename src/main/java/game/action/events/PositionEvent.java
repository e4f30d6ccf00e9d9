package game.action.events;

/**
 * This class represents an event that is accompanied by two numeric
 * IDs and a vector.
 */
public final class PositionEvent
	extends AbstractIdEvent {
	public static final long serialVersionUID = 1L;

	/* methods */

	public final byte getTypeCode() {
		// Type code 1; it carries only the inherited position and ids.
		return 1;
	}

	public final boolean isReliable() {
		return false;
	}

	public PositionEvent() {
		super();
	}
}
