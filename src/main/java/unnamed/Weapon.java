package unnamed;

/**
 * Marks a weapon's description.
 */
public interface Weapon {
}
