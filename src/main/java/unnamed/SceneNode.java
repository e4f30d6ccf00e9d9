/*
 * Gives access to the root branch group of a scene object.
 */
package unnamed;

import javax.media.j3d.BranchGroup;

public interface SceneNode {
	BranchGroup getBranchGroup();
}
