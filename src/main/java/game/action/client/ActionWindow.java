/*
 * Opens an 800x600 black AWT frame with a MyCanvas3D filling its center, and gives that canvas
 * keyboard focus.
 */
package game.action.client;

import game.util3d.MyCanvas3D;

import java.awt.Color;
import java.awt.Frame;

import unnamed.ExitOnCloseHandler;

public class ActionWindow extends Frame
{
	public MyCanvas3D canvas3D = new MyCanvas3D();

	public ActionWindow()
	{
		setSize(800, 600);
		setBackground(Color.black);

		addWindowListener(new ExitOnCloseHandler(this));
		show();
		setTitle(" B L A C K S C A P E    I S    L O A D I N G");

		add("Center", canvas3D);
		canvas3D.requestFocus();
		// The canvas is added after show(), so validate() is needed to lay it out in the visible
		// frame.
		validate();
	}

	public final MyCanvas3D getCanvas3D()
	{
		return canvas3D;
	}
}
