package game.action;

import game.equipment.Ship;

import java.net.InetAddress;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * Remote interface: every call, even a plain getter, may throw RemoteException when the RMI call
 * fails, so callers must handle it. Clients are addressed by the int id passed to registerClient,
 * and getShips returns a raw List whose elements callers must cast.
 */
public interface UDPClientManager extends Remote {

	/**
	 * Get the ID of a client of this Manager.
	 */
	public int getClientId() throws RemoteException;

	/**
	 * Add a new client to the Manager.
	 */
	public void registerClient(
		int id,
		InetAddress localAddress,
		int localPort,
		String name,
		String shipName)
		throws RemoteException;

	/**
	 * Get the ship object for Client #id.
	 */
	public Ship getShip(int id) throws RemoteException;

	/**
	 * Update state of the ship for a client.
	 */
	public void setShipState(int id, int stateId) throws RemoteException;

	/**
	 * Update state of the ship for a client.
	 * @param timestamp Timestamp of this message.
	 */
	public void updateShip(int id, int stateId, long timestamp)
		throws RemoteException;

	/**
	 * Get the address of this server.
	 */
	public InetAddress getServerAddress() throws RemoteException;

	/**
	 * Get the port of this server.
	 */
	public int getServerPort() throws RemoteException;

	/**
	 * Get the address of the client.
	 */
	public InetAddress getLocalAddress() throws RemoteException;

	/**
	 * Get the local port of this client.
	 */
	public int getLocalPort() throws RemoteException;

	/**
	 * Get a list of all Ships in the game.
	 */
	public List getShips(int requestTime) throws RemoteException;

	/**
	 * Test if this Client ID refers to a connected client.
	 */
	public boolean isConnected(int id) throws RemoteException;

	/**
	 * Disconnect the client with the given ID.
	 */
	public void disconnect(int id) throws RemoteException;

	/**
	 * Remove a client from this manager.
	 */
	public void removeClient(int id) throws RemoteException;
}
