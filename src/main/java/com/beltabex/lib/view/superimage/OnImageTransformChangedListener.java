package com.beltabex.lib.view.superimage;

import android.graphics.PointF;
import android.view.View;

/** Told of a drag or pinch on a SuperImageView that has this listener; the listener applies it. */
public interface OnImageTransformChangedListener {
	void translatePost(float dx, float dy);

	void scalePost(float s);

	void scalePost(float s, PointF focus, View src);
}
