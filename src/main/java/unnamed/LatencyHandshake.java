/*
 * Measures the round-trip latency and clock offset to the server by exchanging five handshake
 * events. performHandshake registers with the dispatcher, queues a timestamped SVHandshake with a
 * rising sequence number every 200 ms and wakes the sender. Meanwhile handle, called back by the
 * dispatcher, matches each reply to its pending request and records half the round trip. The best
 * sample also sets the time difference, and getAverageLatency and getTimeDiff give results only
 * after performHandshake returns.
 */
package unnamed;

import game.action.events.ActionEvent;
import game.action.events.SVHandshake;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LatencyHandshake implements ActionEventListener {
	public LatencyHandshake(EventQueue eventQueue,EventDispatcher eventDispatcher, ActionSender actionSender) {
		this.eventQueue=eventQueue;
		this.eventDispatcher=eventDispatcher;
		this.actionSender=actionSender;
	}

	public final void performHandshake() throws Exception {
		System.out.println("Handshaking...");
		int errors=0;
	
		eventDispatcher.addListener(this);

		// Repeats until handle has counted five replies; after fifty sends, about ten seconds at
		// 200 ms each, it throws instead.
		while (handshakeCount<5) {

			if (errors>=50) {
				System.err.println("Handshaking failed!");
				throw new Exception("Handshaking failed!");
			}
			System.out.print("Sending Handshake...");
			SVHandshake hs=new SVHandshake();
			// The request is listed before it is sent so a fast reply finds it in pending.
			synchronized (pending) {
				pending.add(hs);
			}
			hs.updateTimestamp();
			hs.setSequence(sequence++);
			eventQueue.addOutgoing(hs);
			actionSender.interruptThread();
			System.out.println("ok");
			//Wait until handshake is received
			try {Thread.sleep(200);} catch (Exception ex) {}
			errors++;
		}
		
		eventDispatcher.removeListener(this);
		
		int lat=0;
		for (int i=0; i<5; i++) {
			lat+=latencies[i];
		}
		// Integer division, so samples 40, 41, 41, 42, 43 give 207/5 = 41.
		averageLatency=lat/5;
		System.out.println("Average Latency:"+averageLatency);
	}
	public final void handle(ActionEvent ev) {
		if (!(ev instanceof SVHandshake)) return;
		if (handshakeCount>=latencies.length) return;
		SVHandshake hs=(SVHandshake)ev;
		// Replies carry the negated request sequence; a reply with a positive sequence yields a
		// negative value and is ignored.
		int seq=-hs.getSequence();
		
		if (seq<0) return;
		final long time=System.currentTimeMillis();
		
		synchronized (pending) {
			for (Iterator it=pending.iterator(); it.hasNext(); ) {
				SVHandshake pendingHS=(SVHandshake)it.next();
				if (pendingHS.getSequence()==seq) {
					it.remove();
					// Half the round trip: sent at 1000 and received at 1100 gives 50 ms.
					int lat=(int)(time-pendingHS.getTimestamp())/2;
					System.out.println("Latency:"+lat);
					if (bestLatency==0 || lat<bestLatency) {
						bestLatency=lat;
						// The server's stamp is taken to fall one one-way latency after sending;
						// with send 1000, latency 50 and server stamp 5020, timeDiff is 1050 -
						// 5020 = -3970.
						long diff=(pendingHS.getTimestamp()+bestLatency);
						timeDiff=(diff-hs.getTimestamp());
						System.out.println("TimeDiff:"+timeDiff);
					}
					latencies[handshakeCount]=lat;
				}
			}
		}
		// Counts every handshake reply with a non-negative sequence, whether or not it matched a
		// pending request.
		handshakeCount++;
	}
	public final int getAverageLatency() {
		return averageLatency;
	}
	public final long getTimeDiff() {
		return timeDiff;
	}

	public EventQueue eventQueue;	
	public EventDispatcher eventDispatcher;	
	public ActionSender actionSender;
	public int sequence=1;
	public int handshakeCount;
	public List pending=new ArrayList();
	public int bestLatency;
	public long timeDiff;
	public int[] latencies=new int[5];
	public int averageLatency;
}
