package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Пулы для переиспользования объектов.
 */
public class PoolRegistry {

    public Map pools = new HashMap();

    public final void registerPool(Object type, ObjectPool pool) {
        pools.put(type, pool);
    }

    public final ObjectPool getPool(Object type) {
        return (ObjectPool) pools.get(type);
    }

    /**
     * Достает свободный объект из пула указанного типа; если пул для
     * такого типа не зарегистрирован, вернет null.
     */
    public final Object acquire(Object type) {
        ObjectPool pool = getPool(type);
        if (pool == null) {
            return null;
        }
        return pool.acquire();
    }
}
