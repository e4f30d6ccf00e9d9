package unnamed;

import game.action.events.ActionEvent;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * Diese Klasse nimmt Pakete vom PacketReceiver Objekt entgegen, parst die darin
 * eingebetteten ActionObjekte aus und gibt diese an den EventListener weiter.
 * Die geparsten Events werden bis zur Übergabe an den Listener in einer
 * Warteschlange gehalten.
 */
public class PacketDispatcher extends Thread implements
		StoppableWorker {

	// EventListener für die Uebergabe der Events
	public EventListener listener;

	// Stop-Indikator
	public volatile boolean stopRequested;

	// Eventregistry
	public EventTypeRegistry eventTypes;

	// Objektliste
	public List events;

	// Empfänger
	public PacketReceiver receiver;

	// Konstruktor
	public PacketDispatcher( EventListener listener,
			EventTypeRegistry eventTypes, DatagramSocket socket, int bufferSize ) {
		this.listener = listener;
		this.eventTypes = eventTypes;

		// die Empfängerklasse erstellen
		this.receiver = new PacketReceiver( socket, bufferSize );
		this.receiver.start();

		this.events = new ArrayList( 100 );
	}

	// Thread-Ausführung
	public final void run() {
		while (!this.stopRequested) {
			ActionEvent ae = this.nextEvent();
			if (this.listener != null)
				this.listener.onEvent( ae );
			else
				System.out.println( "Loosing from UDP: " + ae );
		}
	}

	// Pakete auswerten
	private final boolean parsePackets( DatagramPacket packet ) {
		// kein Paket vorhanden
		if (packet == null)
			return false;

		// Parsen
		try {
			InetAddress adr = packet.getAddress();
			int port = packet.getPort();

			ObjectInputStream ois;
			ByteArrayInputStream bais;
			byte eventType;

			// Stream initialisieren
			bais = new ByteArrayInputStream( packet.getData() );
			ois = new ObjectInputStream( bais );
			try {
				// Bei EventType -2 (Paketende) wird die Schleife verlassen
				while ((eventType = ois.readByte()) != -2) {
					ActionEvent ae = this.readEvent( ois, eventType );
					if (ae != null) {
						// zum Event eine Empfängeradresse hinzufügen
						ae.setAddress( adr );
						ae.setPort( port );

						// und es der Liste hinzufügen
						this.events.add( ae );
					}
				}
			} catch (IOException ioe) {
				ioe.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Stream schließen
			ois.close();
			bais.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// wartende Threads benachrichtigen
		this.notifyAll();
		return !this.events.isEmpty();
	}

	// ActionEvent deserialisieren
	private final ActionEvent readEvent( ObjectInputStream ois,
			byte eventType ) throws IOException, ClassNotFoundException {
		ActionEvent ae = eventTypes.createEvent( new Byte( eventType ) );

		if (ae == null)
			return null;

		// Objekt die Möglichkeit geben, sich zu deserialisieren
		ae.readExternal( ois );

		return ae;
	}

	private final synchronized ActionEvent pollEvent() {
		if (!this.hasPendingEvents())
			return null;
		return (ActionEvent) this.events.remove( 0 );
	}

	private final synchronized boolean hasPendingEvents() {
		return !this.events.isEmpty()
				|| this.parsePackets( this.receiver.pollPacket() );
	}

	private final synchronized ActionEvent nextEvent() {
		// solange keine ActionEvent vorhanden sind
		while (!this.hasPendingEvents())
			// auf das nächste Paket warten und es parsen
			this.parsePackets( this.receiver.takePacket() );
		// ActionEvent holen
		return this.pollEvent();
	}
}
