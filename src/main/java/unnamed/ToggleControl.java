/*
 * Declares enabling or disabling either by weapon index or without an index.
 */
package unnamed;

/**
 * Kontrolle des Status
 */
public interface ToggleControl {
	void setEnabled(int weaponIndex, boolean enabled);
	void setEnabled(boolean enabled);
}
