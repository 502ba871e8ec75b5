/*
 * Stores a point as a 4x1 homogeneous column matrix (x, y, z, 1) that setters, translations and
 * matrix rotations edit in place. Shapes build on shared instances of it, and to2D maps it to
 * screen pixels by multiplying with the camera's projection matrix and centering the result in the
 * renderer's viewport.
 */
package misha.graphics.shapes;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;

import misha.graphics.Camera;
import misha.graphics.Graphics3DRenderer;
import misha.graphics.entity.Entity;

public class Point3D extends Entity {
	public static final Point3D ZERO = new Point3D(0, 0, 0);
	public static final Point3D NEGATIVE_INFINITY = new Point3D(Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY);
	/**
	 * Shared by every point: multiplies projected coordinates before they are offset into screen
	 * space.
	 */
	public static double scale = 1.0;

	private Matrix m;

	public Point3D(double x, double y, double z) {
		m = new Matrix(new double[][] { { x }, { y }, { z }, { 1 } });
	}

	public Point3D(Point3D p) {
		this(p.getX(), p.getY(), p.getZ());
	}

	@Override
	public void draw(Graphics2D g) {
		Color c = g.getColor();
		g.setColor(color);
		g.fillOval(to2D().x - 5, to2D().y - 5, 10, 10);
		g.setColor(c);
	}

	public void set(double x, double y, double z) {
		setX(x);
		setY(y);
		setZ(z);
	}

	/**
	 * The returned matrix is the live storage; changes to it change this point.
	 */
	public Matrix getMatrix() {
		return m;
	}

	public double getX() {
		return m.get(0, 0);
	}

	public double getY() {
		return m.get(1, 0);
	}

	public double getZ() {
		return m.get(2, 0);
	}

	public void setX(double x) {
		m.set(0, 0, x);
	}

	public void setY(double y) {
		m.set(1, 0, y);
	}

	public void setZ(double z) {
		m.set(2, 0, z);
	}

	@Override
	public void translate(double x, double y, double z) {
		translateX(x);
		translateY(y);
		translateZ(z);
	}
	
	@Override
	public void translateX(double x) {
		m.set(0, 0, m.get(0, 0) + x);
	}
	
	@Override
	public void translateY(double y) {
		m.set(1, 0, m.get(1, 0) + y);
	}
	
	@Override
	public void translateZ(double z) {
		m.set(2, 0, m.get(2, 0) + z);
	}

	@Override
	public void rotate(double x, double y, double z) {
		rotateX(x);
		rotateY(y);
		rotateZ(z);
	}

	@Override
	public void rotateX(double degrees) {
		m.rotateX(degrees);
	}

	@Override
	public void rotateY(double degrees) {
		m.rotateY(degrees);
	}

	@Override
	public void rotateZ(double degrees) {
		m.rotateZ(degrees);
	}
	
	public double getDistanceTo(Point3D p) {
		return Math.sqrt(Math.pow(getX() - p.getX(), 2) + Math.pow(getY() - p.getY(), 2) + Math.pow(getZ() - p.getZ(), 2));
	}

	public Point to2D() {
		double[] newPoint = calcProjection();
		int x = (int) (Graphics3DRenderer.width / 2 + newPoint[0] * scale);
		// Screen y grows downward, so projected y is subtracted; with an 800x600 viewport, scale 1
		// and projection (10, 20) the result is (410, 280).
		int y = (int) (Graphics3DRenderer.height / 2 - newPoint[1] * scale);
		return new Point(x, y);
	}

	private double[] calcProjection() {
		Matrix projected = Camera.getProjectionMatrix().multiply(m);
		return new double[] { projected.get(0, 0), projected.get(1, 0) };
	}

	@Override
	public Point3D getCenter() {
		// Returns the point itself, not a copy, so moving the result moves this point.
		return this;
	}

	@Override
	public String toString() {
		// Coordinates are truncated toward zero, so (1.9, -0.5, 3) prints as (1, 0, 3).
		return String.format("(%d, %d, %d)", (int) getX(), (int) getY(), (int) getZ());
	}
}
