package unnamed;

/**
 * Пул объектов, создающий новые объекты через рефлексию.
 */
public class ReflectivePool extends AbstractObjectPool {
    public Class type;

    /**
     * @param type класс объекта, экземпляры которого создаются в пуле
     */
    public ReflectivePool(Class type) {
        this.type = type;
    }

    public ReflectivePool(Object instance) {
        this(instance.getClass());
        super.release(instance);
    }

    @Override
    public final Object createInstance() {
        try {
            return type.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Can't create instance for " + type);
        }
    }
}
