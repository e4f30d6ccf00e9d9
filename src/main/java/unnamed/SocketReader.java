package unnamed;

import game.action.events.ActionEvent;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.net.Socket;

/**
 * Diese Klasse liest ActionEvents von einem TCP-Socket und gibt diese an den
 * EventListener weiter
 */
public class SocketReader extends Thread implements StoppableWorker {

	public EventListener listener;
	public EventTypeRegistry eventTypes;
	public Socket socket;
	public boolean stopRequested;

	/**
	 * Konstruktor
	 * 
	 * @param listener
	 *            Der Listener für ActionEvents
	 */
	public SocketReader( EventListener listener,
			EventTypeRegistry eventTypes, Socket socket ) {
		// wenn kein listener
		if (listener == null)
			throw new RuntimeException();

		this.listener = listener;
		this.eventTypes = eventTypes;
		this.socket = socket;
	}

	/**
	 * Thread-Ausführung
	 */
	public final void run() {
		try {
			InputStream is = socket.getInputStream();
			ObjectInputStream ois = new ObjectInputStream( is );
			while (!this.stopRequested) {
				byte eventType = ois.readByte();
				ActionEvent ae = eventTypes.createEvent( new Byte( eventType ) );
				if (ae == null)
					continue;

				ae.readExternal( ois );
				ae.setAddress( null );
				ae.setPort( 0 );

				// vom Lauscher bearbeiten lassen
				this.listener.onEvent( ae );
			}
		} catch (IOException e) {
			this.listener.onDisconnect( socket );
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
