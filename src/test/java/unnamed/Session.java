package unnamed;

import static org.junit.Assert.fail;

import game.action.server.StandInServer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Label;
import java.awt.Window;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;

/**
 * Starts the stand-in server and the client in this JVM, as the README's commands do, and keeps
 * what both print.
 */
public class Session {
	/**
	 * A StringBuffer, because the server's threads and the client print at the same time; each
	 * byte is cast to a char on its own, so only single-byte characters read back as printed.
	 */
	public static final StringBuffer output = new StringBuffer();
	public static StandInServer server;

	public static void captureOutput() {
		final PrintStream console = System.out;
		// Autoflush is on, so each println reaches the console at once.
		System.setOut(new PrintStream(new OutputStream() {
			public void write(int b) {
				console.write(b);
				output.append((char) b);
			}
		}, true));
	}

	public static void startServerAndClient(File updates) throws Exception {
		captureOutput();
		server = new StandInServer(updates);
		ClientContext context = ClientContext.getInstance();
		context.setPlayerName("Tester");
		context.setShipName("NatFighter1");
		new Launcher().run();
	}

	/**
	 * Polls every 50 ms for up to 10000 ms. Once the deadline passes, fail throws an
	 * AssertionError, which ends the loop and the test.
	 */
	public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > deadline)
				fail("timed out waiting for: " + what);
			Thread.sleep(50);
		}
	}

	/**
	 * The visible dialog that shows this text, or null.
	 */
	public static Dialog dialogSaying(String text) {
		// Window.getWindows also returns windows that are hidden or disposed, so isShowing narrows
		// the search to dialogs on screen.
		for (Window window : Window.getWindows())
			if (window instanceof Dialog && window.isShowing() && says(window, text))
				return (Dialog) window;
		return null;
	}

	/**
	 * Searches depth-first through nested containers. Only AWT Labels are matched, so text in
	 * other components is not found.
	 */
	private static boolean says(Container container, String text) {
		for (Component component : container.getComponents()) {
			if (component instanceof Label && ((Label) component).getText().contains(text))
				return true;
			if (component instanceof Container && says((Container) component, text))
				return true;
		}
		return false;
	}
}
