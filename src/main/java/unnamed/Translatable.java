package unnamed;

import javax.vecmath.Vector3d;

/**
 * Сдвиг на заданный вектор
 */
public interface Translatable {

    void translate(Vector3d vec);
}
