package unnamed;

/**
 * Defines an object that physically exists and moves.
 *
 */
public interface Physical extends VelocitySetter, Translatable, OrientationSetter {

}
