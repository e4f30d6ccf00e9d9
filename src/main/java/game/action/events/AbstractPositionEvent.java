/*
 * Adds a 3D position vector to the base event and writes it as three doubles, x, y and z, right
 * after the timestamp and type. The vector is final and shared: getPosition hands out the live
 * object, and translate copies values into it rather than replacing it.
 */
package game.action.events;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.vecmath.Vector3d;

import unnamed.SpatialObject;

/**
 * This class represents an event that is accompanied by numeric
 * coordinate data.
 */
public abstract class AbstractPositionEvent
	extends ActionEvent implements SpatialObject {
	public static final long serialVersionUID = 1L;

	public final Vector3d position = new Vector3d();

	public AbstractPositionEvent() {
		super();
	}

	public final Vector3d getPosition() {
		return position;
	}

	public final void translate(Vector3d value) {
		// Copies the components, so later changes to value do not reach this event.
		position.set(value);
	}

	public void reset() {
		super.reset();

		position.set(0.0, 0.0, 0.0);
	}

	public void copyFrom(ActionEvent event) {
		if (!(event instanceof AbstractPositionEvent)) {
			System.err.println("Can't set " + this + " to " + event);
			return;
		}

		super.copyFrom(event);

		translate(((AbstractPositionEvent)event).getPosition());
	}

	public void readExternal(ObjectInput stream) throws IOException, ClassNotFoundException {
		super.readExternal(stream);

		position.x = stream.readDouble();
		position.y = stream.readDouble();
		position.z = stream.readDouble();
	}

	public void writeExternal(ObjectOutput stream) throws IOException {
		super.writeExternal(stream);

		stream.writeDouble(position.x);
		stream.writeDouble(position.y);
		stream.writeDouble(position.z);
	}
}
