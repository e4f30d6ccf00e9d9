package unnamed;

public class PendingRequest
{
  public int firstId;
  public int secondId;

  /**
   * Both start at 0. lastSeen is refreshed by repeat requests and lastSent by each send.
   */
  public long lastSeen;
  public long lastSent;

  public PendingRequest(RequestScheduler scheduler,
			int firstId,
			int secondId)
  {
    this.firstId = firstId;
    this.secondId = secondId;
  }
}

// end of file
