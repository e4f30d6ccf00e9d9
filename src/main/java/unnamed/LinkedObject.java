package unnamed;

import javax.media.j3d.BranchGroup;
import javax.media.j3d.Link;
import javax.media.j3d.SharedGroup;

/**
* @super			GameObjectBase
* @uses			javax.media.j3d.BranchGroup, javax.media.j3d.Link, javax.media.j3d.SharedGroup
*/
public class LinkedObject extends GameObjectBase {
	/**
	 * Holds the Link to the shared model; ExplodingObject.reset attaches this same branch again.
	 */
	public BranchGroup linkBranch = new BranchGroup();
	public int team;

	public boolean isActive() {
		return true;
	}

	public int getStateId() {
		return team;
	}
	
	/**
	* Setzt Parameter.
	* @param	target	der neue Parameter
	*/
	public void setStateId(int target) {
		team = target;
	}

	/**
	* Erzeugt geteiltes Anzeigeobjekt und fügt diesem einen Link hinzu.
	* @param	sharedGroup	Die geteilte Gruppe
	*/
	public LinkedObject(SharedGroup sharedGroup) {
		// ALLOW_DETACH lets clearChildren take this branch out of a live graph, so it can be added
		// back later.
		linkBranch.setCapability(BranchGroup.ALLOW_DETACH);

		linkBranch.addChild(new Link(sharedGroup));

		super.addChildGroup(linkBranch);
	}

}
