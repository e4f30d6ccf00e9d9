package unnamed;

/**
 * An interface for anything which provides a velocity.
 *
 */
public interface VelocityProvider {

	/**
	 * Gets the forward speed.
	 * @return the speed along the axis of forward travel
	 */
	float getForwardSpeed();
	
	/**
	 * Gets the sideways drift speed.
	 * @return the drift speed as a scalar velocity
	 */
	float getDriftSpeedX();
	
	/**
	 * Gets the vertical drift speed.
	 * @return the vertical drift speed as a scalar velocity
	 */
	float getDriftSpeedY();
}
