/*
 * Contract for objects advanced by a time step passed to update as a float.
 */
package unnamed;

public interface DeltaUpdatable {

    void update(float secondsDelta);
}
