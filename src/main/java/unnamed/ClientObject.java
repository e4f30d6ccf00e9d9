package unnamed;

/**
* @specification	Schnittstelle für Identifizierte
* @super	IdentifiedSettable, SceneNode
*/
public interface ClientObject extends IdentifiedSettable, SceneNode {
	/**
	* Entfernt Objekt.
	* @further		Objekt wird entfernt
	*/
	void remove();
	
	/**
	* Setzt den Empfänger, der beim Entfernen benachrichtigt wird.
	* @param	target	zu benachrichtigender Empfänger
	*/
	void setRemovalListener(ObjectRemovedListener target);
}
