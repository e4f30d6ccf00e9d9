package unnamed;

import javax.sound.sampled.Clip;

public class SoundEffect {

	public Clip clip;
	
	public SoundEffect( String path ) {
		this.clip = GameContext.getInstance().getSoundMixer().loadClip(path);
	} 
	
	public final Clip getClip() {
		return this.clip;
	}
	
	public final void play() {
		this.clip.setMicrosecondPosition(0);
		this.clip.start();
	}
	
	public final void loop(int count) {
		this.clip.loop( count );
	}
}
