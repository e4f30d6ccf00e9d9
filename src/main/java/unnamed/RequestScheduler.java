/*
 * Resends add-object requests on a 500 ms cycle for as long as they keep being asked for.
 * requestObject records a new request, or refreshes one already pending, keyed by owner and object
 * id. Each run pass sends a request that was refreshed since its last send and drops one that was
 * not. Both sides lock the request map.
 */
package unnamed;

import game.action.events.RequestAddObjectEvent;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RequestScheduler extends Thread implements StoppableWorker
{
  public EventTypeRegistry eventFactory;
  public EventQueue eventQueue;
  public NetManager connection;

  public Map pendingRequests;
  public int intervalMs;

  public volatile boolean stopped;

  public RequestScheduler()
  {
    ClientContext context = ClientContext.getInstance();
    this.eventFactory = context.getEventFactory();
    this.eventQueue = context.getEventQueue();
    this.connection = context.getConnection();

    this.pendingRequests = new HashMap();
    this.intervalMs = 500;
  }

  private final Object makeKey(int a, int b)
  {
    // Owner goes in the high 32 bits and object id in the low 32 bits: owner 3, object 7 gives
    // 0x0000000300000007.
    return new Long(((long)a << 32) | b);
  }

  private final void sendRequest(PendingRequest pr)
  {
    Object requestKey = RequestAddObjectEvent.getTypeKey();

    RequestAddObjectEvent r =
      (RequestAddObjectEvent)this.eventFactory
        .createEvent(requestKey);

    r.setObjectId(pr.objectId);
    r.setOwnerId(pr.ownerId);

    r.updateTimestamp();

    // Queued under this connection's own owner id; lastSent is stamped only after queueing.
    this.eventQueue.addTyped(this.connection.getOwnerId(), r);
    pr.lastSent = System.currentTimeMillis();
  }

  public final void requestObject(int ownerId, int objectId)
  {
    Object key = this.makeKey(ownerId, objectId);

    synchronized(this.pendingRequests)
    {
      PendingRequest pr = (PendingRequest)this.pendingRequests.get(key);
      if (pr == null)
      {
	// A new request starts with lastSeen and lastSent at 0, so the next pass sends it.
	pr = new PendingRequest(this, ownerId, objectId);
	pendingRequests.put(key, pr);
      }
      else
      {
	pr.lastSeen = System.currentTimeMillis();
      }
    }
  }

  public final void run()
  {
    while (!this.stopped)
    {
      synchronized (this.pendingRequests)
      {
 	Collection c = this.pendingRequests.values();
	Iterator it = c.iterator();
	PendingRequest pr;

	while(it.hasNext())
	{
	  pr = (PendingRequest)it.next();
	  // One call to requestObject gives one send: on the following pass lastSeen is still older
	  // than lastSent, so the request is dropped unless it was refreshed in between.
	  if (pr.lastSeen < pr.lastSent)
          {
	    // cancel pending request
	    it.remove();
	  }
	  else
          {
	    sendRequest(pr);
          }
	}
      }

      try
      {
	Thread.sleep(this.intervalMs);
      }
      catch(InterruptedException e)
      {

      }
    }
  }
}

// end of file
