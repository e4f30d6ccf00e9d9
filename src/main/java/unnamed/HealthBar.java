/*
 * Holds the player's current health fraction and the two bar images, chosen by ship name prefix,
 * and starts a HealthBarThread that redraws the shared canvas whenever the fraction changes.
 */
package unnamed;

import com.sun.j3d.utils.image.TextureLoader;

import java.awt.image.BufferedImage;

public class HealthBar implements HudElement
{
  public DoubleBufferedTexture canvas;
  /**
   * Volatile because setHealth writes it from the caller's thread while HealthBarThread reads it
   * once a second.
   */
  public volatile float health;
  public BufferedImage hpImage;
  public BufferedImage lowHpImage;

  public HealthBar(DoubleBufferedTexture canvas)
  {
    this.canvas = canvas;
    
    // Nat and Tec need different versions of the images.
    if(ClientContext.getInstance().getShipName().startsWith("Nat"))
    {
      hpImage = new TextureLoader("./media/hud/hp.jpg", null).getImage().getImage();
      lowHpImage = new TextureLoader("./media/hud/hpLow.jpg", null).getImage().getImage();
    }
    else
    {
      hpImage = new TextureLoader("./media/hud/tec/hp.jpg", null).getImage().getImage();
      lowHpImage = new TextureLoader("./media/hud/tec/hpLow.jpg", null).getImage().getImage();    
    }
    // Started only after both images are assigned, since the thread draws them.
    new HealthBarThread(this).start();  
  }

  public final void setHealth(float health)
  {
    this.health = health;
  }
}

// end of file
