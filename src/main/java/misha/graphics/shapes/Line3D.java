/*
 * Holds a segment as two public end points that move and rotate together, draws it as one screen
 * line between their projections, and reports their midpoint as its center.
 */
package misha.graphics.shapes;

import java.awt.Color;
import java.awt.Graphics2D;

import misha.graphics.entity.Entity;

public class Line3D extends Entity {
	public Point3D p1;
	public Point3D p2;

	public Line3D(Color c, Point3D p1, Point3D p2) {
		this.p1 = p1;
		this.p2 = p2;
		this.color = c;
	}

	public Line3D(Point3D p1, Point3D p2) {
		this(null, p1, p2);
	}

	public Line3D(Color c, double x1, double y1, double z1, double x2, double y2, double z2) {
		this(c, new Point3D(x1, y1, z1), new Point3D(x2, y2, z2));
	}

	public Line3D(double x1, double y1, double z1, double x2, double y2, double z2) {
		this(null, x1, y1, z1, x2, y2, z2);
	}
	
	@Override
	public void draw(Graphics2D g) {
		Color c = g.getColor();
		g.setColor(color);
		// Each end point is projected twice, once for x and once for y; the caller's color is
		// restored afterward.
		g.drawLine(p1.to2D().x, p1.to2D().y, p2.to2D().x, p2.to2D().y);
		g.setColor(c);
	}

	@Override
	public void translate(double x, double y, double z) {
		p1.translate(x, y, z);
		p2.translate(x, y, z);
	}
	
	@Override
	public void translateX(double x) {
		p1.translateX(x);
		p2.translateX(x);
	}

	@Override
	public void translateY(double y) {
		p1.translateY(y);
		p2.translateY(y);
	}

	@Override
	public void translateZ(double z) {
		p1.translateZ(z);
		p2.translateZ(z);
	}
	
	@Override
	public void rotate(double x, double y, double z) {
		// Both ends go through Point3D.rotate, so each is turned by X, then Y, then Z.
		p1.rotate(x, y, z);
		p2.rotate(x, y, z);
	}
	
	@Override
	public void rotateX(double deg) {
		p1.rotateX(deg);
		p2.rotateX(deg);
	}
	
	@Override
	public void rotateY(double deg) {
		p1.rotateY(deg);
		p2.rotateY(deg);
	}
	
	@Override
	public void rotateZ(double deg) {
		p1.rotateZ(deg);
		p2.rotateZ(deg);
	}

	/**
	 * Midpoint of the ends: (0,0,0) and (2,4,6) give (1,2,3).
	 */
	@Override
	public Point3D getCenter() {
		return new Point3D(
				(p1.getX() + p2.getX()) / 2, 
				(p1.getY() + p2.getY()) / 2, 
				(p1.getZ() + p2.getZ()) / 2);
	}

}
