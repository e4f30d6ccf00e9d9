package unnamed;

import game.action.events.ActionEvent;
import game.action.events.CoordinatesEvent;
import game.movement.HasMovableCoordinates;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Sendet zyklisch eigene Koordinaten und eigene Events an den Server.
 */
public class ActionSender extends Thread implements StoppableWorker {

	public HasMovableCoordinates playerCoordinates;

	public EventTypeRegistry eventFactory;
	public EventQueue eventQueue;

	public PlayerShip player;

	public NetManager connection;
	public PacketSenderHandle sendBuffer;

	public EventWriter eventWriter;

	public int ownerId;
	public boolean stopRequested = false;

	// less = more packets!
	public int sleepMillis = 125;

	/**
	 * Reads the factory, event queue and connection from ClientContext, so the connection must be
	 * set there before this constructor runs.
	 */
	public ActionSender(PlayerShip player) {
		this.player = player;
		playerCoordinates = player.getCoordinates();
		pendingEvents = new ArrayList();

		ClientContext context = ClientContext.getInstance();

		eventFactory = context.getEventFactory();
		eventQueue = context.getEventQueue();

		connection = context.getConnection();

		sendBuffer = new PacketSenderHandle(
				connection.getUdpSocket(), 800);

		eventWriter = new EventWriter(connection.getTcpSocket());

		ownerId = connection.getOwnerId();
	}

	/**
	 * stopRequest senden und Thread unterbrechen
	 */
	public final void stopSending() {
		// The flag is set before the interrupt, so a cut-short sleep leads straight out of the
		// loop. join waits at most 500 ms.
		stopRequested = true;

		try {
			interrupt();
			join(500);
		} catch (Exception ex) {
		}
	}

	private final void sendCoordinates() {
		// Typ 2 liefert ein CoordinatesEvent
		Byte type = new Byte((byte) 2);
		CoordinatesEvent e2 = (CoordinatesEvent) eventFactory
				.createEvent(type);

		e2.reset();
		e2.readIds(player);
		e2.setCoordinatesFrom(playerCoordinates);
		e2.translate(playerCoordinates.getPosition());

		eventQueue.addOutgoing(e2);
	}

	public final void interruptThread() {
		try {
			interrupt();
		} catch (Exception ex) {
		}
	}
	
	public List pendingEvents;

	/**
	 * Sendet zyklisch Koordinaten und ausstehende Events an den Server und schließt danach den Sendepuffer.
	 */
	public final void run() {
		while (!stopRequested) {
			pendingEvents.clear();

			// A busy buffer skips the whole round, including the sleep, so the loop checks again
			// at once.
			if (sendBuffer.isBusy()) {
				System.out.println("Socket Jam - sending skipped");
				continue;
			}

			sendCoordinates();

			// Moves this client's queued outgoing events into pendingEvents. Each one gets the
			// local owner id before it is written.
			eventQueue.drainMatching(pendingEvents,ownerId,null);
			
			ActionEvent e;
			
			for (Iterator it = pendingEvents.iterator(); it.hasNext();) {
				e = (ActionEvent) it.next();
				e.setOwnerId(GameIds.requireOwnerId());
			}

			// The same events are written twice, once with each flag value, so each write needs a
			// fresh iterator.
			eventWriter.writeEvents(pendingEvents.iterator(), false);
			eventWriter.writeEvents(pendingEvents.iterator(), true);

			eventQueue.releaseOutgoing();
			
			// Events are released from the end only after both writes and releaseOutgoing, so none
			// is returned while still in use.
			while(!pendingEvents.isEmpty())
				((ActionEvent)pendingEvents.remove(pendingEvents.size()-1)).release();

			try {
				Thread.sleep(sleepMillis);
			} catch (Exception ex) {
			}
		}

		// The send buffer is stopped only after the loop has ended.
		sendBuffer.shutdown();
	}
}
