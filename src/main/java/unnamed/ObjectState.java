package unnamed;

/**
 * A client object with a position, an active flag and an integer state id.
 */
public interface ObjectState extends ClientObject,HasPosition {
	public boolean isActive();
	public int getStateId();
	public void setStateId(int stateId);
}
