/*
 * Adds an object id beside the owner id inherited from ActionEvent, and serializes both ints after
 * the position, owner first. readIds and writeIds move the pair between the event and any
 * Identified or IdSettable object.
 */
package game.action.events;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import unnamed.IdSettable;
import unnamed.Identified;

/**
 * This abstract class represents an event that is accompanied by two numeric
 * IDs.
 */
public abstract class AbstractIdEvent
	extends AbstractPositionEvent {
	public static final long serialVersionUID = 1L;

	/**
	 * Object ID.
	 */
	public int objectId;

	public AbstractIdEvent() {
	}

	public final int getId() {
		return objectId;
	}

	public final void setObjectId(int value) {
		this.objectId = value;
	}

	public final void readIds(Identified src) {
		ownerId = src.getOwnerId();
		objectId = src.getId();
	}

	public final void writeIds(IdSettable dest) {
		dest.setId(objectId);
		dest.setOwnerId(ownerId);
	}

	public void reset() {
		super.reset();

		// ownerId is declared in ActionEvent, but that reset clears only type and timestamp, so it
		// is cleared here.
		ownerId = 0;
		objectId = 0;
	}

	public void copyFrom(ActionEvent event) {
		if (!(event instanceof AbstractIdEvent)) {
			System.err.println("Can't set " + this + " to " + event);
			return;
		}

		super.copyFrom(event);

		AbstractIdEvent other = (AbstractIdEvent)event;
		setObjectId(other.getId());
		setOwnerId(other.getOwnerId());
	}

	public void readExternal(ObjectInput stream) throws IOException, ClassNotFoundException {
		super.readExternal(stream);

		// The read order, owner then object id, must match writeExternal.
		ownerId = stream.readInt();
		objectId = stream.readInt();
	}

	public void writeExternal(ObjectOutput stream) throws IOException {
		super.writeExternal(stream);

		stream.writeInt(ownerId);
		stream.writeInt(objectId);
	}
}
