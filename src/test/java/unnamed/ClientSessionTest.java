package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import game.action.server.ClientManager;
import game.action.server.ClientManager_Stub;
import game.equipment.WeaponDescription;
import game.movement.MovableCoordinates;
import game.util3d.AxisMatrix;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import javax.media.j3d.Canvas3D;
import javax.media.j3d.Transform3D;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The client joined to the stand-in server: start, handshake, flying, firing, own reports, radar.
 */
public class ClientSessionTest {
	static File joystick;
	static ClientContext context;
	static PlayerShip player;

	@BeforeClass
	public static void start() throws Exception {
		// The file must exist and be named in pcjoystick.device before the client starts, because
		// the joystick test later appends raw events to it and waits for the controls to react.
		joystick = File.createTempFile("joystick", ".events");
		joystick.deleteOnExit();
		System.setProperty("pcjoystick.device", joystick.getPath());
		Session.startServerAndClient(new File("stubs/no-updates"));
		context = ClientContext.getInstance();
		player = context.getPlayer();
	}

	@Test
	public void joinsTheServerWithItsShipAndClockOffset() {
		NetManager connection = context.getConnection();
		assertTrue(connection.clientManager instanceof ClientManager_Stub);
		assertNotNull(connection.getTcpSocket());
		assertEquals(connection.getOwnerId(), GameIds.requireOwnerId());
		assertEquals(connection.getOwnerId(), player.getOwnerId());
		// the server's ship data: NatFighter1 with 100 of 100 hit points and two weapons
		assertEquals(100, player.ship.getHitpoints());
		assertEquals(100, player.ship.getShipDescription().maxHealth);
		assertEquals("NatLaser1", player.ship.getWeaponDescription(0).getName());
		// The bar shows hit points over maximum, here 100 of 100, so it reads exactly 1.0.
		assertEquals(1.0f, context.getHealthBar().health, 0.0f);
		// client and stand-in share this machine's clock
		assertTrue("offset " + connection.timeDiff, Math.abs(connection.timeDiff) < 1000);
		assertTrue(Session.output.indexOf("Average Latency:") >= 0);
		assertTrue(Session.output.indexOf("latency " + connection.latency + " ms") >= 0);
		// at the end of start-up the game title replaces the loading title ActionWindow set
		String title = context.getActionWindow().getTitle();
		assertTrue(title, title.trim().length() > 0 && !title.contains("L O A D I N G"));
	}

	private static void key(KeyListener keys, int code, char c, boolean pressed) {
		Canvas3D canvas = context.getScene().getCanvas();
		KeyEvent event = new KeyEvent(canvas, pressed ? KeyEvent.KEY_PRESSED : KeyEvent.KEY_RELEASED,
			System.currentTimeMillis(), 0, code, c);
		if (pressed)
			keys.keyPressed(event);
		else
			keys.keyReleased(event);
	}

	@Test
	public void keysSteerAndThrottleTheShipAndItsReports() throws Exception {
		KeyListener keys = context.getScene().getCanvas().getKeyListeners()[0];
		Vector3d start = new Vector3d(player.getCoordinates().getPosition());
		// Forty '+' presses raise the target speed from 0 to 40, which the gauge shows as a full
		// throttle of 1.0 with gainControl at 0; the right arrow sets a target yaw of -1.
		for (int i = 0; i < 40; i++)
			key(keys, KeyEvent.VK_UNDEFINED, '+', true);
		key(keys, KeyEvent.VK_RIGHT, KeyEvent.CHAR_UNDEFINED, true);
		assertEquals(40.0f, player.controls.targetSpeed, 0.01f);
		assertEquals(-1.0, player.controls.targetYaw, 1e-6);
		assertEquals(1.0f, context.getSpeedHud().throttle, 1e-5f);
		assertEquals(0.0f, context.getSpeedHud().gainControl.getValue(), 0.01f);

		Session.waitFor("the ship to fly forward", () -> player.getCoordinates().getPosition().z < start.z - 5);
		AxisMatrix axes = player.getCoordinates().getOrientation();
		assertTrue("the ship turns", Math.abs(axes.getYAxis().y - 1) > 1e-3 || Math.abs(axes.getXAxis().x - 1) > 1e-3);
		Session.waitFor("the stand-in to hear of the move", () -> {
			synchronized (Session.server.manager) {
				ClientManager.Known ship = Session.server.manager.objects.get(ClientManager.key(player.getOwnerId(), player.getId()));
				return ship.coordinates.getPosition().z < start.z - 5;
			}
		});

		key(keys, KeyEvent.VK_RIGHT, KeyEvent.CHAR_UNDEFINED, false);
		key(keys, KeyEvent.VK_UNDEFINED, '0', true);
		assertEquals(0.0f, player.controls.targetSpeed, 0.0f);
		assertEquals(0.0, player.controls.targetYaw, 0.0);

		// a yaw turns about the up axis, which stays put
		MovableCoordinates turning = new MovableCoordinates();
		turning.setYaw(1.0);
		// After half a second at yaw 1.0, the y axis still has y equal to 1, while the x axis has
		// turned so that its x falls below 0.9.
		turning.update(0.5f);
		assertEquals(1.0, turning.getOrientation().getYAxis().y, 1e-9);
		assertTrue(turning.getOrientation().getXAxis().x < 0.9);
	}

	@Test
	public void theThrottleGaugeWorksWithoutItsFlightSound() {
		// The sfx properties object is shared through the context, so the test swaps the NatFlight
		// entry and puts the old value back in finally to keep later tests' sounds unchanged.
		String flight = context.getSfxProperties().getProperty("NatFlight");
		context.getSfxProperties().setProperty("NatFlight", "media/sfx/none.wav");
		try {
			SpeedHud gauge = new SpeedHud();
			gauge.onZoom(0.5f);
			assertEquals(0.5f, gauge.throttle, 0.0f);
		} finally {
			context.getSfxProperties().setProperty("NatFlight", flight);
		}
	}

	private static void joystickEvent(int type, int number, int value) throws IOException {
		// Builds one 8-byte little-endian record: a zero time, the signed 16-bit value, a type
		// byte and a number byte. Below, type 2 moves an axis and type 1 a button, and appending
		// keeps the records in write order.
		ByteBuffer event = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
		event.putInt(0).putShort((short) value).put((byte) type).put((byte) number);
		FileOutputStream out = new FileOutputStream(joystick, true);
		out.write(event.array());
		out.close();
	}

	@Test
	public void joystickMovesTheShipPastItsDeadZoneAndFires() throws Exception {
		joystickEvent(2, 0, 19660);   // x 0.6: 0.5 past the dead zone
		joystickEvent(2, 1, 3277);    // y 0.1: inside the dead zone
		joystickEvent(2, 2, -32767);  // throttle pushed forward
		// A positive x of 0.6 must give a target yaw of -0.5, of opposite sign, while the y axis
		// inside the dead zone leaves target pitch at exactly 0.
		Session.waitFor("the stick", () -> Math.abs(player.controls.targetYaw + 0.5) < 1e-3);
		assertEquals(0.0, player.controls.targetPitch, 0.0);
		// The fully forward throttle axis, -32767, must give the top target speed of 40.
		Session.waitFor("the throttle", () -> player.controls.targetSpeed == 40.0f);

		joystickEvent(1, 1, 1);       // second button: weapon 1 only
		Session.waitFor("weapon 1 to fire", () -> ((WeaponFiringController) player.weapons[1]).firing);
		assertTrue(!((WeaponFiringController) player.weapons[0]).firing);
		joystickEvent(1, 1, 0);
		joystickEvent(2, 0, 0);
		joystickEvent(2, 2, 0);
		Session.waitFor("release", () -> !((WeaponFiringController) player.weapons[1]).firing
			&& player.controls.targetSpeed == 0.0f);
	}

	private static List<ShotType> shotsFrom(int firstId) {
		List<ShotType> shots = new ArrayList<>();
		for (Object object : context.getObjects().getObjects().toArray())
			if (object instanceof ShotType && ((ShotType) object).getId() >= firstId)
				shots.add((ShotType) object);
		return shots;
	}

	private static double side(ShotType shot) {
		// Projects the shot's offset from the ship onto the ship's x axis, so shots from opposite
		// sides give opposite signs.
		Vector3d offset = new Vector3d(shot.getPosition());
		offset.sub(player.getCoordinates().getPosition());
		return offset.dot(player.getCoordinates().getOrientation().getXAxis());
	}

	@Test
	public void firingKeepsTheShotDelayAndAmmunitionAndAlternatesSides() throws Exception {
		WeaponDescription bullets = new WeaponDescription();
		bullets.name = "NatBullet1";
		bullets.shotDelay = 300;
		bullets.ammunitionSpeed = 100;
		bullets.ammunitionCapacity = 3;
		bullets.ammunitionPerShot = 2;
		// The weapon has 300 ms between shots, 3 rounds and 2 rounds per shot, so the first shot
		// leaves 1 round and a second shot cannot be paid for.
		WeaponFiringController weapon = new WeaponFiringController(player.ship, bullets, 1.0f);
		int firstId = GameIds.nextId;
		weapon.setActive(true);

		weapon.run();
		assertEquals(1, shotsFrom(firstId).size());
		assertEquals(3.0, side(shotsFrom(firstId).get(0)), 0.5);
		weapon.run();
		assertEquals("within the shot delay", 1, shotsFrom(firstId).size());
		// The 350 ms sleep passes the 300 ms delay, so only the ammunition can block the third
		// run.
		Thread.sleep(350);
		weapon.run();
		assertEquals("one left, two needed", 1, shotsFrom(firstId).size());
		assertEquals(1, weapon.remainingAmmunition);

		// The description is changed in place and takes effect at the next run: at 1 round per
		// shot the last round fires, from the other side at about -3.
		bullets.ammunitionPerShot = 1;
		weapon.run();
		assertEquals(2, shotsFrom(firstId).size());
		ShotType second = shotsFrom(firstId).get(0).getId() == firstId ? shotsFrom(firstId).get(1) : shotsFrom(firstId).get(0);
		assertEquals(-3.0, side(second), 0.5);

		Session.waitFor("the stand-in to get the shot", () -> Session.output.indexOf("Shot NatBullet1 " + player.getOwnerId() + "/" + firstId) >= 0);
		Session.waitFor("the shots to end after their lifetime", () -> shotsFrom(firstId).isEmpty());
	}

	private static int radarPixel(RadarHud radar, int x, int y) {
		DoubleBufferedTexture canvas = radar.canvas;
		// Reads the back buffer at the active index and masks off the alpha byte before the
		// colours are compared.
		return canvas.backBuffers[canvas.activeIndex].getRGB(x, y) & 0xffffff;
	}

	private static Point3d seen(double x, double y, double z) {
		// Applies the scene's view transform to a point given relative to the viewer, so (0, 0,
		// -100) and (100, 0, 0) become world positions ahead of and to the right of the view.
		Transform3D view = new Transform3D();
		context.getScene().getViewTransform().getTransform(view);
		Point3d point = new Point3d(x, y, z);
		view.transform(point);
		return point;
	}

	@Test
	public void radarShowsEnemiesAheadAndFriendsAside() throws Exception {
		RadarHud radar = new RadarHud(context.getScene().getViewTransform());
		Point3d ahead = seen(0, 0, -100);
		Point3d right = seen(100, 0, 0);
		// Owner 50 keeps these objects apart from the player's; the TecFighter1 must show as the
		// red enemy blip and the NatScout1 as the green friend blip.
		Session.server.command("add TecFighter1 50 1 " + ahead.x + " " + ahead.y + " " + ahead.z);
		Session.server.command("add NatScout1 50 2 " + right.x + " " + right.y + " " + right.z);
		Session.waitFor("the objects", () -> context.getObjects().getObject(50, 2) != null);
		// ahead: the centre (64, 75); to the right: 0.672 of the 49 pixel radius right of it
		Session.waitFor("an enemy blip ahead", () -> radarPixel(radar, 64, 75) == 0xff2020);
		Session.waitFor("a friend blip to the right", () -> radarPixel(radar, 96, 75) == 0x20ff20);
	}
}
