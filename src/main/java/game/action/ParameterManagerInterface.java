/*
 * Empty RMI marker interface that declares no remote methods of its own.
 */
package game.action;

import java.rmi.Remote;

public interface ParameterManagerInterface extends Remote {
}
