/*
 * Serializable holder for a ship type's maximum health.
 */
package game.equipment;

import java.io.Serializable;

public class ShipDescription implements Serializable {
	public static final long serialVersionUID = 1L;
	
	public int maxHealth;
}
