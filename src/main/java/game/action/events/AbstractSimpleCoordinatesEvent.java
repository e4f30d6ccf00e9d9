package game.action.events;

import game.util3d.AxisMatrix;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * This abstract class represents an event that is accompanied by 3D simple 
 * coordinate data.
 */
public abstract class AbstractSimpleCoordinatesEvent
	extends AbstractIdEvent {
	public static final long serialVersionUID = 1L;

	public final AxisMatrix matrix = new AxisMatrix(true);
	public float speed;

	public AbstractSimpleCoordinatesEvent() {
	}

	public final AxisMatrix getMatrix() {
		return matrix;
	}

	/**
	 * Copies into the final matrix instead of keeping the caller's reference.
	 */
	public final void setMatrix(AxisMatrix value) {
		matrix.copyFrom(value);
	}

	public final float getSpeed() {
		return speed;
	}

	public final void setSpeed(float value) {
		this.speed = value;
	}
	
	/**
	 * Clears the matrix and sets speed to 0 after the inherited id and position reset.
	 */
	public void reset() {
		super.reset();
		
		matrix.reset();
		speed = 0;
	}

	public void copyFrom(ActionEvent event) {
		if (!(event instanceof AbstractSimpleCoordinatesEvent)) {
			System.err.println("Can't set " + this + " to " + event);
			return;
		}
		
		super.copyFrom(event);
		
		AbstractSimpleCoordinatesEvent other = (AbstractSimpleCoordinatesEvent)event;
		setMatrix(other.getMatrix());
		setSpeed(other.getSpeed());
	}

	/**
	 * Wire order after the ids is the matrix, then speed as a 4-byte float; writeExternal must
	 * match.
	 */
	public void readExternal(ObjectInput stream) throws IOException, ClassNotFoundException {
		super.readExternal(stream);

		matrix.readExternal(stream);
		this.speed = stream.readFloat();
	}

	public void writeExternal(ObjectOutput stream) throws IOException {
		super.writeExternal(stream);

		matrix.writeExternal(stream);
		stream.writeFloat(speed);
	}
}
