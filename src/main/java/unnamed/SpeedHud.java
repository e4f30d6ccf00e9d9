package unnamed;

import com.sun.j3d.utils.image.TextureLoader;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.Properties;

import javax.media.j3d.Node;
import javax.media.j3d.TransformGroup;
import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;

/**
 * Throttle gauge that repaints its needle and sets the flight sound gain whenever the throttle
 * value changes.
 */
public class SpeedHud implements HudElement, MotionListener
{
  public DoubleBufferedTexture canvas;
  public TransformGroup node;

  public float throttle;

  public BufferedImage gaugeImage;
  public int imageWidth, imageHeight;

  public SoundEffect thrustSound;
  public SoundEffect natFlightSound;
  public FloatControl gainControl;

  public SpeedHud()
  {
    // A ship name starting with "Nat" selects the base images. Anything else uses the tec
    // folder.
    if(ClientContext.getInstance().getShipName().startsWith("Nat"))
      this.loadHud("./media/hud/speedLOW.png");
    else
      this.loadHud("./media/hud/tec/speedLOW.png");

    Properties sfxProperties =
      ClientContext.getInstance().getSfxProperties();

    this.thrustSound =
      new SoundEffect(sfxProperties.getProperty("Thrust"));

    this.natFlightSound =
      new SoundEffect(sfxProperties.getProperty("NatFlight"));

    this.natFlightSound.loop(Clip.LOOP_CONTINUOUSLY);

    Clip natFlightClip = this.natFlightSound.getClip();
    // without the flight sound the gauge works silently and gainControl stays null
    if (natFlightClip == null)
      return;
    this.gainControl =
      (FloatControl)natFlightClip.getControl(FloatControl.Type.MASTER_GAIN);

    // The looped flight sound starts at minimum gain, so it stays silent until the throttle moves.
    this.gainControl.setValue(this.gainControl.getMinimum());
  }

  public final void loadHud(String imagename)
  {
    this.canvas = new DoubleBufferedTexture(imagename, false);

    this.node =
      new PositionedGroup(this.canvas.getRoot(), 0.52, -0.8, -2.5, 0.17);

    if(ClientContext.getInstance().getShipName().startsWith("Nat"))
      gaugeImage =
        new TextureLoader("./media/hud/speed.png", null).getImage().getImage();
    else
      gaugeImage =
        new TextureLoader("./media/hud/tec/speed.png",null).getImage().getImage();

    imageWidth = gaugeImage.getWidth();
    imageHeight = gaugeImage.getHeight();    
  }

  public final Node getNode()
    { return this.node; }

  public final void onMove(float x, float y)
  {
    
  }

  public final void onTurn(float roll)
  {
    
  }

  public final void onZoom(float value)
  {
    // An unchanged value does nothing: there is no sound and no repaint.
    if (value == this.throttle) return;

    // The thrust sound restarts only when it is not already playing.
    if (this.thrustSound.getClip() != null && !this.thrustSound.getClip().isActive())
      this.thrustSound.play();

    // move the needle a blip by painting a slice of the gauge actual image
    this.throttle = value;
    // Reverse throttle is shown and heard the same as forward of equal size. Gain runs linearly
    // from -20 dB at zero to 0 dB at full, so 0.5 gives -10 dB.
    float magnitude = Math.abs(value);

    /* linear mapping of throttle to decibel gain */
    if (this.gainControl != null)
      this.gainControl.setValue(-20.0f + 20.0f * magnitude);

    // fix y position
    int yb = 79 - (int)(magnitude * 79.0f);
    // The gauge image is copied from row yb down, with yb = 79 - (int)(magnitude * 79). So 0.5
    // gives 79 - 39 = 40, and full throttle copies from row 0.
    BufferedImage buf = this.canvas.refreshBackBuffer();
    Graphics g = buf.getGraphics();
    g.drawImage(this.gaugeImage,
		0, yb, imageWidth, imageHeight-1,
		0, yb, imageWidth, imageHeight-1, null);
    this.canvas.swapBuffers();
  }

  public final void onOffset(float x, float y)
  {
    
  }
}

// end of file
