package unnamed;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * A combined listener for adjustment and key events which ignores both.
 *
 */
public class KeyScrollListener extends ListenerBase implements AdjustmentListener, KeyListener {

	/**
	 * @see java.awt.event.AdjustmentListener#adjustmentValueChanged(java.awt.event.AdjustmentEvent)
	 */
	public final void adjustmentValueChanged(final AdjustmentEvent e) {
	
	}
	
	/**
	 * @see java.awt.event.KeyListener#keyReleased(java.awt.event.KeyEvent)
	 */
	public final void keyReleased(final KeyEvent e) {
		
	}

	/**
	 * @see java.awt.event.KeyListener#keyPressed(java.awt.event.KeyEvent)
	 */
	public final void keyPressed(final KeyEvent e) {
		
	}

	/**
	 * @see java.awt.event.KeyListener#keyTyped(java.awt.event.KeyEvent)
	 */
	public final void keyTyped(final KeyEvent e) {
	
	}
}
