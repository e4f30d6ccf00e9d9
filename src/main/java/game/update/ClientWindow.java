/*
 * Builds a small non-resizable AWT status window with two stacked text rows on a black background,
 * which callers update through setStatus1 and setStatus2.
 */
package game.update;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

public class ClientWindow extends Frame {
	public Panel panel1=new Panel();
	public Label Status1=new Label();
	public Label Status2=new Label();
	
	public ClientWindow() {
		initComponents();
		// pack sizes the frame to fit the panel; a caller may override this size later with
		// setSize.
		pack();
	}

	private void initComponents() {
		setForeground(Color.white);
		setResizable(false);
		setBackground(Color.black);
		setTitle("BLACKSCAPE - Auto Update");

		// Two rows and one column: Status1 sits on top and Status2 below it.
		panel1.setLayout(new GridLayout(2,1));
		panel1.setFont(new Font("Dialog", Font.PLAIN, 11));
		panel1.setBackground(Color.black);
		panel1.setForeground(Color.black);
		Status1.setFont(new Font("Dialog", Font.PLAIN, 11));
		Status1.setName("Status1");
		Status1.setBackground(Color.black);
		Status1.setForeground(Color.white);
		Status1.setText("AutoUpdate");
		panel1.add(Status1);
		Status2.setFont(new Font("Dialog", Font.PLAIN, 11));
		Status2.setName("Status2");
		Status2.setBackground(Color.black);
		Status2.setForeground(Color.lightGray);
		panel1.add(Status2);

		// Places the panel at the south edge of the frame's border layout.
		add(panel1, "South");
	}
	
	public final void setStatus1(String s) {
		Status1.setText(s);
	}

	public final void setStatus2(String s) {
		Status2.setText(s);
	}
}
