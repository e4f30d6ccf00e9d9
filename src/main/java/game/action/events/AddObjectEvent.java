package game.action.events;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * This class represents an event that is accompanied by (meta) data about
 * adding an arbitrary new object.
 */
public final class AddObjectEvent
	extends AbstractCoordinatesEvent {
	public static final long serialVersionUID = 1L;

	/**
	 * Name of the new object to be added for this ID.
	 */
	public String name;

	public AddObjectEvent() {
		super();
	}

	public final String getName() {
		return name;
	}

	public final void setName(String value) {
		this.name = value;
	}

	/**
	 * Type code 4; it must stay distinct from the other event classes' codes.
	 */
	public final byte getTypeCode() {
		return 4;
	}
	
	public final void reset() {
		super.reset();

		name = null;
	}

	public final void copyFrom(ActionEvent event) {
		if (!(event instanceof AddObjectEvent)) {
			System.err.println("Can't set " + this + " to " + event);
			return;
		}
		
		super.copyFrom(event);
		
		AddObjectEvent other = (AddObjectEvent)event;

		// Copies the name, so the other event's name must not be null.
		setName(new String(other.getName()));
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
