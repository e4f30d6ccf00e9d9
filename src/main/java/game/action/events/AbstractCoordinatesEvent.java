/*
 * Adds a MovableCoordinates block to the id event, so that a moving object's kinematic state
 * travels with its ids and position. setCoordinatesFrom fills both the inherited position and the
 * coordinates from a Kinematic source, and applyCoordinates pushes the stored coordinates onto a
 * Physical target. Serialization appends the coordinates after the inherited timestamp, type,
 * position and ids.
 */
package game.action.events;

import game.movement.HasMovableCoordinates;
import game.movement.MovableCoordinates;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import unnamed.FlightObject;
import unnamed.HasCoordinates;
import unnamed.Kinematic;
import unnamed.Physical;

/**
 * This abstract class represents an event that is accompanied by movable 3D
 * coordinate data.
 */
public abstract class AbstractCoordinatesEvent
	extends AbstractIdEvent
	implements HasCoordinates {
	public static final long serialVersionUID = 1L;

	/**
	 * The coordinates for this event.
	 */
	public final MovableCoordinates coordinates = new MovableCoordinates();

	public AbstractCoordinatesEvent() {
	}

	public final HasMovableCoordinates getCoordinates() {
		return coordinates;
	}

	public final FlightObject getMovableCoordinates() {
		return coordinates;
	}

	public final void setCoordinatesFrom(Kinematic src) {
		// The position goes into the inherited vector first, so readers of getPosition see the
		// same location as the coordinates.
		super.translate(src.getPosition());

		coordinates.copyFrom(src);
	}

	public final void applyCoordinates(Physical dest) {
		coordinates.copyTo(dest);
	}

	public void reset() {
		super.reset();

		coordinates.reset();
	}

	public void copyFrom(ActionEvent event) {
		if (!(event instanceof AbstractCoordinatesEvent)) {
			System.err.println("Can't set " + this + " to " + event);
			return;
		}

		super.copyFrom(event);

		// After super.copyFrom this overwrites the position again, this time with the source
		// coordinates' position.
		setCoordinatesFrom(((AbstractCoordinatesEvent)event).getMovableCoordinates());
	}

	public void readExternal(ObjectInput stream) throws IOException, ClassNotFoundException {
		super.readExternal(stream);

		coordinates.readExternal(stream);
	}

	public void writeExternal(ObjectOutput stream) throws IOException {
		super.writeExternal(stream);

		coordinates.writeExternal(stream);
	}
}
