package unnamed;

/**
 * A single bullet sprite.
 *
 */
public final class NatBulletShot extends TexturedSprite {

	/**
	 * Creates a new NatBulletShot.
	 */
	public NatBulletShot() {
		// 3 second lifetime, turning 6.0 around Z on every update.
		super(3.0f, 6.0, "./media/shots/nat/bullet1.png");
	}

	/**
	 * @see unnamed.ShotType#getTypeName()
	 */
	public final String getTypeName() {
		return "NatBullet1";
	}
	
	/**
	 * The state id is fixed at 100, and setStateId ignores its argument.
	 */
	public final int getStateId() {
		return 100;
	}

	public final void setStateId(int id) {
		// empty
	}
}
