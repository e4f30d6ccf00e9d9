package unnamed;

import game.action.events.AbstractIdEvent;
import game.movement.HasMovableCoordinates;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * An id event that has no coordinates and reads and writes no external state.
 *
 */
public abstract class MovableEvent extends AbstractIdEvent implements HasCoordinates {

	/**
	 * Nothing to clear for pooling.
	 */
	public final void reset() {
	}

	/**
	 * @see unnamed.HasCoordinates#getCoordinates()
	 */
	public final HasMovableCoordinates getCoordinates() {
		// Callers must accept a null result.
		return null;
	}

	/**
	 * @see game.action.events.AbstractIdEvent#readExternal(java.io.ObjectInput)
	 */
	public final void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException {
		
	}

	/**
	 * @see game.action.events.AbstractIdEvent#writeExternal(java.io.ObjectOutput)
	 */
	public final void writeExternal(final ObjectOutput out) throws IOException {
		
	}
}
