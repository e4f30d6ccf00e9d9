/*
 * Selects an audio mixer once at construction and loads audio files into opened Clip lines
 * obtained from AudioSystem.
 */
package unnamed;

import java.io.File;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.Mixer;

public class SoundMixer {

	public Mixer mixer;
	
	public SoundMixer() {
		/*
		 * a mixer is a sound output device
		 * we use a microsoft mixer if one is installed.
		 */
		
		Mixer.Info[] installedMixers = AudioSystem.getMixerInfo();
		// No loop exits early, so the last installed mixer whose name contains Microsoft wins.
		// With no such mixer, getMixer(null) returns the system default.
		for ( int i = 0; i < installedMixers.length; i++ ) {
			Mixer.Info info = installedMixers[i];
			if ( info.getName().indexOf("Microsoft") != -1 )
				this.mixer = AudioSystem.getMixer( info );
		}

		// there was no microsoft mixer, use default
		if ( this.mixer == null )
			this.mixer = AudioSystem.getMixer( null );
	}
	
	public final Clip loadClip(String path) {
        File file = new File(path);
        Clip clip = null;
        // Returns null if the file cannot be read or no line is available. If only open fails, the
        // unopened clip is returned.
        try (AudioInputStream stream = AudioSystem.getAudioInputStream(file)) {
            AudioFormat     format = stream.getFormat();
            DataLine.Info   dataInfo = new DataLine.Info(Clip.class, format);
            clip = (Clip) AudioSystem.getLine(dataInfo);
            clip.open(stream);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return clip;
    }
}
