package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import game.action.server.ClientManager;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Events the stand-in's console sends reach the client's handlers as GameStarter registers them.
 * The lost link comes last.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ServerEventsTest {
	static ClientContext context;
	static SceneObjectRegistry objects;
	static PlayerShip player;

	@BeforeClass
	public static void start() throws Exception {
		Session.startServerAndClient(new File("stubs/no-updates"));
		context = ClientContext.getInstance();
		objects = context.getObjects();
		player = context.getPlayer();
	}

	@Test
	public void addedObjectsAppearWithTheirSideAndMove() throws Exception {
		// Console objects use owner 7 with a distinct id in each test, so an object left by one
		// test never meets another test's checks.
		Session.server.command("add TecFighter1 7 1 0 0 -30");
		Session.waitFor("the added ship", () -> objects.getObject(7, 1) != null);
		SharedShipObject ship = (SharedShipObject) objects.getObject(7, 1);
		// An added TecFighter1 gets state id 2 here, while the NatScout1 in the next test gets 1.
		assertEquals(2, ship.getStateId());
		assertTrue(ship.getBranchGroup().isLive());
		assertEquals(-30.0, ship.getPosition().z, 1e-3);

		// a PositionEvent comes by UDP
		Session.server.command("move 7 1 5 0 -30");
		Session.waitFor("the move", () -> Math.abs(ship.getPosition().x - 5) < 1e-3);
	}

	@Test
	public void anUnknownMoverIsRequestedAndAppears() throws Exception {
		ClientManager.Known known = new ClientManager.Known();
		known.owner = 7;
		known.id = 2;
		known.name = "NatScout1";
		synchronized (Session.server.manager) {
			Session.server.manager.objects.put(ClientManager.key(7, 2), known);
		}
		Session.server.command("move 7 2 0 10 -40");
		Session.waitFor("the requested ship", () -> objects.getObject(7, 2) != null);
		assertEquals(1, ((ObjectState) objects.getObject(7, 2)).getStateId());
	}

	@Test
	public void hitsLowerTheOwnHealthBarAndSoundTheAlarm() throws Exception {
		Session.server.command("hit " + player.getOwnerId() + " " + player.getId() + " 30");
		// Damage 30 from 100 leaves 70, which the bar shows as 0.7; the next 67 leaves 3, which
		// starts the player's red alert sound.
		Session.waitFor("the own hit", () -> player.ship.getHitpoints() == 70);
		assertEquals(0.7f, player.healthBar.health, 1e-6f);
		assertTrue(Session.output.indexOf("i'm hit") >= 0);

		Session.server.command("hit " + player.getOwnerId() + " " + player.getId() + " 67");
		Session.waitFor("the alarm at 3 hit points", () -> player.redAlertSound.getClip().isActive());
	}

	@Test
	public void hitsOnOthersAreOnlyReported() throws Exception {
		Session.server.command("add TecScout1 7 3 0 0 -50");
		Session.waitFor("the target", () -> objects.getObject(7, 3) != null);
		Session.server.command("hit 7 3 25");
		// A hit on another object is only printed, here as 75 hit points after 25 damage.
		Session.waitFor("the report", () -> Session.output.indexOf("HP:75, Damage:25") >= 0);
	}

	@Test
	public void destroyedShipsExplodeThenLeave() throws Exception {
		Session.server.command("add TecFighter1 7 4 0 0 -60");
		Session.waitFor("the ship", () -> objects.getObject(7, 4) != null);
		SharedShipObject ship = (SharedShipObject) objects.getObject(7, 4);
		Session.server.command("destroy 7 4");
		// During the explosion the ship's transform group holds a single child other than its link
		// branch, and the object stays registered until the later removal.
		Session.waitFor("the explosion", () -> ship.transformGroup.numChildren() == 1
			&& !(ship.transformGroup.getChild(0) == ship.linkBranch));
		assertNotNull(objects.getObject(7, 4));
		Session.waitFor("the removal", () -> objects.getObject(7, 4) == null);
		// After removal the ship object is back in the free list of its TecFighter1 pool.
		assertTrue("back in its pool", ((ObjectTemplate) context.getObjectStore().getPool("TecFighter1")).freeList.contains(ship));
	}

	@Test
	public void removedObjectsLeaveTheScene() throws Exception {
		Session.server.command("add NatFighter1 7 5 0 0 -70");
		Session.waitFor("the ship", () -> objects.getObject(7, 5) != null);
		LinkedObject ship = (LinkedObject) objects.getObject(7, 5);
		Session.server.command("remove 7 5");
		Session.waitFor("the removal", () -> objects.getObject(7, 5) == null);
		// Removal detaches the ship's branch group, so it is no longer live.
		assertTrue(!ship.getBranchGroup().isLive());
	}

	@Test
	public void zLostLinkShowsTheDialog() throws Exception {
		Session.server.command("drop");
		Session.waitFor("the dialog", () -> Session.dialogSaying("Lost connection to server!!") != null);
	}
}
