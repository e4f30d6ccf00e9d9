/*
 * Holds one lazily created shared instance that in turn lazily builds and caches the sound mixer,
 * the model loader and the game configuration. Each getter creates its object on the first call
 * only.
 */
package unnamed;

import java.io.FileInputStream;
import java.util.Properties;

/**
 * Zentrale Zugriffsklasse für alle Anwendungsobjekte.
 */
public class GameContext {
	public static GameContext instance;
	
	// Referenzen
	public SoundMixer soundMixer;
	public ModelLoader modelLoader;
	public Properties config;
	
	public static GameContext getInstance() {
		if ( instance == null ) 
			instance = new GameContext();
		
		return instance;
	}
	
	public final SoundMixer getSoundMixer() {
		if ( this.soundMixer == null )
			this.soundMixer = new SoundMixer();

		return this.soundMixer;
	}
	
	public final ModelLoader getModelLoader() {
		if ( this.modelLoader == null )
			this.modelLoader = new ModelLoader();
			
		return this.modelLoader;
	}
	
	public final Properties getConfig() {
		if ( this.config == null ) {
			this.config = new Properties();
			// The path is relative to the working directory. If the file is missing or unreadable,
			// the error is printed and the empty or partly loaded Properties object is kept and
			// never reloaded.
			try (FileInputStream in = new FileInputStream("./config/game.properties")) {
				this.config.load(in);
			} catch ( Exception ex ) {
				ex.printStackTrace();
			}
		}
		return this.config;
	}
}
