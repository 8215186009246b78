package com.beltabex.lib.collagelib;

import android.net.Uri;

/** The rotation and mirroring applied to a collage photo, re-applied after it is cropped again. */
public class LibBitmapInfo {
	private int rotationDegree;
	private boolean isHorizontalMirror;

	/** The cell itself keeps the photo's uri (LibMaskImageViewTouch.getUri). */
	public void setUri(Uri uri) {
	}

	public void setRotationDegree(int degree) {
		rotationDegree = degree;
	}

	public int getRotationDegeree() {
		return rotationDegree;
	}

	public void addRotationDegree(int degree) {
		rotationDegree = (rotationDegree + degree) % 360;
	}

	public void setIsHorizontalMirror(boolean mirror) {
		isHorizontalMirror = mirror;
	}

	public boolean getIsHorizontalMirror() {
		return isHorizontalMirror;
	}

	public void changeIsHorizontalMirror() {
		isHorizontalMirror = !isHorizontalMirror;
	}
}
