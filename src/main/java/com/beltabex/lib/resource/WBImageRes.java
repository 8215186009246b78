/*
 * Adds an image location (a LocationType plus a file name) and a fit mode to the base resource.
 * The image is decoded through the base class's loadBitmap. getImageBitmap fills in a missing
 * context before loading, so asset images load even without an earlier setContext call.
 */
package com.beltabex.lib.resource;

import android.content.Context;
import android.graphics.Bitmap;

public class WBImageRes extends WBRes {

	/** TITLE: tile the image; SCALE: stretch it to fill. */
	public enum FitType {
		TITLE, SCALE
	}

	public interface OnResImageLoadListener {
		void onImageLoadFinish(Bitmap bmp);

		void onImageLoadFaile();
	}

	protected LocationType imageType;
	protected String imageFileName;
	private FitType fitType;

	public void setImageFileName(String imageFileName) {
		this.imageFileName = imageFileName;
	}

	public String getImageFileName() {
		return imageFileName;
	}

	public void setImageType(LocationType imageType) {
		this.imageType = imageType;
	}

	public LocationType getImageType() {
		return imageType;
	}

	public void setScaleType(FitType fitType) {
		this.fitType = fitType;
	}

	public FitType getFitType() {
		return fitType;
	}

	public Bitmap getLocalImageBitmap() {
		return loadBitmap(imageType, imageFileName);
	}

	/** Loads synchronously and answers on the calling thread. */
	public void getImageBitmap(Context context, OnResImageLoadListener listener) {
		// A context that is already set is kept; the argument is used only when none exists, since
		// asset loading needs one.
		if (this.context == null) this.context = context;
		Bitmap bmp = getLocalImageBitmap();
		if (listener == null) return;
		// A null bitmap covers a missing type or name, a missing context and any decode error.
		if (bmp == null) listener.onImageLoadFaile();
		else listener.onImageLoadFinish(bmp);
	}
}
