/*
 * Draws the radar display on a double-buffered texture from a lower-priority background thread.
 * Each pass restores the blip area from the clean background, inverts the view transform to bring
 * every active ObjectState into view space, and places a blip by its bearing around the forward
 * axis and its angle off that axis. It picks a friend, enemy or object image, with the variant set
 * by distance. The scene object registry is locked while iterating, and the back buffer is swapped
 * in before a 142 ms sleep.
 */
package unnamed;

import com.sun.j3d.utils.image.TextureLoader;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.Collection;

import javax.media.j3d.Node;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

public class RadarHud implements HudElement, Runnable
{
  public TransformGroup node;
  public SceneObjectRegistry objects;
  public TransformGroup centerTransform;

  public DoubleBufferedTexture canvas;
  
  public BufferedImage radarImage;
  /**
   * Variants per blip kind, indexed by distance; each is loaded from files numbered 0 to 4.
   */
  public int imageVariants = 5;
  public BufferedImage enemyImages[];
  public BufferedImage friendImages[];
  public BufferedImage objectImages[];

  public int radarWidth, centerX, centerY, radiusX, radiusY;

  public int sideIndex;

  public RadarHud(TransformGroup center)
  {
    // Checked and set before loadHud starts the drawing thread, which reads both fields.
    if (center == null)
      throw new RuntimeException("center not set");

    this.objects = ClientContext.getInstance().getObjects();
    this.centerTransform = center;

    // A ship name starting with "Tec" selects the tec background.
    if (ClientContext.getInstance().getShipName().startsWith("Tec"))
      this.loadHud("./media/hud/tec/radar128.png");
    else
      this.loadHud("./media/hud/radar128.png");
  }

  public final void loadHud(String imagename)
  {
    TextureLoader loader = null;
    // sideIndex is 2 for a "Tec" ship and 1 otherwise. Blips whose state id differs from it are
    // drawn as enemies.
    sideIndex = 1;

    if (ClientContext.getInstance().getShipName().startsWith("Tec"))
      sideIndex = 2;

    this.enemyImages = new BufferedImage[imageVariants];
    for (int i = 0; i < imageVariants; i++)
    {
      loader =
	new TextureLoader("./media/hud/radarobjects/enemy" + i + ".png", null);
      this.enemyImages[i] = loader.getImage().getImage();
    }

    this.friendImages = new BufferedImage[imageVariants];
    for (int i = 0; i < imageVariants; i++)
    {
      loader =
	new TextureLoader("./media/hud/radarobjects/friend" + i + ".png", null);
      this.friendImages[i] = loader.getImage().getImage();
    }

    this.objectImages = new BufferedImage[imageVariants];
    for (int i = 0; i < imageVariants; i++)
    {
      loader =
	new TextureLoader("./media/hud/radarobjects/object" + i + ".png", null);
      this.objectImages[i] = loader.getImage().getImage();
    }

    this.canvas = new DoubleBufferedTexture(imagename, false);

    this.radarImage = this.canvas.getSourceImage();
    this.radarWidth = this.radarImage.getWidth();

    // With a 128-pixel-wide image the centre is (64, 75), radiusX is 49 and radiusY is 48.
    this.centerX = (radarWidth/2);
    this.centerY = 75;

    this.radiusX = centerX - 15;
    this.radiusY = centerY - 27;

    this.node =
      new PositionedGroup(this.canvas.getRoot(), 0.0, -0.67, -2.5,
			  new Vector3d(0.30, 0.15, 0.15));

    Thread thr = new Thread(this);
    // One step below the creating thread's priority.
    thr.setPriority(thr.getPriority() - 1);
    thr.start();
  }

  public final Node getNode() { return this.node; }

  public final void run()
  {
    int interval = 100 + 42;
    long now;

    // Rows 20 to 127 of the clean background, captured once. Every pass copies them back over the
    // back buffer, erasing the previous blips.
    int[] source = radarImage.getRGB(0, 20, radarWidth, 108, null, 0, radarWidth);
    Graphics g;

    while (true)
    {
      now = System.currentTimeMillis();
  
      // get the texture
      BufferedImage backBuffer = this.canvas.getBackBuffer();

      // overwrite the object area
      backBuffer.setRGB(0, 20, radarWidth, 108, source, 0, radarWidth);

      // get the local to view
      Transform3D transform = new Transform3D();
      this.centerTransform.getTransform(transform);
      // The inverse maps world positions into the viewer's frame, where -Z is forward and -Y
      // points down the radar.
      transform.invert();

      g = backBuffer.getGraphics();
      // Locked so the collection is not changed mid-iteration by code that locks the same
      // registry.
      synchronized(this.objects)
      {
        for (ClientObject obj: (Collection<ClientObject>)objects.getObjects())
        {
	  // Only active ObjectState entries get blips.
	  if (!(obj instanceof ObjectState))
            continue;
        
          ObjectState ps = (ObjectState)obj;

	  if (!ps.isActive())
	    continue;

          Point3d vt = new Point3d(ps.getPosition());
          transform.transform(vt);

          this.drawBlip(g, ps, new Vector3d(vt));
        } // for
      } // sync

      canvas.swapBuffers();

      try
      {
        Thread.sleep(interval);
      }
      catch(Exception e)
      { }
    } // while
  }

  private final void drawBlip(Graphics g, ObjectState state, Vector3d vt)
  {
    double horzAngle = 0.0d, vertAngle = 0.0d;

    // Only x and y count here: the angle from the -Y axis gives the bearing, and a negative x
    // flips it so blips to the left plot left of centre.
    Vector3d dx = new Vector3d(0.0, -1000.0d, 0.0);
    dx.set(vt.x, vt.y, dx.z);
    horzAngle = new Vector3d(0.0, -1000.0d, 0.0).angle(dx);

    if (vt.x < 0.0d) horzAngle = -horzAngle;

    // compute angle between forward vector and blip
    vertAngle = ((new Vector3d(0.0d, 0.0d, -1000.0d)).angle(vt))/Math.PI;

    // vertAngle is 0 dead ahead and 1 directly behind. The first 0.1 of that range fills the inner
    // 0.41 of the radius, and the rest spreads over the remaining 0.59: 0.05 gives t 0.205, and
    // 0.55 gives 0.41 + 0.5 * 0.59 = 0.705.
    double distThresh = 0.100d;
    double centerFraction = 0.410d;

    double t;
    if (vertAngle < distThresh)
    {
      t = (vertAngle)*(centerFraction/distThresh);
    }
    else
    {
      t = (centerFraction +
	   ((vertAngle-distThresh)/(1.0d-distThresh))*
	   (1.0d-centerFraction));
    }

    // With t 0.5 and a bearing of 90 degrees, x = 64 + (int)24.5 = 88 and y stays 75.
    int x = centerX + (int)(Math.sin(horzAngle)*t*radiusX);
    int y = centerY + (int)(Math.cos(horzAngle)*t*radiusY);

    double dist = vt.length();
    double threshold = 1500.0d;

    // Integer math gives (4 * dist) / 1500: 0 to 374 gives 0, 375 to 749 gives 1, 1125 to 1499
    // gives 3, and 1500 or more gives 4.
    int index = 0;
    if (dist > threshold)
    {
      index = imageVariants - 1;
    }
    else 
    {
      index = (int)((imageVariants-1)*((int)dist))/(int)threshold;
    }

    BufferedImage img = null;
    // Any state id other than sideIndex, 100 included, first picks an enemy image; id 100 then
    // switches to the object set.
    if (sideIndex != state.getStateId())
    {
      img = enemyImages[index];
    }
    else
    {
      img = friendImages[index];
    }

    if (state.getStateId() == 100)
    {
      img = objectImages[index];
    }

    // center object
    x -= img.getWidth()/2;
    y -= img.getHeight()/2;
  
    g.drawImage(img, x, y, null);
  }
}

// end of file
