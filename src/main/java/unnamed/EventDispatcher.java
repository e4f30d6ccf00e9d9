package unnamed;

import game.action.events.ActionEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Dispatches items in an action event queue to their listeners.
 *
 */
public class EventDispatcher implements Runnable {

	public EventQueue queue;
	public List listeners;
	
	/**
	 * Creates a new event dispatcher.
	 * @param queue the event queue to dispatch
	 */
	public EventDispatcher(final EventQueue queue) {
		this.queue = queue;
		this.listeners = new ArrayList();
	}
	
	/**
	 * Adds a listener.
	 * @param l the listener
	 */
	public final void addListener(final ActionEventListener l) {
		synchronized (listeners) {
			listeners.add(l);
		}
	}
	
	/**
	 * Removes a listener.
	 * @param l the listener
	 */
	public final void removeListener(final ActionEventListener l) {
		synchronized (listeners) {
			listeners.remove(l);
		}
	}
	
	/**
	 * Called for each event pulled from the queue before it is dispatched. Does nothing.
	 * @param e the event
	 */
	public final void preDispatch(final ActionEvent e) { }
	
	/**
	 * Returns true if the given event should be dispatched to listeners.
	 */
	public final boolean shouldDispatch(final ActionEvent e) {
		// always returns true
		return true;
	}
	
	/**
	 * Dispatches events posted to the queue to their registered listeners, then releases the
	 * events.
	 */
	public final void run() {
		// The loop returns as soon as pollIncoming yields null. It does not wait for later events.
		while (true) {
			final ActionEvent e = queue.pollIncoming();
			// null ends the loop
			if (e == null) {
				break;
			}
			preDispatch(e);
			if (shouldDispatch(e)) {
				// The lock is held during dispatch, so add and remove calls from other threads
				// wait. A handler must not change the listener list, because the iterator would
				// fail.
				synchronized (listeners) {
					for (final Iterator it = listeners.iterator(); it.hasNext(); ) {
						((ActionEventListener) it.next()).handle(e);
					}
				}
			}
			// release is called for every polled event, whether or not it was dispatched.
			e.release();
		}
	}	
}
