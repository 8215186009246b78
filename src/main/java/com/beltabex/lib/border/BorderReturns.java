package com.beltabex.lib.border;

import android.graphics.Bitmap;

/** a built frame; frameBitmap is null when there is none */
public class BorderReturns {
	public Bitmap frameBitmap;

	public void recycleFrameBitmap() {
		if (frameBitmap != null && !frameBitmap.isRecycled()) frameBitmap.recycle();
		frameBitmap = null;
	}
}
