/*
 * Handshake event with type code 64 that carries a single sequence number and is marked
 * unreliable.
 */
package game.action.events;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Extends ActionEvent directly, so it carries no position or ids: the 12-byte header plus the int
 * sequence makes 16 bytes.
 */
public final class SVHandshake extends ActionEvent {
	public static final long serialVersionUID = 1L;

	/* fields */
	public int sequence;

	public SVHandshake() {
		super();
	}

	public final int getSequence() {
		return sequence;
	}

	public final void setSequence(int value) {
		this.sequence = value;
	}

	public final byte getTypeCode() {
		return 64;
	}

	public final void reset() {
		// The base reset clears type and timestamp, while flags, address and port keep their
		// values.
		super.reset();

		this.sequence = 0;
	}

	/**
	 * Any other event type is refused with a printed message, and nothing is copied.
	 */
	public final void copyFrom(ActionEvent event) {
		if (!(event instanceof SVHandshake)) {
			System.err.println("Can't set " + this + " to " + event);
			return;
		}

		super.copyFrom(event);

		SVHandshake other = (SVHandshake)event;
		setSequence(other.getSequence());
	}

	public final boolean isReliable() {
		return false;
	}

	public final void readExternal(ObjectInput stream) throws IOException, ClassNotFoundException {
		super.readExternal(stream);

		// sequence follows the timestamp and type, which matches writeExternal.
		sequence = stream.readInt();
	}

	public final void writeExternal(ObjectOutput stream) throws IOException {
		super.writeExternal(stream);

		stream.writeInt(sequence);
	}
}
