package unnamed;

import static org.junit.Assert.assertEquals;

import game.action.events.ActionEvent;
import game.action.events.AddObjectEvent;
import game.action.events.HitEvent;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.vecmath.Vector3d;

import org.junit.Test;

/**
 * Events written as EventWriter writes them come back from SocketReader as equal events.
 */
public class EventStreamTest {
	@Test
	public void eventsSurviveTheTcpStream() throws Exception {
		ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		Socket sending = new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort());
		Socket receiving = server.accept();
		final List<ActionEvent> received = new ArrayList<>();
		EventListener listener = new EventListener() {
			public void onEvent(ActionEvent ae) {
				synchronized (received) {
					received.add(ae);
				}
			}

			public void onDisconnect(Socket socket) {
			}
		};
		EventTypeRegistry registry = new EventTypeRegistry();
		new SocketReader(listener, registry, receiving).start();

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
		add.coordinates.setX(12.5f);
		new EventWriter(sending).writeEvents(Arrays.asList(hit, add).iterator(), false);

		Session.waitFor("both events", () -> {
			synchronized (received) {
				return received.size() == 2;
			}
		});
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
		assertEquals(new Vector3d(1, 2, 3), addBack.coordinates.getPosition());
		assertEquals(12.5f, addBack.coordinates.getForwardSpeed(), 0.0f);
		sending.close();
		server.close();
	}
}
