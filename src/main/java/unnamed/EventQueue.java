package unnamed;

import game.action.events.ActionEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Verwaltet ActionEvents für Server und Client
 */
public class EventQueue {

	public List incoming;
	public List outgoing;

	public Map typedQueues;

	public EventTypeRegistry eventTypes;

	public EventQueue(EventTypeRegistry eventTypes) {
		this.eventTypes = eventTypes;
		this.incoming = new ArrayList(50);
		this.outgoing = new ArrayList(50);
		this.typedQueues = new HashMap();
	}

	/**
	 * Erzeugt, wenn nicht vorhanden, eine Liste für den eventType, um dann das
	 * ActionEvent zu speichern
	 */
	private final List listFor(int eventType) {
		Integer key = new Integer(eventType);
		Object obj = null;

		synchronized (this.typedQueues) {
			obj = this.typedQueues.get(key);
			if (obj == null) {
				obj = new ArrayList();
				this.typedQueues.put(key, obj);
			}
		}

		return (List) obj;
	}

	/**
	 * Fügt ein ankommendes ActionEvent hinzu.
	 * 
	 * @param ae
	 *            Das ActionEvent
	 */
	public final void addIncoming(ActionEvent ae) {
		synchronized (this.incoming) {
			this.incoming.add(ae);
		}
	}

	/**
	 * Fügt mehrere ankommende ActionEvents hinzu.
	 * 
	 * @param aes
	 *            Eine Liste von ActionEvents
	 */
	public final void addAllIncoming(List aes) {
		Iterator iter = aes.iterator();
		while (iter.hasNext()) {
			this.addIncoming((ActionEvent) iter.next());
		}
	}

	/**
	 * Fügt ein ausgehendes ActionEvent hinzu.
	 * 
	 * @param ae
	 *            Das ActionEvent.
	 */
	public final void addOutgoing(ActionEvent ae) {
		synchronized (this.outgoing) {
			this.outgoing.add(ae);
		}
	}

	/**
	 * Hängt das ActionEvent an eine Liste (welche durch den eventType
	 * bestimmt wird) an.
	 * 
	 * @param eventType
	 *            Ein EventType
	 * @param ae
	 *            Das ActionEvent
	 */
	public final void addTyped(int eventType, ActionEvent ae) {
		List l = this.listFor(eventType);
		synchronized (l) {
			l.add(ae);
		}
	}

	/**
	 * Kopiert die ausgehenden ActionEvents in eine Liste. Optional kann
	 * ein Filter verwendet werden.
	 * 
	 * @param dst
	 *            Die Liste, in welche die Events kopiert werden sollen
	 * @param eventType
	 *            Ein EventType
	 * @param f
	 *            Ein Filter
	 */
	public final void copyOutgoing(List dst, int eventType, EventFilter f) {
		synchronized (this.outgoing) {
			Iterator iter = this.outgoing.iterator();
			while (iter.hasNext()) {
				ActionEvent ae = (ActionEvent) iter.next();

				if (f != null && !f.matches(ae))
					continue;

				ActionEvent copied = this.eventTypes.copyEvent(ae);
				dst.add(copied);
			}
		}
	}

	/**
	 * Verschiebt die ActionEvents der durch den EventType bestimmten Liste
	 * in die übergebene Liste.
	 * 
	 * @param dst
	 *            Die Liste, in welche gespeichert werden soll
	 * @param eventType
	 *            Ein EventType
	 */
	public final void drainTyped(List dst, int eventType) {
		Integer key = new Integer(eventType);
		List src = (List) this.typedQueues.get(key);
		if (src == null)
			return;

		synchronized (src) {
			Iterator iter = src.iterator();
			while (iter.hasNext()) {
				dst.add(iter.next());
				iter.remove();
			}
		}
	}

	/**
	 * Verschiebt zuerst die ActionEvents der typisierten Liste für den EventType
	 * und kopiert danach die ausgehenden ActionEvents.
	 * 
	 * @param dst Die Liste der ActionEvents
	 * @param eventType Der EventType
	 * @param f Der EventFilter
	 */
	public final void drainMatching(List dst, int eventType, EventFilter f) {
		this.drainTyped(dst, eventType);
		this.copyOutgoing(dst, eventType, f);
	}

	/**
	 * Nimmt das eingehende ActionEvent ohne zu warten, entnimmt es der Liste
	 * der eingehenden.
	 * 
	 * @return Ein ActionEvent
	 */
	public final ActionEvent pollIncoming() {
		synchronized (this.incoming) {
			if (this.incoming.isEmpty())
				return null;
			return (ActionEvent) this.incoming.remove(0);
		}
	}

	/**
	 * Entfernt die ausgehenden Objekte und gibt sie frei.
	 */
	public final void releaseOutgoing() {
		this.releaseAll(this.outgoing);
	}

	/**
	 * Sperrt eine gesamte Liste, um alle ActionEvents loszulassen.
	 * 
	 * @param l
	 *            Eine Liste von ActionEvents
	 */
	private final void releaseAll(List l) {
		synchronized (l) {
			while (!l.isEmpty()) {
				((PoolableObject) l.remove(l.size() - 1)).release();
			}
		}
	}
}
