package unnamed;

import javax.media.j3d.Bounds;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;

/**
 * Explosionseffekt
 * @super		SceneNode, CompletionListener, PoolableObject, Resettable
 */
public final class ExplosionEffect
	implements
		SceneNode,
		CompletionListener,
		PoolableObject,
		Resettable {

	public ObjectPool pool;
	
	public final TexturedQuad model;

	public final BranchGroup root;

	public final TransformGroup scaleGroup;

	public final Transform3D scaleTransform;

	public final AnimationBehavior animation;

	public CompletionListener parent;

	public final BranchGroup getBranchGroup() {
		return root;
	}

	/**
	 * The scene must already be set in ClientContext, because the scheduling bounds come from it.
	 */
	public ExplosionEffect(TextureSequence sequence) {
		scaleTransform = new Transform3D();

		model = new TexturedQuad(true);

		scaleGroup = new TransformGroup();
		scaleGroup.setCapability(
			TransformGroup.ALLOW_TRANSFORM_WRITE);
		scaleGroup.setCapability(
			TransformGroup.ALLOW_TRANSFORM_READ);
		scaleGroup.addChild(model.getRoot());

		// Bounds for behavior scheduling
		Bounds behaveBounds =
			ClientContext
				.getInstance()
				.getScene()
				.getBounds();

		// The texture sequence plays once, since looping is off, and then calls onComplete on this
		// effect.
		animation = new AnimationBehavior(model, sequence);

		animation.setWakeup(41);
		animation.setSchedulingBounds(behaveBounds);
		animation.setLooping(false);
		animation.setCompletionListener(this);

		// Scales scaleGroup between the given start and target values, on the same scheduling
		// bounds as the animation.
		ScaleAnimation scale= new ScaleAnimation();
		scale.setSchedulingBounds(behaveBounds);

		scale.setWakeupTime(62);
		scale.setStartScale(10);
		scale.setTargetScale(50);	

		scale.setScaleStep(0.8f);

		scale.setTransformGroup(scaleGroup);

		root = new BranchGroup();
		// ALLOW_DETACH lets clearChildren remove the effect's branch while the scene is live.
		root.setCapability(BranchGroup.ALLOW_DETACH);

		root.addChild(scaleGroup);
		root.addChild(animation);
		root.addChild(scale);
	}

	/**
	 * Notifies the parent first, then hands itself back to its pool through release. With no
	 * pool set, it is simply dropped.
	 */
	public final void onComplete() {
		if (parent != null)
			parent.onComplete();

		release();
	}

	// Pooling
	public final void setPool(ObjectPool pool) {
		this.pool = pool;
	}

	public final void setCompletionListener(
		CompletionListener target) {
		parent = target;
	}

	public final void setScale(float f) {
		scaleTransform.setScale(f);
		scaleGroup.setTransform(scaleTransform);
	}

	public final void release() {
		if (pool != null)
			pool.release(this);
	}

	/**
	 * Clears the parent so a reused effect does not notify its previous object, and restores scale
	 * 1.
	 */
	public final void reset() {
		parent = null;

		setScale(1);
	}

}
