package unnamed;

/**
 * An interface for anything which updates with time.
 *
 */
public interface TimeStepped {

	/**
	 * Performs a step with the time given in seconds.
	 * @param dt the delta time in seconds
	 */
	void step(float dt);
}
