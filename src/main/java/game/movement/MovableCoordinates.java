package game.movement;

import game.util3d.AxisMatrix;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.vecmath.Vector3d;

import unnamed.Kinematic;
import unnamed.Physical;

/**
 * 
 * Position, orientation and speeds of a moving object.
 * <p>
 * The rotation rates and the translation speeds are applied scaled by the elapsed time
 * in {@link #update(float)}.
 *
 */

public class MovableCoordinates implements HasMovableCoordinates, Externalizable {
	/**
	 * The stream form is set by writeExternal and readExternal, not by the field list.
	 */
	public static final long serialVersionUID = 1L;


	public float  forwardSpeed;
	public double pitchRate;
	public double yawRate;
	public double rollRate;
	public float  strafeSpeed;
	public float  liftSpeed;

	/**
	 * Both are final, so a reference from getPosition or getOrientation stays live and sees every
	 * later move.
	 */
	public final AxisMatrix orientation;
	public final Vector3d position;
	/**
	 * Reused by update for each axis step, so no vector is allocated per frame; its content is
	 * overwritten on every call.
	 */
	public final Vector3d scratch = new Vector3d();

	/**
	 * Externalizable needs this public no-argument constructor to rebuild an instance before
	 * readExternal runs.
	 */
	public MovableCoordinates() {
		orientation = new AxisMatrix( true );
		position    = new Vector3d(); 
	}
	
	/**
	 * Gives back the part of this MovableCoordinates that represent the rotation of this 
	 * MovableCoordinates.
	 * 
	 * @return The AxisMatrix representing the orientation.  
	 */
	public final AxisMatrix getOrientation() {
		return orientation;
	}

	/**
	 * Is used to set the orientation of this MovableCoordinates to the given rotation (axes).
	 * The given axes are copied into the orientation.
	 * 
	 * @param  newAxes the axes we want to obtain as the orientation of this MovabeCoordinates
	 */
	public final void setAxes(AxisMatrix newAxes) {
		orientation.copyFrom(newAxes);
	}
	/**
	 * This methods gives back a reference to the position of this MovableCoordinates.
	 * <p>
	 * The returned object is not a copy; <b>it changes whenever this MovableCoordinates moves</b>.
	 * <p>
	 * If the values of the position should be delivered outside this class, a deep copy of the returned object
	 * has to be made.
	 */
	public final Vector3d getPosition() {
		return position;
	}
	/**
	 * Translates ( moves ) this MovableCoordinates to the specified position.
	 * 
	 * @param  newPosition holds the new position that should be copied to this Location. 
	 */
	public final void translate(Vector3d newPosition) {
		// Copies the values; the caller's vector is not kept.
		position.set(newPosition);
	}

	/**
	 * @return Returns the yaw if the craft.
	 */
	public final double getYaw() {
		return yawRate;
	}
	/**
	 * @param yaw The yaw to set.
	 */
	public final void setYaw(double yaw) {
		this.yawRate = yaw;
	}
	/**
	 * @return Returns the pitch if the craft.
	 */
	public final double getPitch() {
		return pitchRate;
	}
	/**
	 * @param pitch The pitch to set.
	 */
	public final void setPitch(double pitch) {
		this.pitchRate = pitch;
	}
	/**
	 * @return Returns the roll if the craft.
	 */
	public final double getRoll() {
		return rollRate;
	}
	/**
	 * @param roll The roll to set.
	 */
	public final void setRoll(double roll) {
		this.rollRate = roll;
	}
	/**
	 * @param speed The forward speed to set.
	 */
	public final void setForwardSpeed(float speed) {
		this.forwardSpeed = speed;
	}
	public final float getForwardSpeed() {
		return this.forwardSpeed;
	}
	/**
	 * @param speed The sideways drift speed to set.
	 */
	public final void setDriftSpeedX(float speed) {
		this.strafeSpeed = speed;
	}
	public final float getDriftSpeedX() {
		return this.strafeSpeed;
	}
	/**
	 * @param speed The vertical drift speed to set.
	 */
	public final void setDriftSpeedY(float speed) {
		this.liftSpeed = speed;
	}
	public final float getDriftSpeedY() {
		return this.liftSpeed;
	}

	/**
	 * Values go into the existing orientation and position objects, which are never shared with
	 * other.
	 */
	public final void copyFrom(Kinematic other) {
		setAxes( other.getOrientation() );
		setYaw( other.getYaw() );
		setPitch( other.getPitch() );
		setRoll( other.getRoll() );
		translate( other.getPosition() );
		setForwardSpeed( other.getForwardSpeed() );
		setDriftSpeedX( other.getDriftSpeedX() );
		setDriftSpeedY( other.getDriftSpeedY() );		
	}

	public final void copyTo(Physical other) {
		other.setAxes( getOrientation() );
		other.setYaw( getYaw() );
		other.setPitch( getPitch() );
		other.setRoll( getRoll() );
		other.translate( getPosition() );
		other.setForwardSpeed( getForwardSpeed() );
		other.setDriftSpeedX( getDriftSpeedX() );
		other.setDriftSpeedY( getDriftSpeedY() );		
	}


	public final void reset() {
		orientation.setIdentity();
		pitchRate     = 0.0;
		yawRate       = 0.0;
		rollRate      = 0.0;
		position.set(0.0,0.0,0.0);
		forwardSpeed  = 0.0f;
		strafeSpeed   = 0.0f;
		liftSpeed	  = 0.0f;
	}

	public final void setEulerAngles(double eulerX, double eulerY, double eulerZ) {
		orientation.rotate(eulerX, eulerY, eulerZ);
	}

	public final void update(float seconds) {
		// Rates at or below 1e-8 in size count as zero, so rotation is skipped when all three are
		// that small.
		double EPSILON = 0.00000001;

		if(Math.abs(pitchRate) > EPSILON || Math.abs(yawRate) > EPSILON || Math.abs(rollRate) > EPSILON) {
			// Rates are per second. Rotation comes before translation, so the moves below already
			// use the new axes.
			orientation.rotate(pitchRate * seconds, yawRate * seconds, rollRate * seconds);
		}

		// Apply the current translation. 
		orientation.copyZAxisOutTo(scratch);
		scratch.scale(forwardSpeed * seconds);
		position.add(scratch);

		orientation.copyXAxisTo(scratch);
		scratch.scale(strafeSpeed * seconds);
		position.add(scratch);

		orientation.copyYAxisTo(scratch);
		scratch.scale(liftSpeed * seconds);
		position.add(scratch);
	}

	public final void readExternal(ObjectInput in) 
	throws IOException, ClassNotFoundException {
		// Must read in exactly the order writeExternal writes: orientation first, then nine
		// floats.
		orientation.readExternal(in);
		forwardSpeed  = in.readFloat();
		strafeSpeed   = in.readFloat();
		liftSpeed     = in.readFloat();
		pitchRate     = in.readFloat();
		yawRate       = in.readFloat();
		rollRate      = in.readFloat();
		position.x    = in.readFloat(); 
		position.y    = in.readFloat(); 
		position.z    = in.readFloat(); 
	}

	public final void writeExternal(ObjectOutput out)
	throws IOException {
		orientation.writeExternal(out);
		out.writeFloat (forwardSpeed);
		out.writeFloat (strafeSpeed );
		out.writeFloat (liftSpeed   );
		// Rates and position are narrowed to float, so a round trip can lose double precision.
		out.writeFloat ((float)pitchRate);
		out.writeFloat ((float)yawRate  );
		out.writeFloat ((float)rollRate );
		out.writeFloat ((float)position.x);
		out.writeFloat ((float)position.y);
		out.writeFloat ((float)position.z);
	}
}
