/*
 * Lets a shape be handled as the array of flat faces forming it.
 */
package misha.graphics.shapes;

public interface Shape3D {
	public Polygon3D[] getPolygons();
}
