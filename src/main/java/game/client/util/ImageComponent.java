/*
 * Shows one image, fetched by the Toolkit from a string path or URL. The image is loaded before it
 * is used. The canvas is sized to the image plus a margin on each side, and painting draws the
 * image at the margin offset.
 */
package game.client.util;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;

public class ImageComponent extends Canvas {
// -------------------------------------------------------------------------
	public Image img;

	public int topMargin  = 0;
	public int leftMargin = 0;

	/**
	 * The first component to load an image creates this tracker and all later ones reuse it; every
	 * image goes in under ID 0, so each wait also covers earlier images.
	 */
	public static MediaTracker mediaTracker = null;	
// --------------------------------------------------
	public ImageComponent(String url) {
		this(url,0,0);
	}
// --------------------------------------------------	
	public ImageComponent(String url, int _leftMargin, int _topMargin) {
		// The margins are set before setImage so the size includes them; a 100x50 image with left
		// 4 and top 2 gives 108x54.
		leftMargin = _leftMargin;
		topMargin  = _topMargin;		
		setImage(Toolkit.getDefaultToolkit().getImage(url));
	}
// -------------------------------------------------------------------------
	private void loadImage() {
		if(mediaTracker == null)
			mediaTracker = new MediaTracker(this);

		mediaTracker.addImage(img ,0);

		try {			
			// Blocks until the image is loaded or has failed; an interrupt only ends the wait
			// early.
			mediaTracker.waitForAll();
		}
		catch (InterruptedException e) {		
			// do Nothing
		}
	}
// -------------------------------------------------------------------------
	public final void setImage(Image _img) {
		img  = _img;

		loadImage();
		setSize(img.getWidth(this)+leftMargin*2,
			img.getHeight(this)+topMargin*2);
		repaint();
	}
// -------------------------------------------------------------------------
	public final void update(Graphics g) {
		paint(g);
	}
// -------------------------------------------------------------------------	
	public final void paint(Graphics g) {
		if(img != null)
			g.drawImage(img, leftMargin, topMargin, this);		
	}
// -------------------------------------------------------------------------
	public final int getWidth()  {
		return img.getWidth (this) + leftMargin*2;
	}
// -------------------------------------------------------------------------
	public final int getHeight() {
		return img.getHeight(this) + topMargin*2;
	}
// -------------------------------------------------------------------------
}
