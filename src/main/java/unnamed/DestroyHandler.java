/*
 * Handles destroyed events. If the owner id is this client's and the id matches the local player
 * ship, game over is shown. The object is then looked up: a Tickable one is ticked to start its
 * explosion and two random explosion sounds play, any other is removed. The three sounds are
 * loaded once into a static array shared by all instances.
 */
package unnamed;

import game.action.events.DestroyedEvent;

public class DestroyHandler extends
		DestroyedEventHandler {

	public SceneObjectRegistry objects;
	public static SoundEffect[] explosionSounds;
	public ClientContext context;

	public DestroyHandler(SceneObjectRegistry objects) {
		this.objects = objects;

		if (explosionSounds == null) {
			explosionSounds = new SoundEffect[3];
			explosionSounds[0] = new SoundEffect(
					"media/sfx/explosion.wav");
			explosionSounds[1] = new SoundEffect(
					"media/sfx/bexpl.wav");
			explosionSounds[2] = new SoundEffect(
					"media/sfx/bexpl2.wav");
		}

		context = ClientContext.getInstance();
	}

	public final void onDestroyed(DestroyedEvent event) {
		int ownerId = event.getOwnerId();
		int id = event.getId();
		
		System.out.println("destroyed:"+ownerId+","+id);
			
		if (ownerId==GameIds.requireOwnerId()){
			// got blasted
			PlayerShip ps = context.getPlayer();
			// A missing player, or another object of this client, is only logged.
			if(ps==null || id!=ps.getId()){
				System.out.println("PS:"+ps);
			}else{
				ps.showGameOver();
			}
		}
		
		ClientObject target = objects
				.getObject(ownerId, id);

		if (target == null)
			return;

		if (target instanceof Tickable) {
			System.out.println("ClientObj Exploded:"
					+ target);
			((Tickable) target).tick();
			// play explosion
			explosionSounds[(int) (Math.random() * 2 + 0.5)]
					.play();
			// random*2+0.5 lies in [0.5, 2.5), so the cast gives index 0, 1 or 2 with odds of
			// about 1/4, 1/2 and 1/4.
			explosionSounds[(int) (Math.random() * 2 + 0.5)]
					.play();
		} else {
			System.out.println("ClientObj Removed:"
					+ target);
			target.remove();
		}
	}

}
