/*
 * Transform node that places one child at a given position with a uniform or per-axis scale. Each
 * constructor builds a single transform, so the child is scaled about its own origin and then
 * moved.
 */
package unnamed;

import javax.media.j3d.Node;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.Vector3d;

public class PositionedGroup extends TransformGroup {
	/**
	 * Leaves the identity transform and no children.
	 */
	public PositionedGroup() {
	}
	public PositionedGroup(Node object,double x,double y,double z,double scale) {
		Transform3D t=new Transform3D();
		t.setTranslation(new Vector3d(x,y,z));
		t.setScale(scale);
		this.setTransform(t);
		this.addChild(object);
	}
	public PositionedGroup(Node object,double x,double y,double z,Vector3d scale) {
		Transform3D t=new Transform3D();
		t.setTranslation(new Vector3d(x,y,z));
		t.setScale(scale);
		this.setTransform(t);
		this.addChild(object);
	}
}
