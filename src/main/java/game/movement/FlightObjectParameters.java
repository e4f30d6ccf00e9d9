/*
 * Serializable set of movement limits and accelerations, with rotation values as double and linear
 * and drift values as float.
 */
package game.movement;

import java.io.Serializable;

public class FlightObjectParameters implements Serializable {
	public static final long serialVersionUID = 1L;
			
	public float  acceleration;	
	public float  minSpeed;
	public float  maxSpeed;
	
	public double rotationAcceleration;	
	public double maxRotationSpeed;
	
	public float  driftAcceleration;	
	public float  maxDriftSpeed;	
}
