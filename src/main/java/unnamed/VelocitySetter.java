/*
 * Setters for an object's forward speed and its two sideways drift speeds.
 */
package unnamed;

/**
 * Три сеттера скорости
 */
public interface VelocitySetter {
    void setForwardSpeed(float speed);
    void setDriftSpeedX(float speed);
    void setDriftSpeedY(float speed);
}
