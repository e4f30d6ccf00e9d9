package unnamed;

import java.util.List;

/**
 * Erstellt Event-Behandler für Spielobjekte.
 */
public class GameStarter implements Runnable {
	public PlayerShip player;

	public EventQueue eventQueue;
	public ClientContext context;

	/**
	 * Initialisiert Spieler, Spielkontext und Abfrage-Dispatcher.
	 */
	public GameStarter(PlayerShip player, List loginEvents) {
		this.player = player;

		context = ClientContext.getInstance();
		eventQueue = context.getEventQueue();

		// restores incomings from loginEvents
		eventQueue.addAllIncoming(loginEvents);
	}

	/**
	 * Erzeugt Event-Behandler für die Spielobjekte, startet Anfragen-Planer. Initialisiert Event-Dispatcher für Server.
	 */
	public final void run() {
		EventDispatcher serverDispatcher = new EventDispatcher(
				eventQueue);
		
		// The connection must already be set in the context; its incoming events go to
		// serverDispatcher from now on.
		context.getConnection().setEventHandler(
				serverDispatcher);

		// create EventHandlers
		SceneObjectRegistry objects = context
				.getObjects();

		RequestScheduler objectRequester = new RequestScheduler();
		// Started before any handler holds it, so requests for unknown objects can be queued as
		// soon as events arrive.
		objectRequester.start();

		// All listeners are registered before run(), so the login events queued in the constructor
		// reach every handler.
		serverDispatcher.addListener(new HitHandler(
				objects, player));
		serverDispatcher.addListener(new DestroyHandler(
				objects));
		serverDispatcher.addListener(new RemoveHandler(
				objects));
		serverDispatcher
				.addListener(new MovementEventHandler(
						objects, objectRequester));
		serverDispatcher.addListener(new AddObjectHandler(
				objects, context.getObjectStore()));

		// starts processing of incoming events from server
		serverDispatcher.run();
	}
}
