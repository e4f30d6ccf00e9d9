/*
 * Sends queued datagram packets on a daemon thread. run waits on this object's monitor until the
 * queue holds a packet or a stop is requested, sends the packet outside the lock, and prints the
 * throughput about every ten seconds. busy is false while waiting and true from taking a packet
 * until the next wait. A producer must add to queue while holding this object's lock and call
 * notify, otherwise run keeps waiting. shutdown sets the stop flag, interrupts the thread and
 * waits up to half a second for it to end.
 */
package unnamed;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.util.ArrayList;
import java.util.List;

public class PacketSender extends Thread implements StoppableWorker {

	// Socket das für die Übertragung genutzt wird
	public DatagramSocket socket;

	// Liste mit DatagramPackets, die verschickt werden sollen.
	public List queue;

	// Stop-Indikator
	public boolean stopRequested;

	public boolean busy;

	// Konstruktor
	public PacketSender( DatagramSocket socket ) {
		this.socket = socket;
		this.queue = new ArrayList();

		this.setDaemon( true );
	}

	// Thread-Ausführung
	public final void run() {
		DatagramPacket packet;
		int totalSent = 0;
		long lastTotaled = System.currentTimeMillis();

		while (!this.stopRequested) {

			packet = null;

			// Paket-Warteschlange mit Synchronisierung durchsuchen
			synchronized (this) {
				while (this.queue.isEmpty() && !this.stopRequested) {
					busy = false;
					try {
						wait();
					} catch (Exception ignore) {
					}
				}
				// An empty queue here means a stop was requested, so the loop ends. If packets
				// remain, one more is sent before the outer check stops the thread.
				if (this.queue.isEmpty())
					break;
				busy = true;
				packet = (DatagramPacket) this.queue.remove(0);
			}

			// Paket wenn möglich senden
			try {
				System.out.println("Sending packet:" + packet);
				System.out.println("PacketAdr:" + packet.getAddress());
				System.out.println("PacketPort:" + packet.getPort());
				this.socket.send(packet);
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println("PacketAdr:" + packet.getAddress());
				System.out.println("PacketPort:" + packet.getPort());
			}

			// Übertragungsrate auf der Konsole ausgeben
			totalSent += packet.getLength();

			long currentTime = System.currentTimeMillis();
			int elapsedTime = (int) (currentTime - lastTotaled);
			if (elapsedTime >= 10000) {
				// The 1000L keeps the product in long arithmetic. For example, 30720 bytes over
				// 10000 ms gives 3072 B/s, which prints as 3,0 kBytes/s.
				int bps = (int) ((totalSent * 1000L) / elapsedTime);
				System.out.println( "Sended " + (bps / 1024) + "," + ((bps % 1024) * 10 / 1024)
						+ " kBytes/s" );
				lastTotaled = currentTime;
				totalSent = 0;
			}
		}
		this.socket = null;
		return;
	}

	// Stop-Methode
	public final void shutdown() {
		this.stopRequested = true;
		try {
			// The interrupt wakes the thread from wait(). The exception is ignored and the loop
			// then sees stopRequested.
			this.interrupt();
			this.join( 500 );
		} catch (Exception ignore) {
		}
	}

	public final boolean isBusy() {
		return busy;
	}
}
