/*
 * Checks Matrix through Point3D's rotations and through direct multiplication.
 */
package misha.graphics.shapes;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MatrixTest {

	private static double[] xyz(Point3D p) {
		return new double[] { p.getX(), p.getY(), p.getZ() };
	}

	@Test
	void rotationsAreRightHandedInDegrees() {
		Point3D p = new Point3D(1, 0, 0);
		p.rotateZ(90);
		assertArrayEquals(new double[] { 0, 1, 0 }, xyz(p), 1e-9);
		p.rotateX(90);
		assertArrayEquals(new double[] { 0, 0, 1 }, xyz(p), 1e-9);
		p.rotateY(90);
		assertArrayEquals(new double[] { 1, 0, 0 }, xyz(p), 1e-9);
		assertEquals(1, p.getMatrix().get(3, 0));
	}

	@Test
	void multiplyGivesTheProductOfUnequalShapes() {
		Matrix a = new Matrix(new double[][] { { 1, 2, 3 }, { 4, 5, 6 } });
		Matrix b = new Matrix(new double[][] { { 7 }, { 8 }, { 9 } });
		// A 2x3 matrix times a 3x1 one gives 1·7+2·8+3·9=50 and 4·7+5·8+6·9=122, and a is left
		// unchanged.
		Matrix c = a.multiply(b);
		assertEquals(50, c.get(0, 0));
		assertEquals(122, c.get(1, 0));
		assertEquals(1, a.get(0, 0));
	}
}
