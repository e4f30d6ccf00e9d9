/*
 * The RMI contract for the update server: get the latest change time, list the files newer than a
 * given time, and fetch a file's bytes.
 */
package game.update;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

public interface ServerInterface extends Remote {
	public long getLastChange() throws RemoteException;
	public List getNewerFiles(long lastChange) throws RemoteException;
	public byte[] download(String filename) throws RemoteException;
}
