/*
 * Turns server add-object events into scene objects. createObject returns null for events carrying
 * this client's own owner id or naming an object already in the registry; otherwise it takes a
 * pooled instance for the key, gives it a state id derived from the key and copies the event's ids
 * onto it. Both handlers then place timed objects from the event's position data, run one
 * zero-length update and add the object to the registry.
 */
package unnamed;

import game.action.events.AbstractIdEvent;
import game.action.events.AddObjectEvent;
import game.action.events.AddSimpleObjectEvent;
import game.movement.HasMovableCoordinates;

public class AddObjectHandler extends
		AddObjectEventHandler {

	public PoolRegistry objectStore;

	public SceneObjectRegistry objects;

	public AddObjectHandler(SceneObjectRegistry objects,
			PoolRegistry objectStore) {
		this.objects = objects;
		this.objectStore = objectStore;
	}

	public final ClientObject createObject(
			AbstractIdEvent event, String key) {
				
		if (event.getOwnerId() == GameIds.requireOwnerId()) {
			System.out.println("Why add?? Owner is me! Key:"+key);
			return null;
		}

		// returns null if target does not exist
		if (objects.getObject(event.getOwnerId(),
				event.getId()) != null){
			return null;
		}

		// we must create this object
		ClientObject newObject = (ClientObject) objectStore
				.acquire(key);

		if (newObject instanceof ObjectState) {
			ObjectState target = (ObjectState) newObject;
			// The state id defaults to 100; a key starting with "Nat" gives 1 and one starting
			// with "Tec" gives 2, so "NatFighter1" yields 1 and "AlienShip1" keeps 100.
			int id = 100;

			if (key.startsWith("Nat"))
				id = 1;

			if (key.startsWith("Tec"))
				id = 2;

			target.setStateId(id);
		}

		System.out.println("Adding " + key + ":"
				+ newObject);

		// The instanceof test above is false for null, so an unknown key falls through to this
		// check and returns null.
		if (newObject == null) {
			System.err
					.println("Not in SceneObjectStore, Key: "
							+ key);
			return null;
		}

		event.writeIds(newObject);

		return newObject;
	}

	public final void onAddSimpleObject(
			AddSimpleObjectEvent event) {
		ClientObject newDisplayObject = createObject(event,
				event.getName());
		if (newDisplayObject == null)
			return;
		if (newDisplayObject instanceof TimedObject) {
			TimedObject target = (TimedObject) newDisplayObject;
			HasMovableCoordinates c = target
					.getCoordinates();

			c.setAxes(event.getMatrix());
			c.translate(event.getPosition());
			c.setForwardSpeed(event.getSpeed());

			// For a GameObjectBase, a zero step builds the smoothed copy from the coordinates just
			// set, and with weight 0 the blend leaves it there.
			target.update(0);

		}
		objects.add(newDisplayObject);

	}

	public final void onAddObject(AddObjectEvent event) {
		ClientObject newDisplayObject = createObject(event,
				event.getName());

		if (newDisplayObject == null)
			return;

		if (newDisplayObject instanceof TimedObject) {
			TimedObject target = (TimedObject) newDisplayObject;
			event.applyCoordinates(target.getCoordinates());

			target.update(0);
		}
		
		objects.add(newDisplayObject);
	}

}
