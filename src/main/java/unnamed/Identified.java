/*
 * Exposes the owner id and id that together identify an object.
 */
package unnamed;

public interface Identified {
	public int getOwnerId();
	public int getId();
}
