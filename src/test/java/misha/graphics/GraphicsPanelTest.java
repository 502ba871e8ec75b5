/*
 * Renders a GraphicsPanel's scene offscreen into an image the size of Graphics3DRenderer's width
 * and height, and checks colours at pixels near the centre. Synthetic mouse events go straight to
 * the first listener of each kind the panel registers. Point3D.scale is static, so a zoom in one
 * test would carry into the next one; restoreScale sets it to 1.0 after every test.
 */
package misha.graphics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import misha.graphics.shapes.Point3D;

class GraphicsPanelTest {
	/**
	 * Centre pixel by integer division, so an odd width of 801 gives 400.
	 */
	private static final int CX = Graphics3DRenderer.width / 2, CY = Graphics3DRenderer.height / 2;

	@AfterEach
	void restoreScale() {
		Point3D.scale = 1.0;
	}

	/**
	 * Draws through panel.renderer into a fresh RGB image, so nothing has to appear on screen.
	 */
	private static BufferedImage render(GraphicsPanel panel) {
		BufferedImage img = new BufferedImage(Graphics3DRenderer.width, Graphics3DRenderer.height, BufferedImage.TYPE_INT_RGB);
		panel.renderer.render(img.createGraphics());
		return img;
	}

	/**
	 * Stops at the first pixel whose RGB exactly matches the colour.
	 */
	private static boolean shows(BufferedImage img, Color c) {
		for (int x = 0; x < img.getWidth(); x++)
			for (int y = 0; y < img.getHeight(); y++)
				if (img.getRGB(x, y) == c.getRGB())
					return true;
		return false;
	}

	/**
	 * Counts blue pixels along the row 10 pixels above centre, a measure of how wide the blue face
	 * is drawn.
	 */
	private static int blueWidth(GraphicsPanel panel) {
		BufferedImage img = render(panel);
		int n = 0;
		for (int x = 0; x < img.getWidth(); x++)
			if (img.getRGB(x, CY - 10) == Color.BLUE.getRGB())
				n++;
		return n;
	}

	/**
	 * One press at the centre and then one drag by dx, dy; at MouseHandler's 0.5 degrees per
	 * pixel, 40 pixels is a 20-degree turn.
	 */
	private static GraphicsPanel dragged(int dx, int dy) {
		GraphicsPanel panel = new GraphicsPanel();
		panel.getMouseListeners()[0].mousePressed(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, 0, CX, CY, 1, false));
		panel.getMouseMotionListeners()[0].mouseDragged(new MouseEvent(panel, MouseEvent.MOUSE_DRAGGED, 0, 0, CX + dx, CY + dy, 0, false));
		return panel;
	}

	/**
	 * The scene as first built shows blue at the centre and no red or green anywhere.
	 */
	@Test
	void startShowsOnlyTheBlueSquare() {
		BufferedImage img = render(new GraphicsPanel());
		assertEquals(Color.BLUE.getRGB(), img.getRGB(CX, CY));
		assertFalse(shows(img, Color.RED));
		assertFalse(shows(img, Color.GREEN));
	}

	@Test
	void dragBringsTheNearSideTowardThePointer() {
		// After a drag to the right, green appears right of centre while blue stays on the left; a
		// drag down brings red below centre.
		BufferedImage right = render(dragged(40, 0));
		assertEquals(Color.GREEN.getRGB(), right.getRGB(CX + 30, CY - 10));
		assertEquals(Color.BLUE.getRGB(), right.getRGB(CX - 30, CY - 10));

		BufferedImage down = render(dragged(0, 40));
		assertEquals(Color.RED.getRGB(), down.getRGB(CX + 10, CY + 30));
		assertEquals(Color.BLUE.getRGB(), down.getRGB(CX + 10, CY - 30));
	}

	@Test
	void wheelAwayZoomsInAndTowardZoomsOut() {
		GraphicsPanel panel = new GraphicsPanel();
		int before = blueWidth(panel);
		// A wheel rotation of -1 multiplies the scale by 1.1; the following +2 divides it by 1.21,
		// leaving it at 1/1.1, about 0.91, so the face ends up narrower than at the start.
		panel.getMouseWheelListeners()[0].mouseWheelMoved(new MouseWheelEvent(panel, MouseEvent.MOUSE_WHEEL, 0, 0, CX, CY, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, -1));
		assertTrue(blueWidth(panel) > before);
		panel.getMouseWheelListeners()[0].mouseWheelMoved(new MouseWheelEvent(panel, MouseEvent.MOUSE_WHEEL, 0, 0, CX, CY, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, 2));
		assertTrue(blueWidth(panel) < before);
	}
}
