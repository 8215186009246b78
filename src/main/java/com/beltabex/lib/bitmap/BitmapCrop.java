package com.beltabex.lib.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.InputStream;

/* Decodes photos to a bounded size, EXIF orientation applied; results are mutable ARGB_8888, null on failure. */
public final class BitmapCrop {
	private BitmapCrop() {
	}

	/* The photo with its longest side at most maxSize. */
	public static Bitmap CropItemImage(Context ctx, Uri uri, int maxSize) {
		Bitmap b = decode(ctx, uri, maxSize, false);
		if (b == null)
			return null;
		float scale = Math.min(1f, (float) maxSize / Math.max(b.getWidth(), b.getHeight()));
		Bitmap r = draw(b, null, Math.max(1, Math.round(b.getWidth() * scale)), Math.max(1, Math.round(b.getHeight() * scale)));
		b.recycle();
		return r;
	}

	/* The centre square of the photo, size x size. */
	public static Bitmap CropSquareImage(Context ctx, Uri uri, int size) {
		Bitmap b = decode(ctx, uri, size, true);
		if (b == null)
			return null;
		Bitmap r = cropCenterScaleBitmap(b, size, size);
		b.recycle();
		return r;
	}

	/* Crops the centre of src to the aspect w:h and scales it to w x h; src is kept. */
	public static Bitmap cropCenterScaleBitmap(Bitmap src, int w, int h) {
		if (src == null || src.isRecycled() || w <= 0 || h <= 0)
			return null;
		int sw = src.getWidth(), sh = src.getHeight();
		Rect r;
		if ((long) sw * h > (long) sh * w) {
			int cw = (int) ((long) sh * w / h);
			r = new Rect((sw - cw) / 2, 0, (sw - cw) / 2 + cw, sh);
		} else {
			int ch = (int) ((long) sw * h / w);
			r = new Rect(0, (sh - ch) / 2, sw, (sh - ch) / 2 + ch);
		}
		return draw(src, r, w, h);
	}

	/* src (or its srcRect part) scaled into a new mutable w x h bitmap; null on failure. */
	static Bitmap draw(Bitmap src, Rect srcRect, int w, int h) {
		try {
			Bitmap dst = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			new Canvas(dst).drawBitmap(src, srcRect, new Rect(0, 0, w, h), new Paint(Paint.FILTER_BITMAP_FLAG));
			return dst;
		} catch (Throwable e) {
			return null;
		}
	}

	/* Sampled by a power of two so that the chosen side stays at least size, then rotated upright. */
	private static Bitmap decode(Context ctx, Uri uri, int size, boolean shortSide) {
		if (ctx == null || uri == null)
			return null;
		InputStream in = null;
		try {
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			in = ctx.getContentResolver().openInputStream(uri);
			BitmapFactory.decodeStream(in, null, o);
			in.close();
			if (o.outWidth <= 0 || o.outHeight <= 0)
				return null;
			int side = shortSide ? Math.min(o.outWidth, o.outHeight) : Math.max(o.outWidth, o.outHeight);
			o.inJustDecodeBounds = false;
			o.inSampleSize = 1;
			while (side / (o.inSampleSize * 2) >= size)
				o.inSampleSize *= 2;
			o.inPreferredConfig = Bitmap.Config.ARGB_8888;
			in = ctx.getContentResolver().openInputStream(uri);
			Bitmap b = BitmapFactory.decodeStream(in, null, o);
			in.close();
			if (b == null)
				return null;
			int deg = 0;
			try {
				in = ctx.getContentResolver().openInputStream(uri);
				int ori = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
				in.close();
				deg = ori == ExifInterface.ORIENTATION_ROTATE_90 ? 90 : ori == ExifInterface.ORIENTATION_ROTATE_180 ? 180
						: ori == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
			} catch (Exception e) {
			}
			if (deg != 0) {
				Matrix m = new Matrix();
				m.setRotate(deg);
				Bitmap r = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);
				if (r != b)
					b.recycle();
				b = r;
			}
			return b;
		} catch (Throwable e) {
			return null;
		} finally {
			try {
				if (in != null)
					in.close();
			} catch (Exception e) {
			}
		}
	}
}
