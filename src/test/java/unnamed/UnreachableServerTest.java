package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import game.client.util.ImageButton;
import game.update.ClientWindow;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/**
 * With no server running, the client says so and gives up after OK; the updater closes its window.
 * A dialog shown again waits for a new answer.
 */
public class UnreachableServerTest {
	/**
	 * Returns the first ImageButton in depth-first order, or null if the tree holds none.
	 */
	private static ImageButton button(Container container) {
		for (Component component : container.getComponents()) {
			if (component instanceof ImageButton)
				return (ImageButton) component;
			if (component instanceof Container && button((Container) component) != null)
				return button((Container) component);
		}
		return null;
	}

	@Test
	public void showsTheErrorThenCannotRegister() throws Exception {
		// These names are set on the singleton as Session does, but no server is started, so the
		// launcher's connection fails.
		ClientContext.getInstance().setPlayerName("Tester");
		ClientContext.getInstance().setShipName("NatFighter1");
		// A one-element array, so the lambda can store what the launcher throws; the array is read
		// only after join.
		final Throwable[] failure = new Throwable[1];
		Thread client = new Thread(() -> {
			try {
				new Launcher().run();
			} catch (Throwable t) {
				failure[0] = t;
			}
		});
		client.start();
		Session.waitFor("the error dialog", () -> Session.dialogSaying("Server is not reachable") != null);
		Dialog dialog = Session.dialogSaying("Server is not reachable");
		ImageButton ok = button(dialog);
		// Calls each listener with a release at (1,1) with a click count of 1, so no real mouse
		// input or event queue is needed.
		for (MouseListener listener : ok.getMouseListeners())
			listener.mouseReleased(new MouseEvent(ok, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false));
		// If the thread is still running after 10 s, or threw nothing, failure[0] is null and
		// getMessage throws a NullPointerException, which fails the test.
		client.join(10000);
		assertEquals("Can't register to server", failure[0].getMessage());
	}

	@Test
	public void theUpdaterClosesItsWindowWhenNoServerAnswers() {
		try {
			// fail throws an AssertionError, which is not a RuntimeException, so the catch below
			// does not swallow it when run returns normally.
			new game.update.Starter().run();
			fail("no server, no update");
		} catch (RuntimeException e) {
			assertEquals("Server unreachable", e.getMessage());
		}
		// Every window AWT still knows must either not be a ClientWindow or be disposed, which
		// means not displayable. The window's name is the failure message.
		for (Window window : Window.getWindows())
			assertTrue(window.getName(), !(window instanceof ClientWindow) || !window.isDisplayable());
	}

	@Test
	public void aDialogShownAgainWaitsForANewAnswer() throws Exception {
		final ChoiceDialog dialog = new InfoDialog("Shown twice");
		final AtomicInteger answers = new AtomicInteger();
		// The counter moves only after show returns, so the test counts on show blocking until the
		// dialog is closed.
		Thread showing = new Thread(() -> {
			dialog.show(false);
			answers.incrementAndGet();
			dialog.show(false);
			answers.incrementAndGet();
		});
		showing.start();
		Session.waitFor("the dialog", () -> Session.dialogSaying("Shown twice") != null);
		dialog.close(0);
		// Waits for the first answer to be counted and for the same dialog to be on screen again.
		Session.waitFor("the second showing", () -> answers.get() == 1 && Session.dialogSaying("Shown twice") != null);
		// Gives a second show that returned too early 300 ms to raise the count to 2 before the
		// check.
		Thread.sleep(300);
		assertEquals("still waiting", 1, answers.get());
		dialog.close(0);
		// The second close should release the thread; the join waits up to 5 s before the final
		// count is checked.
		showing.join(5000);
		assertEquals(2, answers.get());
	}
}
