/*
 * Setters that give an object its orientation, as one axis matrix or as angles.
 */
package unnamed;

import game.util3d.AxisMatrix;

public interface OrientationSetter {

    void setAxes(AxisMatrix matrix);

    void setYaw(double yaw);

    void setPitch(double pitch);

    void setRoll(double roll);

    void setEulerAngles(double yaw, double pitch, double roll);
}
