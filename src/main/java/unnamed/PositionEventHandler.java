package unnamed;

import game.action.events.ActionEvent;
import game.action.events.CoordinatesEvent;
import game.action.events.PositionEvent;

/**
 * Spezialisierter Listener für PositionEvents.
 */
public abstract class PositionEventHandler implements ActionEventListener {

	public final void handle(ActionEvent ae) {
		if (ae instanceof CoordinatesEvent)
			this.onCoordinates((CoordinatesEvent) ae);
		if (ae instanceof PositionEvent)
			this.onPosition((PositionEvent) ae);
	}
	
	/**
	 * Wird nach Erhalt eines CoordinatesEvent ausgeführt.
	 * 
	 * @param ae
	 *            Das ActionEvent mit den Koordinaten
	 */
	public abstract void onCoordinates(CoordinatesEvent ae);
	
	/**
	 * Wird nach Erhalt eines PositionEvents ausgeführt.
	 * 
	 * @param ae
	 *            Das ActionEvent mit den Positionsdaten
	 */
	public abstract void onPosition(PositionEvent ae);
}
