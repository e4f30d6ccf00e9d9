/*
 * An exploding ship built by ObjectTemplate on a shared model; isActive is false only when the
 * template's model name is "AlienShip1".
 */
package unnamed;

import javax.media.j3d.SharedGroup;

/**
* Schiff mit geteiltem Modell und Explosion
* @super	ExplodingObject
*/
public final class SharedShipObject extends ExplodingObject {
	public final ObjectTemplate template;

	public final boolean isActive(){
		return !template.modelName.equals("AlienShip1");
	}

	public SharedShipObject(
		ObjectTemplate template,
		SharedGroup sharedGroup) {
		super(sharedGroup);

		this.template = template;
	}
}
