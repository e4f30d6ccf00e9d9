package game.action.events;

/**
 * This class represents an event that is accompanied by a position.
 */
public abstract class TalkEvent
	extends AbstractPositionEvent {
	/**
	 * Adds nothing, so subclasses must still supply getTypeCode() and isReliable().
	 */
	public static final long serialVersionUID = 1L;

	public TalkEvent() {
	}
}
