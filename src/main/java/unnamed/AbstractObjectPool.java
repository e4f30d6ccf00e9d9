/*
 * Recycles objects through a free list used as a stack: acquire pops the last released object or
 * builds one with createInstance, and release resets the object and pushes it back. Every access
 * to the list locks the list itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractObjectPool implements ObjectPool {

    public List freeList = new ArrayList();

    public abstract Object createInstance();

    @Override
    public final Object acquire() {
        synchronized (freeList) {
            //снимем последний
            int size = freeList.size();
            if (size > 0) {
                // Taking from the tail avoids shifting elements, so the most recently released
                // object is reused first.
                return freeList.remove(size - 1);
            }
        }
        //нет свободных - создадим экземпляр
        Object instance = createInstance();
        // Creation runs outside the lock, so two callers that find the list empty each build their
        // own instance.
        if (instance instanceof PoolableObject) {
            ((PoolableObject) instance).setPool(this);
        }
        return instance;
    }

    /**
     * Сменить состояние объекта на свободный и сохранить в пуле
     */
    @Override
    public final void release(Object object) {
        if (object == null) {
            System.err.println("Can't store null into pool " + toString());
            return;
        }
        if (object instanceof Resettable) {
            ((Resettable) object).reset();
        }
        synchronized (freeList) {
            freeList.add(object);
        }
    }
}
