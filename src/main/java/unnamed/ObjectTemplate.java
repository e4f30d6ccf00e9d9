package unnamed;

import javax.media.j3d.Group;
import javax.media.j3d.SharedGroup;

/**
 * @super			AbstractObjectPool
 * @produces		SharedShipObject, LinkedObject
 */
public class ObjectTemplate extends AbstractObjectPool {
	public ModelLoader modelLoader;
	public SharedGroup sharedGroup;

	public String modelName;

	public boolean shared;

	public ObjectTemplate(String modelName, boolean shared) {
		this.modelName = modelName;

		this.shared = shared;

		// The loader is taken from GameContext when the template is built, not when the first
		// instance is created.
		this.modelLoader = GameContext
				.getInstance().getModelLoader();

	}
	
	/**
	 * Erzeugt Anzeigeobjekt.
	 * @return	Object	das neue Anzeigeobjekt
	 */
	public final Object createInstance() {
		// geteilte Gruppe beim ersten Aufruf mit dem Modell füllen
		if (sharedGroup == null) {
			sharedGroup = new SharedGroup();
			
			Group model = modelLoader.getModel(modelName);
			sharedGroup.addChild(model);
		}
		
		// Every instance of this template links the same SharedGroup. A SharedShipObject also
		// keeps a reference back to this template.
		if(shared)
			return new SharedShipObject(
				this,
				sharedGroup);
		else
			return new LinkedObject(sharedGroup);
	}
}
