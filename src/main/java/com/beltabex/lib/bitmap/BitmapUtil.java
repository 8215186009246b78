/*
 * Decodes bitmaps from assets, drawable resources and file paths, returning null instead of
 * throwing, and resizes or rotates them. Asset loads all end in the Options overload; both
 * proportional scalers share scaleTo, which hands the target size to BitmapCrop.draw.
 */
package com.beltabex.lib.bitmap;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.File;
import java.io.InputStream;

public final class BitmapUtil {
	private BitmapUtil() {
	}

	public static Bitmap getImageFromAssetsFile(Resources res, String assetPath) {
		return getImageFromAssetsFile(res, assetPath, null);
	}

	/**
	 * inSampleSize shrinks each side while decoding: 2 turns a 400x300 asset into 200x150.
	 */
	public static Bitmap getImageFromAssetsFile(Resources res, String assetPath, int sampleSize) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inSampleSize = sampleSize;
		return getImageFromAssetsFile(res, assetPath, opts);
	}

	public static Bitmap getImageFromAssetsFile(Resources res, String assetPath, BitmapFactory.Options opts) {
		try {
			InputStream in = res.getAssets().open(assetPath);
			Bitmap bmp = BitmapFactory.decodeStream(in, null, opts);
			in.close();
			return bmp;
		} catch (Exception e) {
			return null;
		}
	}

	public static Bitmap getImageFromResourceFile(Resources res, int drawableId) {
		try {
			return BitmapFactory.decodeResource(res, drawableId);
		} catch (Exception e) {
			return null;
		}
	}

	public static Bitmap getImageFromSDFile(Context ctx, String absPath) {
		return getImageFromSDFile(ctx, absPath, 1);
	}

	/**
	 * A null path or missing file returns null early; catching Throwable also turns an
	 * OutOfMemoryError into null.
	 */
	public static Bitmap getImageFromSDFile(Context ctx, String absPath, int sampleSize) {
		if (absPath == null || !new File(absPath).exists())
			return null;
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inSampleSize = sampleSize;
		try {
			return BitmapFactory.decodeFile(absPath, opts);
		} catch (Throwable e) {
			return null;
		}
	}

	/* flag: also ask the VM to collect, after freeing a large bitmap */
	public static void ourBitmapRecycle(Bitmap bmp, boolean flag) {
		if (bmp != null && !bmp.isRecycled())
			bmp.recycle();
		if (flag)
			System.gc();
	}

	public static Bitmap zoomImg(Bitmap src, int newW, int newH, boolean recycleSrc, int rotateDegrees) {
		if (src == null || src.isRecycled() || newW <= 0 || newH <= 0)
			return null;
		// Returns src itself when nothing changes (rotation a multiple of 360), so the caller must
		// not treat the result as a separate copy.
		if (src.getWidth() == newW && src.getHeight() == newH && rotateDegrees % 360 == 0)
			return src;
		Matrix m = new Matrix();
		m.postScale((float) newW / src.getWidth(), (float) newH / src.getHeight());
		m.postRotate(rotateDegrees);
		Bitmap dst = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, true);
		// createBitmap may hand back src itself; the check keeps the returned bitmap from being
		// recycled.
		if (recycleSrc && dst != src)
			src.recycle();
		return dst;
	}

	/* Proportional scale so that the shorter side is size; the result is mutable. */
	public static Bitmap sampeMinZoomFromBitmap(Bitmap src, int size) {
		if (src == null || src.isRecycled() || size <= 0)
			return null;
		// E.g. 800x600 with size 300: scale 300/600 = 0.5, giving 400x300.
		return scaleTo(src, (float) size / Math.min(src.getWidth(), src.getHeight()));
	}

	/* Proportional scale so that the longer side is size; the result is mutable. */
	public static Bitmap sampeZoomFromBitmap(Bitmap src, int size) {
		if (src == null || src.isRecycled() || size <= 0)
			return null;
		return scaleTo(src, (float) size / Math.max(src.getWidth(), src.getHeight()));
	}

	private static Bitmap scaleTo(Bitmap src, float scale) {
		// Rounding can reach zero on thin images: 1000x2 scaled to a longer side of 100 gives
		// height round(0.2) = 0, raised to 1.
		int w = Math.max(1, Math.round(src.getWidth() * scale));
		int h = Math.max(1, Math.round(src.getHeight() * scale));
		// src is reused only when already mutable, which keeps the promised mutable result.
		if (w == src.getWidth() && h == src.getHeight() && src.isMutable())
			return src;
		return BitmapCrop.draw(src, null, w, h);
	}
}
