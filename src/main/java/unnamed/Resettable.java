package unnamed;

/**
 * Вернуть объект в начальное состояние
 */
public interface Resettable {
    void reset();
}
