package unnamed;

/**
 * Receives movement input as float values for moving, turning, zooming and offsetting.
 */
public interface MotionListener {
	void onMove(float forward, float sideward);
	
	void onTurn(float target);

	void onZoom(float target);
	
	void onOffset(float x, float y);
}
