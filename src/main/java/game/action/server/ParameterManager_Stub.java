/*
 * RMI stub skeleton for ParameterManagerInterface, holding the remote reference passed to its
 * constructor. The static block builds the operation descriptors and looks up the reflective
 * RemoteRef.invoke overload and both interface methods, each taking a String. Those lookup results
 * are not stored, and a NoSuchMethodException is ignored, so a missing method does not stop class
 * initialization.
 */
package game.action.server;

import game.action.ParameterManagerInterface;

import java.rmi.Remote;
import java.rmi.server.Operation;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class ParameterManager_Stub extends RemoteStub implements ParameterManagerInterface, Remote {
	public static Class remoteRefClass;
	public static Class remoteClass;
	public static Class methodClass;
	public static Class objectArrayClass;
	public static Class parameterManagerInterfaceClass;
	public static Class stringClass;
	public static final long serialVersionUID = 2;
	public ParameterManager_Stub(RemoteRef ref) {
		super(ref);
	}
	static {
		// Signatures of the two remote operations, in index order. The array is local to this
		// block.
		Operation operations[] = { new Operation("game.equipment.ShipDescription getNewShipDescription(java.lang.String)"), new Operation("game.equipment.WeaponDescription getNewWeaponsDescription(java.lang.String)") };
		try {
			(remoteRefClass != null ? remoteRefClass : (remoteRefClass = loadClass("java.rmi.server.RemoteRef"))).getMethod("invoke", (remoteClass != null ? remoteClass : (remoteClass = loadClass("java.rmi.Remote"))), (methodClass != null ? methodClass : (methodClass = loadClass("java.lang.reflect.Method"))), (objectArrayClass != null ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;"))), Long.TYPE);
			(parameterManagerInterfaceClass != null ? parameterManagerInterfaceClass : (parameterManagerInterfaceClass = loadClass("game.action.ParameterManagerInterface"))).getMethod("getNewShipDescription", (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));
			(parameterManagerInterfaceClass != null ? parameterManagerInterfaceClass : (parameterManagerInterfaceClass = loadClass("game.action.ParameterManagerInterface"))).getMethod("getNewWeaponsDescription", (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));
		}
		catch (java.lang.NoSuchMethodException e) {
		}
	}
	/**
	 * Same helper as in ClientManager_Stub. A missing class surfaces as NoClassDefFoundError and
	 * escapes the static block.
	 */
	public static Class loadClass(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
