package game.update;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

public interface ServerInterface extends Remote {
	public long getLastChange2() throws RemoteException;
	public List getNewerFiles2(long lastChange) throws RemoteException;
	public byte[] download2(String filename) throws RemoteException;
}
