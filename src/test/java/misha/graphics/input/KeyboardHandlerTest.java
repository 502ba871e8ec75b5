package misha.graphics.input;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import misha.graphics.Camera;
import misha.graphics.GraphicsPanel;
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
		panel.kh.keyPressed(new KeyEvent(panel, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
	}

	private void release(int key) {
		panel.kh.keyReleased(new KeyEvent(panel, KeyEvent.KEY_RELEASED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
	}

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
		assertArrayEquals(new double[] { 0, 0, -20 }, moved(location), 1e-9);
	}

	/** Turns with the arrow held for one update, then returns W's step. */
	private double[] stepAfterTurning(int arrow) {
		Camera.CAMERA_ROTATION.set(0, 0, 0);
		press(arrow);
		panel.kh.update();
		release(arrow);
		Point3D before = new Point3D(Camera.CAMERA_LOCATION);
		press(KeyEvent.VK_W);
		panel.kh.update();
		release(KeyEvent.VK_W);
		return moved(before);
	}

	@Test
	void heldArrowsTurnTheCameraAndWFollows() {
		assertTrue(stepAfterTurning(KeyEvent.VK_LEFT)[0] < 0);
		assertTrue(stepAfterTurning(KeyEvent.VK_RIGHT)[0] > 0);
		assertTrue(stepAfterTurning(KeyEvent.VK_UP)[1] > 0);
		assertTrue(stepAfterTurning(KeyEvent.VK_DOWN)[1] < 0);
	}

	@Test
	void zeroResetsTheRotation() {
		press(KeyEvent.VK_LEFT);
		press(KeyEvent.VK_UP);
		panel.kh.update();
		press(KeyEvent.VK_0);
		assertArrayEquals(new double[] { 0, 0, 0 },
				new double[] { Camera.CAMERA_ROTATION.getX(), Camera.CAMERA_ROTATION.getY(), Camera.CAMERA_ROTATION.getZ() });
	}
}
