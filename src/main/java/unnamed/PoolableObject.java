package unnamed;

public interface PoolableObject extends Resettable {

    void setPool(ObjectPool pool);

    void onAcquire();
}
