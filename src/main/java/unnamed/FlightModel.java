package unnamed;

import game.movement.FlightObjectParameters;
import game.movement.HasMovableCoordinates;

/**
 * Stores target rotation and speed values and moves the current coordinates toward them. The
 * interpolation is linear and depends on the time delta and the acceleration constants.
 *
 */
public class FlightModel implements MotionListener, TimeStepped {

	public HasMovableCoordinates coordinates;
	public FlightObjectParameters parameters;
	/**
	 * May be null. Every command updates the local targets first and only then forwards them.
	 */
	public MotionListener delegate;
	public double targetYaw, targetPitch, targetRoll;
	public float targetSpeed;
	public double targetDriftX, targetDriftY;
	
	/**
	 * Constructs a new FlightModel.
	 * @param parameters the flight parameters
	 * @param coordinates the coordinates to manipulate directly
	 * @param delegate the object to forward flight commands to
	 */
	public FlightModel(final FlightObjectParameters parameters,
			final HasMovableCoordinates coordinates, final MotionListener delegate) {
		this(parameters, coordinates);
		this.delegate = delegate;
	}
	
	/**
	 * Constructs a new FlightModel. This constructor is useful when no delegate is used.
	 * @param parameters the flight parameters
	 * @param coordinates the coordinates to manipulate directly
	 */
	public FlightModel(final FlightObjectParameters parameters,
			final HasMovableCoordinates coordinates) {
		this.targetYaw = 0.0;
		this.targetPitch = 0.0;
		this.targetRoll = 0.0;
		this.targetSpeed = 0.0f;
		this.targetDriftX = 0.0;
		this.targetDriftY = 0.0;
		this.parameters = parameters;
		this.coordinates = coordinates;
	}
	
	/**
	 * Returns the coordinates that the receiver is manipulating.
	 * @return the coordinates
	 */
	public final HasMovableCoordinates getCoordinates() {
		return coordinates;
	}
	
	/**
	 * Sets the target pitch and yaw from the given ratios of the maximum rotation speed.
	 */
	public final void onMove(final float x, final float y) {
		// x drives yaw with its sign flipped, and y drives pitch. For example, x = 0.5 with
		// maxRotationSpeed 2 gives targetYaw -1.
		targetYaw = -x * parameters.maxRotationSpeed;
		targetPitch = y * parameters.maxRotationSpeed;
		if (delegate != null) {
			delegate.onMove(x, y);
		}
	}

	/**
	 * Sets the target roll speed.
	 * @param turn the ratio of available turning to use
	 */
	public final void onTurn(float turn) {
		targetRoll = turn * parameters.maxRotationSpeed;
		if (delegate != null) {
			delegate.onTurn(turn);
		}
	}
	
	/**
	 * Sets the target forward speed.
	 * @param zoom the ratio of the maximum speed (positive) or minimum speed (negative) to use
	 */
	public final void onZoom(float zoom) {
		// Zoom 0 and negative zoom both take this branch. -zoom * minSpeed is never negative, so
		// zoom -0.5 with minSpeed 10 gives 5, and zoom 0 gives 0.
		if (zoom > 0.0f) {
			targetSpeed = zoom * parameters.maxSpeed;
		}
		else {
			// zoom is not positive here
			targetSpeed = -zoom * parameters.minSpeed;
		}
		if (delegate != null) {
			delegate.onZoom(zoom);
		}
	}
	
	/**
	 * Sets the target drift speeds.
	 * @param sideways the ratio of available drift speed to sideways travel to use
	 * @param vertical the ratio of available drift speed to vertical travel to use
	 */
	public final void onOffset(float sideways, float vertical) {
		targetDriftX = sideways * parameters.maxDriftSpeed;
		targetDriftY = vertical * parameters.maxDriftSpeed;
		if (delegate != null) {
			delegate.onOffset(sideways, vertical);
		}
	}
	
	/**
	 * Moves the current rotation toward the target rotation by a linear interpolation based on
	 * the time delta and the rotation acceleration constant.
	 * @param dt the time delta in seconds
	 */
	private final void applyRotation(final float dt) {
		// k is the fraction of the remaining gap closed this step. With rotationAcceleration 4 and
		// dt 0.1, k is 0.4, so 40% of the gap is closed. Any dt large enough clamps k to 1 and
		// snaps straight to the target.
		double k = parameters.rotationAcceleration * dt;
		// never move past the target
		if (k > 1.0) {
			k = 1.0;
		}
		double r = 1.0 - k;
		// update coordinates to a linear combination of the previous coordinates and the target
		// coordinates
		double yaw = coordinates.getYaw();
		double pitch = coordinates.getPitch();
		double roll = coordinates.getRoll();
		yaw = (yaw * r) + (targetYaw * k);
		pitch = (pitch * r) + (targetPitch * k);
		roll = (roll * r) + (targetRoll * k);
		coordinates.setYaw(yaw);
		coordinates.setPitch(pitch);
		coordinates.setRoll(roll);
	}
	
	/**
	 * Moves the current forward and drift speeds toward their targets by a linear interpolation
	 * based on the time delta and the acceleration constants.
	 * @param dt the time delta in seconds
	 */
	private final void applyVelocity(final float dt) {
		double s = coordinates.getForwardSpeed();
		double k = parameters.acceleration * dt;
		if (k > 1.0) {
			k = 1.0;
		}
		double r = 1.0 - k;
		// update coordinates to a linear combination of the previous coordinates and the target
		// coordinates
		s = (s * r) + (targetSpeed * k);
		coordinates.setForwardSpeed((float) s);
		
		double x = coordinates.getDriftSpeedX();
		double y = coordinates.getDriftSpeedY();
		// Drift uses its own acceleration constant, clamped the same way.
		k = parameters.driftAcceleration * dt;
		if (k > 1.0) {
			k = 1.0;
		}
		r = 1.0 - k;
		x = (x * r) + (targetDriftX * k);
		y = (y * r) + (targetDriftY * k);
		coordinates.setDriftSpeedX((float) x);
		coordinates.setDriftSpeedY((float) y);
	}
	
	/**
	 * @see unnamed.TimeStepped#step(float)
	 */
	public final void step(final float dt) {
		applyRotation(dt);
		applyVelocity(dt);
	}
}
