package unnamed;

import javax.media.j3d.Node;

/**
 * Holds the node through which an object is attached to the scene graph.
 */
public interface RootHolder {
	Node getRoot();
}
