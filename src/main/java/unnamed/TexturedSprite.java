package unnamed;

import com.sun.j3d.utils.image.TextureLoader;

import java.util.HashMap;
import java.util.Map;

import javax.media.j3d.BranchGroup;
import javax.media.j3d.Texture;

/**
 * A sprite effect showing a textured quad. Each texture file is loaded only once and reused by
 * all sprites with the same file.
 *
 */
public abstract class TexturedSprite extends ShotBase {

	public static final Map textures;
	
	static {
		textures = new HashMap();
	}
	
	/**
	 * Creates a new texture effect.
	 * @param lifetime the lifetime of the effect
	 * @param zSpeed rotation step around the Z axis, applied on each update
	 * @param imageFilename the file to load for the sprite image
	 */
	public TexturedSprite(final float lifetime, final double zSpeed, final String imageFilename) {
		super(lifetime, zSpeed);
		// One Texture object is shared by every sprite with the same file name, so changes to it
		// affect them all.
		Texture texture = (Texture) textures.get(imageFilename);
		if (texture == null) {
			// A null observer is passed to the loader.
			final TextureLoader textureLoader = new TextureLoader(imageFilename, null);
			texture = textureLoader.getTexture();
			textures.put(imageFilename, texture);
		}
		// push branch group onto parent's branch group
		final BranchGroup branchGroup = new BranchGroup();
		final TexturedQuad quad = new TexturedQuad(true);
		quad.setTexture(texture);
		branchGroup.addChild(quad.getRoot());
		// Allows the branch to be detached from a live scene later.
		branchGroup.setCapability(BranchGroup.ALLOW_DETACH);
		super.addChildGroup(branchGroup);
	}
}
