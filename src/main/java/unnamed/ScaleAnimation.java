package unnamed;

import java.util.Enumeration;

import javax.media.j3d.Behavior;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.WakeupCriterion;
import javax.media.j3d.WakeupOnElapsedTime;

/**
 * Grows the scale of a transform group step by step until a target scale is reached.
 *
 */
public class ScaleAnimation extends Behavior {

	public Transform3D transform;
	public TransformGroup transformGroup;
	public WakeupCriterion wakeup;
	public float startScale;
	public float targetScale;
	public float currentScale;
	public float scaleStep;
	public CompletionListener onFinished;
	
	/**
	 * Creates a new ScaleAnimation.
	 */
	public ScaleAnimation() {
		// Integer division gives 62 ms between steps, about 16 steps per second.
		setWakeupTime(1000 / 16);
		transform = new Transform3D();
	}
	
	/**
	 * Sets the delay to wait between animation steps.
	 * @param delay the delay in milliseconds
	 */
	public final void setWakeupTime(final int delay) {
		// Changing the delay takes effect at the next wakeupOn call.
		wakeup = new WakeupOnElapsedTime(delay);
	}
	
	/**
	 * Sets the transform group to animate.
	 * @param transformGroup the group to animate
	 */
	public final void setTransformGroup(final TransformGroup transformGroup) {
		this.transformGroup = transformGroup;
	}
	
	/**
	 * Sets the starting scale. Initially, scale is set to the start scale.
	 * @param startScale the start scale
	 */
	public final void setStartScale(final float startScale) {
		this.startScale = startScale;
	}
	
	/**
	 * Sets the target scale. This is the scale value at which the animation will be stopped.
	 * @param targetScale the target scale
	 */
	public final void setTargetScale(final float targetScale) {
		this.targetScale = targetScale;
	}
	
	/**
	 * Sets the scale step. On each wakeup, the scale will be incremented by this value.
	 * @param scaleStep the scale step
	 */
	public final void setScaleStep(final float scaleStep) {
		this.scaleStep = scaleStep;
	}
	
	/**
	 * Initializes the behavior, setting the scale to the starting scale and scheduling the first
	 * processStimulus() call.
	 * @see javax.media.j3d.Behavior#initialize()
	 */
	public final void initialize() {
		// The scale is reset on each initialize, and startScale itself is never displayed. The
		// first step already shows startScale + scaleStep.
		this.currentScale = startScale;
		if (getSchedulingBounds() == null) {
			System.err.println("No bounds set for " + this);
		}
		wakeupOn(wakeup);
	}
	
	/**
	 * Processes a step in the animation, by increasing the current scale by the scale step and
	 * updating the transform group. If the new scale is less than the target scale, 
	 * another call to processStimulus() will be scheduled.
	 * @see javax.media.j3d.Behavior#processStimulus(java.util.Enumeration)
	 */
	public final void processStimulus(final Enumeration wakeupConditions) {
		currentScale += scaleStep;
		// The current transform is read and only its scale replaced, so rotation and translation
		// are kept. A live group needs transform read and write capabilities for this.
		transformGroup.getTransform(transform);
		transform.setScale(currentScale);
		transformGroup.setTransform(transform);
		// The animation stops on the step where the scale reaches or passes targetScale.
		// onFinished runs at most once, on that step.
		if (currentScale < targetScale) {
			wakeupOn(wakeup);
		}
		else if (onFinished != null) {
			onFinished.onComplete();
		}
	}

}
