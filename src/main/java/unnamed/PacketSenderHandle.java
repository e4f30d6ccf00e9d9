package unnamed;

import java.net.DatagramSocket;

/**
 * Diese Klasse stellt ein Interface zum PacketSender dar. Im Konstruktor wird
 * der PacketSender instanziiert und mittels isBusy gibt man den Zustand der
 * Warteschlange zurück.
 */
public class PacketSenderHandle implements StoppableWorker {

	// PacketSender instanz
	public PacketSender sender;

	// Konstruktor
	public PacketSenderHandle( DatagramSocket socket, int bufferSize ) {
		this.sender = new PacketSender( socket );
		this.sender.start();
	}

	// Gibt zurück, ob der PacketSender gerade ein Paket verarbeitet
	public final boolean isBusy() {
		return this.sender.isBusy();
	}

	// Stop-Methode
	public final void shutdown() {
		this.sender.shutdown();
		this.sender = null;
	}
}
