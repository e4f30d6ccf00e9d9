/*
 * Builds a Java 3D universe with one locale, a viewing platform and a viewer for the given canvas.
 * Its scene root holds a layered world group, and the viewing platform sits in that group's
 * foreground. Callers add content to the world's middle layer, to the scene root, or under the
 * view platform transform to move with the camera. compileScene and then activate compile the root
 * and make it live; the children capabilities set on the groups allow nodes to be added
 * afterwards.
 */
package unnamed;

import com.sun.j3d.utils.universe.Viewer;
import com.sun.j3d.utils.universe.ViewingPlatform;

import javax.media.j3d.BoundingSphere;
import javax.media.j3d.Bounds;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.Group;
import javax.media.j3d.Locale;
import javax.media.j3d.Node;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.View;
import javax.media.j3d.VirtualUniverse;
import javax.vecmath.Point3d;

public class SceneUniverse extends VirtualUniverse
{
  public Bounds bounds;

  public Locale locale;
  public Viewer viewer;
  public TransformGroup viewPlatformTransform;
  public ViewingPlatform viewingPlatform;

  public LayeredGroup worldGroup;
  public BranchGroup sceneRoot;

  public SceneUniverse(Canvas3D canvas)
  {
    super();
   
    // Infinite-radius bounds, returned by getBounds for callers that need bounds covering the
    // whole scene.
    bounds = new BoundingSphere(new Point3d(), Double.MAX_VALUE);

    this.locale = new Locale(this);
    this.viewingPlatform = new ViewingPlatform();
    this.viewingPlatform.setNominalViewingTransform();
    this.viewer = new Viewer(canvas);
   
    // Clip planes at 0.1 and 500; with VIRTUAL_EYE the front distance is measured from the eye.
    // The field of view is 0.9 radians.
    this.viewer.getView().setFrontClipDistance(0.1);
    this.viewer.getView().setFrontClipPolicy(View.VIRTUAL_EYE);
    this.viewer.getView().setBackClipDistance(500);
    this.viewer.getView().setFieldOfView(0.90);
   
    this.viewPlatformTransform = viewingPlatform.getViewPlatformTransform();
    // Lets the camera transform be written and read after the scene is live.
    this.viewPlatformTransform.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
    this.viewPlatformTransform.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
   
    // THE WORLD
    this.worldGroup = new LayeredGroup();
    this.worldGroup.addForeground(viewingPlatform);
    setGroupCapabilities(worldGroup.getForeground());
    setGroupCapabilities(worldGroup.getMiddle());
    setGroupCapabilities(worldGroup.getMiddleGroup());
   
    // THE SCENE
    this.sceneRoot = new BranchGroup();
    setGroupCapabilities(this.sceneRoot);
    sceneRoot.addChild(this.worldGroup);
  }

  /**
   * Read, write and extend capabilities let children be changed or added after the branch is
   * compiled or live.
   */
  private final void setGroupCapabilities(BranchGroup group)
  {
    group.setCapability(Group.ALLOW_CHILDREN_WRITE);
    group.setCapability(Group.ALLOW_CHILDREN_READ);
    group.setCapability(Group.ALLOW_CHILDREN_EXTEND);
  }

  public final void compileScene()
  {
    // Must run before activate, since a live branch graph can no longer be compiled.
    sceneRoot.compile();
  }

  public final void activate()
  {
    // The viewer is bound to the platform first; attaching the root to the locale then makes the
    // whole scene live.
    viewer.setViewingPlatform(viewingPlatform);
    locale.addBranchGraph(sceneRoot);
  }

  public final TransformGroup getViewTransform()
  {
    return viewPlatformTransform;
  }
 
  public final Canvas3D getCanvas()
  {
    return getCanvas(0);
  }
   
  public final Canvas3D getCanvas(int ix)
  {
    return viewer.getCanvas3D(ix);
  }
   
  public final Bounds getBounds()
  {
    return bounds;
  }

  public final void addNode(Node node)
  {
    // Same as addToWorld: the node goes into the world's middle layer.
    addToWorld(node);
  }
  
  public final void addToWorld(Node node)
  {
    this.worldGroup.addMiddle(node);
  }
   

  public final void addToScene(Node node)
  {
    this.sceneRoot.addChild(node);
  }
   
  public final void addToViewPlatform(Node node)
  {
    // Nodes added here follow the camera, as the game-over overlay does.
    this.viewPlatformTransform.addChild(node);
  }
}

// end of file
