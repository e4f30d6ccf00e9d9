package unnamed;

import game.movement.HasMovableCoordinates;

/**
 * Defines an object with movable coordinates.
 *
 */
public interface HasCoordinates {

	/**
	 * Gets the coordinates for the receiver.
	 * @return the coordinates
	 */
	HasMovableCoordinates getCoordinates();
}
