/*
 * Loads an asset bitmap through the caller's own Context resources rather than the application's,
 * giving null when it cannot be read.
 */
package com.beltabex.lib.bitmap.multi;

import android.content.Context;
import android.graphics.Bitmap;

import com.beltabex.lib.bitmap.BitmapUtil;

public final class BitmapDbUtil {
	private BitmapDbUtil() {
	}

	public static Bitmap getImageFromAssetsFile(Context ctx, String assetPath) {
		return BitmapUtil.getImageFromAssetsFile(ctx.getResources(), assetPath);
	}
}
