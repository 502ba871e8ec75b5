/*
 * Opens the demo window, a black frame whose content pane holds a single GraphicsPanel in the
 * center. main sizes the frame from the static width and height, then copies the frame's size back
 * into those two fields on each resize, so any code can read the current window size from them.
 */
package misha.graphics;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JFrame;

public class Graphics3DRenderer extends JFrame {

	private GraphicsPanel panel;

	private Container c = this.getContentPane();

	public static int width = 500;
	public static int height = 528;

	public Graphics3DRenderer(String[] args) {
		super("3D Graphics Demo 2");

		c.setBackground(Color.black);
		panel = new GraphicsPanel();
		c.add(panel, BorderLayout.CENTER);
	}

	public static void main(String[] args) {
		Graphics3DRenderer w = new Graphics3DRenderer(args);
		w.setBounds(0, 0, width, height);
		w.addComponentListener(new ComponentListener() {

			@Override
			public void componentResized(ComponentEvent e) {
				// A zero width is skipped, so the last nonzero size is kept.
				if(w.getWidth() != 0) {
					width = w.getWidth();
					height = w.getHeight();
				}
			}

			@Override
			public void componentHidden(ComponentEvent arg0) {
			}

			@Override
			public void componentMoved(ComponentEvent arg0) {
			}

			@Override
			public void componentShown(ComponentEvent arg0) {
			}

		});
		w.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		w.setVisible(true);
		w.setAlwaysOnTop(true);
	}
}
