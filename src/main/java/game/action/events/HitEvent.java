/*
 * Reports damage dealt to an object, together with a hit point figure, as two ints beside the
 * inherited ids and position. The event is marked reliable. Its wire form appends damage and then
 * hitPoints after the ids, so readExternal and writeExternal must keep that order.
 */
package game.action.events;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * This class represents an event that is accompanied by two numeric
 * IDs and a vector.
 */
public final class HitEvent
	extends AbstractIdEvent {
	public static final long serialVersionUID = 1L;

	/* fields */
	public int damage;
	public int hitPoints;

	public HitEvent() {
		super();
	}

	public final int getDamage() {
		return damage;
	}

	public final void setDamage(int value) {
		this.damage = value;
	}

	public final int getHitPoints() {
		return hitPoints;
	}

	public final void setHitPoints(int value) {
		this.hitPoints = value;
	}

	public final byte getTypeCode() {
		return 5;
	}

	/**
	 * Clears damage and hit points after the inherited reset of ids, position, type and timestamp.
	 */
	public final void reset() {
		super.reset();

		damage = 0;
		hitPoints = 0;
	}

	public final void copyFrom(ActionEvent event) {
		if (!(event instanceof HitEvent)) {
			System.err.println("Can't set " + this + " to " + event);
			return;
		}

		// The cast comes before the super call, and after the instanceof check it cannot fail.
		HitEvent other = (HitEvent)event;
		super.copyFrom(other);

		setDamage(other.getDamage());
		setHitPoints(other.getHitPoints());
	}

	public final boolean isReliable() {
		return true;
	}

	public final void readExternal(ObjectInput stream) throws IOException, ClassNotFoundException {
		super.readExternal(stream);

		damage = stream.readInt();
		hitPoints = stream.readInt();
	}

	public final void writeExternal(ObjectOutput stream) throws IOException {
		super.writeExternal(stream);

		stream.writeInt(damage);
		stream.writeInt(hitPoints);
	}
}
