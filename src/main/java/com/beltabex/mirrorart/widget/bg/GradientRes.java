/*
 * Holds the colours, the direction and the linear or radial kind of a gradient background, and
 * builds a new GradientDrawable from them on each call. setColors must come first, because the
 * array is cloned when the drawable is built.
 */
package com.beltabex.mirrorart.widget.bg;

import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;

import com.beltabex.lib.resource.WBImageRes;

/**
 * 渐变背景资源
 *
 */
public class GradientRes extends WBImageRes {
	private int[] colors;
	private GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
	private int graType = 0;

	public void setColors(int[] colors) {
		this.colors = colors;
	}

	public void setOrientation(GradientDrawable.Orientation orientation) {
		this.orientation = orientation;
	}

	// 0: linear, 1: radial
	public void setGraType(int graType) {
		this.graType = graType;
	}

	//每次返回新的drawable
	public GradientDrawable getGradientDrawable() {
		// A radial drawable starts with radius 200 and, whenever its bounds become non-empty,
		// takes half of their larger side: bounds of 300 by 500 give 250.
		GradientDrawable drawable = new GradientDrawable(orientation, colors.clone()) {
			@Override
			protected void onBoundsChange(Rect r) {
				super.onBoundsChange(r);
				if (graType == 1 && !r.isEmpty()) setGradientRadius(Math.max(r.width(), r.height()) / 2f);
			}
		};
		if (graType == 1) {
			drawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
			drawable.setGradientRadius(200);
		}
		return drawable;
	}
}
