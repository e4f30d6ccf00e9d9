package unnamed;

import game.action.events.ActionEvent;

/**
 * Interface for objects that can handle an action event.
 *
 */
public interface ActionEventListener {

	/**
	 * Handles an event.
	 * @param e the event that occurred
	 */
	void handle(ActionEvent e);
}
