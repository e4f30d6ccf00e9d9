package game.action;

import game.equipment.Ship;

import java.net.InetAddress;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * Remote interface: every call, even a plain getter, may throw RemoteException when the RMI call
 * fails, so callers must handle it. Clients are addressed by the int id passed to prepareClient,
 * and getInitialisationEvents returns a raw List whose elements callers must cast.
 */
public interface UDPClientManager extends Remote {

	/**
	 * Get the ID of a client of this Manager.
	 */
	public int getClientId() throws RemoteException;

	/**
	 * Add a new client to the Manager.
	 */
	public void prepareClient(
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
	 * Start sending events to Client #id; the answer tells whether it is known.
	 */
	public boolean activateClient(int id) throws RemoteException;

	/**
	 * Stop sending events to Client #id.
	 */
	public void deactivateClient(int id) throws RemoteException;

	/**
	 * Get the events that set up the game for Client #id.
	 */
	public List getInitialisationEvents(int id) throws RemoteException;

	/**
	 * Get the address and port of the server's TCP and UDP event links.
	 */
	public InetAddress getTcpServerAddress() throws RemoteException;

	public int getTcpServerPort() throws RemoteException;

	public InetAddress getUDPServerAddress() throws RemoteException;

	public int getUDPServerPort() throws RemoteException;

	/**
	 * Report the measured latency and clock difference of Client #id.
	 */
	public void setLatencyAndTimeDiff(int id, int latency, long timeDiff)
		throws RemoteException;

	/**
	 * Tell the server the object id of the ship of Client #id.
	 */
	public void setLocalPlayerShipId(int id, int shipId) throws RemoteException;

	/**
	 * Remove a client from this manager.
	 */
	public void removeClient(int id) throws RemoteException;
}
