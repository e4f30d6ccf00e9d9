package unnamed;

/**
 * Обновляемый объект
 */
public interface Updatable {

    void update();
}
