package unnamed;

/**
 * A generic interface for shot types, which are timed and poolable objects.
 *
 */
public interface ShotType extends TimedObject, PoolableObject {

	/**
	 * Gets a type name, such as NatLaser1.
	 * @return the type name of the receiver
	 */
	String getTypeName();
}
