/*
 * Polls joystick 0 every 50 ms on a daemon thread, applies a dead zone to the stick, throttle and
 * point-of-view axes, and forwards through ControlBase only the values that changed since the last
 * poll. If opening the joystick throws, the error is printed and no thread starts.
 */
package unnamed;

public class JoystickControl extends ControlBase implements Runnable
{
  public PCJoystick joystick;
  public float deadZone = 0.2f;
  /**
   * Stretches what is left after the dead zone back to full range: with deadZone 0.2 the scale is
   * 1.25.
   */
  public float deadZoneScale = 1.0f / (1.0f - deadZone);

  public JoystickControl(MotionListener object, ToggleControl shipControl)
  {
    super(object, shipControl, null);
    try
    {
      joystick = new PCJoystick(0);
    }
    catch(Exception e)
    {
      System.err.println(e);
      return;
    }

    // start a daemon thread, so the endless polling loop does not keep the program alive
    if (joystick != null)
    {
      Thread thread = new Thread(this);
      thread.setDaemon(true);
      thread.start();
    }
  }

  /**
   * Examples: 0.6 becomes (0.6 - 0.2) * 1.25 = 0.5, 0.1 becomes 0, and -1.0 stays -1.0. An input
   * of exactly 0 takes the else branch and stays 0.
   */
  private final float applyDeadZone(float value)
  {
    if (value > 0.0f)
    {
      value -= deadZone;
      if (value < 0.0f) value = 0.0f;
    }
    else
    {
      value += deadZone;
      if (value > 0.0f) value = 0.0f;
    }

    return value * deadZoneScale;
  }

  public final void run()
  {
    float lx, ly, lz;

    lx = ly = lz = 0.0f;
    int lastButtons = 0;
    float lpx, lpy;
    lpx = lpy = 0.0f;

    while (true)
    {
      if (enabled)
      {
	joystick.update();

	float x = joystick.getX();
	float y = joystick.getY();
	float z = joystick.getZ();

        float px = joystick.getPOVX();
        float py = joystick.getPOVY();

	int button = joystick.getButtons();

	x = applyDeadZone(x);
	y = applyDeadZone(y);
	z = applyDeadZone(z);
        px = applyDeadZone(px);
        py = applyDeadZone(py);

	if (x != lx || y != ly)
          super.sendStick(x, y);

	if (z != lz)
	  super.sendThrottle(-z);

        if (px != lpx || py != lpy)
	  super.sendPov(px, py);

	if (button != lastButtons)
        {
          // Button bit 0 drives weapon 0; any of bits 1 to 7 drives weapon 1.
          super.setWeaponFiring(0, (button & 0x01) != 0);
          super.setWeaponFiring(1, (button & 0xfe) != 0);
        }

        // Last values are stored only while enabled, so after re-enabling, changes are measured
        // against the last values read while enabled.
        lx = x; ly = y; lz = z;
        lpx = px; lpy = py;
	lastButtons = button;
      }

      try
      {
        Thread.sleep(50);
      }
      catch (InterruptedException e)
      {

      }
    }
  }
}

// end of file
