package unnamed;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * A combined listener for adjustment and item events which ignores both.
 *
 */
public class ScrollItemListener extends ListenerBase implements AdjustmentListener, ItemListener {

	/**
	 * @see java.awt.event.AdjustmentListener#adjustmentValueChanged(java.awt.event.AdjustmentEvent)
	 */
	public final void adjustmentValueChanged(final AdjustmentEvent e) {
		
	}

	/**
	 * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
	 */
	public final void itemStateChanged(final ItemEvent e) {
	
	}
}
