/*
 * Keeps the scene in two lists: every added entity, and a draw list in which each Shape3D is
 * replaced by its polygons while points and lines are kept whole. Each transform is applied to the
 * entities, then the draw list is re-sorted by distance from the camera, farthest first, so that
 * drawing in list order paints nearer items over farther ones.
 */
package misha.graphics.entity;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import misha.graphics.Camera;
import misha.graphics.shapes.Line3D;
import misha.graphics.shapes.Point3D;
import misha.graphics.shapes.Polygon3D;
import misha.graphics.shapes.Shape3D;

public class EntityManager {

	ArrayList<Entity> entities;
	ArrayList<Entity> polygons;

	public EntityManager() {
		entities = new ArrayList<Entity>();
		polygons = new ArrayList<Entity>();
	}

	public ArrayList<Entity> getEntities() {
		return entities;
	}

	public ArrayList<Entity> getPolygons() {
		return polygons;
	}

	public void addEntity(Entity entity) {
		entities.add(entity);

		// Any other kind of entity throws IllegalArgumentException.
		if (entity instanceof Shape3D) {
			for (Polygon3D p : ((Shape3D) entity).getPolygons())
				polygons.add(p);
		} else if (entity instanceof Point3D || entity instanceof Line3D) {
			polygons.add(entity);
		} else
			throw new IllegalArgumentException("Unknown entity! " + entity);

		sortPolygons();
	}

	public void removeEntity(Entity entity) {
		// Matches by equals; on a match, the shape's polygons, or the point or line itself, also
		// leave the draw list.
		for (int i = 0; i < entities.size(); i++) {
			if (entities.get(i).equals(entity)) {
				entities.remove(i);

				if (entity instanceof Shape3D) {
					for (Polygon3D p : ((Shape3D) entity).getPolygons())
						polygons.remove(p);
				} else if (entity instanceof Point3D || entity instanceof Line3D) {
					polygons.remove(entity);
				}
			}
		}
	}

	public int getEntityIndex(Entity entity) {
		return entities.indexOf(entity);
	}

	public Entity getEntityByIndex(int index) {
		// An out-of-range index, such as -1 from getEntityIndex for an absent entity, gives null
		// instead of an exception.
		if (index >= 0 && index < entities.size())
			return entities.get(index);
		
		return null;
	}

	public void translate(double x, double y, double z) {
		for (Entity e : entities)
			e.translate(x, y, z);

		sortPolygons();
	}

	public void translateX(double x) {
		for (Entity e : entities)
			e.translateX(x);
		
		sortPolygons();
	}

	public void translateY(double y) {
		for (Entity e : entities)
			e.translateY(y);
		
		sortPolygons();
	}
	
	public void translateZ(double z) {
		for (Entity e : entities)
			e.translateZ(z);
		
		sortPolygons();
	}

	public void rotate(double x, double y, double z) {
		for (Entity e : entities) {
			e.rotate(x, y, z);
		}

		sortPolygons();
	}

	public void rotateX(double deg) {
		for (Entity e : entities) {
			e.rotateX(deg);
		}

		sortPolygons();
	}

	public void rotateY(double deg) {
		for (Entity e : entities) {
			e.rotateY(deg);
		}

		sortPolygons();
	}

	public void rotateZ(double deg) {
		for (Entity e : entities) {
			e.rotateZ(deg);
		}

		sortPolygons();
	}

	public void drawEntities(Graphics2D g) {
		// Sorts first, as the camera may have moved since the last transform.
		sortPolygons();

		for (Entity e : polygons) {
			e.draw(g);
		}
	}

	// farthest from the camera first, so nearer polygons are drawn over them
	private void sortPolygons() {
		// With a at distance 300 and b at 500, Double.compare(500, 300) is positive, so b sorts
		// before a.
		Comparator<Entity> comp = (a, b) -> {
			double distanceA = a.getCenter().getDistanceTo(Camera.CAMERA_LOCATION);
			double distanceB = b.getCenter().getDistanceTo(Camera.CAMERA_LOCATION);

			return Double.compare(distanceB, distanceA);
		};
		
		// Collections.sort may throw IllegalArgumentException when it detects the comparator
		// breaking its contract; this is ignored, and the draw list keeps whatever order it has.
		try {
			Collections.sort(polygons, comp);
		} catch(IllegalArgumentException e) {
			
		}
	}
}
