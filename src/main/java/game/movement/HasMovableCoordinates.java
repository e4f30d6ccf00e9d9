package game.movement;

import unnamed.FlightObject;
import unnamed.Kinematic;
import unnamed.Flyable;

/**
 * This Interface is a conjunction of
 * <ul><li><b>Flyable</b></li>
 * <li><b>FlightObject</b></li>
 * <li><b>Kinematic</b></li>
 * </ul>
 *      
 */
public interface HasMovableCoordinates extends Flyable, FlightObject, Kinematic {
}
