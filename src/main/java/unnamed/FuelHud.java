package unnamed;

import com.sun.j3d.utils.image.TextureLoader;

import java.awt.image.BufferedImage;

import javax.media.j3d.Node;
import javax.media.j3d.TransformGroup;

/**
 * Fuel panel placed at x = -0.52, mirroring the speed gauge at 0.52 with the same depth and scale.
 */
public class FuelHud implements HudElement
{
  public DoubleBufferedTexture canvas;
  public TransformGroup node;

  public BufferedImage fuelImage;

  public FuelHud()
  {
    // A ship name starting with "Tec" selects the tec background.
    if (ClientContext.getInstance().getShipName().startsWith("Tec"))
      this.loadHud("./media/hud/tec/fuelLOW.png");
    else
      this.loadHud("./media/hud/fuelLOW.png");
  }

  public final void loadHud(String imagename)
  {
    this.canvas = new DoubleBufferedTexture(imagename, false);

    this.node =
      new PositionedGroup(this.canvas.getRoot(), -0.52, -0.8, -2.5, 0.17);

    // The gauge image always comes from the base folder, whatever the ship prefix.
    fuelImage =
      new TextureLoader("./media/hud/fuel.png", null).getImage().getImage();   
  }
  
  public final Node getNode() { return this.node; }
}

// end of file
