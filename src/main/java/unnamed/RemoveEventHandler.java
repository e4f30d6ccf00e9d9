package unnamed;

import game.action.events.ActionEvent;
import game.action.events.RemoveEvent;

/**
 * Spezialisierter Listener für RemoveEvents.
 */
public abstract class RemoveEventHandler implements ActionEventListener {

	public final void handle(ActionEvent ae) {
		if (!(ae instanceof RemoveEvent))
			return;
		this.onRemove((RemoveEvent) ae);
	}
	
	/**
	 * Wird nach Erhalt eines RemoveEvents ausgeführt.
	 * 
	 * @param ae
	 *            Das ActionEvent mit den Entfernen-Daten
	 */
	public abstract void onRemove(RemoveEvent ae);
}
