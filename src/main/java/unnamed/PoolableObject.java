package unnamed;

public interface PoolableObject extends Resettable {

    void setPool(ObjectPool pool);

    /**
     * Hands this object back to its pool after use; the pool's acquire() never calls it.
     */
    void release();
}
