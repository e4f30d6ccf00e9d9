package unnamed;

/**
 * Три сеттера позиции
 */
public interface PositionSetter {
    void setX(float x);
    void setY(float y);
    void setZ(float z);
}
