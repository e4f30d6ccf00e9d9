package unnamed;

/**
 * Marks a controllable part of the player's ship, such as a weapon.
 */
public interface Controller {
}
