/*
 * Exercises the client's network pieces directly on loopback sockets, without a running game, with
 * each test building its own reader or sender and feeding it by hand. One listener gathers every
 * received event into a list guarded by that list's monitor, and tests wait until the list holds
 * an exact count.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import game.action.events.ActionEvent;
import game.action.events.AddObjectEvent;
import game.action.events.HitEvent;
import game.util3d.AxisMatrix;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.vecmath.Vector3d;

import org.junit.Test;

/**
 * Events written as EventWriter writes them come back from SocketReader as equal events; datagrams
 * reach PacketDispatcher's listener with their sender; the send buffer stops when asked; an
 * orientation comes back from an object stream.
 */
public class EventStreamTest {
	final List<ActionEvent> received = new ArrayList<>();
	final EventListener listener = new EventListener() {
		public void onEvent(ActionEvent ae) {
			synchronized (received) {
				received.add(ae);
			}
		}

		public void onDisconnect(Socket socket) {
		}
	};

	/**
	 * Waits for exactly count events, so an extra event keeps the condition false instead of
	 * passing.
	 */
	private void waitForEvents(int count) throws InterruptedException {
		Session.waitFor(count + " events", () -> {
			synchronized (received) {
				return received.size() == count;
			}
		});
	}

	@Test
	public void eventsSurviveTheTcpStream() throws Exception {
		// Port 0 picks a free port, and a backlog of one is enough for the single connection
		// accepted next.
		ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		Socket sending = new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort());
		Socket receiving = server.accept();
		EventTypeRegistry registry = new EventTypeRegistry();
		new SocketReader(listener, registry, receiving).start();

		// The hit event is built through the registry from its type object, while the add event is
		// constructed directly.
		HitEvent hit = (HitEvent) registry.createEvent(new HitEvent().getTypeObject());
		hit.setOwnerId(3);
		hit.setObjectId(101);
		hit.setDamage(20);
		hit.setHitPoints(80);
		hit.setTimestamp(1234);
		AddObjectEvent add = new AddObjectEvent();
		add.setOwnerId(4);
		add.setObjectId(102);
		add.setName("TecScout1");
		add.coordinates.translate(new Vector3d(1, 2, 3));
		add.coordinates.setForwardSpeed(12.5f);
		// Both events go out in one call, and the checks read them by index, so the reader must
		// deliver them in the order they were written.
		new EventWriter(sending).writeEvents(Arrays.asList(hit, add).iterator(), false);

		waitForEvents(2);
		HitEvent hitBack = (HitEvent) received.get(0);
		assertEquals(1234, hitBack.getTimestamp());
		assertEquals(3, hitBack.getOwnerId());
		assertEquals(101, hitBack.getId());
		assertEquals(20, hitBack.getDamage());
		assertEquals(80, hitBack.getHitPoints());
		AddObjectEvent addBack = (AddObjectEvent) received.get(1);
		assertEquals("TecScout1", addBack.getName());
		assertEquals(4, addBack.getOwnerId());
		assertEquals(102, addBack.getId());
		// Position and forward speed travel inside the coordinates, so those must survive the
		// stream as well.
		assertEquals(new Vector3d(1, 2, 3), addBack.coordinates.getPosition());
		assertEquals(12.5f, addBack.coordinates.getForwardSpeed(), 0.0f);
		sending.close();
		server.close();
	}

	@Test
	public void datagramEventsKeepTheirSendersPort() throws Exception {
		DatagramSocket receiving = new DatagramSocket(0, InetAddress.getLoopbackAddress());
		new PacketDispatcher(listener, new EventTypeRegistry(), receiving, 1024).start();
		// Linux hands out ephemeral ports from 32768 up, beyond a short's range
		DatagramSocket sending = new DatagramSocket(0, InetAddress.getLoopbackAddress());
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream packet = new ObjectOutputStream(bytes);
		HitEvent hit = new HitEvent();
		// The packet is built by hand: the type code byte, the fields from writeExternal, then the
		// byte -2 after the last event.
		packet.writeByte(hit.getTypeCode());
		hit.writeExternal(packet);
		packet.writeByte(-2);
		packet.flush();
		sending.send(new DatagramPacket(bytes.toByteArray(), bytes.size(), receiving.getLocalSocketAddress()));
		waitForEvents(1);
		// The event must carry the sender's full local port, not a value cut down to a short.
		assertEquals(sending.getLocalPort(), received.get(0).port);
		sending.close();
	}

	@Test
	public void theSendBufferStopsWhenShutDownIdle() throws Exception {
		PacketSenderHandle buffer = new PacketSenderHandle(new DatagramSocket(), 800);
		PacketSender sender = buffer.sender;
		// Waiting until the sender thread is in WAITING makes shutdown reach the idle sender the
		// test names, not a thread that is still starting.
		Session.waitFor("the idle sender", () -> sender.getState() == Thread.State.WAITING);
		buffer.shutdown();
		// The join is capped at one second, so a sender that ignores shutdown fails the assertion
		// instead of hanging the test.
		sender.join(1000);
		assertTrue(!sender.isAlive());
	}

	@Test
	public void anOrientationSurvivesObjectStreams() throws Exception {
		AxisMatrix turned = new AxisMatrix(true);
		turned.rotate(0.5, 0.25, 0);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(turned);
		out.flush();
		AxisMatrix back = (AxisMatrix) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertTrue(back.epsilonEquals(turned, 1e-6));
	}
}
