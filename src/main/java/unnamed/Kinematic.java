package unnamed;

/**
 * An object with both position and orientation, as well as speed.
 *
 */
public interface Kinematic extends HasPosition, Orientable, VelocityProvider {

}
