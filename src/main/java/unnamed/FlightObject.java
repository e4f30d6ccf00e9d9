package unnamed;

/**
 * Combines the physical, kinematic and spatial views of a flying object.
 *
 */
public interface FlightObject extends Physical, Kinematic, SpatialObject {

}
