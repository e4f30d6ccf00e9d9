/*
 * Global owner id and a counter that hands out local object ids.
 */
package unnamed;

public class GameIds {
	public static int ownerId;
	public static int nextId=100;

	public static int requireOwnerId() {
		if (ownerId==0) throw new RuntimeException("OwnerId is not set yet");
		return ownerId;
	}
	
}
