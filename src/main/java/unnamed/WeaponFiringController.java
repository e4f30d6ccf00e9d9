/*
 * Fires a ship weapon while activated, limited by shot delay and ammunition. setActive switches
 * firing on or off, and each run call then fires at most one shot. A shot takes a pooled object,
 * stamps it with the owner id and a fresh id, places it beside the ship on alternating sides and
 * gives it the ship's orientation and the weapon's speed. It then queues an outgoing add event and
 * adds the shot to the scene registry, with eight copies of the weapon's sound letting shots
 * overlap.
 */
package unnamed;

import game.action.events.AddSimpleObjectEvent;
import game.equipment.Ship;
import game.equipment.WeaponDescription;
import game.movement.HasMovableCoordinates;
import game.util3d.AxisMatrix;

import java.util.Properties;

import javax.vecmath.Vector3d;

public class WeaponFiringController implements ActivatableRunnable {
	public WeaponFiringController(Ship ship,WeaponDescription weaponDescription,float verticalOffset) {
		this.weaponDescription = weaponDescription;
		this.verticalOffset=verticalOffset;
		
		ClientContext context=ClientContext.getInstance();
		this.poolRegistry=context.getObjectStore();
		this.sceneRegistry=context.getObjects();
		this.eventTypes = context.getEventFactory();
		this.eventQueue = context.getEventQueue();
		this.kinematic=ship.getCoordinates();
		// Ammunition starts full and only decreases in this class.
		remainingAmmunition = weaponDescription.getAmmunitionCapacity();
		this.sounds=new SoundEffect[8];
		this.properties=context.getSfxProperties();
		// The sound file is looked up by weapon name in the sound effect properties.
		String sound=properties.getProperty(weaponDescription.getName());
		for (int i=0; i<sounds.length; i++) {
			sounds[i]=new SoundEffect(sound);
		}
	}
	public final void run() {
		final long now = System.currentTimeMillis();

		if (firing) {
			final int ammoPerShot = weaponDescription.getAmmunitionPerShot();
			// The comparison is strict: with a 250 ms delay and a shot at 1000, the next can fire
			// from 1251; a shot needing 2 rounds is refused when 1 remains.
			if (now > lastShotTime + weaponDescription.getShotDelay()
					&& remainingAmmunition >= ammoPerShot) {
				fireBullet(now, ammoPerShot);
			}
		}
	}
	private final void fireBullet(long time, int ammoPerShot) {
		// Round-robin over eight effects, so a new shot does not cut off a sound still playing.
		SoundEffect effect=sounds[nextSound++];
		if (nextSound>=sounds.length) nextSound=0;
		effect.play();

		remainingAmmunition -= ammoPerShot;
		lastShotTime=time;

		ShotType sh = (ShotType)poolRegistry.acquire(weaponDescription.getName());
		//Set OwnerId and ID
		sh.setOwnerId(GameIds.requireOwnerId());
		// Shares the id counter that also numbered the player ship.
		sh.setId(GameIds.nextId++);

		//Compute the shot axes from the ship axes
		HasMovableCoordinates co=sh.getCoordinates();
		Vector3d pos=new Vector3d();
		pos.set(kinematic.getPosition());
		AxisMatrix axes=kinematic.getOrientation();
		
		//Take into account the initial offset for side and vertical coord.
		Vector3d v=new Vector3d();
		// Offset along the ship's X axis by side, which flips each shot: with side 3, shots leave
		// at +3, then -3, then +3.
		v.scale(side,axes.getXAxis());
		side=-side; //Switch sides
		pos.add(v);
		// Then lifted along the ship's Y axis: a ship at the origin with identity axes and offset
		// 0.5 fires from (3, 0.5, 0), then (-3, 0.5, 0).
		v.scale(verticalOffset,axes.getYAxis());
		pos.add(v);
		
		//Set the shot position and axes
		co.translate(pos);
		co.setAxes(axes);
		//Set the shot speed
		co.setForwardSpeed(weaponDescription.getAmmunitionSpeed());
		sh.update(0);

		// The add event is queued before the shot joins the scene registry.
		sendAddEvent(sh,co);
		sceneRegistry.add(sh); 
	}
	private final void sendAddEvent(ShotType shotType, Kinematic shotKinematic) {
		Object key=AddSimpleObjectEvent.getTypeKey();
		// The event instance comes from the event type registry, looked up by the type key of
		// AddSimpleObjectEvent.
		AddSimpleObjectEvent ev = (AddSimpleObjectEvent)eventTypes.createEvent(key);
		ev.updateTimestamp();
		ev.setName(shotType.getTypeName());
		ev.setOwnerId(shotType.getOwnerId());
		ev.setObjectId(shotType.getId());

		// The event carries the shot's position, orientation and forward speed as they stand after
		// placement.
		ev.translate(shotKinematic.getPosition());
		ev.setMatrix(shotKinematic.getOrientation());
		ev.setSpeed(shotKinematic.getForwardSpeed());
		eventQueue.addOutgoing(ev);
	}

	public final void setActive(boolean active) {
		this.firing = active;
	}

	public WeaponDescription weaponDescription;
	public EventQueue eventQueue;
	public EventTypeRegistry eventTypes;
	public int remainingAmmunition;
	public boolean firing;
	public long lastShotTime;
	public long lastTime;
	public float verticalOffset;
	public Kinematic kinematic;
	public SoundEffect[] sounds;
	public int nextSound;
	public PoolRegistry poolRegistry; 
	public SceneObjectRegistry sceneRegistry;
	public Properties properties;
	/**
	 * Sideways offset of the next shot along the ship's X axis; its sign flips after every shot.
	 */
	public float side=3;
}
