package unnamed;

import game.action.events.ActionEvent;

import java.net.Socket;

public final class ServerEventListener implements
		EventListener {
	public EventDispatcher serverDispatcher;
	public EventQueue dispatcher;
	public long timestamp;

	public ServerEventListener(EventDispatcher serverDispatcher) {
		this.serverDispatcher = serverDispatcher;

		dispatcher = ClientContext.getInstance().getEventDispatcher();
	}

	/**
	 * Shifts the event's timestamp by the clock offset last given to setTimestamp and queues it. It
	 * then runs the server dispatcher so the event is handled at once.
	 */
	public final void onEvent(ActionEvent e) {
		e.addTimestamp(timestamp);
		dispatcher.addIncoming(e);

		serverDispatcher.run();

	}

	public final void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public final void onDisconnect(Socket lastSocket) {
		new ErrorDialog(
				"Lost connection to server!!").show(false);
	}
}
