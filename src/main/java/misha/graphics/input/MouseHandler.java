package misha.graphics.input;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

import misha.graphics.entity.EntityManager;
import misha.graphics.shapes.Point3D;

/**
 * Dragging turns every entity, horizontal movement about Y and vertical about X; the wheel zooms
 * through Point3D.scale. The listener methods it does not override stay empty.
 */
public class MouseHandler extends MouseAdapter {

	private static final double DEGREES_PER_PIXEL = 0.5;
	private static final double ZOOM_FACTOR = 1.1;

	private EntityManager entityManager;
	private int lastX, lastY;

	public MouseHandler(EntityManager entityManager) {
		this.entityManager = entityManager;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		lastX = e.getX();
		lastY = e.getY();
	}

	/**
	 * Dragging right brings the near side of the scene to the right, and dragging down brings it
	 * down.
	 */
	@Override
	public void mouseDragged(MouseEvent e) {
		entityManager.rotateY((e.getX() - lastX) * DEGREES_PER_PIXEL);
		entityManager.rotateX((e.getY() - lastY) * DEGREES_PER_PIXEL);
		lastX = e.getX();
		lastY = e.getY();
	}

	/**
	 * Each notch turned away from the user zooms in by ZOOM_FACTOR, and each toward the user zooms
	 * out.
	 */
	@Override
	public void mouseWheelMoved(MouseWheelEvent e) {
		Point3D.scale *= Math.pow(ZOOM_FACTOR, -e.getWheelRotation());
	}
}
