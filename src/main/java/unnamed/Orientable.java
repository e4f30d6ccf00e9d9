package unnamed;

import game.util3d.AxisMatrix;

/**
 * Defines an object that has an orientation in space.
 *
 */
public interface Orientable {

	/**
	 * Gets the orientation as an axis matrix.
	 * @return the orientation of the receiver
	 */
	AxisMatrix getOrientation();
	
	/**
	 * Gets the yaw or horizontal turn angle.
	 * @return the yaw angle
	 */
	double getYaw();
	
	/**
	 * Gets the pitch or vertical turn angle.
	 * @return the pitch angle
	 */
	double getPitch();
	
	/**
	 * Gets the roll or axial turn angle.
	 * @return the roll angle
	 */
	double getRoll();
}
