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
	public ModelLoader defaultService;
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
	
	public final ModelLoader getDefaultService() {
		if ( this.defaultService == null )
			this.defaultService = new ModelLoader();
			
		return this.defaultService;
	}
	
	public final Properties getConfig() {
		if ( this.config == null ) {
			this.config = new Properties();
			try (FileInputStream in = new FileInputStream("./config/game.properties")) {
				this.config.load(in);
			} catch ( Exception ex ) {
				ex.printStackTrace();
			}
		}
		return this.config;
	}
}
