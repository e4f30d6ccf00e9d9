package game.action.server;

import game.action.ParameterManagerInterface;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * Part of the stand-in game server (see StandInServer): the parameter manager the client looks up.
 * Its interface declares no methods.
 */
public class ParameterManager extends UnicastRemoteObject implements ParameterManagerInterface {
	public ParameterManager() throws RemoteException {
	}
}
