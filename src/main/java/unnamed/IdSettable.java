/*
 * Lets an object receive its owner id and its own id.
 */
package unnamed;

public interface IdSettable {
    public void setOwnerId(int ownerId);
    public void setId(int id);
}
