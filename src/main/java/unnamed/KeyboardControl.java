/*
 * Turns key presses and releases into steering, roll, throttle and firing state. After every key
 * event it resends the whole stick, roll and throttle state through ControlBase.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public final class KeyboardControl extends ControlBase implements KeyListener
{
  public float steerX;
  public float steerY;
  public float roll;
  public float throttle;

  public boolean ctrlHeld;

  public KeyboardControl(MotionListener view, ToggleControl shipControl,
			 ControlSettings settings)
  {
    super(view, shipControl, settings);
  }

  private final void applyInput()
  {
    super.sendStick(steerX, steerY);
    super.sendRoll(roll);
    super.sendThrottle(throttle);
  }

  private final void handleKey(final KeyEvent e, final boolean enableKey)
  {
    // A release gives 0, so arrow and roll keys reset their axis when released, while the throttle
    // keys leave throttle unchanged.
    float keyInputValue = (enableKey ? 1.0f : 0.0f);
    int keyCode = e.getKeyCode();

    // throttle support
    if (e.getKeyChar() == '+')
      throttle = Math.min(1.0f, throttle + 0.025f * keyInputValue);

    if (e.getKeyChar() == '0')
      throttle = 0.0f;

    // Mirrors '+', stepping down to a floor of -1.0.
    if (e.getKeyChar() == '-')
      throttle = Math.max(-1.0f, throttle - 0.025f * keyInputValue);

    // roll support
    if (e.getKeyChar() == ',')
    {
      roll = -1.0f * keyInputValue;
    }

    if (e.getKeyChar() == '.')
    {
      roll = 1.0f * keyInputValue;
    }

    // shooting and steering
    switch (keyCode)
    {
      case KeyEvent.VK_CONTROL:
	// setFiring is called only when the held state changes, so repeated press events for a held
	// Ctrl do not re-toggle the weapons.
	if (ctrlHeld != enableKey)
        {
	  ctrlHeld = enableKey;
          super.setFiring(ctrlHeld);
        }
	break;

      // Opposite keys share one field, so releasing either one zeroes that axis even if the other
      // is still held.
      case KeyEvent.VK_RIGHT : steerX = 1.0f * keyInputValue; break;
      case KeyEvent.VK_LEFT  : steerX = -1.0f * keyInputValue; break;
      case KeyEvent.VK_DOWN  : steerY = 1.0f * keyInputValue; break;
      case KeyEvent.VK_UP    : steerY = -1.0f * keyInputValue; break;
    }

    // Sent for every key, including keys that changed nothing.
    applyInput();
  }

  public final void keyReleased(KeyEvent e) { handleKey(e, false); }
  public final void keyPressed(KeyEvent e) { handleKey(e, true); }
  public final void keyTyped(KeyEvent e) { }
}

// end of file
