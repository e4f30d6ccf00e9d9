package game.action.events;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * This class represents an event that is accompanied by (meta) data about
 * adding an arbitrary new object.
 */
public final class AddSimpleObjectEvent
	extends AbstractSimpleCoordinatesEvent {
	public static final long serialVersionUID = 1L;
	
	/**
	 * Name of the new object to be added for this ID.
	 */
	public String name;

	public AddSimpleObjectEvent() {
		super();
	}

	public final String getName() {
		return name;
	}

	public final void setName(String value) {
		this.name = value;
	}

	public final byte getTypeCode() {
		return 3;
	}
	
	/**
	 * Must equal getTypeObject() of an instance; keep this 3 in step with getTypeCode().
	 */
	public static Object getTypeKey() {
		return new Byte((byte) 3);
	}
	
	public final void reset() {
		super.reset();

		name = null;
	}

	public final void copyFrom(ActionEvent event) {
		if (!(event instanceof AddSimpleObjectEvent)) {
			System.err.println("Can't set " + this + " to " + event);
			return;
		}

		super.copyFrom(event);

		AddSimpleObjectEvent other = (AddSimpleObjectEvent)event;

		setName(other.getName());
	}

	public final boolean isReliable() {
		return true;
	}

	public final void readExternal(ObjectInput stream) throws IOException, ClassNotFoundException {
		super.readExternal(stream);

		name = stream.readUTF();
	}

	/**
	 * name must be non-null, and writeUTF limits it to 65535 bytes of modified UTF-8.
	 */
	public final void writeExternal(ObjectOutput stream) throws IOException {
		super.writeExternal(stream);

		stream.writeUTF(name);
	}
}
