package misha.graphics.input;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import misha.graphics.Camera;

public class KeyboardHandler implements KeyListener {

	/**
	 * One flag per held key. Indices 0 to 5 are W, S, A, D, Space and Shift, and 6 to 9 are the
	 * arrow keys. Holding state lets movement repeat on every update.
	 */
	private boolean[] keys = new boolean[10];

	/**
	 * The angle in radians that a held arrow key turns the camera by on each update.
	 */
	private static final double TURN = 0.01;

	/**
	 * Moves the camera 10 units per call for each held movement key, and turns it by TURN per
	 * call for each held arrow key. W, S, A and D are steered by the camera's Y rotation through
	 * sin and cos, and W and S by its X rotation too.
	 */
	public void update() {
		if (keys[0]) { // w
			// With rotation 0, W moves the camera by (0, 0, -10), toward smaller z. S moves it
			// by the same amount in the opposite direction.
			Camera.CAMERA_LOCATION.translate(-10 * Math.sin(Camera.CAMERA_ROTATION.getY()), -10 * Math.sin(Camera.CAMERA_ROTATION.getX()), -10 * Math.cos(Camera.CAMERA_ROTATION.getY()));
		}
		if (keys[1]) { // s
			Camera.CAMERA_LOCATION.translate(10 * Math.sin(Camera.CAMERA_ROTATION.getY()), 10 * Math.sin(Camera.CAMERA_ROTATION.getX()), 10 * Math.cos(Camera.CAMERA_ROTATION.getY()));
		}
		if (keys[2]) { // a
			// At Y rotation 0, A moves the camera by (-10, 0, 0) and D by (10, 0, 0); turned, both
			// stay at right angles to W.
			Camera.CAMERA_LOCATION.translate(-10 * Math.cos(Camera.CAMERA_ROTATION.getY()), 0, 10 * Math.sin(Camera.CAMERA_ROTATION.getY()));
		}
		if (keys[3]) { // d
			Camera.CAMERA_LOCATION.translate(10 * Math.cos(Camera.CAMERA_ROTATION.getY()), 0, -10 * Math.sin(Camera.CAMERA_ROTATION.getY()));
		}
		if (keys[4]) { // space
			Camera.CAMERA_LOCATION.translate(0, 10, 0);
		}
		if (keys[5]) { // shift
			Camera.CAMERA_LOCATION.translate(0, -10, 0);
		}
		// Left and Right turn about Y, so that after Left W heads toward -x. Up and Down turn
		// about X, so that after Up W also climbs.
		if (keys[6]) { // up
			Camera.CAMERA_ROTATION.translateX(-TURN);
		}
		if (keys[7]) { // down
			Camera.CAMERA_ROTATION.translateX(TURN);
		}
		if (keys[8]) { // left
			Camera.CAMERA_ROTATION.translateY(TURN);
		}
		if (keys[9]) { // right
			Camera.CAMERA_ROTATION.translateY(-TURN);
		}
	}

	@Override
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_W) {
			keys[0] = true;
		} else if (e.getKeyCode() == KeyEvent.VK_S) {
			keys[1] = true;
		} else if (e.getKeyCode() == KeyEvent.VK_A) {
			keys[2] = true;
		} else if (e.getKeyCode() == KeyEvent.VK_D) {
			keys[3] = true;
		} else if (e.getKeyCode() == KeyEvent.VK_SPACE) {
			keys[4] = true;
		} else if (e.getKeyCode() == KeyEvent.VK_SHIFT) {
			keys[5] = true;
		} else if (e.getKeyCode() == KeyEvent.VK_UP) {
			keys[6] = true;
		} else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
			keys[7] = true;
		} else if (e.getKeyCode() == KeyEvent.VK_LEFT) {
			keys[8] = true;
		} else if (e.getKeyCode() == KeyEvent.VK_RIGHT) {
			keys[9] = true;
		} else if (e.getKeyCode() == KeyEvent.VK_ENTER) {

		} else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			// Escape ends the whole program at once.
			System.exit(0);
		} else if (e.getKeyCode() == KeyEvent.VK_0) {
			// Resets only the camera rotation; the location stays where it is.
			Camera.CAMERA_ROTATION.set(0, 0, 0);
		}
	}

	@Override
	public void keyReleased(KeyEvent e) {
		// Each release clears the index its press set, so movement stops when the key is let go.
		if (e.getKeyCode() == KeyEvent.VK_W) {
			keys[0] = false;
		} else if (e.getKeyCode() == KeyEvent.VK_S) {
			keys[1] = false;
		} else if (e.getKeyCode() == KeyEvent.VK_A) {
			keys[2] = false;
		} else if (e.getKeyCode() == KeyEvent.VK_D) {
			keys[3] = false;
		} else if (e.getKeyCode() == KeyEvent.VK_SPACE) {
			keys[4] = false;
		} else if (e.getKeyCode() == KeyEvent.VK_SHIFT) {
			keys[5] = false;
		} else if (e.getKeyCode() == KeyEvent.VK_UP) {
			keys[6] = false;
		} else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
			keys[7] = false;
		} else if (e.getKeyCode() == KeyEvent.VK_LEFT) {
			keys[8] = false;
		} else if (e.getKeyCode() == KeyEvent.VK_RIGHT) {
			keys[9] = false;
		}
	}

	@Override
	public void keyTyped(KeyEvent e) {

	}

}
