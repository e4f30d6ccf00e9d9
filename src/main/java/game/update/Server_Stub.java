/*
 * A client-side RMI proxy for ServerInterface that forwards each call to the remote object through
 * the RemoteRef held by RemoteStub. The static initializer decides, once per class load, which of
 * two call protocols every method uses. If RemoteRef offers an invoke that takes a Method and an
 * argument array, calls go through that single reflective entry point. Otherwise each method opens
 * a RemoteCall, writes its arguments, reads the result and releases the call. Class initialization
 * ensures the shared static flag and Method fields are set before any call runs.
 */
package game.update;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;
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

public final class Server_Stub extends RemoteStub implements ServerInterface, Remote {
    public static final long serialVersionUID = 2L;
    
    /**
     * True only once the reflective invoke form and all three interface methods have been found;
     * every remote method checks it to pick its protocol.
     */
    public static boolean initialized = false;
    
    /**
     * Indexed by the operation number passed to newCall: 0 is download, 1 is getLastChange and 2
     * is getNewerFiles, so reordering the array would break the fallback protocol.
     */
    public static final Operation[] operations = {new Operation("byte download(java.lang.String)[]"), new Operation("long getLastChange()"), new Operation("java.util.List getNewerFiles(long)")};
    
    /**
     * Class and Method handles cached by the static initializer; each one is loaded only if it is
     * still null.
     */
    public static Class remoteRefClass;
    public static Method downloadMethod;
    public static Method lastChangeMethod;
    public static Method newerFilesMethod;
    public static Class remoteInterfaceClass;
    public static Class methodClass;
    public static Class objectArrayClass;
    public static Class serverInterfaceClass;
    public static Class stringClass;
    
    public Server_Stub(RemoteRef ref) {
        super(ref);
    }
    
    // falls back to the operation-based call protocol when a method lookup fails
    static {
        try {

            // Checks for RemoteRef.invoke(Remote, Method, Object[], long); a NoSuchMethodException
            // here leaves initialized false.
            Class refType = (remoteRefClass != null) ? remoteRefClass : (remoteRefClass = loadClass("java.rmi.server.RemoteRef")), remoteType = (remoteInterfaceClass != null) ? remoteInterfaceClass : (remoteInterfaceClass = loadClass("java.rmi.Remote")), methodType = (methodClass != null) ? methodClass : (methodClass = loadClass("java.lang.reflect.Method")), argsType = (objectArrayClass != null) ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;")), hashType = Long.TYPE;
            
            refType.getMethod("invoke", remoteType, methodType, argsType, hashType);
            // The flag is set before the interface lookups, so a missing ServerInterface method
            // also resets it to false through the catch below.
            initialized = true;
            downloadMethod = ((serverInterfaceClass != null) ? serverInterfaceClass : (serverInterfaceClass = loadClass("game.update.ServerInterface"))).getMethod("download", (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")));
            lastChangeMethod = ((serverInterfaceClass != null) ? serverInterfaceClass : (serverInterfaceClass = loadClass("game.update.ServerInterface"))).getMethod("getLastChange");
            newerFilesMethod = ((serverInterfaceClass != null) ? serverInterfaceClass : (serverInterfaceClass = loadClass("game.update.ServerInterface"))).getMethod("getNewerFiles", Long.TYPE);
            
        } 
        catch (NoSuchMethodException e) {
            initialized = false;
        }
    }

    /**
     * Turns a missing class into NoClassDefFoundError, which the static block does not catch, so
     * class initialization fails instead of choosing a protocol.
     */
    public static Class loadClass(String string) {
        try {
            return Class.forName(string);
        } 
        catch (ClassNotFoundException exception) {
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }
    
    public final byte[] download(String filename) throws RemoteException {
        byte[] bytes;
        try {
            if (initialized) {
                // Makes a single round trip in which the arguments go as an Object array and the
                // result comes back unmarshalled; the long is the method hash that
                // RemoteRef.invoke takes together with downloadMethod.
                Object result = ref.invoke(this, downloadMethod, new Object[] {filename}, 6161747997992378060L);
                return (byte[]) result;
            } 
            // In the fallback, operation 0 is download: the string is written with writeObject and
            // the byte array is read back with readObject.
            RemoteCall call = ref.newCall(this, operations, 0, -4991411117116714325L);
            try {
                ObjectOutput out = call.getOutputStream();
                out.writeObject(filename);
            } 
            catch (IOException exception) {
                throw new MarshalException("error marshalling arguments", exception);
            }
            // Sends the marshalled arguments and waits for the reply before the result stream is
            // opened.
            ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                Object value = in.readObject();
                bytes = (byte[]) value;
            } 
            catch(IOException exception) {
                throw new UnmarshalException("error unmarshalling return", exception);
            } 
            catch(ClassNotFoundException exception) {
                throw new UnmarshalException("error unmarshalling return", exception);
            } 
            finally {
                // done releases the call whether or not unmarshalling succeeded.
                ref.done(call);
            }
            return bytes;
        } 
        catch(RuntimeException runtimeException) {
            throw runtimeException;
        } 
        catch(RemoteException remoteException) {
            throw remoteException;
        } 
        catch(Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }
    
    public final long getLastChange() throws RemoteException {
        long lastChange;
        try {
            if (initialized) {
                // There are no arguments, so null takes the place of the argument array, and the
                // boxed Long result is unwrapped.
                Object result = ref.invoke(this, lastChangeMethod, null, -2080533184309987088L);
                return ((Long) result).longValue();
            } 
            RemoteCall call = ref.newCall(this, operations, 1, -4991411117116714325L);
            ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                // The fallback protocol returns the value as a primitive through readLong rather
                // than as an object.
                lastChange = in.readLong();
            } 
            catch(IOException exception) {
                throw new UnmarshalException("error unmarshalling return", exception);
            } 
            finally {
                ref.done(call);
            }
            return lastChange;
        } 
        catch(RuntimeException runtimeException) {
            throw runtimeException;
        } 
        catch(RemoteException remoteException) {
            throw remoteException;
        } 
        catch(Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }
    
    public final List getNewerFiles(long lastChange) throws RemoteException {
        List files;
        try {
            if (initialized) {
                // The primitive argument is boxed because the reflective form takes an Object
                // array.
                Object result = ref.invoke(this, newerFilesMethod, new Object[] {new Long(lastChange)}, -7826776581693697775L);
                return (List) result;
            } 
            RemoteCall call = ref.newCall(this, operations, 2, -4991411117116714325L);
            try {
                ObjectOutput out = call.getOutputStream();
                // In the fallback the long is written raw with writeLong, which matches the
                // primitive parameter.
                out.writeLong(lastChange);
            } 
            catch (IOException exception) {
                throw new MarshalException("error marshalling arguments", exception);
            }
            ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                Object value = in.readObject();
                files = (List) value;
            } 
            catch(IOException exception) {
                throw new UnmarshalException("error unmarshalling return", exception);
            } 
            catch(ClassNotFoundException exception) {
                throw new UnmarshalException("error unmarshalling return", exception);
            } 
            finally {
                ref.done(call);
            }
            return files;
        } 
        catch(RuntimeException runtimeException) {
            throw runtimeException;
        } 
        catch(RemoteException remoteException) {
            throw remoteException;
        } 
        catch(Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }
}
