/*
 * Base for the input sources: it forwards stick, roll, point-of-view and throttle values to one
 * MotionListener and firing toggles to one ToggleControl, so subclasses only translate device
 * input into these calls.
 */
package unnamed;

public class ControlBase
{
  public ToggleControl shipControl;
  public MotionListener view;
  /**
   * Set true at construction; JoystickControl polls its device only while this is true.
   */
  public boolean enabled;

  public ControlBase(MotionListener view,
		     ToggleControl shipControl,
		     ControlSettings settings)
  {
    this.enabled = true;
    this.view = view;
    this.shipControl = shipControl;
  }

  public final void sendStick(float x, float y) { view.onMove(x, y); }
  public final void sendRoll(float value) { view.onTurn(value); }
  public final void sendPov(float x, float y) { view.onOffset(x, y); }
  public final void sendThrottle(float value) { view.onZoom(value); }

  public final void setFiring(boolean enabled)
  {
    shipControl.setEnabled(enabled);
  }
  
  public final void setWeaponFiring(int weapon, boolean enabled)
  {
    shipControl.setEnabled(weapon, enabled);
  }
}

// end of file
