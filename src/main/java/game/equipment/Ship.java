/*
 * Holds one ship's state for serialization: where it is and how it moves, what type of ship it is,
 * its weapons, its flight limits and its current hitpoints. The fields are public and filled from
 * outside, so nothing here checks them.
 */
package game.equipment;

import game.movement.FlightObjectParameters;
import game.movement.HasMovableCoordinates;

import java.io.Serializable;

import unnamed.HasCoordinates;

public class Ship implements HasCoordinates, Serializable { 
	public static final long serialVersionUID = 1L;

	public HasMovableCoordinates coordinates;

	public ShipDescription shipDescription;
	public WeaponDescription weaponDescriptions[];
	public FlightObjectParameters params;

	public int hitpoints;
	public int maxWeapons;

	public final ShipDescription getShipDescription() {
		return shipDescription;
	}

	public final FlightObjectParameters getParams() {
		return params;
	}

// getter and setter
	public final int getHitpoints() {
		return hitpoints;
	}

	public final void setHitpoints(int hitpoints) {
		this.hitpoints = hitpoints;
	}

	public final int getMaxWeapons() {
		return maxWeapons;
	}

	/**
	 * An index outside the array, or a missing array, prints the stack trace and returns null
	 * instead of throwing.
	 */
	public final WeaponDescription getWeaponDescription(int idx) {
		WeaponDescription weapon = null;
		try {
			weapon = this.weaponDescriptions[idx];
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return weapon;
	}

    public final HasMovableCoordinates getCoordinates() {
		return coordinates;
	}	
}
