package unnamed;

/**
 * A laser shot using a shared model.
 *
 */
public class NatLaserShot extends SharedModelEffect {

	/**
	 * Creates a new NatLaserShot.
	 */
	public NatLaserShot() {
		// 5.0 second lifetime, no rotation
		super(5.0f, 0.0, "./media/shots/nat/arrow.bsw", false);
	}

	/**
	 * @see unnamed.ShotType#getTypeName()
	 */
	public final String getTypeName() {
		// 5 second lifetime. Zero zSpeed means it never rotates.
		return "NatLaser1";
	}
	
	/**
	 * The state id is fixed at 100, and setStateId ignores its argument.
	 */
	public final int getStateId() {
		return 100;
	}

	public final void setStateId(int id) {
	}
}
