/*
 * Drives panel.kh with synthetic key events and update calls, then reads the static
 * Camera.CAMERA_LOCATION and CAMERA_ROTATION. A key moves or turns the camera only on update and
 * only while held. Because the camera points are static, restoreCamera writes the values taken
 * when the test instance was built back into them after each test.
 */
package misha.graphics.input;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import misha.graphics.Camera;
import misha.graphics.GraphicsPanel;
import misha.graphics.entity.Entity;
import misha.graphics.shapes.Point3D;

class KeyboardHandlerTest {
	private final Point3D location = new Point3D(Camera.CAMERA_LOCATION);
	private final Point3D rotation = new Point3D(Camera.CAMERA_ROTATION);
	private final GraphicsPanel panel = new GraphicsPanel();

	@AfterEach
	void restoreCamera() {
		Camera.CAMERA_LOCATION.set(location.getX(), location.getY(), location.getZ());
		Camera.CAMERA_ROTATION.set(rotation.getX(), rotation.getY(), rotation.getZ());
	}

	private void press(int key) {
		// Calls keyPressed directly with the key code and no character, so no event queue is
		// involved.
		panel.kh.keyPressed(new KeyEvent(panel, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
	}

	private void release(int key) {
		panel.kh.keyReleased(new KeyEvent(panel, KeyEvent.KEY_RELEASED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
	}

	/**
	 * Per-axis offset of the current camera location from a starting point.
	 */
	private static double[] moved(Point3D from) {
		Point3D p = Camera.CAMERA_LOCATION;
		return new double[] { p.getX() - from.getX(), p.getY() - from.getY(), p.getZ() - from.getZ() };
	}

	@Test
	void heldWMovesTheCameraOnEachUpdateUntilReleased() {
		press(KeyEvent.VK_W);
		panel.kh.update();
		panel.kh.update();
		release(KeyEvent.VK_W);
		panel.kh.update();
		// Two updates with W held add up to -20 in z, 10 per step, and the update after the
		// release adds nothing.
		assertArrayEquals(new double[] { 0, 0, -20 }, moved(location), 1e-9);
	}

	@Test
	void movingTheCameraPastTheSceneRedrawsTheFacesNearItLast() {
		press(KeyEvent.VK_W);
		// At 10 per update this moves the camera about one million units toward -z, far past the
		// scene.
		for (int i = 0; i < 100_010; i++)
			panel.kh.update();
		release(KeyEvent.VK_W);
		panel.renderer.render(new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB).createGraphics());
		ArrayList<Entity> polygons = panel.renderer.getEntityManager().getPolygons();
		// The entry drawn last, the one nearest the camera, must lie on the negative-z side.
		assertTrue(polygons.get(polygons.size() - 1).getCenter().getZ() < 0);
	}

	/** Turns with the arrow held for one update, then returns the step of the movement key. */
	private double[] stepAfterTurning(int arrow, int key) {
		// Rotation is zeroed first so each call measures a single turn step, then the movement
		// key's step is taken from where the camera stands after that turn.
		Camera.CAMERA_ROTATION.set(0, 0, 0);
		press(arrow);
		panel.kh.update();
		release(arrow);
		Point3D before = new Point3D(Camera.CAMERA_LOCATION);
		press(key);
		panel.kh.update();
		release(key);
		return moved(before);
	}

	@Test
	void heldArrowsTurnTheCameraAndWFollows() {
		// Turning left sends W toward -x and turning right toward +x, while up raises W's step in
		// y and down lowers it.
		assertTrue(stepAfterTurning(KeyEvent.VK_LEFT, KeyEvent.VK_W)[0] < 0);
		assertTrue(stepAfterTurning(KeyEvent.VK_RIGHT, KeyEvent.VK_W)[0] > 0);
		assertTrue(stepAfterTurning(KeyEvent.VK_UP, KeyEvent.VK_W)[1] > 0);
		assertTrue(stepAfterTurning(KeyEvent.VK_DOWN, KeyEvent.VK_W)[1] < 0);
	}

	@Test
	void afterATurnDStillStepsAtRightAnglesToW() {
		double[] w = stepAfterTurning(KeyEvent.VK_LEFT, KeyEvent.VK_W);
		double[] d = stepAfterTurning(KeyEvent.VK_LEFT, KeyEvent.VK_D);
		// Both steps follow the same single left turn, and their xz dot product must be zero.
		assertEquals(0, w[0] * d[0] + w[2] * d[2], 1e-9);
	}

	@Test
	void zeroResetsTheRotation() {
		press(KeyEvent.VK_LEFT);
		press(KeyEvent.VK_UP);
		panel.kh.update();
		// No update follows, so the reset must happen on the key press itself.
		press(KeyEvent.VK_0);
		assertArrayEquals(new double[] { 0, 0, 0 },
				new double[] { Camera.CAMERA_ROTATION.getX(), Camera.CAMERA_ROTATION.getY(), Camera.CAMERA_ROTATION.getZ() });
	}
}
