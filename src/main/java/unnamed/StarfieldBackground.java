package unnamed;

import javax.media.j3d.Background;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;

/**
 * A starfield background made of three random point clouds with different colours and point
 * sizes.
 *
 */
public class StarfieldBackground extends Background {

	public BranchGroup root;
	
	/**
	 * Creates a new starfield background with the default number of stars.
	 */
	public StarfieldBackground() {
		this(1000);
	}
	
	/**
	 * Creates a new starfield background.
	 * @param starCount the number of stars to create
	 */
	public StarfieldBackground(final int starCount) {
		this.root = new BranchGroup();
		// Integer division splits 1000 stars into 250, 500 and 250. Remainders are dropped, so
		// 1001 still yields 1000 stars.
		final RandomPointCloud cloud1 = new RandomPointCloud(starCount / 4,
				new Color3f(0.8f, 0.8f, 0.7f), 1.0f, 1.0f);
		root.addChild(cloud1);
		final RandomPointCloud cloud2 = new RandomPointCloud(starCount / 2,
				new Color3f(0.9f, 0.9f, 0.8f), 1.5f, 1.0f);
		root.addChild(cloud2);
		final RandomPointCloud cloud3 = new RandomPointCloud(starCount / 4,
				new Color3f(1.0f, 1.0f, 1.0f), 2.0f, 1.0f);
		root.addChild(cloud3);
		// The geometry is fixed after compile.
		root.compile();
		setGeometry(root);
		// Unbounded application bounds keep the background active wherever the view is.
		setApplicationBounds(new BoundingSphere(new Point3d(), Double.MAX_VALUE));
	}
}
