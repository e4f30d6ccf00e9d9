package unnamed;

import game.equipment.Ship;

import java.util.List;

import javax.media.j3d.Canvas3D;

/**
 * Startup order matters: the scene, then the network, then the player, then the initial events,
 * then the TCP session, then the controls, and last the display.
 */
public class ClientStarter implements Runnable {
	public final void run() {
		//Setup the 3D scene
		new SceneSetup().run();

		ClientContext context=ClientContext.getInstance();

		PlayerShip player;
		try {
			//Initialize the network connection
			NetManager netManager=new NetManager();
			context.setConnection(netManager);
		
			//Get the ship
			Ship ship=netManager.getShip();
			//Get the initial event queue
			List initEvents=netManager.getInitEvents();

			// Client-side ids come from a shared counter that starts at 100.
			final int shipId=GameIds.nextId++;
			//Create own ship
			player=new PlayerShip(ship,shipId);
			context.setPlayer(player);
			
			//Give the player instance to the netmanager so it can create the network listeners
			netManager.setListener(player);
			
			//Process the initial events
			GameStarter gameStarter=new GameStarter(player,initEvents);
			// Initial events are applied before the TCP session starts delivering live events.
			gameStarter.run();
			
			//Open the TCP socket
			netManager.openTcpSession();
		} 
		catch (Exception ex) {
			ex.printStackTrace();
			// Any startup failure aborts the run. The cause is only printed, not chained.
			throw new RuntimeException("Can't register to server");
		}

		Canvas3D canvas=context.getScene().getCanvas();
		//Setup the Controllers
		new ControllerSet(canvas,player.getControlInput(),player,null);
		
		//Show the game
		SceneUniverse scene=context.getScene();
		scene.compileScene();
		scene.activate();
		
		//Set the game title
		ClientContext.getInstance().getActionWindow().setTitle(" B L A C K S C A P E");
	}
}
