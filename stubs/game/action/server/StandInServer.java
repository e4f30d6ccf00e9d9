package game.action.server;

import game.action.events.AbstractIdEvent;
import game.action.events.ActionEvent;
import game.action.events.DestroyedEvent;
import game.action.events.HitEvent;
import game.action.events.PositionEvent;
import game.action.events.RemoveEvent;
import game.update.Server;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.List;
import java.util.Properties;

import javax.vecmath.Vector3d;

import unnamed.GameContext;

/**
 * Stand-in for the game server, which is not part of this code: a plain program that lets the
 * client run. It binds UDPClientManager, ParameterManager and AutoUpdateServer in an RMI registry
 * on RMIServerPort of ./config/game.properties, serves the folder named on its command line as
 * updates (none without one), and takes console commands on standard input that send events to
 * every client.
 */
public class StandInServer {
	public static final String USAGE = "usage: add <model> <owner> <id> <x> <y> <z> | move <owner> <id> <x> <y> <z>"
		+ " | hit <owner> <id> <damage> | destroy <owner> <id> | remove <owner> <id> | drop";

	public final ClientManager manager;

	public StandInServer(File updates) throws IOException {
		// the stubs handed out point at this machine's loopback address
		System.setProperty("java.rmi.server.hostname", InetAddress.getLoopbackAddress().getHostAddress());
		int port = Integer.parseInt(GameContext.getInstance().getConfig().getProperty("RMIServerPort").trim());
		Properties shipData = new Properties();
		FileInputStream in = new FileInputStream("stubs/ship-data.properties");
		shipData.load(in);
		in.close();
		manager = new ClientManager(shipData);
		Registry registry = LocateRegistry.createRegistry(port);
		registry.rebind("UDPClientManager", manager);
		registry.rebind("ParameterManager", new ParameterManager());
		registry.rebind("AutoUpdateServer", new Server(updates));
		System.out.println("Stand-in server: RMI registry on port " + port + ", updates from " + updates);
	}

	/**
	 * Runs one console line; a malformed one prints the usage line.
	 */
	public void command(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			switch (words[0]) {
				case "add": {
					ClientManager.Known known = new ClientManager.Known();
					known.name = words[1];
					known.owner = Integer.parseInt(words[2]);
					known.id = Integer.parseInt(words[3]);
					known.hitPoints = manager.number(known.name, "hitpoints");
					known.coordinates.translate(vector(words, 4));
					synchronized (manager) {
						manager.objects.put(ClientManager.key(known.owner, known.id), known);
					}
					sendToAll(manager.addEvent(known));
					return;
				}
				case "move": {
					PositionEvent event = new PositionEvent();
					ids(event, words);
					event.translate(vector(words, 3));
					ClientManager.Known known = known(event);
					if (known != null)
						known.coordinates.translate(event.getPosition());
					sendToAll(event);
					return;
				}
				case "hit": {
					HitEvent event = new HitEvent();
					ids(event, words);
					event.setDamage(Integer.parseInt(words[3]));
					ClientManager.Known known = known(event);
					if (known != null) {
						known.hitPoints = Math.max(0, known.hitPoints - event.getDamage());
						event.setHitPoints(known.hitPoints);
					}
					sendToAll(event);
					return;
				}
				case "destroy":
				case "remove": {
					AbstractIdEvent event = words[0].equals("destroy") ? new DestroyedEvent() : new RemoveEvent();
					ids(event, words);
					ClientManager.Known known = known(event);
					if (known != null) {
						event.translate(known.coordinates.getPosition());
						synchronized (manager) {
							manager.objects.remove(ClientManager.key(known.owner, known.id));
						}
					}
					sendToAll(event);
					return;
				}
				case "drop":
					for (ClientManager.Client client : manager.activeClients())
						client.socket.close();
					System.out.println("TCP links closed");
					return;
			}
		} catch (RuntimeException | IOException e) {
			// a malformed line falls through to the usage line
		}
		System.out.println(USAGE);
	}

	private static Vector3d vector(String[] words, int from) {
		return new Vector3d(Double.parseDouble(words[from]), Double.parseDouble(words[from + 1]),
			Double.parseDouble(words[from + 2]));
	}

	private static void ids(AbstractIdEvent event, String[] words) {
		event.setOwnerId(Integer.parseInt(words[1]));
		event.setObjectId(Integer.parseInt(words[2]));
	}

	private ClientManager.Known known(AbstractIdEvent event) {
		synchronized (manager) {
			return manager.objects.get(ClientManager.key(event.getOwnerId(), event.getId()));
		}
	}

	private void sendToAll(ActionEvent event) {
		List<ClientManager.Client> clients = manager.activeClients();
		for (ClientManager.Client client : clients)
			manager.send(client, event);
		System.out.println("Sent " + event.getClass().getSimpleName() + " to " + clients.size() + " client(s)");
	}

	public static void main(String[] args) throws IOException {
		StandInServer server = new StandInServer(new File(args.length > 0 ? args[0] : "stubs/no-updates"));
		System.out.println(USAGE);
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		for (String line = console.readLine(); line != null; line = console.readLine())
			if (line.trim().length() > 0)
				server.command(line);
	}
}
