package misha.graphics.shapes;

/**
 * A matrix of doubles. Point3D keeps each point as a 4x1 column {x, y, z, 1}, which the rotate
 * methods turn in place.
 */
public class Matrix {
	private double[][] values;

	/**
	 * The array is kept, not copied.
	 */
	public Matrix(double[][] values) {
		this.values = values;
	}

	public double get(int row, int col) {
		return values[row][col];
	}

	public void set(int row, int col, double value) {
		values[row][col] = value;
	}

	/**
	 * The product this × other as a new matrix.
	 */
	public Matrix multiply(Matrix other) {
		double[][] result = new double[values.length][other.values[0].length];
		for (int i = 0; i < result.length; i++) {
			for (int j = 0; j < result[i].length; j++) {
				for (int k = 0; k < other.values.length; k++) {
					result[i][j] += values[i][k] * other.values[k][j];
				}
			}
		}
		return new Matrix(result);
	}

	/**
	 * Turns the column's y and z about the X axis, right-handed: 90 degrees takes (0,1,0) to
	 * (0,0,1).
	 */
	public void rotateX(double degrees) {
		rotate(1, 2, degrees);
	}

	/**
	 * Turns the column's z and x about the Y axis: 90 degrees takes (0,0,1) to (1,0,0).
	 */
	public void rotateY(double degrees) {
		rotate(2, 0, degrees);
	}

	/**
	 * Turns the column's x and y about the Z axis: 90 degrees takes (1,0,0) to (0,1,0).
	 */
	public void rotateZ(double degrees) {
		rotate(0, 1, degrees);
	}

	// Turns row a toward row b in column 0.
	private void rotate(int a, int b, double degrees) {
		double rad = Math.toRadians(degrees);
		double u = values[a][0];
		double v = values[b][0];
		values[a][0] = u * Math.cos(rad) - v * Math.sin(rad);
		values[b][0] = u * Math.sin(rad) + v * Math.cos(rad);
	}
}
