/*
 * Holds one scale or frame choice as plain settings: an index, a corner radius, an aspect ratio, a
 * list of photo frame rectangles and a frame width. Nothing is computed here, and values come only
 * from the constructor or the setters.
 */
package com.beltabex.mirrorart.manager.resource;

import android.graphics.Rect;

import com.beltabex.lib.resource.WBImageRes;

import java.util.List;

public class ScaleRes extends WBImageRes {
	private String image;
	int mRadius = 0;
	int mAspectRatio = 1;
	int mindex = 0;
	/**
	 * Stays null after the no-argument constructor until setPhotoFrameArray is called. The getter
	 * returns this same list reference.
	 */
	List<Rect> mPhotoFrameArray = null;
	/**
	 * Defaults to 12 for both constructors unless setFrameWidth changes it.
	 */
	int mFrameWidth = 12;

	public ScaleRes() {

	}

	public ScaleRes(int index, int radius, int aspectratio,
			List<Rect> PhotoFrameArray) {
		mindex = index;
		mRadius = radius;
		mAspectRatio = aspectratio;
		mPhotoFrameArray = PhotoFrameArray;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public int getFrameWidth() {
		return mFrameWidth;
	}

	public void setFrameWidth(int frameWidth) {
		this.mFrameWidth = frameWidth;
	}

	public int getIndex() {
		return mindex;
	}

	public int getAspectRatio() {
		return mAspectRatio;
	}

	public List<Rect> getPhotoFrameArray() {
		return mPhotoFrameArray;
	}

	public int getRoundRadius() {
		return mRadius;
	}

	public void setAspectRatio(int ratio) {
		this.mAspectRatio = ratio;
	}

	public void setIndex(int index) {
		mindex = index;
	}

	public void setPhotoFrameArray(List<Rect> mPhotoFrameArray) {
		this.mPhotoFrameArray = mPhotoFrameArray;
	}

	public void setRoundRadius(int radius) {
		this.mRadius = radius;
	}
}
