package unnamed;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;

/**
 * Empfängt DatagramPackets und stellt sie in einer Warteschlange bereit.
 */
public class PacketReceiver extends Thread implements
		StoppableWorker {

	// Stop-Flag
	public boolean stopRequested;

	// Socket für die Übertragung
	public DatagramSocket socket;

	// Liste mit empfangenen Paketen
	public List queue;

	// Puffergröße für eingehende Daten
	public int bufferSize;

	// Konstruktor
	public PacketReceiver( DatagramSocket socket, int bufferSize ) {
		this.socket = socket;
		this.bufferSize = bufferSize + 512;
		this.queue = new ArrayList();
		this.setDaemon( true );
	}

	// Thread-Ausführung
	public final void run() {
		DatagramPacket packet;
		System.out.println( "Running udp receiver" );
		while (!this.stopRequested) {
			byte[] data = new byte[this.bufferSize];
			packet = new DatagramPacket( data, data.length );
			try {
				this.socket.receive( packet );
				System.out.println( "got packet:" + packet );
				synchronized (this) {
					this.queue.add( packet );
					this.notifyAll();
				}
			} catch (SocketException se) {
				System.out.println( "UDP Socket down" );
				if (this.stopRequested)
					break;
			} catch (Exception e) {
				if (!this.stopRequested) {
					e.printStackTrace();
					System.out.println( "-> trying again" );
				} else {
					break;
				}
			}
		}
		System.out.println( "Exiting UDPReceiver" );
		this.socket = null;
	}

	// Gibt zurück, ob ein Paket in der Warteschlange steht
	public final synchronized boolean hasQueuedPacket() {
		return !this.queue.isEmpty();
	}

	// Nimmt ein Paket aus der Warteschlange ohne zu warten
	public final synchronized DatagramPacket pollPacket() {
		if (!this.hasQueuedPacket())
			return null;
		return (DatagramPacket) this.queue.remove( 0 );
	}

	// Wartet bis ein Paket empfangen wurde (bis es in der
	// Warteschlange steht)
	public final synchronized DatagramPacket takePacket() {
		while (!this.hasQueuedPacket()) {
			try {
				this.wait();
			} catch (Exception ignore) {
			}
		}
		return this.pollPacket();
	}

}
