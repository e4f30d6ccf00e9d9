/*
 * Serializable record of one weapon's firing and ammunition figures, read through plain getters
 * for the Weapon interface. The fields are public, so values can also be set directly, and nothing
 * checks their ranges.
 */
package game.equipment;

import java.io.Serializable;

import unnamed.Weapon;

public class WeaponDescription implements Weapon, Serializable {
	public static final long serialVersionUID = 1L;
	
	public String name;
	public int	   shotDelay;
	public int    ammunitionSpeed;
	public int    ammunitionCapacity;
	public int    ammunitionPerShot;
			
	public final String getName() {
		return name;
	}
	public final int getShotDelay() {
		return shotDelay;
	}	
	public final int getAmmunitionSpeed() {
		return ammunitionSpeed;
	}
	public final int getAmmunitionCapacity() {
		return ammunitionCapacity;
	}	
	public final int getAmmunitionPerShot() {
		return ammunitionPerShot;
	}	
}
