/*
 * Something that advances one step each time tick is called.
 */
package unnamed;

public interface Tickable {
    public void tick();
}
