/*
 * Checks EntityManager's back-to-front draw list, its refusal of entity types it does not know and
 * the removal of a cube.
 */
package misha.graphics.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Graphics2D;
import java.util.List;

import org.junit.jupiter.api.Test;

import misha.graphics.shapes.Cube3D;
import misha.graphics.shapes.Point3D;

class EntityManagerTest {

	@Test
	void drawListRunsBackToFrontAndSortsAgainAfterATurn() {
		EntityManager em = new EntityManager();
		Point3D near = new Point3D(0, 0, 100);
		Point3D far = new Point3D(0, 0, -100);
		em.addEntity(near);
		em.addEntity(far);
		// The point at z -100 comes before the one at +100. A 180-degree turn about Y negates z,
		// so the order must flip, which shows the list is sorted again after the turn.
		assertEquals(List.of(far, near), em.getPolygons());
		em.rotateY(180);
		assertEquals(List.of(near, far), em.getPolygons());
	}

	@Test
	void unknownEntityIsRefused() {
		// An Entity that is neither a Point3D nor a Cube3D must be refused with
		// IllegalArgumentException.
		Entity unknown = new Entity() {
			public void draw(Graphics2D g) {}
			public void translate(double x, double y, double z) {}
			public void translateX(double x) {}
			public void translateY(double y) {}
			public void translateZ(double z) {}
			public void rotate(double x, double y, double z) {}
			public void rotateX(double deg) {}
			public void rotateY(double deg) {}
			public void rotateZ(double deg) {}
			public Point3D getCenter() { return new Point3D(0, 0, 0); }
		};
		assertThrows(IllegalArgumentException.class, () -> new EntityManager().addEntity(unknown));
	}

	@Test
	void removingACubeTakesItsFacesOutOfTheDrawList() {
		EntityManager em = new EntityManager();
		Cube3D cube = new Cube3D(new Point3D(0, 0, 0), 10, 10, 10);
		Point3D point = new Point3D(50, 0, 0);
		em.addEntity(cube);
		em.addEntity(point);
		// Seven entries minus the one point leaves six for the cube, and all six must go when it
		// is removed.
		assertEquals(7, em.getPolygons().size());
		em.removeEntity(cube);
		assertEquals(List.of(point), em.getPolygons());
		assertEquals(List.of(point), em.getEntities());
	}
}
