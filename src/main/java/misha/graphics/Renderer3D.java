package misha.graphics;

import java.awt.Graphics;
import java.awt.Graphics2D;

import misha.graphics.entity.EntityManager;

public class Renderer3D {

	private EntityManager entityManager = new EntityManager();

	public Renderer3D() {
	}

	public EntityManager getEntityManager() {
		return entityManager;
	}

	/**
	 * Draws through the manager, which sorts its polygons against the camera first.
	 */
	public void render(Graphics gr) {
		Graphics2D g = (Graphics2D) gr;
		
		entityManager.drawEntities(g);
	}
}
