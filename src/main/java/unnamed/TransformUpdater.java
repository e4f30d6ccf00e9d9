package unnamed;

import game.util3d.AxisMatrix;

import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.Vector3d;

/**
 * Updates a transform group based on the current state of a kinematic object. 
 *
 */
public class TransformUpdater implements Updatable {

	public final Transform3D transform;
	public final TransformGroup transformGroup;
	public Kinematic kinematic;
	
	/**
	 * Creates a new TransformUpdater.
	 * @param kinematic the kinematic object
	 * @param transformGroup the transform group to update
	 */
	public TransformUpdater(final Kinematic kinematic, final TransformGroup transformGroup) {
		this.transformGroup = transformGroup;
		// Java 3D rejects capability changes once a group is live or compiled. Those cases are
		// only reported, and the existing write capability is printed.
		if (!transformGroup.isLive() && !transformGroup.isCompiled()) {
			// capabilities can only be changed before the group is live or compiled
			transformGroup.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
		}
		else {
			if (transformGroup.isLive()) {
				System.out.println(transformGroup + " is live");
			}
			if (transformGroup.isCompiled()) {
				System.out.println(transformGroup + " is compiled");
			}
			boolean writeAllowed =
				transformGroup.getCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
			System.out.println("Writing transform allowed: " + writeAllowed);
		}
		// The transform must exist before setKinematic, because that call runs update at once. For
		// the same reason the kinematic must be non-null here.
		this.transform = new Transform3D();
		setKinematic(kinematic);
	}
	
	/**
	 * Sets the kinematic object.
	 * @param kinematic the object to update from
	 */
	public final void setKinematic(final Kinematic kinematic) {
		this.kinematic = kinematic;
		update();
	}
	
	/**
	 * Updates the transform group.
	 * @see unnamed.Updatable#update()
	 */
	public final void update() {
		AxisMatrix orientation = kinematic.getOrientation();
		Vector3d pos = kinematic.getPosition();
		// The orientation goes in before the translation, because setting the matrix part of a
		// Transform3D resets its translation.
		transform.set(orientation);
		transform.setTranslation(pos);
		transformGroup.setTransform(transform);
	}
}
