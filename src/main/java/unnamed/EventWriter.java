/*
 * Serializes action events onto a TCP socket's object stream. Each event is written as a one-byte
 * type code followed by the event's own fields, and the stream is flushed once per batch.
 */
package unnamed;

import game.action.events.ActionEvent;

import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Iterator;

/**
 * Diese Klasse ist dafür verantwortlich Events in Pakete zu verpacken und über
 * TCP zu versenden.
 */
public class EventWriter {

	public OutputStream os;

	public ObjectOutputStream oos;

	// Konstruktor
	public EventWriter( Socket socket ) {
		try {
			this.os = socket.getOutputStream();
			// If opening the stream fails, oos stays null and every later write returns at once
			// without sending.
			this.oos = new ObjectOutputStream( this.os );
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public EventWriter() {
	}

	public final void writeEvents( Iterator events, boolean fromServer ) {
		this.writeEvents( this.oos, events, fromServer );
	}

	public final void writeEvents( ObjectOutputStream oos, 
			Iterator events, boolean fromServer ) {
		if (oos == null)
			return;
		try {
			while (events.hasNext()) {
				ActionEvent ae = (ActionEvent) events.next();
				
				// Events whose origin flag differs from fromServer are skipped and stay in the
				// iterator's source.
				if( ae.isFromServer() != fromServer ) continue;
				
				oos.writeByte( ae.getTypeCode() );
				ae.writeExternal( oos );
			}
			oos.flush();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
