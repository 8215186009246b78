/*
 * Holds a sticker and the three matrices that place it. getMatrix combines them; draw copies the
 * result into the sticker before drawing, and containsPt hit-tests through its inverse. width and
 * height are read from the sticker's bitmap at construction, so a later bitmap change is not
 * reflected. A clone gets its own copies of the matrices but shares the sticker.
 */
package com.beltabex.lib.sticker.core;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * One placed sticker: the view matrix is pan * rotate * scale, with the
 * rotation pivoting on the sticker's (scaled) centre.
 */
public class StickerRenderable implements Cloneable {
	private Sticker sticker;
	private Matrix rotate, pan, scale;
	public int width, height;
	public boolean isVisible = true;

	public StickerRenderable(Sticker sticker, Matrix rotate, Matrix pan, Matrix scale) {
		this.sticker = sticker;
		this.rotate = rotate;
		this.pan = pan;
		this.scale = scale;
		width = sticker.getWidth();
		height = sticker.getHeight();
	}

	public Sticker getSticker() {
		return sticker;
	}

	/** The matrix user gestures post-multiply. */
	public Matrix getPan() {
		return pan;
	}

	/** Bitmap space to view space. */
	public Matrix getMatrix() {
		float[] c = { width / 2f, height / 2f };
		// The centre is mapped through scale so the rotation pivots where the centre lands after
		// scaling; for a 100 by 50 bitmap at scale 2 that is (100, 50).
		scale.mapPoints(c);
		Matrix m = new Matrix(scale);
		m.postTranslate(-c[0], -c[1]);
		m.postConcat(rotate);
		m.postTranslate(c[0], c[1]);
		m.postConcat(pan);
		return m;
	}

	public boolean containsPt(float x, float y) {
		Matrix inv = new Matrix();
		// A degenerate matrix, such as one with zero scale, cannot be inverted, so no point hits
		// the sticker.
		if (!getMatrix().invert(inv))
			return false;
		float[] p = { x, y };
		inv.mapPoints(p);
		// The point is taken back into bitmap space and tested against the bitmap rectangle, edges
		// included.
		return p[0] >= 0 && p[0] <= width && p[1] >= 0 && p[1] <= height;
	}

	public void draw(Canvas canvas) {
		if (isVisible) {
			sticker.transform.set(getMatrix());
			sticker.drawInCanvas(canvas);
		}
	}

	@Override
	public StickerRenderable clone() throws CloneNotSupportedException {
		StickerRenderable r = (StickerRenderable) super.clone();
		// Fresh matrices let the clone be moved without moving the original.
		r.rotate = new Matrix(rotate);
		r.pan = new Matrix(pan);
		r.scale = new Matrix(scale);
		return r;
	}
}
