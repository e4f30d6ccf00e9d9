package game.action.events;

/**
 * This class represents an event that is accompanied by movable 3D coordinate data.
 */
public final class CoordinatesEvent
	extends AbstractCoordinatesEvent {
	public static final long serialVersionUID = 1L;

	public CoordinatesEvent() {
	}

	/**
	 * Type code 2; all fields come from AbstractCoordinatesEvent.
	 */
	public final byte getTypeCode() {
		return 2;
	}
	
	public final boolean isReliable() {
		return false;
	}
}
