package unnamed;

/**
 * Kontrolle des Status
 */
public interface ToggleControl {
	/**
	 * Two forms: one takes an int selector plus the new state, the other only the state.
	 */
	void setEnabled(int target, boolean tmpEnabled);
	void setEnabled(boolean target);
}
