package unnamed;

import javax.media.j3d.Appearance;
import javax.media.j3d.ColoringAttributes;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.PointArray;
import javax.media.j3d.PointAttributes;
import javax.media.j3d.Shape3D;
import javax.vecmath.Color3f;
import javax.vecmath.Vector3f;

/**
 * A point cloud with randomized co-ordinates of a given colour.
 *
 */
public class RandomPointCloud extends Shape3D {

	/**
	 * Creates a new RandomPointCloud.
	 * @param amount the number of points to create
	 * @param color the color of each point
	 * @param starSize the size of each point
	 * @param scale the scale of the point cloud per axis
	 */
	public RandomPointCloud(final int amount, final Color3f color, final float starSize,
			final float scale) {
		PointArray array = new PointArray(amount, GeometryArray.COORDINATES);
		Vector3f position = new Vector3f();
		// Three floats per point, in x, y, z order, matching the COORDINATES format.
		float[] coords = new float[amount * 3];
		int j = 0;
		for (int i = 0; i < amount; i++) {
			// Each axis is uniform in [-scale, scale), so the points fill a cube rather than a
			// sphere.
			position.x = (float) (Math.random() * 2.0 - 1.0) * scale;
			position.y = (float) (Math.random() * 2.0 - 1.0) * scale;
			position.z = (float) (Math.random() * 2.0 - 1.0) * scale;
			coords[j++] = position.x;
			coords[j++] = position.y;
			coords[j++] = position.z;
		}
		array.setCoordinates(0, coords);
		setGeometry(array);
		Appearance appearance = new Appearance();
		// false turns point antialiasing off.
		PointAttributes points = new PointAttributes(starSize, false);
		appearance.setPointAttributes(points);
		ColoringAttributes colors = new ColoringAttributes(color, ColoringAttributes.FASTEST);
		appearance.setColoringAttributes(colors);
		setAppearance(appearance);
	}

}
