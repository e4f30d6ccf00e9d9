package unnamed;

/**
 * Defines a physical object that can be updated with a time delta.
 *
 */
public interface Flyable extends Physical, DeltaUpdatable {
}
