package unnamed;

/**
 * Initialisiert den GameContext und startet danach den Client.
 */
public class Launcher implements Runnable {

	public Launcher() {
		GameContext.getInstance();
	}

	public final void run() {
		ClientStarter starter = new ClientStarter();
		starter.run();
	}
}
