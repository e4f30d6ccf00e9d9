/*
 * Combines reading and setting of owner id and id.
 */
package unnamed;

public interface IdentifiedSettable extends Identified,IdSettable {
}
