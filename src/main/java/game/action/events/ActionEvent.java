package game.action.events;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.net.InetAddress;

import unnamed.ObjectPool;
import unnamed.PoolableObject;

/**
 * Base of all network events. Only timestamp and type go on the wire here; AbstractIdEvent writes
 * ownerId. Address, port and flags stay local, and reset() leaves them and pool unchanged.
 */
public abstract class ActionEvent implements Externalizable, PoolableObject {
	public static final long serialVersionUID = 1L;

	public ObjectPool pool;

	public ActionEvent() {
	}

	/**
	 * Timestamp.
	 */
	public long timestamp;

	public final long getTimestamp() {
		return timestamp;
	}

	public final void setTimestamp(long value) {
		timestamp = value;
	}

	public final void updateTimestamp() {
		timestamp = System.currentTimeMillis();
	}

	/**
	 * Shifts the timestamp; for example, 1000 after addTimestamp(-250) is 750.
	 */
	public final void addTimestamp(long timeDiff) {
		timestamp += timeDiff;
	}



	/**
	 * Type of this command.
	 */
	public int type;

	public final int getType() {
		return type;
	}

	public final void setType(int value) {
		this.type = value;
	}



	/**
	 * Network address associated with this event.
	 */
	public InetAddress address;

	public final InetAddress getAddress() {
		return address;
	}

	public final void setAddress(InetAddress value) {
		this.address = value;
	}



	/**
	 * Port associated with this event; like address, it stays local.
	 */
	public int port;

	public final void setPort(int value) {
		this.port = value;
	}



	/**
	 * ID of the owner.
	 */
	public int ownerId;

	public final int getOwnerId() {
		return ownerId;
	}

	public final void setOwnerId(int value) {
		this.ownerId = value;
	}



	/**
	 * Flags of this event.
	 */
	public short flags;

	public final short getFlags() {
		return flags;
	}

	public final void setFlags(short value) {
		flags = value;
	}

	/**
	 * Bit 0 of the flags marks an event that came from the server.
	 */
	public final boolean isFromServer() {
		return (flags & 1) != 0;
	}



	/**
	 * Boxed form of getTypeCode(). Each call allocates a new Byte, so compare with equals, not ==.
	 */
	public final Object getTypeObject() {
		return new Byte(getTypeCode());
	}

	/**
	 * Get a numeric code for the type of this event.
	 */
	public abstract byte getTypeCode();
	
	/**
	 * Return true if this event should be sent reliably, false otherwise.
	 */
	public abstract boolean isReliable();

	public void reset() {
		type = 0;
		timestamp = 0;
	}

	public void copyFrom(ActionEvent event) {
		setTimestamp(event.getTimestamp());
		setType(event.getType());
		setAddress(event.getAddress());
		setFlags(event.getFlags());
	}

	/**
	 * Reads exactly what writeExternal writes: a long timestamp then an int type, 12 bytes.
	 * Subclasses append their fields after calling super.
	 */
	public void readExternal(ObjectInput stream) throws IOException, ClassNotFoundException {
		timestamp = stream.readLong();

		type = stream.readInt();
	}

	public void writeExternal(ObjectOutput stream) throws IOException {
		stream.writeLong(timestamp);

		stream.writeInt(type);
	}
	
	public final void setPool(ObjectPool pool) {
		this.pool = pool;
	}

	public final void release() {
		// hands this event back to its pool, if any
		if (pool != null)
			pool.release(this);
	}
}
