/*
 * Client-side RMI stub that forwards each UDPClientManager call to a remote object through the
 * RemoteRef held by RemoteStub. The static initializer checks whether RemoteRef offers the
 * reflective invoke(Remote, Method, Object[], long) and resolves a Method for every interface
 * operation. Each call then takes one of two paths. If m_alternateInvoke is set, it hands the
 * Method, boxed arguments and method hash to that invoke. Otherwise it opens a RemoteCall by index
 * into operations, marshals arguments by hand, invokes, unmarshals any result and calls done.
 * RemoteException and RuntimeException reach the caller unchanged, and any other checked exception
 * is wrapped in UnexpectedException.
 */
package game.action.server;

import game.action.UDPClientManager;
import game.equipment.Ship;

import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectOutput;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.List;

public final class ClientManager_Stub extends RemoteStub implements UDPClientManager, Remote {
	/**
	 * These Class caches start null and are filled by loadClass the first time each conditional
	 * expression in the static block needs them, so each class name is looked up once.
	 */
	public static Class remoteRefClass;
	public static Class remoteClass;
	public static Class methodClass;
	public static Class objectArrayClass;
	public static Class udpClientManagerClass;
	public static Class inetAddressClass;
	public static Class stringClass;
	/**
	 * On the newCall path, the position in this array is the operation number sent to the server,
	 * so order is part of the wire contract. For example, getShip passes 4 and prepareClient
	 * passes 9, and reordering entries would dispatch calls to the wrong remote method.
	 */
	public static final Operation operations[] = { new Operation("boolean activateClient(int)"), new Operation("void deactivateClient(int)"), new Operation("int getClientId()"), new Operation("java.util.List getInitialisationEvents(int)"), new Operation("game.equipment.Ship getShip(int)"), new Operation("java.net.InetAddress getTcpServerAddress()"), new Operation("int getTcpServerPort()"),
	    new Operation("java.net.InetAddress getUDPServerAddress()"), new Operation("int getUDPServerPort()"), new Operation("void prepareClient(int, java.net.InetAddress, int, java.lang.String, java.lang.String)"), new Operation("void removeClient(int)"), new Operation("void setLatencyAndTimeDiff(int, int, long)"), new Operation("void setLocalPlayerShipId(int, int)") };
	public static final long serialVersionUID = 2;
	/** true when RemoteRef offers the reflective invoke(Remote, Method, Object[], long) */
	public static boolean m_alternateInvoke;
	/**
	 * Each Method is assigned only inside the static block's try, and it is read only when
	 * m_alternateInvoke is true.
	 */
	public static Method activateClientMethod;
	public static Method deactivateClientMethod;
	public static Method getClientIdMethod;
	public static Method getInitialisationEventsMethod;
	public static Method getShipMethod;
	public static Method getTcpServerAddressMethod;
	public static Method getTcpServerPortMethod;
	public static Method getUDPServerAddressMethod;
	public static Method getUDPServerPortMethod;
	public static Method prepareClientMethod;
	public static Method removeClientMethod;
	public static Method setLatencyAndTimeDiffMethod;
	public static Method setLocalPlayerShipIdMethod;
	/**
	 * The RemoteRef passed here becomes the inherited ref field that every method below uses to
	 * reach the remote object.
	 */
	public ClientManager_Stub(RemoteRef ref) {
		super(ref);
	}
	static {
		// getMethod throws NoSuchMethodException when RemoteRef lacks the reflective invoke
		// overload, which jumps to the catch before m_alternateInvoke is set, leaving the newCall
		// path in use.
		try {
			(remoteRefClass != null ? remoteRefClass : (remoteRefClass = loadClass("java.rmi.server.RemoteRef"))).getMethod("invoke", (remoteClass != null ? remoteClass : (remoteClass = loadClass("java.rmi.Remote"))), (methodClass != null ? methodClass : (methodClass = loadClass("java.lang.reflect.Method"))), (objectArrayClass != null ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;"))), Long.TYPE);
			// The flag is set before the interface lookups. If any later getMethod fails, the
			// catch resets it to false, so the reflective path never runs with an unresolved
			// Method.
			m_alternateInvoke = true;
			activateClientMethod = (udpClientManagerClass != null ? udpClientManagerClass : (udpClientManagerClass = loadClass("game.action.UDPClientManager"))).getMethod("activateClient", Integer.TYPE);
			deactivateClientMethod = (udpClientManagerClass != null ? udpClientManagerClass : (udpClientManagerClass = loadClass("game.action.UDPClientManager"))).getMethod("deactivateClient", Integer.TYPE);
			getClientIdMethod = (udpClientManagerClass != null ? udpClientManagerClass : (udpClientManagerClass = loadClass("game.action.UDPClientManager"))).getMethod("getClientId", new Class[0]);
			getInitialisationEventsMethod = (udpClientManagerClass != null ? udpClientManagerClass : (udpClientManagerClass = loadClass("game.action.UDPClientManager"))).getMethod("getInitialisationEvents", Integer.TYPE);
			getShipMethod = (udpClientManagerClass != null ? udpClientManagerClass : (udpClientManagerClass = loadClass("game.action.UDPClientManager"))).getMethod("getShip", Integer.TYPE);
			getTcpServerAddressMethod = (udpClientManagerClass != null ? udpClientManagerClass : (udpClientManagerClass = loadClass("game.action.UDPClientManager"))).getMethod("getTcpServerAddress", new Class[0]);
			getTcpServerPortMethod = (udpClientManagerClass != null ? udpClientManagerClass : (udpClientManagerClass = loadClass("game.action.UDPClientManager"))).getMethod("getTcpServerPort", new Class[0]);
			getUDPServerAddressMethod = (udpClientManagerClass != null ? udpClientManagerClass : (udpClientManagerClass = loadClass("game.action.UDPClientManager"))).getMethod("getUDPServerAddress", new Class[0]);
			getUDPServerPortMethod = (udpClientManagerClass != null ? udpClientManagerClass : (udpClientManagerClass = loadClass("game.action.UDPClientManager"))).getMethod("getUDPServerPort", new Class[0]);
			// Parameter types must match the interface declaration exactly and in order (int,
			// InetAddress, int, String, String), or getMethod throws and the whole class falls
			// back to the newCall path.
			prepareClientMethod = (udpClientManagerClass != null ? udpClientManagerClass : (udpClientManagerClass = loadClass("game.action.UDPClientManager"))).getMethod("prepareClient", Integer.TYPE, inetAddressClass != null ? inetAddressClass : (inetAddressClass = loadClass("java.net.InetAddress")), Integer.TYPE, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
			removeClientMethod = (udpClientManagerClass != null ? udpClientManagerClass : (udpClientManagerClass = loadClass("game.action.UDPClientManager"))).getMethod("removeClient", Integer.TYPE);
			setLatencyAndTimeDiffMethod = (udpClientManagerClass != null ? udpClientManagerClass : (udpClientManagerClass = loadClass("game.action.UDPClientManager"))).getMethod("setLatencyAndTimeDiff", Integer.TYPE, Integer.TYPE, Long.TYPE);
			setLocalPlayerShipIdMethod = (udpClientManagerClass != null ? udpClientManagerClass : (udpClientManagerClass = loadClass("game.action.UDPClientManager"))).getMethod("setLocalPlayerShipId", Integer.TYPE, Integer.TYPE);
		}
		catch (java.lang.NoSuchMethodException e) {
			m_alternateInvoke = false;
		}
	}
	/**
	 * On the reflective path the remote boolean comes back boxed as a Boolean and is unboxed. On
	 * the stream path the client id is written as an int, and the reply is read with readBoolean
	 * after the call completes.
	 */
	public final boolean activateClient(int clientId) throws RemoteException {
		try {
			if (m_alternateInvoke) return ((Boolean) ref.invoke(this, activateClientMethod, new Object[] { new Integer(clientId) }, 2115446377066881695L)).booleanValue();
			// Every newCall in this class passes the same interface hash; only the operation index
			// (0 here) differs per method.
			RemoteCall call = ref.newCall(this, operations, 0, -3174850118465904489L);
			try {
				call.getOutputStream().writeInt(clientId);
			}
			catch (IOException e) {
				throw new MarshalException("error marshalling arguments", e);
			}
			// This sends the marshalled call and waits for the reply. A server-side exception is
			// rethrown from here, so the read below runs only on success.
			ref.invoke(call);
			try {
				return call.getInputStream().readBoolean();
			}
			catch (IOException e) {
				throw new UnmarshalException("error unmarshalling return", e);
			}
			finally {
				// done sits in finally so the call is released even when reading the return value
				// fails.
				ref.done(call);
			}
		}
		catch (RuntimeException e) {
			throw e;
		}
		catch (RemoteException e) {
			throw e;
		}
		catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}
	/**
	 * Converts the checked ClassNotFoundException into NoClassDefFoundError. That error is not
	 * caught by the static block's NoSuchMethodException handler, so a missing class makes class
	 * initialization fail.
	 */
	public static Class loadClass(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	/**
	 * Void operations read nothing back, so on the stream path done follows invoke directly, with
	 * no finally around a read.
	 */
	public final void deactivateClient(int clientId) throws RemoteException {
		try {
			if (m_alternateInvoke) {
				ref.invoke(this, deactivateClientMethod, new Object[] { new Integer(clientId) }, 6456751026022095561L);
				return;
			}
			RemoteCall call = ref.newCall(this, operations, 1, -3174850118465904489L);
			try {
				call.getOutputStream().writeInt(clientId);
			}
			catch (IOException e) {
				throw new MarshalException("error marshalling arguments", e);
			}
			ref.invoke(call);
			ref.done(call);
		}
		catch (RuntimeException e) {
			throw e;
		}
		catch (RemoteException e) {
			throw e;
		}
		catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}
	/**
	 * With no arguments, the reflective path passes null as the argument array and the stream path
	 * writes nothing before invoking operation 2.
	 */
	public final int getClientId() throws RemoteException {
		try {
			if (m_alternateInvoke) return ((Integer) ref.invoke(this, getClientIdMethod, null, -4039637491932189335L)).intValue();
			RemoteCall call = ref.newCall(this, operations, 2, -3174850118465904489L);
			ref.invoke(call);
			try {
				return call.getInputStream().readInt();
			}
			catch (IOException e) {
				throw new UnmarshalException("error unmarshalling return", e);
			}
			finally {
				ref.done(call);
			}
		}
		catch (RuntimeException e) {
			throw e;
		}
		catch (RemoteException e) {
			throw e;
		}
		catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}
	/**
	 * The list arrives as a serialized object. If its class, or the class of an element, cannot be
	 * resolved locally, readObject throws ClassNotFoundException, which is reported as
	 * UnmarshalException.
	 */
	public final List getInitialisationEvents(int clientId) throws RemoteException {
		try {
			if (m_alternateInvoke) return (List) ref.invoke(this, getInitialisationEventsMethod, new Object[] { new Integer(clientId) }, 1212058980792947969L);
			RemoteCall call = ref.newCall(this, operations, 3, -3174850118465904489L);
			try {
				call.getOutputStream().writeInt(clientId);
			}
			catch (IOException e) {
				throw new MarshalException("error marshalling arguments", e);
			}
			ref.invoke(call);
			try {
				return (List) call.getInputStream().readObject();
			}
			catch (IOException e) {
				throw new UnmarshalException("error unmarshalling return", e);
			}
			catch (ClassNotFoundException e) {
				throw new UnmarshalException("error unmarshalling return", e);
			}
			finally {
				ref.done(call);
			}
		}
		catch (RuntimeException e) {
			throw e;
		}
		catch (RemoteException e) {
			throw e;
		}
		catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}
	/**
	 * The int id is written as the only argument and the Ship is rebuilt with readObject. Both
	 * IOException and ClassNotFoundException there surface as UnmarshalException.
	 */
	public final Ship getShip(int id) throws RemoteException {
		try {
			if (m_alternateInvoke) return (Ship) ref.invoke(this, getShipMethod, new Object[] { new Integer(id) }, 8606051619933963028L);
			RemoteCall call = ref.newCall(this, operations, 4, -3174850118465904489L);
			try {
				call.getOutputStream().writeInt(id);
			}
			catch (IOException e) {
				throw new MarshalException("error marshalling arguments", e);
			}
			ref.invoke(call);
			try {
				return (Ship) call.getInputStream().readObject();
			}
			catch (IOException e) {
				throw new UnmarshalException("error unmarshalling return", e);
			}
			catch (ClassNotFoundException e) {
				throw new UnmarshalException("error unmarshalling return", e);
			}
			finally {
				ref.done(call);
			}
		}
		catch (RuntimeException e) {
			throw e;
		}
		catch (RemoteException e) {
			throw e;
		}
		catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}
	/**
	 * The address is read back as a serialized object rather than a primitive, so class resolution
	 * can fail here as well as I/O.
	 */
	public final InetAddress getTcpServerAddress() throws RemoteException {
		try {
			if (m_alternateInvoke) return (InetAddress) ref.invoke(this, getTcpServerAddressMethod, null, -5600702797453633389L);
			RemoteCall call = ref.newCall(this, operations, 5, -3174850118465904489L);
			ref.invoke(call);
			try {
				return (InetAddress) call.getInputStream().readObject();
			}
			catch (IOException e) {
				throw new UnmarshalException("error unmarshalling return", e);
			}
			catch (ClassNotFoundException e) {
				throw new UnmarshalException("error unmarshalling return", e);
			}
			finally {
				ref.done(call);
			}
		}
		catch (RuntimeException e) {
			throw e;
		}
		catch (RemoteException e) {
			throw e;
		}
		catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}
	/**
	 * Primitive results use the matching DataInput read; here readInt for operation 6.
	 */
	public final int getTcpServerPort() throws RemoteException {
		try {
			if (m_alternateInvoke) return ((Integer) ref.invoke(this, getTcpServerPortMethod, null, 7196777332449304185L)).intValue();
			RemoteCall call = ref.newCall(this, operations, 6, -3174850118465904489L);
			ref.invoke(call);
			try {
				return call.getInputStream().readInt();
			}
			catch (IOException e) {
				throw new UnmarshalException("error unmarshalling return", e);
			}
			finally {
				ref.done(call);
			}
		}
		catch (RuntimeException e) {
			throw e;
		}
		catch (RemoteException e) {
			throw e;
		}
		catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}
	public final InetAddress getUDPServerAddress() throws RemoteException {
		try {
			if (m_alternateInvoke) return (InetAddress) ref.invoke(this, getUDPServerAddressMethod, null, -6401373014955788201L);
			RemoteCall call = ref.newCall(this, operations, 7, -3174850118465904489L);
			ref.invoke(call);
			try {
				return (InetAddress) call.getInputStream().readObject();
			}
			catch (IOException e) {
				throw new UnmarshalException("error unmarshalling return", e);
			}
			catch (ClassNotFoundException e) {
				throw new UnmarshalException("error unmarshalling return", e);
			}
			finally {
				ref.done(call);
			}
		}
		catch (RuntimeException e) {
			throw e;
		}
		catch (RemoteException e) {
			throw e;
		}
		catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}
	/**
	 * Same shape as getTcpServerPort, but it uses operation 8 and its own method hash.
	 */
	public final int getUDPServerPort() throws RemoteException {
		try {
			if (m_alternateInvoke) return ((Integer) ref.invoke(this, getUDPServerPortMethod, null, 4861529905126705351L)).intValue();
			RemoteCall call = ref.newCall(this, operations, 8, -3174850118465904489L);
			ref.invoke(call);
			try {
				return call.getInputStream().readInt();
			}
			catch (IOException e) {
				throw new UnmarshalException("error unmarshalling return", e);
			}
			finally {
				ref.done(call);
			}
		}
		catch (RuntimeException e) {
			throw e;
		}
		catch (RemoteException e) {
			throw e;
		}
		catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}
	/**
	 * The stream path writes arguments in declaration order, with writeInt for the two ints and
	 * writeObject for the address and both strings. The receiving side reads them in that same
	 * order, so changing either order or the write kinds corrupts the call.
	 */
	public final void prepareClient(int clientId, InetAddress address, int port, String firstString, String secondString) throws RemoteException {
		try {
			if (m_alternateInvoke) ref.invoke(this, prepareClientMethod, new Object[] { new Integer(clientId), address, new Integer(port), firstString, secondString }, 7835439400015704967L);
			else {
				RemoteCall call = ref.newCall(this, operations, 9, -3174850118465904489L);
				try {
					ObjectOutput outputStream = call.getOutputStream();
					outputStream.writeInt(clientId);
					outputStream.writeObject(address);
					outputStream.writeInt(port);
					outputStream.writeObject(firstString);
					outputStream.writeObject(secondString);
				}
				catch (IOException e) {
					throw new MarshalException("error marshalling arguments", e);
				}
				ref.invoke(call);
				ref.done(call);
			}
		}
		catch (RuntimeException e) {
			throw e;
		}
		catch (RemoteException e) {
			throw e;
		}
		catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}
	/**
	 * Operation 10 sends only the client id and expects no result.
	 */
	public final void removeClient(int clientId) throws RemoteException {
		try {
			if (m_alternateInvoke) {
				ref.invoke(this, removeClientMethod, new Object[] { new Integer(clientId) }, -7561875445709102454L);
				return;
			}
			RemoteCall call = ref.newCall(this, operations, 10, -3174850118465904489L);
			try {
				call.getOutputStream().writeInt(clientId);
			}
			catch (IOException e) {
				throw new MarshalException("error marshalling arguments", e);
			}
			ref.invoke(call);
			ref.done(call);
		}
		catch (RuntimeException e) {
			throw e;
		}
		catch (RemoteException e) {
			throw e;
		}
		catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}
	/**
	 * timeDiff is written with writeLong and boxed into a Long on the reflective path, matching
	 * the long parameter type resolved for setLatencyAndTimeDiffMethod.
	 */
	public final void setLatencyAndTimeDiff(int clientId, int latency, long timeDiff) throws RemoteException {
		try {
			if (m_alternateInvoke) {
				ref.invoke(this, setLatencyAndTimeDiffMethod, new Object[] { new Integer(clientId), new Integer(latency), new Long(timeDiff) }, -5011390830568853709L);
				return;
			}
			RemoteCall call = ref.newCall(this, operations, 11, -3174850118465904489L);
			try {
				// DataOutput is enough here because only primitives are written; the object stream
				// from getOutputStream implements it.
				DataOutput outputStream;
				(outputStream = call.getOutputStream()).writeInt(clientId);
				outputStream.writeInt(latency);
				outputStream.writeLong(timeDiff);
			}
			catch (IOException e) {
				throw new MarshalException("error marshalling arguments", e);
			}
			ref.invoke(call);
			ref.done(call);
		}
		catch (RuntimeException e) {
			throw e;
		}
		catch (RemoteException e) {
			throw e;
		}
		catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}
	/**
	 * Operation 12 writes clientId and then shipId as two ints. The order must match the parameter
	 * order the receiver reads.
	 */
	public final void setLocalPlayerShipId(int clientId, int shipId) throws RemoteException {
		try {
			if (m_alternateInvoke) {
				ref.invoke(this, setLocalPlayerShipIdMethod, new Object[] { new Integer(clientId), new Integer(shipId) }, 5584937322144653692L);
				return;
			}
			RemoteCall call = ref.newCall(this, operations, 12, -3174850118465904489L);
			try {
				DataOutput outputStream;
				(outputStream = call.getOutputStream()).writeInt(clientId);
				outputStream.writeInt(shipId);
			}
			catch (IOException e) {
				throw new MarshalException("error marshalling arguments", e);
			}
			ref.invoke(call);
			ref.done(call);
		}
		catch (RuntimeException e) {
			throw e;
		}
		catch (RemoteException e) {
			throw e;
		}
		catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}
}
