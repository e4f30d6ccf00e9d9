package unnamed;

import javax.vecmath.Vector3d;

/**
 * Defines an object that has a position.
 *
 */
public interface HasPosition {
	
	/**
	 * Gets the current position.
	 * @return the position
	 */
	Vector3d getPosition();

}
