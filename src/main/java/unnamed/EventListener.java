package unnamed;

import game.action.events.ActionEvent;

import java.net.Socket;

/**
 * Schnittstelle für Objekte, die an ActionEvents interessiert sind.
 */
public interface EventListener {
	/**
	 * Wird bei Empfang eines ActionEvents aufgerufen.
	 * 
	 * @param ae
	 *            Das empfangene ActionEvent
	 */
	void onEvent(ActionEvent ae);
	
	void onDisconnect(Socket socket);
}
