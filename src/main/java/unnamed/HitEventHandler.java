package unnamed;

import game.action.events.ActionEvent;
import game.action.events.HitEvent;

/**
 * Spezialisierter Listener für HitEvents.
 */
public abstract class HitEventHandler implements ActionEventListener {

	public final void handle(ActionEvent ae) {
		if (!(ae instanceof HitEvent))
			return;
		this.onHit((HitEvent) ae);
	}
	
	/**
	 * Wird nach Erhalt eines HitEvents ausgeführt.
	 * 
	 * @param ae
	 *            Das ActionEvent mit den Hit-Daten
	 */
	public abstract void onHit(HitEvent ae);
}
