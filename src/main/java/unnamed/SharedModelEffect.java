package unnamed;

import java.util.HashMap;
import java.util.Map;

import javax.media.j3d.BranchGroup;
import javax.media.j3d.Group;
import javax.media.j3d.Link;
import javax.media.j3d.SharedGroup;

/**
 * A visual effect which links to a shared group holding its model. Each model file is loaded
 * only once and its shared group is reused by all effects with the same file.
 *
 */
public abstract class SharedModelEffect extends ShotBase {

	/**
	 * Keyed by file name only. The transparency flag of the first effect to load a file decides
	 * how it is loaded for all later ones.
	 */
	public static final Map sharedGroups;
	
	static {
		sharedGroups = new HashMap();
	}
	
	/**
	 * Creates a new SharedModelEffect.
	 * @param lifetime the lifetime of the effect
	 * @param zSpeed rotation step around the Z axis, applied on each update
	 * @param modelFilename the file name to load for the model
	 * @param isTransparent true if the model should be loaded with transparency
	 */
	public SharedModelEffect(final float lifetime, final double zSpeed,
			final String modelFilename, final boolean isTransparent) {
		super(lifetime, zSpeed);
		// check for existing shared group
		SharedGroup sharedGroup = (SharedGroup) sharedGroups.get(modelFilename);
		if (sharedGroup == null) {
			// no shared group exists for this model yet
			final GameContext context = GameContext.getInstance();
			final ModelLoader loader = context.getModelLoader();
			final Group modelGroup;
			if (isTransparent) {
				modelGroup = loader.loadModelWithTransparency(modelFilename);
			}
			else {
				modelGroup = loader.loadModel(modelFilename);
			}
			// A SharedGroup cannot have several parents directly. Each effect reaches it through
			// its own Link instead.
			sharedGroup = new SharedGroup();
			sharedGroup.addChild(modelGroup);
			sharedGroups.put(modelFilename, sharedGroup);
		}
		// push branch group onto parent's branch group
		final BranchGroup branchGroup = new BranchGroup();
		// Lets the effect's branch be detached from a live scene later.
		branchGroup.setCapability(BranchGroup.ALLOW_DETACH);
		final Link link = new Link(sharedGroup);
		branchGroup.addChild(link);
		super.addChildGroup(branchGroup);
	}
}
