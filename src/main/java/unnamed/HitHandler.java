/*
 * Handles hit events with sounds and logging. When owner id and id match the local player, the
 * player's hitpoints are set from the event, the self-hit sound plays, and an alert plays below 15
 * hitpoints; any other hit plays the general hit sound and logs target, hitpoints and damage. The
 * sounds are read once from the sfx properties keys Hit, SelfHit and HitAlert.
 */
package unnamed;

import game.action.events.HitEvent;

import java.util.Properties;

public class HitHandler extends HitEventHandler {

	public static SoundEffect hitSound;
	public static SoundEffect selfHitSound;
	public static SoundEffect hitAlertSound;

	public PlayerShip player;

	public SceneObjectRegistry objects;

	public HitHandler(SceneObjectRegistry objects,
			PlayerShip player) {
		this.objects = objects;
		this.player = player;

		if (hitSound == null) {
			Properties p = ClientContext
					.getInstance().getSfxProperties();

			hitSound = new SoundEffect(p.getProperty("Hit"));
			selfHitSound = new SoundEffect(p.getProperty("SelfHit"));
			hitAlertSound = new SoundEffect(p.getProperty("HitAlert"));
		}

	}

	public final void onHit(HitEvent event) {
		int ownerId = event.getOwnerId();
		int id = event.getId();
		
		ClientObject target = objects.getObject(ownerId,id);
		
		if(player.getOwnerId()==ownerId && player.getId()==id){
			System.out.println("i'm hit (" + ownerId + ","+id+"), HP:" + event.getHitPoints());
			player.setHitpoints(event.getHitPoints());
			selfHitSound.play();
			// 14 hitpoints trigger the alert; 15 do not.
			if(event.getHitPoints()<15)
				hitAlertSound.play();
		}else{
			hitSound.play();	
			System.out.println("Hit:" + target + "; HP:" + event.getHitPoints()
					+ ", Damage:" + event.getDamage());
		}

	}

}
