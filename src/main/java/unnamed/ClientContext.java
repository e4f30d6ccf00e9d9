package unnamed;

import game.action.ParameterManagerInterface;
import game.action.client.ActionWindow;

import java.io.FileInputStream;
import java.util.Properties;

/**
 * Gamecontrol der Klienten
 */
public class ClientContext {
	
	/**
	 * The single shared context that handlers, sender and setup classes all reach through
	 * getInstance.
	 */
	public static ClientContext instance;

	public ActionWindow actionWindow;
	
	public SceneUniverse scene;
	public SceneObjectRegistry objects;
	public PoolRegistry objectStore;

	public EventQueue eventQueue;
	public EventTypeRegistry eventFactory;

	public NetManager connection;

	public String playerName;
	public String shipName;

	public PlayerShip player;

	public SpeedHud speedHud;
	public HudPanel hudPanel;
	public HealthBar healthBar;
	public Properties sfxProperties;

	/**
	 * Gibt aktuellen Spielkontext zurück und erstellt diesen bei erstem Aufruf.
	 * @return	instance	aktueller Spielkontext
	 */
	public static ClientContext getInstance() {
		// Created on the first call; every later call returns the same object.
		if (instance == null)
			instance = new ClientContext();

		return instance;
	}

	/**
	 * Gibt aktuelles Spielfenster zurück und erstellt dieses bei erstem Aufruf.
	 * @return	actionWindow	aktuelles Spielfenster
	 */
	public final ActionWindow getActionWindow() {
		if (actionWindow == null)
			actionWindow = new ActionWindow();

		return actionWindow;
	}

	/**
	 * Gibt Universum zurück.
	 * @return	scene	aktuelles Universum
	 */
	public final SceneUniverse getScene() {
		// Returns null until setScene runs. ExplosionEffect reads its scheduling bounds from the
		// scene, so SceneSetup must have built the scene first.
		return scene;
	}

	/**
	 * Setzt Szene mit neuem Universum fest.
	 * @param	target	neues Universum
	 */
	public final void setScene(SceneUniverse target) {
		scene = target;
	}

	/**
	 * Gibt Anzeigeobjekte zurück.
	 * @return	objects	die aktuellen Anzeigeobjekte
	 */
	public final SceneObjectRegistry getObjects() {
		if (objects == null)
			objects = new SceneObjectRegistry();

		return objects;
	}

	/**
	 * Gibt einen Stapel von Anzeigeobjekten zurück.
	 * @return	objectStore	Stapel mit Anzeigeobjekten
	 */
	public final PoolRegistry getObjectStore() {
		if (objectStore == null)
			objectStore = new PoolRegistry();

		return objectStore;
	}

	/**
	 * Gibt Event-Warteschlange zurück.
	 * @return	eventQueue	aktuelle Event-Warteschlange
	 */
	public final EventQueue getEventQueue() {
		// Built with getEventFactory(), so the queue and the context share one registry.
		if (eventQueue == null)
			eventQueue = new EventQueue(getEventFactory());

		return eventQueue;
	}

	/**
	 * Gibt EventRepository zurück.
	 * @return	eventFactory	aktuelles EventRepository
	 */
	public final EventTypeRegistry getEventFactory() {
		if (eventFactory == null)
			eventFactory = new EventTypeRegistry();

		return eventFactory;
	}

	/**
	 * Gibt Verbindung zu Server zurück.
	 * @return	connection	aktuelle Verbindung zu Server
	 */
	public final NetManager getConnection() {
		// Null until setConnection. ActionSender and GameStarter use the connection without
		// checking it.
		return connection;
	}

	/**
	 * Setzt Verbindungsweg fest.
	 * @param	target	neuer Verbindungsweg
	 */
	public final void setConnection(NetManager target) {
		connection = target;
	}	

	/**
	 * Ohne Wirkung.
	 */
	public final void applyParameters(
			ParameterManagerInterface target) {
	}
	
	/**
	 * Gibt Namen des aktuellen Spielers zurück.
	 * @return	playerName	Name des aktuellen Spielers
	 */
	public final String getPlayerName() {
		return playerName;
	}

	/**
	 * Setzt Namen des aktuellen Spielers fest.
	 * @param	target	neuer Spielername
	 */
	public final void setPlayerName(String target) {
		playerName = target;
	}

	/**
	 * Gibt Schiffsnamen zurück.
	 * @return	shipName	Name des Schiffs
	 */
	public final String getShipName() {
		return shipName;
	}

	/**
	 * Setzt Schiffsnamen fest.
	 * @param	target	neuer Schiffsname
	 */
	public final void setShipName(String target) {
		shipName = target;
	}

	/**
	 * Gibt aktuellen Spieler zurück.
	 * @return	player	aktueller Spieler
	 */
	public final PlayerShip getPlayer() {
		// Null until setPlayer; DestroyHandler checks for null before using it.
		return player;
	}

	/**
	 * Setzt Spieler fest.
	 * @param	target	neuer Spieler
	 */
	public final void setPlayer(PlayerShip target) {
		this.player = target;
	}

	/**
	 * Gibt Geschwindigkeitsanzeige zurück.
	 * @return	speedHud	aktuelle Geschwindigkeitsanzeige
	 */
	public final SpeedHud getSpeedHud() {
		if (speedHud == null)
			speedHud = new SpeedHud();

		return speedHud;
	}

	/**
	 * Gibt HUD-Hintergrund zurück.
	 * @return	hudPanel	HUD-Hintergrund der Anzeigen
	 */
	public final HudPanel getHudPanel() {
		if (hudPanel == null)
			hudPanel = new HudPanel();

		return hudPanel;
	}

	/**
	 * Gibt Lebensanzeige zurück.
	 * @return	healthBar	aktuelle Lebensanzeige
	 */
	public final HealthBar getHealthBar() {
		// Built on the canvas of getHudPanel(), which creates the HUD panel first if needed.
		if (healthBar == null) {
			DoubleBufferedTexture mainCanvas = 
									  getHudPanel().getCanvas();
			healthBar = new HealthBar(mainCanvas);
		}

		return healthBar;
	}
	
	/**
	 * Gibt Properties der Sounds zurück.
	 * @return sfxProperties	Sounds
	 */
	public final Properties getSfxProperties(){
		// Loaded once from ./config/sfx.properties, relative to the working directory. If loading
		// throws, the trace is printed and the empty or partly filled object is kept for good;
		// getProperty then returns null for missing keys.
		if (sfxProperties==null) {
			sfxProperties = new Properties();
			
			try (FileInputStream fis=new FileInputStream("./config/sfx.properties")) {
				sfxProperties.load(fis);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			
		}
		
		return sfxProperties;

	}
}
