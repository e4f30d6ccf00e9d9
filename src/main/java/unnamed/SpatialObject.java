package unnamed;

/**
 * Defines an object which has a position in space and can be translated.
 *
 */
public interface SpatialObject extends Translatable, HasPosition {

}
