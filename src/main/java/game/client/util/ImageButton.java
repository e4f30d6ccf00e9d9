/*
 * Shows a clickable image that switches between a normal, a hover and a pressed picture as the
 * mouse moves over it and clicks. The string constructor fetches the three images through the
 * Toolkit, and setImages waits until they have loaded. It then sizes the canvas from the normal
 * image plus the margins and shows that image. Mouse events go to setState, which swaps imageNow
 * and the cursor and repaints. Painting draws imageNow at the margin offset.
 */
package game.client.util;

import java.awt.Canvas;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class ImageButton extends Canvas implements MouseListener
{
// -------------------------------------------------------------------------
	public Image normal;
	public Image over;
	public Image pressed;
	public Image imageNow;	
	
	/**
	 * Margins count on both sides, so a 40-pixel-wide image with leftmargin 5 gives a width of 50;
	 * the string constructor sizes the button at once, so margins set afterwards move the drawing
	 * and change getWidth but not the size already set.
	 */
	public int leftmargin = 0;
	public int topmargin  = 0;

	/**
	 * The first button to load images creates this tracker and every later button reuses it; all
	 * images use ID 0, so waitForAll also waits for images added by earlier buttons.
	 */
	public static MediaTracker mediaTracker = null;			
// -------------------------------------------------------------------------
	public ImageButton() {
		super();
		addMouseListener(this);
	}
// --------------------------------------------------
		public ImageButton(String _normal,String _over,String _pressed) {
		this();		
		Toolkit toolkit  = Toolkit.getDefaultToolkit();
		setImages(toolkit.getImage(_normal), toolkit.getImage(_over),	toolkit.getImage(_pressed));
	}
// -------------------------------------------------------------------------

	private void loadImages() {
		if(mediaTracker == null)
			mediaTracker = new MediaTracker(this);

		if(normal  != null)
			mediaTracker.addImage(normal ,0);
		if(over    != null)
			mediaTracker.addImage(over    ,0);
		if(pressed != null)
			mediaTracker.addImage(pressed ,0);

		try {			
			// Blocks the calling thread until every tracked image has loaded or failed; an
			// interrupt only ends the wait early, so sizes may then still read as -1.
			mediaTracker.waitForAll();
		}
		catch (InterruptedException e) {		
			// do Nothing
		}
	}
// -------------------------------------------------------------------------

	public final void setImages(Image _normal, Image _over, Image _pressed) {
		normal  = _normal;
		over    = _over;
		pressed = _pressed;

		loadImages();

		// With no normal image the size stays unchanged and imageNow becomes null, so paint draws
		// nothing.
		if(normal != null)
			setSize(normal.getWidth(this)+leftmargin*2,
				normal.getHeight(this)+topmargin*2);
		imageNow = normal;				

		repaint();
	}
// -------------------------------------------------------------------------
	public final void update(Graphics g) {
		// Calling paint directly skips the background clear that Canvas.update would do first.
		paint(g);
	}
// -------------------------------------------------------------------------
	public final void paint(Graphics g) {
		if (imageNow != null) {
			g.drawImage(imageNow,leftmargin, topmargin, this);
		}
	}
// -------------------------------------------------------------------------	

// ---------------------------------
// 0 normal
// 1 over
// 2 pressed
	private final void setState(int state) {
		// A state whose image is null leaves the image and cursor as they were.
		if(state == 1 && over    != null) {
			imageNow = over;			
			setCursor(new Cursor(Cursor.HAND_CURSOR));
		}
		if(state == 0 && normal  != null) {
			imageNow = normal;			
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
		if(state == 2 && pressed != null) {
			imageNow = pressed;			
			setCursor(new Cursor(Cursor.HAND_CURSOR));
		}		
		repaint();		
	}

// -------------------------------------------------------------------------

	public final int getWidth()  {
		// Needs normal to be set, because the size is always taken from the normal image, whatever
		// image is showing.
		return normal.getWidth(this) + leftmargin*2;
	}
	public final int getHeight() {
		return normal.getHeight(this)+ topmargin*2;
	}

// --------------------------------------------------

	public final void mouseReleased   (MouseEvent e)	{
		// Release and click go back to the hover image, since the pointer is still over the
		// button.
		setState(1);
	}
	public final void mouseEntered    (MouseEvent e)	{
		setState(1);
	}
	public final void mouseClicked    (MouseEvent e)	{
		setState(1);
	}
	public final void mousePressed    (MouseEvent e)	{
		setState(2);
	}
	public final void mouseExited     (MouseEvent e)	{
		setState(0);
	}
// -------------------------------------------------------------------------
}
