package com.beltabex.lib.collagelib.resource;

import android.graphics.Bitmap;

import com.beltabex.lib.resource.WBImageRes;

/** A collage template with a preview image. */
public class LibTemplateWithImageRes extends WBImageRes {

	public Bitmap getCustomBitmap() {
		return getIconBitmap();
	}
}
