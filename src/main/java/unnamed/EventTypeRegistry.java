package unnamed;

import game.action.events.ActionEvent;
import game.action.events.AddObjectEvent;
import game.action.events.AddSimpleObjectEvent;
import game.action.events.CoordinatesEvent;
import game.action.events.DestroyedEvent;
import game.action.events.HitEvent;
import game.action.events.PositionEvent;
import game.action.events.RemoveEvent;
import game.action.events.RequestAddObjectEvent;
import game.action.events.SVHandshake;

/**
 * Verwaltet EventTypen.
 */
public class EventTypeRegistry extends PoolRegistry {

	public EventTypeRegistry() {
		this.register(new AddObjectEvent());
		this.register(new AddSimpleObjectEvent());
		this.register(new PositionEvent());
		this.register(new CoordinatesEvent());
		this.register(new DestroyedEvent());
		this.register(new SVHandshake());
		this.register(new HitEvent());
		this.register(new RequestAddObjectEvent());
		this.register(new RemoveEvent());
	}

	private final void register(ActionEvent ae) {
		ReflectivePool pool = new ReflectivePool(ae);
		super.registerPool(ae.getTypeObject(), pool);
	}

	/**
	 * Nimmt einen EventType
	 * 
	 * @param eventType
	 *            Der eventType
	 * @return Ein Objekt des EventTypes
	 */
	public final synchronized ActionEvent createEvent(Object eventType) {
		ActionEvent ae = (ActionEvent) super.acquire(eventType);
		if (ae == null)
			System.err.println("Kein ActionEvent für EventType " + eventType);
		return ae;
	}

	/**
	 * Erzeugt eine Kopie des ActionEvents.
	 * 
	 * @param original
	 *            Das zu kopierende ActionEvent
	 * @return Die Kopie oder null, wenn der EventType unbekannt ist
	 */
	public final synchronized ActionEvent copyEvent(ActionEvent original) {
		ActionEvent returnVal = this.createEvent(original.getTypeObject());
		if (returnVal == null)
			return null;
		returnVal.copyFrom(original);
		return returnVal;
	}
}
