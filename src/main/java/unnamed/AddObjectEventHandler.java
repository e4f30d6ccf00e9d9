/*
 * Routes each incoming action event by its runtime type to the matching abstract callback, so
 * subclasses only implement the reactions to added objects.
 */
package unnamed;

import game.action.events.ActionEvent;
import game.action.events.AddObjectEvent;
import game.action.events.AddSimpleObjectEvent;

public abstract class AddObjectEventHandler implements ActionEventListener {

	public final void handle(ActionEvent ae) {
		if (ae instanceof AddObjectEvent)
			this.onAddObject((AddObjectEvent) ae);
		// This is a separate check, not an else branch, so an event that is an instance of both
		// types reaches both callbacks.
		if (ae instanceof AddSimpleObjectEvent)
			this.onAddSimpleObject((AddSimpleObjectEvent) ae);
	}

	public abstract void onAddObject(AddObjectEvent ae);

	public abstract void onAddSimpleObject(AddSimpleObjectEvent ae);
}
