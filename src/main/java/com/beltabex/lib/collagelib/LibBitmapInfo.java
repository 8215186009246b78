package com.beltabex.lib.collagelib;

import android.net.Uri;

/** The rotation and mirroring applied to a collage photo, re-applied after it is cropped again. */
public class LibBitmapInfo {
	private Uri uri;
	private int rotationDegree;
	private boolean isHorizontalMirror;

	public void setUri(Uri uri) {
		this.uri = uri;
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
