package unnamed;

import game.action.events.ActionEvent;

import java.net.Socket;

public final class ServerEventListener implements
		EventListener {
	public EventDispatcher serverDispatcher;
	public EventQueue eventQueue;
	public long timeDiff;

	public ServerEventListener(EventDispatcher serverDispatcher) {
		this.serverDispatcher = serverDispatcher;

		eventQueue = ClientContext.getInstance().getEventQueue();
	}

	/**
	 * Shifts the event's timestamp by the clock offset last given to setTimeDiff and queues it. It
	 * then runs the server dispatcher so the event is handled at once.
	 */
	public final void onEvent(ActionEvent e) {
		e.addTimestamp(timeDiff);
		eventQueue.addIncoming(e);

		serverDispatcher.run();

	}

	public final void setTimeDiff(long timeDiff) {
		this.timeDiff = timeDiff;
	}

	public final void onDisconnect(Socket lastSocket) {
		new ErrorDialog(
				"Lost connection to server!!").show(false);
	}
}
