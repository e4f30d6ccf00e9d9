package unnamed;

/**
 * Пул свободных объектов для переиспользования
 */
public interface ObjectPool {

    /**
     * Достать из пула объект. Если необходимо, будет создан новый.
     */
    Object acquire();

    /**
     * Сменить состояние объекта на свободный и поместить в пул
     */
    void release(Object object);
}
