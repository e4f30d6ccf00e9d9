/*
 * Handles remove events by looking up the scene object by owner and id and calling its remove
 * method. Ids not in the registry are ignored after logging.
 */
package unnamed;

import game.action.events.RemoveEvent;

public class RemoveHandler extends RemoveEventHandler
{
  public SceneObjectRegistry objects;

  public RemoveHandler(SceneObjectRegistry objects)
  {
    this.objects = objects;
  }

  public final void onRemove(RemoveEvent e)
  {
    int owner = e.getOwnerId();
    int id = e.getId();

    System.out.println("Remove:" + owner + "," + id);

    // Only logs when the event names this client's own owner id; the removal still goes ahead.
    if (owner == GameIds.requireOwnerId())
      System.out.println("Remove myself?!?!?");

    ClientObject obj = objects.getObject(owner, id);
    if (obj == null) return;

    System.out.println("SceneObj Removed:" + obj);

    obj.remove();
  }
}

// end of file
