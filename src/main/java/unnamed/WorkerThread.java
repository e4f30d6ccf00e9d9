package unnamed;

/**
 * A thread whose run method does nothing.
 *
 */
public final class WorkerThread extends Thread {
	
	/**
	 * @see java.lang.Runnable#run()
	 */
	public final void run() {
		
	}
	
	
}
