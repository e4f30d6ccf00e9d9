package unnamed;

/**
 * Set through setRemovalListener; GameObjectBase.remove calls it with the object itself.
 */
public interface ObjectRemovedListener {
	/**
	 * Entfernt Objekt.
	 * @param	target	das zu entfernende Objekt
	 */
	void onObjectRemoved(ClientObject target);
}
