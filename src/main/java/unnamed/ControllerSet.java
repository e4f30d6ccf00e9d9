/*
 * Builds the keyboard and joystick controllers over one shared motion target and one firing
 * target, and registers the keyboard one for the canvas's key events.
 */
package unnamed;

import java.awt.Component;

public class ControllerSet
{
  public ControlBase[] controllers;

  public ControllerSet(Component canvas,
		       MotionListener playerControl,
		       ToggleControl shipControl,
		       ControlSettings settings)
  {
    // Three slots, but only two are filled; slot 2 stays null.
    this.controllers = new ControlBase[3]; 

    KeyboardControl keys =
      new KeyboardControl(playerControl, shipControl, settings);
    this.controllers[0] = keys;
    this.controllers[1] = new JoystickControl(playerControl, shipControl);
    canvas.addKeyListener(keys);
  }
}

// end of file
