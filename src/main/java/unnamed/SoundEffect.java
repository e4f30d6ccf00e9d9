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
	
	/**
	 * Without a clip (a missing or unreadable file, or no sound line) play and loop do nothing.
	 */
	public final void play() {
		if (this.clip == null)
			return;
		this.clip.setMicrosecondPosition(0);
		this.clip.start();
	}
	
	public final void loop(int count) {
		if (this.clip == null)
			return;
		this.clip.loop( count );
	}
}
