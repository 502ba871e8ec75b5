/*
 * Base type for anything the entity manager holds: subclasses draw themselves with a Graphics2D,
 * move and rotate along each axis, and report a center, which the manager uses to sort items by
 * distance from the camera.
 */
package misha.graphics.entity;

import java.awt.Color;
import java.awt.Graphics2D;

import misha.graphics.shapes.Point3D;

public abstract class Entity {

	protected Color color;

	public Entity() {
	}
	
	public abstract void draw(Graphics2D g);

	public abstract void translate(double x, double y, double z);
	
	public abstract void translateX(double x);
	
	public abstract void translateY(double y);
	
	public abstract void translateZ(double z);

	public abstract void rotate(double x, double y, double z);
	
	public abstract void rotateX(double deg);
	
	public abstract void rotateY(double deg);
	
	public abstract void rotateZ(double deg);
	
	public abstract Point3D getCenter();

	public void setColor(Color c) {
		color = c;
	}

	public Color getColor() {
		return color;
	}
}
