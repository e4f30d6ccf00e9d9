package unnamed;

import game.action.events.ActionEvent;

/**
 * Interface für Filter, um bestimmte ActionEvents auszuwählen
 */
public interface EventFilter {
	/**
	 * Gibt TRUE zurück, wenn das Event matched
	 * 
	 * @param ae Das ActionEvent
	 * @return true, wenn es matched
	 */
	public boolean matches(ActionEvent ae);
}
