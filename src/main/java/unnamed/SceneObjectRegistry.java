/*
 * Keeps the client objects shown in the scene, keyed by owner id and id, under a root group that
 * is added to the scene on construction. add stores an object, attaches its branch group and
 * registers the registry as its removal listener. When an object reports its removal, it is
 * dropped from the map, detached from the scene and, if pooled, released.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.media.j3d.BranchGroup;
import javax.media.j3d.Group;

public class SceneObjectRegistry implements ObjectRemovedListener {
	public SceneObjectRegistry() {
		rootGroup=new BranchGroup();
		// These capabilities let branch groups be added and detached after the root becomes live.
		rootGroup.setCapability(Group.ALLOW_CHILDREN_WRITE);
		rootGroup.setCapability(Group.ALLOW_CHILDREN_READ);
		rootGroup.setCapability(Group.ALLOW_CHILDREN_EXTEND);
		ClientContext.getInstance().getScene().addNode(rootGroup);
	}
	private final Object keyOf(int owner,int id) {
		// Owner goes in the high 32 bits and id in the low: owner 2 and id 5 give 8589934597.
		long key=((long)owner)<<32 | (long)id;
		return new Long(key);
	}
	private final Object keyOf(ClientObject object) {
		return keyOf(object.getOwnerId(),object.getId());
	}

	public final synchronized void add(ClientObject object) {
		Object key=keyOf(object);
		// A second object with the same owner and id replaces the first in the map, while both
		// branch groups stay attached.
		objects.put(key,object);
		rootGroup.addChild(object.getBranchGroup());
		object.setRemovalListener(this);
	}
	private final void removeWithKey(ClientObject object,Object key) {
		objects.remove(key);
		object.setRemovalListener(null);

		BranchGroup group=object.getBranchGroup();
		// Detaching is skipped when the group is not live.
		if (group.isLive()) group.detach();

		// Pooled objects are released only after leaving the map and the scene.
		if (object instanceof PoolableObject) ((PoolableObject)object).release();
	}
	public final synchronized void onObjectRemoved(ClientObject object) {
		removeWithKey(object,keyOf(object));
	}
	public final synchronized ClientObject getObject(int owner,int id) {
		Object key=keyOf(owner,id);
		return (ClientObject)objects.get(key);
	}
	public final synchronized ClientObject getObject(Object key) {
		return (ClientObject)objects.get(key);
	}
	/**
	 * Copies the keys into the caller's list under the lock, so the caller can iterate while
	 * objects are added or removed.
	 */
	public final synchronized void fillKeys(List keyList) {
		keyList.clear();
		for (Object key:objects.keySet()) {
			keyList.add(key);
		}
	}
	public final Collection getObjects() {
		// Returns the map's live values view, not a copy.
		return objects.values();
	}

	public BranchGroup rootGroup;
	public Map objects=new HashMap();
}
