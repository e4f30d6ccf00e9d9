/*
 * Base for pooled scene objects. Each holds a branch group wrapping a transform group that
 * receives child groups, exact coordinates set from events, and a smoothed copy built on the
 * transform group. update advances both and blends the smoothed values toward the exact ones;
 * reset zeroes the ids and drops the smoothed copy so the next update rebuilds it from the current
 * coordinates. remove hands the object to its removal listener.
 */
package unnamed;

import game.movement.HasMovableCoordinates;
import game.movement.MovableCoordinates;

import javax.media.j3d.BranchGroup;
import javax.media.j3d.TransformGroup;
import javax.vecmath.Tuple3d;
import javax.vecmath.Vector3d;

public abstract class GameObjectBase
	implements TimedObject, PoolableObject {

	public final MovableCoordinates coordinates;

	public final TransformGroup transformGroup;

	public final BranchGroup branchGroup;

	public TransformedMovable smoothedCoordinates;

	/**
	 * The owner id and the object id.
	 */
	public int ownerId, id;
	public ObjectRemovedListener removalListener;
	public ObjectPool pool;
	
	/**
	* Fügt Gruppe als Kind hinzu.
	* @param	target	hinzufugende Gruppe
	*/
	public final void addChildGroup(BranchGroup target) {
		transformGroup.addChild(target);
	}

	/**
	* Entfernt Kind-Gruppen über Index.
	* @further	Kinder werden entfernt
	*/
	public final void clearChildren() {
		// Removes index 0 repeatedly until no children remain.
		while (transformGroup.numChildren() > 0)
			transformGroup.removeChild(0);
	}

	public final HasMovableCoordinates getCoordinates() {
		return coordinates;
	}

	/**
	* Gibt Position des MovableCoordinates zurück.
	* @return	Koordinaten als Vector 3d
	*/
	public final Vector3d getPosition() {
		return this.coordinates.getPosition();
	}

	public final int getOwnerId() {
		return ownerId;
	}
	
	public final void setOwnerId(int target) {
		ownerId = target;
	}

	public final int getId() {
		return id;
	}
	
	public final void setId(int target) {
		id = target;
	}

	public final BranchGroup getBranchGroup() {
		return branchGroup;
	}
	
	public final void remove() {
		// Without a listener the object is only logged and stays where it is.
		if(removalListener!=null)
			removalListener.onObjectRemoved(this);
		else
			System.err.println("Nicht in Liste, kann nicht entfernt werden:"+this);
	}
	
	public final void setRemovalListener(ObjectRemovedListener target){
		removalListener=target;
	}
	
	/**
	* Koordinate updaten.
	* @further		eigene Koordinaten und Geschwindigkeit werden aktualisiert
	*/
	public void update(float f) {

		// Runs on the first update after construction or reset, starting the smoothed copy at the
		// exact values.
		if (smoothedCoordinates == null) {
			smoothedCoordinates =
				new TransformedMovable(transformGroup);

			smoothedCoordinates.copyFrom(coordinates);
		}

		coordinates.update(f);
		smoothedCoordinates.update(f);

		// The weight grows with the step: f = 0.1 gives 0.15, moving each smoothed value 15%
		// toward the exact one; any f of about 0.667 or more gives 1 and snaps to it.
		float weight = Math.min(1.5f * f, 1);

		Tuple3d exactPos = coordinates.getPosition();
		Tuple3d smoothPos =
			smoothedCoordinates.getPosition();

		// Writes into the tuple returned by getPosition of the smoothed copy.
		smoothPos.x =
			smoothPos.x * (1 - weight)
				+ exactPos.x * weight;
		smoothPos.y =
			smoothPos.y * (1 - weight)
				+ exactPos.y * weight;
		smoothPos.z =
			smoothPos.z * (1 - weight)
				+ exactPos.z * weight;

		double smoothAngle =
			smoothedCoordinates.getYaw() * (1 - weight)
				+ coordinates.getYaw() * weight;

		smoothedCoordinates.setYaw(smoothAngle);

		smoothAngle =
			smoothedCoordinates.getPitch()
				* (1 - weight)
				+ coordinates.getPitch() * weight;

		smoothedCoordinates.setPitch(smoothAngle);

		smoothAngle =
			smoothedCoordinates.getRoll()
				* (1 - weight)
				+ coordinates.getRoll() * weight;

		smoothedCoordinates.setRoll(smoothAngle);

		float smoothSpeed =
			smoothedCoordinates.getForwardSpeed()
				* (1 - weight)
				+ coordinates.getForwardSpeed() * weight;

		smoothedCoordinates.setForwardSpeed(smoothSpeed);

		smoothSpeed =
			smoothedCoordinates.getDriftSpeedX()
				* (1 - weight)
				+ coordinates.getDriftSpeedX() * weight;

		smoothedCoordinates.setDriftSpeedX(smoothSpeed);

		smoothSpeed =
			smoothedCoordinates.getDriftSpeedY()
				* (1 - weight)
				+ coordinates.getDriftSpeedY() * weight;

		smoothedCoordinates.setDriftSpeedY(smoothSpeed);

		// The axes are taken straight from the exact orientation, unblended, before the final
		// no-argument update.
		smoothedCoordinates.setAxes(
			coordinates.getOrientation());
		smoothedCoordinates.update();

	}

	/**
	 * Ids go back to 0 and the smoothed copy is dropped so a reused instance starts fresh.
	 */
	public void reset() {
		ownerId = 0;
		id = 0;

		smoothedCoordinates = null;
	}

	// Pooling
	public final void setPool(ObjectPool pool) {
		this.pool = pool;
	}

	public final void release() {
		if (pool != null)
			pool.release(this);
	}
	
	public abstract boolean isActive();

	public abstract void setStateId(int target);

	public abstract int getStateId();
	
	public GameObjectBase() {
		branchGroup = new BranchGroup();
		branchGroup.setCapability(BranchGroup.ALLOW_DETACH);

		transformGroup = new TransformGroup();
		// The capabilities let the transform be written and children be read, added and removed
		// after the graph is live; ALLOW_DETACH lets the branch group be detached.
		transformGroup.setCapability(
			TransformGroup.ALLOW_TRANSFORM_WRITE);
		transformGroup.setCapability(
			TransformGroup.ALLOW_CHILDREN_WRITE);

		transformGroup.setCapability(
			TransformGroup.ALLOW_CHILDREN_READ);

		transformGroup.setCapability(
			TransformGroup.ALLOW_CHILDREN_EXTEND);

		branchGroup.addChild(transformGroup);

		coordinates = new MovableCoordinates();
	}
}
