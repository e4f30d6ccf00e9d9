package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * An item listener that ignores all item events.
 *
 */
public class ItemChangeHandler extends ListenerBase implements ItemListener {

	/**
	 * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
	 */
	public final void itemStateChanged(final ItemEvent e) {
	}
}
