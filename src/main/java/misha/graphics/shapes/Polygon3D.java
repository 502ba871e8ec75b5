/*
 * Represents a flat face as an ordered array of Point3D references, so transforming the face moves
 * points that other shapes may also hold. Drawing projects each point through to2D into an AWT
 * Polygon, fills it in the face color and can add a black outline. A polygon also counts as a
 * one-face Shape3D, and calcPolygon builds regular polygons by appending points one at a time.
 */
package misha.graphics.shapes;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;

import misha.graphics.entity.Entity;

public class Polygon3D extends Entity implements Shape3D {
	private Point3D[] points;
	public boolean drawOutline;

	public Polygon3D(Point3D... points) {
		this(Color.RED, points);
	}

	public Polygon3D(Color color, Point3D... points) {
		this.color = color;
		// Only the array is new; its entries are the caller's point objects, which is how Cube3D
		// faces share corners.
		this.points = new Point3D[points.length];
		for (int i = 0; i < points.length; i++) {
			this.points[i] = points[i];
		}
	}

	@Override
	public void draw(Graphics2D g) {
		Color c = g.getColor();
		g.setColor(color);
		Polygon polygon = get2DPolygon();
		g.fill(polygon);
		if (drawOutline) {
			g.setColor(Color.BLACK);
			g.draw(polygon);
		}
		g.setColor(c);
	}

	public Point3D[] getPoints() {
		return points;
	}

	@Override
	public void translate(double x, double y, double z) {
		for (Point3D point : points)
			point.translate(x, y, z);
	}
	
	@Override
	public void translateX(double x) {
		for (Point3D point : points)
			point.translateX(x);
	}
	
	@Override
	public void translateY(double y) {
		for (Point3D point : points)
			point.translateY(y);
	}
	
	@Override
	public void translateZ(double z) {
		for (Point3D point : points)
			point.translateZ(z);
	}

	@Override
	public void rotate(double x, double y, double z) {
		for (Point3D p : points)
			p.rotate(x, y, z);
	}
	
	@Override
	public void rotateX(double deg) {
		for (Point3D p : points)
			p.rotateX(deg);
	}
	
	@Override
	public void rotateY(double deg) {
		for (Point3D p : points)
			p.rotateY(deg);
	}
	
	@Override
	public void rotateZ(double deg) {
		for (Point3D p : points)
			p.rotateZ(deg);
	}

	/**
	 * Returns the projected bounding-box size: points projecting to (10,5), (30,5) and (20,25)
	 * give (20, 20).
	 */
	public Point get2DWidthAndHeight() {
		Point[] point2D = new Point[points.length];
		for (int i = 0; i < points.length; i++) {
			point2D[i] = points[i].to2D();
		}
		int smallestX = Integer.MAX_VALUE, smallestY = Integer.MAX_VALUE, biggestX = Integer.MIN_VALUE,
				biggestY = Integer.MIN_VALUE;
		for (int i = 0; i < point2D.length; i++) {
			if (point2D[i].x < smallestX)
				smallestX = point2D[i].x;
			if (point2D[i].x > biggestX)
				biggestX = point2D[i].x;
			if (point2D[i].y < smallestY)
				smallestY = point2D[i].y;
			if (point2D[i].y > biggestY)
				biggestY = point2D[i].y;
		}
		return new Point(biggestX - smallestX, biggestY - smallestY);
	}

	@Override
	public Point3D getCenter() {
		double x = 0;
		double y = 0;
		double z = 0;
		for (Point3D p: points) {
			x += p.getX();
			y += p.getY();
			z += p.getZ();
		}
		// With no points each sum is divided by zero and the center is NaN.
		x /= points.length;
		y /= points.length;
		z /= points.length;
		return new Point3D(x, y, z);
	}

	@Override
	public Polygon3D[] getPolygons() {
		return new Polygon3D[] { this };
	}
	
	@Override
	public String toString() {
		// Needs at least one point; an empty array throws ArrayIndexOutOfBoundsException here.
		String result = "[" + points[0];
		for (int i = 1; i < points.length; i++) {
			result += ", " + points[i];
		}
		result += "]";
		return result;
	}

	public Polygon get2DPolygon() {
		Polygon poly = new Polygon();
		for (Point3D p3d : points) {
			Point p2d = p3d.to2D();
			poly.addPoint(p2d.x, p2d.y);
		}
		return poly;
	}
	
	public static Polygon3D calcPolygon(int diameter, int numVertex) {
		Polygon3D poly = new Polygon3D();
		// Integer division: an odd diameter such as 5 gives radius 2.
		int radius = diameter / 2;
		// Vertex i sits at angle i*angle from +y toward +x; diameter 10 and 4 vertices give (0,5),
		// (5,0), about (0,-5) and about (-5,0).
		double angle = 2 * Math.PI / numVertex;
		for (int i = 0; i < numVertex; i++) {
			double x = radius * Math.sin(i * angle);
			double y = radius * Math.cos(i * angle);
			poly.add(new Point3D(x, y, 0));
		}
		return poly;
	}
	
	/**
	 * Copies into an array one longer and puts p last, so each append costs time linear in the
	 * current size.
	 */
	private void add(Point3D p) {
		Point3D[] newPoints = new Point3D[points.length + 1];
		for (int i = 0; i < points.length; i++) {
			newPoints[i] = points[i];
		}
		newPoints[newPoints.length - 1] = p;
		points = newPoints;
	}
}
