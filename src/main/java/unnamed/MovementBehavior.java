package unnamed;

import game.action.client.ActionWindow;

import java.util.Enumeration;

import javax.media.j3d.Behavior;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.WakeupCriterion;
import javax.media.j3d.WakeupOnElapsedFrames;
import javax.vecmath.Point3d;

/**
 * Performs movement on a transform group. The step method is called every frame.
 *
 */
public class MovementBehavior extends Behavior {

	/**
	 * The behavior is scheduled only while the view's activation volume meets this sphere of
	 * radius 1000 around the origin.
	 */
	public final BoundingSphere bounds;
	public final WakeupCriterion wakeup;
	public final Flyable flight;
	public final TimeStepped stepper;
	public final TransformUpdater transformer;
	public final ActionWindow window;
	
	/**
	 * Creates a new MovementBehavior.
	 * @param window the parent window
	 * @param timeStepper the object to step every frame
	 * @param cameraTransform the transform to update
	 */
	public MovementBehavior(final ActionWindow window, final FlightModel timeStepper,
			final TransformGroup cameraTransform) {
		// The sphere's radius is 1000 around the origin.
		this.bounds = new BoundingSphere(new Point3d(), 1000.0);
		this.wakeup = new WakeupOnElapsedFrames(0); // 0 means 'every frame'
		this.window = window;
		this.stepper = timeStepper;
		this.flight = timeStepper.getCoordinates();
		this.transformer = new TransformUpdater(timeStepper.getCoordinates(), cameraTransform);
	}
	
	/**
	 * @see javax.media.j3d.Behavior#initialize()
	 */
	public final void initialize() {
		setSchedulingBounds(bounds);
		wakeupOn(wakeup);
	}
	
	/**
	 * @see javax.media.j3d.Behavior#processStimulus(java.util.Enumeration)
	 */
	public final void processStimulus(final Enumeration wakeupConditions) {
		// Frame milliseconds become seconds, so 16 ms gives dt = 0.016.
		final float dt = window.getCanvas3D().getLastFrameDuration() / 1000.0f; // in seconds
		// Order matters: targets move the speeds first, then the position is advanced, then the
		// scene transform copies the result.
		stepper.step(dt);
		flight.update(dt);
		transformer.update();
		// Java 3D wakeups fire once, so the condition is re-armed on every frame.
		wakeupOn(wakeup);
	}

}
