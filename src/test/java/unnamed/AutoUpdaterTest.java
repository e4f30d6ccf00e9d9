package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import game.action.server.StandInServer;
import game.update.ClientWindow;
import game.update.FileToUpdate;
import game.update.ServerInterface;
import game.update.Server_Stub;

import java.io.File;
import java.nio.file.Files;
import java.rmi.Naming;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The updater fetches what is newer than ./.autoupdate into its folder, and nothing outside it.
 */
public class AutoUpdaterTest {
	File served;
	File local;

	@Before
	public void folders() throws Exception {
		new File(".autoupdate").delete();
		served = Files.createTempDirectory("served").toFile();
		local = Files.createTempDirectory("local").toFile();
	}

	@After
	public void forget() {
		new File(".autoupdate").delete();
	}

	@Test
	public void downloadsNewerFilesThroughTheStubOnce() throws Exception {
		new File(served, "sub").mkdir();
		Files.write(new File(served, "a.txt").toPath(), "first".getBytes());
		Files.write(new File(served, "sub/b.txt").toPath(), "second".getBytes());
		// The two files get different modification times, so the test can check that a download
		// takes over the served file's time.
		new File(served, "a.txt").setLastModified(1000000000000L);
		new File(served, "sub/b.txt").setLastModified(1100000000000L);
		new StandInServer(served);
		// The lookup uses the RMI registry on the port from the game config, and the object it
		// returns must be the generated stub rather than the server itself.
		ServerInterface server = (ServerInterface) Naming.lookup("//localhost:"
			+ GameContext.getInstance().getConfig().getProperty("RMIServerPort") + "/AutoUpdateServer");
		assertTrue(server instanceof Server_Stub);
		assertTrue("calls go through the interface's methods", Server_Stub.initialized);

		AutoUpdater updater = new AutoUpdater(server, local.getPath() + "/", new ClientWindow());
		// Both files are newer than the missing marker, so both are fetched, and the nested one
		// lands in a sub folder under local.
		assertEquals(2, updater.checkForUpdates());
		assertEquals("second", new String(Files.readAllBytes(new File(local, "sub/b.txt").toPath())));
		assertEquals(1000000000000L, new File(local, "a.txt").lastModified());
		assertTrue(new File(".autoupdate").exists());

		// The marker written by the first run means the second run finds nothing newer.
		assertEquals(0, updater.checkForUpdates());
		assertEquals("All files are uptodate!", updater.window.Status1.getText());
	}

	@Test
	public void skipsNamesLeadingOutsideItsFolder() throws Exception {
		final FileToUpdate outside = new FileToUpdate();
		outside.name = "../outside.txt";
		outside.length = 3;
		outside.lastModified = 1000;
		ServerInterface server = new ServerInterface() {
			public long getLastChange() {
				return 1000;
			}

			public List getNewerFiles(long lastChange) {
				return Collections.singletonList(outside);
			}

			public byte[] download(String filename) {
				return new byte[3];
			}
		};
		File inside = new File(local, "inside");
		inside.mkdir();
		// The name climbs out of inside into local, so the updater must count no file, write
		// nothing beside inside and leave no marker.
		assertEquals(0, new AutoUpdater(server, inside.getPath() + "/", new ClientWindow()).checkForUpdates());
		assertTrue(!new File(local, "outside.txt").exists());
		assertTrue(!new File(".autoupdate").exists());
	}

	@Test
	public void aNewerServerWithoutAFileListIsUpToDate() {
		ServerInterface server = new ServerInterface() {
			public long getLastChange() {
				return 1000;
			}

			public List getNewerFiles(long lastChange) {
				return null;
			}

			public byte[] download(String filename) {
				return null;
			}
		};
		AutoUpdater updater = new AutoUpdater(server, local.getPath() + "/", new ClientWindow());
		assertEquals(0, updater.checkForUpdates());
		assertEquals("All files are uptodate!", updater.window.Status1.getText());
	}
}
