package game.action.events;

/**
 * This class represents a request to add a new object for the given IDs.
 */
public final class RequestAddObjectEvent
	extends AbstractIdEvent {
	public static final long serialVersionUID = 1L;

	public RequestAddObjectEvent() {
		super();
	}

	public final byte getTypeCode() {
		return 7;
	}
	
	/**
	 * Must equal getTypeObject() of an instance; keep this 7 in step with getTypeCode().
	 */
	public static Object getTypeKey() {
		return new Byte((byte) 7);
	}
	
	public final boolean isReliable() {
		return false;
	}
}
