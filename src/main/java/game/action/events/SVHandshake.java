package game.action.events;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Extends ActionEvent directly, so it carries no position or ids: the 12-byte header plus the int
 * version makes 16 bytes.
 */
public final class SVHandshake extends ActionEvent {
	public static final long serialVersionUID = 1L;

	/* fields */
	public int version;

	public SVHandshake() {
		super();
	}

	public final int getVersion() {
		return version;
	}

	public final void setVersion(int value) {
		this.version = value;
	}

	/**
	 * Type code 64, set well apart from the small codes of the game events.
	 */
	public final byte getTypeCode() {
		return 64;
	}

	public final void reset() {
		super.reset();

		this.version = 0;
	}

	public final void copyFrom(ActionEvent event) {
		if (!(event instanceof SVHandshake)) {
			System.err.println(
				new StringBuffer("Can't set ").append(this).append(" to ").append(event).toString());
			return;
		}

		super.copyFrom(event);

		SVHandshake other = (SVHandshake)event;
		setVersion(other.getVersion());
	}

	public final boolean isReliable() {
		return false;
	}

	public final void readExternal(ObjectInput stream) throws IOException, ClassNotFoundException {
		super.readExternal(stream);

		version = stream.readInt();
	}

	public final void writeExternal(ObjectOutput stream) throws IOException {
		super.writeExternal(stream);

		stream.writeInt(version);
	}
}
