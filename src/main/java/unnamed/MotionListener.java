/*
 * Declares four float callbacks for move, turn, zoom and offset.
 */
package unnamed;

public interface MotionListener {
	void onMove(float x, float y);
	
	void onTurn(float target);

	void onZoom(float target);
	
	void onOffset(float x, float y);
}
