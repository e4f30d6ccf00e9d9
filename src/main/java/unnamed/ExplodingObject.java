package unnamed;

import javax.media.j3d.SharedGroup;

/**
* @super		LinkedObject, Tickable, CompletionListener
*/
public class ExplodingObject
	extends
		LinkedObject
	implements
		Tickable,
		CompletionListener {
	public static TextureSequence explosionTemplate;
	/**
	 * Separate from LinkedObject.team; the final accessors in this class read and write only this
	 * field.
	 */
	public int team;

	public boolean isActive() {
		return false;
	}

	public final int getStateId() {
		return team;
	}

	/**
	* Setzt Parameter.
	* @param	target	der neue Parameter
	*/
	public final void setStateId(int target) {
		team = target;
	}

	/**
	* Erzeugt ExplodingObject und initialisiert TextureSequence
	* @param	target	geteilte Gruppe
	*/
	public ExplodingObject(SharedGroup target) {
		super(target);

		// The texture sequence is static and shared, created by the first constructor call.
		if (explosionTemplate == null)
			explosionTemplate = new TextureSequence ("media/explosion/explode0",".png",26,9,2);

	}

	/**
	 * Swaps the model for a new ExplosionEffect. When the effect completes, onComplete removes
	 * this object through its removal listener.
	 */
	public final void tick() {
		// remove shared branch
		super.clearChildren();

		// add exploding branch
		ExplosionEffect effect =
			new ExplosionEffect(explosionTemplate);

		effect.setCompletionListener(this);

		super.addChildGroup(effect.getBranchGroup());
	}

	/**
	 * Puts the shared model branch back, so a reused object shows its model again after an
	 * explosion.
	 */
	public final void reset() {
		// remove shared branch and exploding branch
		super.clearChildren();

		// add shared branch
		super.addChildGroup(linkBranch);
	}

	public final void onComplete() {
		super.remove();
	}
}
