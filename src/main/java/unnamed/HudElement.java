package unnamed;

/**
 * Marks a part of the head-up display.
 */
public interface HudElement {
}
