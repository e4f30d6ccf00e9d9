/*
 * Once started, sleeps 7000 ms, or less if interrupted, then exits with status 0.
 */
package unnamed;

public final class ShutdownTimer extends Thread {
	public final void run() {
		try {
			sleep(7000);
		} catch (Exception ex) {
		}

		System.exit(0);
	}

	public ShutdownTimer(PlayerShip player) {
	}
}
