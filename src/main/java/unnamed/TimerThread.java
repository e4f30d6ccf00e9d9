package unnamed;

/**
 * A thread whose run method does nothing.
 *
 */
public class TimerThread extends Thread {

	/**
	 * Creates a new TimerThread.
	 */
	public TimerThread() {

	}

	/**
	 * @see java.lang.Runnable#run()
	 */
	public final void run() {
	
	
	}
	
}
