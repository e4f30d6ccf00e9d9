/*
 * Reliable event with type code 9, carrying only ids and position.
 */
package game.action.events;

public final class RemoveEvent
	extends AbstractIdEvent {
	public static final long serialVersionUID = 1L;

	public final byte getTypeCode() {
		return 9;
	}
	
	public final boolean isReliable() {
		return true;
	}
}
