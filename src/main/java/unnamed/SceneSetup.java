/*
 * Builds the 3D scene and fills the shared PoolRegistry. run first builds the scene: a universe on
 * the window's canvas stored in ClientContext, lights within its bounds, a frame-update behaviour
 * over the object registry, HUD nodes on the view platform and a starfield background. It then
 * registers two shot pools under their type names and seven ship templates under their model
 * names.
 */
package unnamed;

import game.action.client.ActionWindow;

import javax.media.j3d.Bounds;

/**
 * Aufbau der Szene und Anmeldung der Objekt-Pools.
 */
public class SceneSetup implements Runnable {

	public ClientContext context;
	public PoolRegistry objectStore;
	
	/**
	 * Initialisiert Spielkontext und Stapel mit Anzeigeobjekten.
	 */
	public SceneSetup() {
		context = ClientContext.getInstance();
		
		objectStore = context.getObjectStore();
	}
	
	/**
	 * Szene mit Universum erstellen und Anzeigen einbauen.
	 */
	private final void buildScene() {
		ActionWindow actionWindow=context.getActionWindow();

		SceneUniverse scene = new SceneUniverse(
				actionWindow.getCanvas3D());
		// Stored in the context first because ExplosionEffect reads its scheduling bounds from the
		// scene there.
		context.setScene(scene);
		
		Bounds behaveBounds = scene.getBounds();

		scene.addToScene(new LightRig(behaveBounds));
				
		SceneObjectRegistry objects=context.getObjects();
		
		scene.addNode(new FrameUpdateBehavior(objects));
		
		scene.addToViewPlatform(
				context.getHudPanel().getNode());
		
		scene.addToViewPlatform(
				context.getSpeedHud().getNode());
		
		scene.addToViewPlatform(new FuelHud().getNode());
				
		scene.addToViewPlatform(new RadarHud(
				scene.getViewTransform()).getNode());
		
		scene.addNode(new StarfieldBackground());

		// Modell-Lader vorab abrufen
		GameContext.getInstance().getModelLoader();
	}
	
	/**
	 * Registers a ReflectivePool built around the given shot under typeName.
	 */
	private final void registerPool(String typeName,PoolableObject shot){
		ReflectivePool pool=new ReflectivePool(shot);
					
		objectStore.registerPool(typeName,pool);
	}
	
	/**
	 * The model name is the pool key that AddObjectHandler passes to acquire; shared true makes
	 * the template produce SharedShipObject instances, of which only "AlienShip1" reports
	 * inactive.
	 */
	private final void registerShip(String modelName,boolean shared){
		ObjectTemplate template=new ObjectTemplate(modelName,shared);
		
		System.out.println("pool..."+template);
		
		objectStore.registerPool(modelName,template);
	}
	
	/**
	 * Szene erstellen, Schuss- und Schiffs-Pools anmelden.
	 */
	public final void run() {
		buildScene();
		
		ShotType shot=new NatLaserShot();
		registerPool(shot.getTypeName(),shot);
		
		shot=new NatBulletShot();
		registerPool(shot.getTypeName(),shot);

		// create Ships
		registerShip("AlienShip1",true);
		
		registerShip("NatFighter1",true);
		registerShip("NatScout1",true);
		registerShip("NatDestroyer1",true);
		
		registerShip("TecFighter1",true);
		registerShip("TecScout1",true);
		registerShip("TecDestroyer1",true);
	}
}
