/*
 * Record of one object request; RequestScheduler compares lastSeen with lastSent to decide whether
 * to resend it.
 */
package unnamed;

public class PendingRequest
{
  public int ownerId;
  public int objectId;

  public long lastSeen;
  public long lastSent;

  public PendingRequest(RequestScheduler scheduler,
			int ownerId,
			int objectId)
  {
    this.ownerId = ownerId;
    this.objectId = objectId;
  }
}

// end of file
