/*
 * Applies position and coordinates events to known timed objects, then advances each by the
 * event's age in seconds. An object not yet in the registry is requested from the RequestScheduler
 * and the event dropped; an object that is not a TimedObject is ignored.
 */
package unnamed;

import game.action.events.AbstractIdEvent;
import game.action.events.CoordinatesEvent;
import game.action.events.PositionEvent;
import game.movement.HasMovableCoordinates;

public final class MovementEventHandler extends
		PositionEventHandler {
	public RequestScheduler objectRequester;

	public SceneObjectRegistry objects;

	public MovementEventHandler(SceneObjectRegistry objects,
			RequestScheduler requester) {
		this.objects = objects;
		this.objectRequester = requester;
	}
	
	private final TimedObject findMovable(AbstractIdEvent event) {
		int ownerId = event.getOwnerId();
		int id = event.getId();
				
		ClientObject target = objects
		.getObject(ownerId, id);

		// Requests the unknown object by owner id and id and drops the event.
		if (target == null) {
			// we haven't seen this object yet, request it!
			objectRequester.requestObject(ownerId, id);

			return null;
		}

		if (!(target instanceof TimedObject)) {
			// target is not updatable
			return null;
		}

		return (TimedObject) target;
	}
	
	public final void onPosition(PositionEvent event) {
		TimedObject target = findMovable(event);
		if(target==null)
			return;
		
		HasMovableCoordinates c = target.getCoordinates();

		c.translate(event.getPosition());

		// The age is current time minus timestamp in milliseconds, divided by 1000: an event 250
		// ms old gives update(0.25).
		target.update((System.currentTimeMillis() - event
				.getTimestamp()) / 1000.0f);

	}

	public final void onCoordinates(CoordinatesEvent event) {
		TimedObject target = findMovable(event);
		if(target==null)
			return;

		event.applyCoordinates(target.getCoordinates());

		target.update((System.currentTimeMillis() - event
				.getTimestamp()) / 1000.0f);
	}

}
