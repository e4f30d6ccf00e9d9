package unnamed;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * A combined listener for adjustment and focus events which ignores both.
 *
 */
public class FocusScrollListener extends ListenerBase implements AdjustmentListener, FocusListener {

	/**
	 * @see java.awt.event.AdjustmentListener#adjustmentValueChanged(java.awt.event.AdjustmentEvent)
	 */
	public final void adjustmentValueChanged(final AdjustmentEvent e) {
	
	}
	
	/**
	 * @see java.awt.event.FocusListener#focusGained(java.awt.event.FocusEvent)
	 */
	public final void focusGained(final FocusEvent e) {
	
	}
	
	/**
	 * @see java.awt.event.FocusListener#focusLost(java.awt.event.FocusEvent)
	 */
	public final void focusLost(final FocusEvent e) {
	
	}
}
