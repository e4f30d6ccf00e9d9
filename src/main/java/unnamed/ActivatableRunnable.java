/*
 * Runnable controller whose work can be switched on or off.
 */
package unnamed;

public interface ActivatableRunnable extends Runnable,Controller {
	public void setActive(boolean active);
}
