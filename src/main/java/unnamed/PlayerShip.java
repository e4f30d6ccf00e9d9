/*
 * Ties the local player's ship to its weapons, flight controls, health bar and alarm sound. The
 * constructor builds a firing controller for each weapon slot that has a description, a flight
 * model that reports to the speed HUD, and a movement behavior under the view transform; it then
 * starts a loop that runs the weapons and manages the red-alert clip, sleeping 20 ms between
 * passes. Firing toggles arrive through the ToggleControl methods, hitpoint changes refresh the
 * health bar, and showGameOver clears the weapons and shows a game-over image.
 */
package unnamed;

import game.equipment.Ship;
import game.equipment.WeaponDescription;
import game.movement.HasMovableCoordinates;

import java.util.Properties;

import javax.media.j3d.BranchGroup;
import javax.media.j3d.TransformGroup;
import javax.sound.sampled.Clip;
import javax.vecmath.Vector3d;

public final class PlayerShip implements ToggleControl, Runnable,
                                         Identified
{
  public MovementBehavior movementBehavior;
  public Ship ship;
  public FlightModel controls;
  public MotionListener controlInput;
  public ActivatableRunnable[] weapons;

  public int ownerId;
  public int shipId;
  
  public HealthBar healthBar;
  public SoundEffect redAlertSound;

  public PlayerShip(Ship ship, int shipId)
  {
    ClientContext ctx = ClientContext.getInstance();

    this.ship = ship;

    this.ownerId = GameIds.requireOwnerId();
    this.shipId = shipId;

    this.weapons = new ActivatableRunnable[ship.getMaxWeapons()];

    // The sign flips on every slot, including empty ones: slots 0, 1 and 2 get 1, -1 and 1. So it
    // follows slot parity, not the count of filled slots.
    float mirror = 1.0f;
    for (int i = 0; i < ship.getMaxWeapons(); i++)
    {
      WeaponDescription desc = ship.getWeaponDescription(i);

      if (desc != null)
      {
        weapons[i] = new WeaponFiringController(ship, desc, mirror);
      }

      mirror = -mirror;
    } // for

    TransformGroup center =
      ctx.getScene().getViewTransform();

    SpeedHud hud = ctx.getSpeedHud();

    this.controls = 
      new FlightModel(this.ship.getParams(), this.ship.getCoordinates(), hud);

      this.movementBehavior =
        new MovementBehavior(ctx.getActionWindow(), this.controls,
        center);

    // The flight model itself is the motion target that getControlInput hands to controllers.
    this.controlInput = this.controls;
    center.addChild(this.movementBehavior);

    // healthbar
    this.healthBar = ctx.getHealthBar();
    Properties sfxProperties = ctx.getSfxProperties();

    this.redAlertSound =
      new SoundEffect(sfxProperties.getProperty("RedAlert"));

    // The loop thread starts before the first health update; the context's health bar must already
    // be set, or updateHealthBar dereferences null.
    new Thread(this).start();
    this.updateHealthBar();
  }

  public final MotionListener getControlInput() { return controlInput; }

  public final void setEnabled(int weaponIndex, boolean enabled)
  {
    // weaponIndex must lie within the slot count. Empty slots and slots cleared by showGameOver
    // are ignored.
    ActivatableRunnable weapon = weapons[weaponIndex];
    if (weapon != null)
    {
      weapon.setActive(enabled);
    }
  }

  public final void setEnabled(boolean enabled)
  {
    for (int i = 0; i < weapons.length; i++)
      setEnabled(i, enabled);
  }

  public final void setHitpoints(int newHitpoints)
  {
    ship.setHitpoints(newHitpoints);

    this.updateHealthBar();
  }

  private final void updateHealthBar()
  {
    // Hitpoints over maximum health: 30 of 120 gives 0.25, which HealthBar stores for its thread
    // to draw.
    float health =
      ((float)ship.getHitpoints()) / ((float)ship.getShipDescription().maxHealth);

    healthBar.setHealth(health);
  }

  public final void showGameOver()
  {
    // Clearing the slots stops the loop from running weapons and turns later setEnabled calls into
    // no-ops.
    for (int i = 0; i < weapons.length; i++)
      weapons[i] = null;

    TexturedQuad gameOverImage = new TexturedQuad(false, false);
    gameOverImage.loadTexture("./media/hud/gameover.gif");
   
    PositionedGroup pg = 
      new PositionedGroup(gameOverImage.getRoot(), 0.0, 0.0, -2.4,
                          new Vector3d(1.2, 0.9, 1.0));

    BranchGroup hud = new BranchGroup();
    hud.addChild(pg);

    ClientContext.getInstance().getScene().addToViewPlatform(hud);

    new ShutdownTimer(this).start();
  }

  public final void run()
  {
    int size = weapons.length;

    while (true)
    {
      for (int i = 0; i < size; i++)
      {
        // Read into a local on each pass, so a slot cleared by showGameOver in the meantime is
        // skipped rather than run.
        Runnable weapon = weapons[i];
        if (weapon != null) weapon.run();
      }

      Clip clip = this.redAlertSound.getClip();
      // The alarm loops only at 1 to 4 hitpoints; at 0 or below it stops, just as it does at 5 or
      // more.
      if(this.ship.getHitpoints() < 5 && this.ship.getHitpoints() > 0) 
      {
        // The isActive checks keep loop and stop from being reissued on every 20 ms pass.
        if(clip != null && !clip.isActive()) clip.loop(Clip.LOOP_CONTINUOUSLY);
      }
      else
      {
        if (clip != null && clip.isActive()) clip.stop();
      }

      try
      {
        Thread.sleep(20);
      }
      catch(InterruptedException e)
      { }
    } // while
  }

  public final int getOwnerId()
  {
    return this.ownerId;
  }

  public final int getId()
  {
    return this.shipId;
  }

  public final HasMovableCoordinates getCoordinates()
  {
    return ship.getCoordinates();
  }
}

// end of file
