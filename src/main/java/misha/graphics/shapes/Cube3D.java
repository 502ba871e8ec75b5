/*
 * Builds an axis-aligned box from a center and three side lengths as eight corner points and six
 * four-corner faces that hold references to those same corner objects. Because faces share
 * corners, each translate and rotate call moves only the eight vertices, and every face sees the
 * change when it next draws. Drawing delegates to the faces in array order, while color and
 * outline settings are pushed down to each face.
 */
package misha.graphics.shapes;

import java.awt.Color;
import java.awt.Graphics2D;

import misha.graphics.entity.Entity;

public class Cube3D extends Entity implements Shape3D {
	/**
	 * Index bits pick the sign of each half-extent: value 1 selects +h on y, 2 selects +w on x and
	 * 4 selects +d on z, so index 6 is (x+w, y-h, z+d).
	 */
	private final Point3D[] vertices;
	private final Polygon3D[] polygons;

	public Cube3D(Point3D center, double width, double height, double depth) {
		this(null, center, width, height, depth);
	}

	public Cube3D(Color color, Point3D center, double width, double height, double depth) {
		this.color = color;
		double x = center.getX();
		double y = center.getY();
		double z = center.getZ();
		double w = width / 2;
		double h = height / 2;
		double d = depth / 2;
		vertices = new Point3D[] {
				new Point3D(x - w, y - h, z - d),
				new Point3D(x - w, y + h, z - d),
				new Point3D(x + w, y - h, z - d),
				new Point3D(x + w, y + h, z - d),
				new Point3D(x - w, y - h, z + d),
				new Point3D(x - w, y + h, z + d),
				new Point3D(x + w, y - h, z + d),
				new Point3D(x + w, y + h, z + d) };
		// Faces reuse the vertex objects rather than copies; with no color given, each face gets
		// its own default color. The third face is the z+d side and the last is the y-h side.
		polygons = new Polygon3D[] {
				new Polygon3D(color != null ? color : Color.BLUE,
						vertices[1], vertices[0], vertices[2], vertices[3]), // front
				new Polygon3D(color != null ? color : Color.ORANGE,
						vertices[3], vertices[2], vertices[6], vertices[7]), // right
				new Polygon3D(color != null ? color : Color.GREEN,
						vertices[5], vertices[4], vertices[6], vertices[7]),
				new Polygon3D(color != null ? color : Color.WHITE,
						vertices[3], vertices[1], vertices[5], vertices[7]), // top
				new Polygon3D(color != null ? color : Color.RED,
						vertices[1], vertices[0], vertices[4], vertices[5]), // left
				new Polygon3D(color != null ? color : Color.YELLOW,
						vertices[2], vertices[0], vertices[4], vertices[6])
		};
	}
	
	@Override
	public void setColor(Color c) {
		super.setColor(c);
		for (Polygon3D poly : polygons) {
			poly.setColor(c);
		}
	}
	
	public void setDrawOutline(boolean drawOutline) {
		for (Polygon3D p : polygons) {
			p.drawOutline = drawOutline;
		}
	}

	@Override
	public void draw(Graphics2D g) {
		for (Polygon3D p : polygons)
			p.draw(g);
	}

	@Override
	public void translate(double x, double y, double z) {
		for (Point3D p : vertices)
			p.translate(x, y, z);
	}
	
	@Override
	public void translateX(double x) {
		for (Point3D p : vertices)
			p.translateX(x);
	}
	
	@Override
	public void translateY(double y) {
		for (Point3D p : vertices)
			p.translateY(y);
	}
	
	@Override
	public void translateZ(double z) {
		for (Point3D p : vertices)
			p.translateZ(z);
	}

	/**
	 * Every vertex is turned by X, then Y, then Z, the same order Point3D.rotate applies.
	 */
	@Override
	public void rotate(double x, double y, double z) {
		for (Point3D p : vertices) {
			p.rotateX(x);
			p.rotateY(y);
			p.rotateZ(z);
		}
	}
	
	@Override
	public void rotateX(double deg) {
		for (Point3D p : vertices)
			p.rotateX(deg);
	}
	
	@Override
	public void rotateY(double deg) {
		for (Point3D p : vertices)
			p.rotateY(deg);
	}
	
	@Override
	public void rotateZ(double deg) {
		for (Point3D p : vertices)
			p.rotateZ(deg);
	}

	@Override
	public Polygon3D[] getPolygons() {
		return polygons;
	}

	/**
	 * Averages the eight corners; for an unrotated cube built at (1,2,3) this gives back (1,2,3).
	 */
	@Override
	public Point3D getCenter() {
		double x = 0;
		double y = 0;
		double z = 0;
		for (Point3D p: vertices) {
			x += p.getX();
			y += p.getY();
			z += p.getZ();
		}
		x /= vertices.length;
		y /= vertices.length;
		z /= vertices.length;
		return new Point3D(x, y, z);
	}
}
