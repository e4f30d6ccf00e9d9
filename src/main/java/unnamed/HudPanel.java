/*
 * Loads the main HUD background texture, picking the tec image for a ship name starting with
 * "Tec", and wraps it in a positioned group for the scene; getCanvas hands out that same
 * double-buffered texture.
 */
package unnamed;

import javax.media.j3d.Node;
import javax.media.j3d.TransformGroup;

public class HudPanel implements HudElement
{
  public TransformGroup node;
  public DoubleBufferedTexture canvas;

  public HudPanel()
  {
    if (ClientContext.getInstance().getShipName().startsWith("Tec"))
      this.loadHud("./media/hud/tec/hudLOW.png");
    else
      this.loadHud("./media/hud/hudLOW.png");
  }

  public final void loadHud(String imagename)
  {
    this.canvas = new DoubleBufferedTexture(imagename, false);
    this.node = new PositionedGroup(this.canvas.getRoot(), 0.0, 0.0, -2.5, 0.5);
  }

  public final Node getNode()
    { return this.node; }
  
  public final DoubleBufferedTexture getCanvas()
  {
    return canvas;
  }
}

// end of file
