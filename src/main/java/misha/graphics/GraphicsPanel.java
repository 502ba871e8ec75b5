/*
 * Sets up the drawing surface: it builds a Renderer3D, hooks mouse and keyboard handlers to the
 * panel, fills the renderer's entity manager with twelve flat squares, and starts a thread that
 * asks for a repaint about every 10 ms. Each paint first applies the held keys through the
 * keyboard handler, then clears the panel and draws through the renderer, so camera moves take
 * effect in the same paint that shows them.
 */
package misha.graphics;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

import misha.graphics.entity.EntityManager;
import misha.graphics.input.KeyboardHandler;
import misha.graphics.input.MouseHandler;
import misha.graphics.shapes.Point3D;
import misha.graphics.shapes.Polygon3D;

public class GraphicsPanel extends JPanel {

	public Renderer3D renderer = new Renderer3D();

	public MouseHandler mh;

	public KeyboardHandler kh;

	public GraphicsPanel() {
		this.setBackground(Color.BLACK);

		// The mouse handler is given the same entity manager the renderer draws from.
		mh = new MouseHandler(renderer.getEntityManager());

		addMouseMotionListener(mh);
		addMouseListener(mh);
		addMouseWheelListener(mh);

		kh = new KeyboardHandler();
		addKeyListener(kh);
		// Without focus the panel would receive no key events, and the keyboard handler would
		// never be told of any key.
		setFocusable(true);

		start();

		// Runs forever as a non-daemon thread and ignores interrupts; repaint only queues a paint,
		// so the drawing itself happens on the Swing event thread.
		new Thread(() -> {
			while (true) {
				try {
					Thread.sleep(10);
				} catch (Exception e) {
				}
				repaint();
			}
		}).start();
	}

	@Override
	public void paintComponent(Graphics gr) {
		if (kh != null)
			kh.update();

		super.paintComponent(gr);

		renderer.render(gr);
	}

	public void start() {
		EntityManager em = renderer.getEntityManager();

		// Twelve 100-by-100 squares, each with a corner at the origin: four in the plane z = 0
		// (blue), four in y = 0 (red) and four in x = 0 (green), forming three crossed planes 200
		// units wide.
		em.addEntity(new Polygon3D(Color.BLUE, new Point3D(-100, -100, 0), new Point3D(-100, 0, 0), new Point3D(0, 0, 0), new Point3D(0, -100, 0)));
		em.addEntity(new Polygon3D(Color.BLUE, new Point3D(100, 100, 0), new Point3D(100, 0, 0), new Point3D(0, 0, 0), new Point3D(0, 100, 0)));

		em.addEntity(new Polygon3D(Color.BLUE, new Point3D(-100, 100, 0), new Point3D(-100, 0, 0), new Point3D(0, 0, 0), new Point3D(0, 100, 0)));
		em.addEntity(new Polygon3D(Color.BLUE, new Point3D(100, -100, 0), new Point3D(100, 0, 0), new Point3D(0, 0, 0), new Point3D(0, -100, 0)));

		em.addEntity(new Polygon3D(Color.RED, new Point3D(-100, 0, -100), new Point3D(0, 0, -100), new Point3D(0, 0, 0), new Point3D(-100, 0, 0)));
		em.addEntity(new Polygon3D(Color.RED, new Point3D(100, 0, -100), new Point3D(0, 0, -100), new Point3D(0, 0, 0), new Point3D(100, 0, 0)));

		em.addEntity(new Polygon3D(Color.RED, new Point3D(-100, 0, 100), new Point3D(0, 0, 100), new Point3D(0, 0, 0), new Point3D(-100, 0, 0)));
		em.addEntity(new Polygon3D(Color.RED, new Point3D(100, 0, 100), new Point3D(0, 0, 100), new Point3D(0, 0, 0), new Point3D(100, 0, 0)));

		em.addEntity(new Polygon3D(Color.GREEN, new Point3D(0, -100, -100), new Point3D(0, 0, -100), new Point3D(0, 0, 0), new Point3D(0, -100, 0)));
		em.addEntity(new Polygon3D(Color.GREEN, new Point3D(0, 100, -100), new Point3D(0, 0, -100), new Point3D(0, 0, 0), new Point3D(0, 100, 0)));

		em.addEntity(new Polygon3D(Color.GREEN, new Point3D(0, -100, 100), new Point3D(0, 0, 100), new Point3D(0, 0, 0), new Point3D(0, -100, 0)));
		em.addEntity(new Polygon3D(Color.GREEN, new Point3D(0, 100, 100), new Point3D(0, 0, 100), new Point3D(0, 0, 0), new Point3D(0, 100, 0)));
	}
}
