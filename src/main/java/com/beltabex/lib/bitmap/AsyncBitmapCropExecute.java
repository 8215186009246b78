package com.beltabex.lib.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/* BitmapCrop.CropItemImage on a worker thread; the listener gets the result (null on failure) on the UI thread. */
public final class AsyncBitmapCropExecute {
	private AsyncBitmapCropExecute() {
	}

	public static void asyncBitmapCrop(final Context ctx, final Uri uri, final int maxSize, final OnBitmapCropListener l) {
		final Handler h = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			public void run() {
				final Bitmap bmp = BitmapCrop.CropItemImage(ctx, uri, maxSize);
				h.post(new Runnable() {
					public void run() {
						l.onBitmapCropFinish(bmp);
					}
				});
			}
		}).start();
	}
}
