package unnamed;

import javax.media.j3d.Texture;

/**
 * Interface for classes that can set a texture on some target object.
 *
 */
public interface TextureSetter {

	/**
	 * Sets the specified texture.
	 * @param texture the new texture 
	 */
	void setTexture(Texture texture);

}
