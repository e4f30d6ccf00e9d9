package unnamed;

import game.action.events.ActionEvent;
import game.action.events.DestroyedEvent;

/**
 * Spezialisierter Listener für DestroyedEvents.
 */
public abstract class DestroyedEventHandler implements ActionEventListener {

	public final void handle(ActionEvent ae) {
		if (!(ae instanceof DestroyedEvent))
			return;
		this.onDestroyed((DestroyedEvent) ae);
	}
	
	/**
	 * Wird nach Erhalt eines DestroyedEvents ausgeführt.
	 * 
	 * @param ae
	 *            Das ActionEvent mit den Destroy-Daten
	 */
	public abstract void onDestroyed(DestroyedEvent ae);
}
