package game.action.server;

import game.action.UDPClientManager;
import game.action.events.ActionEvent;
import game.action.events.AddObjectEvent;
import game.action.events.AddSimpleObjectEvent;
import game.action.events.CoordinatesEvent;
import game.action.events.RequestAddObjectEvent;
import game.action.events.SVHandshake;
import game.equipment.Ship;
import game.equipment.ShipDescription;
import game.equipment.WeaponDescription;
import game.movement.FlightObjectParameters;
import game.movement.MovableCoordinates;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.vecmath.Vector3d;

import unnamed.EventTypeRegistry;

/**
 * Part of the stand-in game server (see StandInServer): the client manager the game client
 * registers with over RMI, the objects the server knows, and the TCP and UDP event links to each
 * client. Reliable events go by TCP, the others by UDP, both as (type code, writeExternal).
 */
public class ClientManager extends UnicastRemoteObject implements UDPClientManager {
	public static class Client {
		public int id;
		public InetAddress udpAddress;
		public int udpPort;
		public String name;
		public String shipName;
		public Socket socket;
		public ObjectOutputStream out;
		public boolean active;
	}

	public static class Known {
		public int owner;
		public int id;
		public String name;
		public int hitPoints;
		public final MovableCoordinates coordinates = new MovableCoordinates();
	}

	public final Properties shipData;
	public final EventTypeRegistry eventTypes = new EventTypeRegistry();
	public final InetAddress address = InetAddress.getLoopbackAddress();
	public final ServerSocket tcpServer;
	public final DatagramSocket udpSocket;
	public final Map<Integer, Client> clients = new LinkedHashMap<>();
	public final Map<Long, Known> objects = new LinkedHashMap<>();
	public int lastClientId;

	public ClientManager(Properties shipData) throws IOException {
		this.shipData = shipData;
		tcpServer = new ServerSocket(0, 50, address);
		udpSocket = new DatagramSocket(0, address);
		Thread acceptor = new Thread(this::acceptLinks);
		acceptor.setDaemon(true);
		acceptor.start();
	}

	public static Long key(int owner, int id) {
		return ((long) owner << 32) | id;
	}

	public synchronized int getClientId() {
		System.out.println("New owner id " + (lastClientId + 1));
		return ++lastClientId;
	}

	public synchronized void prepareClient(int id, InetAddress localAddress, int localPort, String name, String shipName) {
		Client client = new Client();
		client.id = id;
		client.udpAddress = localAddress;
		client.udpPort = localPort;
		client.name = name;
		client.shipName = shipName;
		clients.put(id, client);
		System.out.println("Client " + id + ": " + name + " in " + shipName + ", UDP " + localAddress + ":" + localPort);
	}

	public String data(String ship, String key) {
		return shipData.getProperty(ship + "." + key, shipData.getProperty(key));
	}

	public int number(String ship, String key) {
		return Integer.parseInt(data(ship, key).trim());
	}

	public synchronized Ship getShip(int id) {
		String name = clients.get(id).shipName;
		Ship ship = new Ship();
		ship.shipDescription = new ShipDescription();
		ship.shipDescription.maxHealth = number(name, "maxHealth");
		ship.hitpoints = number(name, "hitpoints");
		ship.maxWeapons = number(name, "maxWeapons");
		ship.weaponDescriptions = new WeaponDescription[ship.maxWeapons];
		for (int i = 0; i < ship.maxWeapons; i++) {
			String[] fields = data(name, "weapon" + i).split(",");
			WeaponDescription weapon = new WeaponDescription();
			weapon.name = fields[0].trim();
			weapon.shotDelay = Integer.parseInt(fields[1].trim());
			weapon.ammunitionSpeed = Integer.parseInt(fields[2].trim());
			weapon.ammunitionCapacity = Integer.parseInt(fields[3].trim());
			weapon.ammunitionPerShot = Integer.parseInt(fields[4].trim());
			ship.weaponDescriptions[i] = weapon;
		}
		FlightObjectParameters params = new FlightObjectParameters();
		params.acceleration = Float.parseFloat(data(name, "acceleration"));
		params.minSpeed = Float.parseFloat(data(name, "minSpeed"));
		params.maxSpeed = Float.parseFloat(data(name, "maxSpeed"));
		params.rotationAcceleration = Double.parseDouble(data(name, "rotationAcceleration"));
		params.maxRotationSpeed = Double.parseDouble(data(name, "maxRotationSpeed"));
		params.driftAcceleration = Float.parseFloat(data(name, "driftAcceleration"));
		params.maxDriftSpeed = Float.parseFloat(data(name, "maxDriftSpeed"));
		ship.params = params;
		// each client starts 20 units behind the one before, looking along -z
		MovableCoordinates start = new MovableCoordinates();
		start.translate(new Vector3d(0, 0, 20 * id));
		ship.coordinates = start;
		System.out.println("Client " + id + " gets ship " + name);
		return ship;
	}

	public synchronized List getInitialisationEvents(int id) {
		List events = new ArrayList();
		for (Known known : objects.values())
			if (known.owner != id)
				events.add(addEvent(known));
		System.out.println("Client " + id + " gets " + events.size() + " initial events");
		return events;
	}

	public AddObjectEvent addEvent(Known known) {
		AddObjectEvent event = new AddObjectEvent();
		event.setCoordinatesFrom(known.coordinates);
		event.setOwnerId(known.owner);
		event.setObjectId(known.id);
		event.setName(known.name);
		return event;
	}

	public InetAddress getTcpServerAddress() {
		return address;
	}

	public int getTcpServerPort() {
		return tcpServer.getLocalPort();
	}

	public InetAddress getUDPServerAddress() {
		return address;
	}

	public int getUDPServerPort() {
		return udpSocket.getLocalPort();
	}

	public synchronized boolean activateClient(int id) {
		Client client = clients.get(id);
		System.out.println("activateClient " + id);
		if (client == null)
			return false;
		client.active = true;
		return true;
	}

	public synchronized void deactivateClient(int id) {
		System.out.println("deactivateClient " + id);
		if (clients.containsKey(id))
			clients.get(id).active = false;
	}

	public synchronized void removeClient(int id) {
		System.out.println("removeClient " + id);
		clients.remove(id);
	}

	public void setLatencyAndTimeDiff(int id, int latency, long timeDiff) {
		System.out.println("Client " + id + ": latency " + latency + " ms, time difference " + timeDiff + " ms");
	}

	public synchronized void setLocalPlayerShipId(int id, int shipId) {
		Client client = clients.get(id);
		Known ship = new Known();
		ship.owner = id;
		ship.id = shipId;
		ship.name = client.shipName;
		ship.hitPoints = number(client.shipName, "hitpoints");
		ship.coordinates.translate(new Vector3d(0, 0, 20 * id));
		objects.put(key(id, shipId), ship);
		System.out.println("Client " + id + " flies ship " + id + "/" + shipId);
	}

	/**
	 * A client opens its link with its owner id (an int); one byte answers that the link is ready.
	 */
	private void acceptLinks() {
		while (true) {
			try {
				Socket socket = tcpServer.accept();
				int id = new DataInputStream(socket.getInputStream()).readInt();
				Client client;
				synchronized (this) {
					client = clients.get(id);
				}
				if (client == null) {
					socket.close();
					continue;
				}
				socket.getOutputStream().write(1);
				client.socket = socket;
				client.out = new ObjectOutputStream(socket.getOutputStream());
				client.out.flush();
				System.out.println("Client " + id + ": TCP link open");
				new Thread(() -> readLink(client)).start();
			} catch (IOException e) {
				System.err.println(e);
			}
		}
	}

	private void readLink(Client client) {
		try {
			ObjectInputStream in = new ObjectInputStream(client.socket.getInputStream());
			while (true) {
				byte type = in.readByte();
				ActionEvent event = eventTypes.createEvent(new Byte(type));
				if (event == null)
					throw new IOException("unknown event type " + type);
				event.readExternal(in);
				onEvent(client, event);
			}
		} catch (Exception e) {
			System.out.println("Client " + client.id + ": TCP link closed (" + e + ")");
			synchronized (this) {
				clients.remove(client.id);
				objects.values().removeIf(known -> known.owner == client.id);
			}
		}
	}

	public void onEvent(Client from, ActionEvent event) {
		if (event instanceof SVHandshake) {
			SVHandshake reply = new SVHandshake();
			reply.setSequence(-((SVHandshake) event).getSequence());
			send(from, reply);
		} else if (event instanceof CoordinatesEvent) {
			CoordinatesEvent coordinates = (CoordinatesEvent) event;
			synchronized (this) {
				Known known = objects.get(key(coordinates.getOwnerId(), coordinates.getId()));
				// logged when the object has moved
				if (known == null || !known.coordinates.getPosition().equals(coordinates.getPosition()))
					System.out.println("Coordinates " + coordinates.getOwnerId() + "/" + coordinates.getId() + " at " + coordinates.getPosition());
				if (known != null)
					known.coordinates.copyFrom(coordinates.getMovableCoordinates());
			}
			sendToOthers(from, event);
		} else if (event instanceof AddSimpleObjectEvent) {
			AddSimpleObjectEvent shot = (AddSimpleObjectEvent) event;
			System.out.println("Shot " + shot.getName() + " " + shot.getOwnerId() + "/" + shot.getId() + " at " + shot.getPosition());
			sendToOthers(from, event);
		} else if (event instanceof RequestAddObjectEvent) {
			// the request carries the requester's owner id, so it is answered from the object id
			List<Known> answers = new ArrayList<>();
			synchronized (this) {
				for (Known known : objects.values())
					if (known.id == ((RequestAddObjectEvent) event).getId() && known.owner != from.id)
						answers.add(known);
			}
			for (Known known : answers)
				send(from, addEvent(known));
		}
	}

	public void sendToOthers(Client from, ActionEvent event) {
		for (Client client : activeClients())
			if (client != from)
				send(client, event);
	}

	public synchronized List<Client> activeClients() {
		List<Client> active = new ArrayList<>();
		for (Client client : clients.values())
			if (client.active && client.out != null)
				active.add(client);
		return active;
	}

	/**
	 * Events leave stamped with the server's time.
	 */
	public void send(Client client, ActionEvent event) {
		try {
			synchronized (client) {
				event.updateTimestamp();
				if (event.isReliable()) {
					client.out.writeByte(event.getTypeCode());
					event.writeExternal(client.out);
					client.out.flush();
					return;
				}
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				ObjectOutputStream packet = new ObjectOutputStream(bytes);
				packet.writeByte(event.getTypeCode());
				event.writeExternal(packet);
				packet.writeByte(-2);
				packet.flush();
				InetAddress to = client.udpAddress != null && client.udpAddress.isLoopbackAddress()
					? client.udpAddress : client.socket.getInetAddress();
				udpSocket.send(new DatagramPacket(bytes.toByteArray(), bytes.size(), to, client.udpPort));
			}
		} catch (IOException e) {
			System.err.println("Client " + client.id + ": " + e);
		}
	}
}
