/*
 * Tracks an orientation as three axis vectors and copies them into the inherited 3x3 matrix as its
 * rows. Callers can rotate about the current local axes, copy the axes out, reset them, or restore
 * them from a stream. Every change rebuilds the matrix through updateMatrix, except a rotate call
 * whose angles are all below epsilon, which only renormalizes the axes. The inverted flag decides
 * whether the matrix is stored inverted and the z output vector negated.
 */
package game.util3d;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.vecmath.AxisAngle4d;
import javax.vecmath.Matrix3d;
import javax.vecmath.Matrix4d;
import javax.vecmath.Vector3d;

import unnamed.Resettable;

public final class AxisMatrix extends Matrix3d implements Resettable, Externalizable {
	public static final long serialVersionUID = 1;

	public final Vector3d xAxis = new Vector3d(1, 0, 0);
	public final Vector3d yAxis = new Vector3d(0, 1, 0);
	public final Vector3d zAxis = new Vector3d(0, 0, 1);

	/**
	 * The z axis as seen by callers: equal to zAxis, or to its negation when inverted.
	 */
	public final Vector3d zAxisOut=new Vector3d();
	
	/**
	 * Angles whose absolute value, in radians, is below this are ignored; for example
	 * rotate(0.0005, 0, 0) changes nothing.
	 */
	public double epsilon = 0.001;
	public boolean inverted;

	/**
	 * Scratch objects that rotate reuses on every call; writeExternal does not include them.
	 */
	public final transient AxisAngle4d rotation = new AxisAngle4d();
	public final transient Matrix4d rotationMatrix = new Matrix4d();

	/**
	 * For Externalizable: readExternal then sets the axes and the inverted flag.
	 */
	public AxisMatrix() {
		this(false);
	}

	public AxisMatrix(boolean inverted) {
		this.inverted=inverted;
		updateMatrix();
	}

	private final void updateMatrix() {
		setRow(0, xAxis);
		setRow(1, yAxis);
		setRow(2, zAxis);
		// For orthonormal axes the inverse is the transpose, so the axes end up as columns.
		if (inverted) {
			invert();
			zAxisOut.scale(-1, zAxis);
		} else {
			zAxisOut.set(zAxis);
		}
	}
	
	public final void copyZAxisOutTo(Vector3d vec) {
		vec.x = zAxisOut.x;
		vec.y = zAxisOut.y;
		vec.z = zAxisOut.z;
	}

	public final void copyXAxisTo(Vector3d vec) {
		vec.x = xAxis.x;
		vec.y = xAxis.y;
		vec.z = xAxis.z;
	}
	
	public final void copyYAxisTo(Vector3d vec) {
		vec.x = yAxis.x;
		vec.y = yAxis.y;
		vec.z = yAxis.z;
	}
	
	public final void copyFrom(AxisMatrix m) {
		xAxis.set(m.xAxis);
		yAxis.set(m.yAxis);
		zAxis.set(m.zAxis);
		this.inverted=m.inverted;
		this.epsilon=m.epsilon;
		updateMatrix();
	}
	
	public final Vector3d getXAxis() {
		// Returns the live vector; changing it does not rebuild the matrix until the next call
		// that updates it.
		return xAxis;
	}
	
	public final Vector3d getYAxis() {
		return yAxis;
	}
	
	public final void rotate(double xAngle, double yAngle, double zAngle) {
		boolean done = false;
		//rotate x
		if (Math.abs(xAngle) >= epsilon) {
			done = true;
			rotation.set(xAxis,xAngle);
			rotationMatrix.set(rotation);
			rotationMatrix.transform(yAxis);
			rotationMatrix.transform(zAxis);
		}
		//rotate y
		if (Math.abs(yAngle) >= epsilon) {
			done = true;
			rotation.set(yAxis,yAngle);
			rotationMatrix.set(rotation);
			rotationMatrix.transform(xAxis);
			rotationMatrix.transform(zAxis);
		}
		//rotate z
		if (Math.abs(zAngle) >= epsilon) {
			done = true;
			rotation.set(zAxis,zAngle);
			rotationMatrix.set(rotation);
			rotationMatrix.transform(xAxis);
			rotationMatrix.transform(yAxis);
		}
		if(done) {
			updateMatrix();
		} else {
			// With no rotation the matrix is left unchanged; the axes are only rescaled to unit
			// length.
			xAxis.normalize();
			yAxis.normalize();
			zAxis.normalize();
		}
	}
	
	private final void readVector(ObjectInput oi, Vector3d vec) throws IOException {
		vec.x=oi.readFloat();
		vec.y=oi.readFloat();
		vec.z=oi.readFloat();
	}

	private final void writeVector(ObjectOutput oo, Vector3d vec) throws IOException {
		oo.writeFloat((float)vec.x);
		oo.writeFloat((float)vec.y);
		oo.writeFloat((float)vec.z);
	}

	
	/**
	 * Axes are stored as floats, so a write and read round trip loses double precision; epsilon is
	 * not stored and keeps its current value.
	 */
	public final void readExternal(ObjectInput oi) throws IOException, ClassNotFoundException {
		readVector(oi, xAxis);
		readVector(oi, yAxis);
		readVector(oi, zAxis);
		inverted=oi.readBoolean();
		updateMatrix();
	}

	public final void writeExternal(ObjectOutput oo) throws IOException {
		writeVector(oo, xAxis);
		writeVector(oo, yAxis);
		writeVector(oo, zAxis);
		oo.writeBoolean(inverted);
	}
	
	/**
	 * Restores the identity axes but leaves inverted and epsilon as they are.
	 */
	public final void reset() {
		xAxis.set(1,0,0);
		yAxis.set(0,1,0);
		zAxis.set(0,0,1);
		updateMatrix();
	}
}
