package unnamed;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Stand-in for the joystick device driver the client was built against. It reads the Linux
 * joystick interface, /dev/input/js&lt;n&gt; (the system property pcjoystick.device names another
 * path, such as a named pipe): 8-byte events of u32 time, s16 value, u8 type (1 button, 2 axis;
 * 0x80 marks the initial state) and u8 number, little-endian. Axes 0 to 4 are X, Y, throttle Z
 * and the POV's X and Y, each scaled to -1..1.
 */
public class PCJoystick {
	public final DataInputStream in;
	public final float[] axes = new float[5];
	public int buttons;

	/**
	 * Throws when the device cannot be opened.
	 */
	public PCJoystick(int number) throws IOException {
		in = new DataInputStream(new FileInputStream(
			System.getProperty("pcjoystick.device", "/dev/input/js" + number)));
	}

	/**
	 * Takes every event that is already waiting, without blocking.
	 */
	public void update() {
		try {
			while (in.available() >= 8) {
				in.readInt();
				int value = Short.reverseBytes(in.readShort());
				int type = in.readUnsignedByte() & ~0x80;
				int number = in.readUnsignedByte();
				if (type == 1 && number < 32) {
					if (value != 0)
						buttons |= 1 << number;
					else
						buttons &= ~(1 << number);
				}
				if (type == 2 && number < axes.length)
					axes[number] = Math.max(-1.0f, value / 32767.0f);
			}
		} catch (IOException e) {
			System.err.println(e);
		}
	}

	public float getX() { return axes[0]; }
	public float getY() { return axes[1]; }
	public float getZ() { return axes[2]; }
	public float getPOVX() { return axes[3]; }
	public float getPOVY() { return axes[4]; }

	/**
	 * Bit n is set while button n is held.
	 */
	public int getButtons() { return buttons; }
}
