/*
 * Java 3D behavior that advances every time-driven scene object once per rendered frame. Each time
 * it wakes, it turns the canvas's last frame duration into seconds and copies the registry's keys
 * into a reused list. It then looks up each key again and calls update on the objects that are
 * TimedObject, and finally re-arms its wakeup.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.media.j3d.Behavior;
import javax.media.j3d.WakeupCriterion;
import javax.media.j3d.WakeupOnElapsedFrames;

public final class FrameUpdateBehavior extends Behavior {
	public SceneObjectRegistry objects;
	public WakeupCriterion wakeup;
	public List objectKeys;
	public ClientContext context;
	
	public FrameUpdateBehavior(SceneObjectRegistry objects) {
		this.objects=objects;
		context=ClientContext.getInstance();
		// Zero elapsed frames means the behavior wakes on each new frame.
		wakeup=new WakeupOnElapsedFrames(0);
		objectKeys=new ArrayList(100);
		setSchedulingBounds(context.getScene().getBounds());
	}
	
	public final void initialize() {
		wakeupOn(wakeup);
	}

	public final void processStimulus(Enumeration e) {
		// Frame duration is in milliseconds, so 16 ms gives a delta of 0.016 seconds.
		float delta=(float)context.getActionWindow().getCanvas3D().getLastFrameDuration()/1000;
		// Iterating a copy of the keys lets updates remove objects from the registry without
		// disturbing this loop; a key whose object is already gone yields null, which fails the
		// instanceof test.
		objects.fillKeys(objectKeys);
		for (Object key:objectKeys) {
			ClientObject co=objects.getObject(key);
			if (co instanceof TimedObject) ((TimedObject)co).update(delta);
		}
		// A Java 3D wakeup fires once, so it is armed again at the end of each pass.
		wakeupOn(wakeup);
	}
}
