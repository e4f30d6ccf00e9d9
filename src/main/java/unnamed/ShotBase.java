package unnamed;

/**
 * Base class for all shots. A shot is removed once its lifetime has elapsed, and may rotate
 * around its Z axis on every update.
 *
 */
public abstract class ShotBase extends GameObjectBase implements ShotType {

	public float elapsed;
	public float lifetime;
	public double zSpeed;
	public double zDistance;
	public int state;
	public int flags;

	/**
	 * Creates a new shot with the given lifetime in seconds.
	 * @param lifetime the lifetime in seconds
	 * @param zSpeed rotation step around the Z axis, applied on each update
	 */
	public ShotBase(final float lifetime, final double zSpeed) {
		this.lifetime = lifetime;
		this.zSpeed = zSpeed;
	}

	/* (non-Javadoc)
	 * @see unnamed.PoolableObject#reset()
	 */
	public final void reset() {
		// zDistance is not cleared, so a reused shot continues its previous rotation angle.
		this.state = 0;
		this.flags = 0;
		this.pool = null;
		this.elapsed = 0.0f;
	}
	
	/**
	 * Updates the shot for a single frame.
	 */
	public final void update(final float dt) {
		// zSpeed is added once per update regardless of dt. Values at or below 0.0001, including
		// negative ones, turn rotation off.
		if (zSpeed > 0.0001) {
			zDistance += zSpeed;
			super.getCoordinates().setEulerAngles(0.0, 0.0, zDistance);
		}
		elapsed += dt;
		// On the update that reaches the lifetime, the shot is removed and super.update is
		// skipped.
		if (elapsed >= lifetime) {
			remove();
		}
		else {
			super.update(dt);
		}
	}

	public final boolean isActive() {
		return false;
	}

	// implementing classes must implement these
	
	public abstract String getTypeName();

	public abstract int getStateId();

	public abstract void setStateId(int id);
}
