/*
 * Holds the camera's position, rotation and field of view as shared static state that other
 * classes read and change directly, and builds a projection matrix from the field of view.
 */
package misha.graphics;

import misha.graphics.shapes.Matrix;
import misha.graphics.shapes.Point3D;

public class Camera {

	/**
	 * Starts far out along positive z; the scene built in GraphicsPanel sits around the origin.
	 */
	public static Point3D CAMERA_LOCATION = new Point3D(0, 0, 1000000);
	public static Point3D CAMERA_ROTATION = new Point3D(0, 0, 0);
	public static double CAMERA_FOV = 90;

	public static Matrix getProjectionMatrix() {
		// With the default 90 degree FOV, fovScale = 0.5 / tan(22.5°) ≈ 1.21.
		double fovScale = 0.5 / Math.tan(Math.toRadians(CAMERA_FOV) / 4);

		return new Matrix(new double[][] { { fovScale, 0, 0, 0 }, { 0, fovScale, 0, 0 }, { 0, 0, 1, 0 }, { 0, 0, 1, 0 } });
	}
}
