package com.beltabex.lib.io;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

/* Writes a swap PNG on a worker thread; the listener hears on the UI thread. */
public final class AsyncPutPng {
	private AsyncPutPng() {
	}

	public interface OnPutPngListener {
		void onPutPngProcessFinish(Boolean result);
	}

	public static void asyncPutPng(final String key, final Bitmap bmp, final boolean recycleAfter, final OnPutPngListener l) {
		final Handler h = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			public void run() {
				final boolean ok = BitmapIoCache.putPNG(key, bmp) != null;
				if (recycleAfter && bmp != null)
					bmp.recycle();
				h.post(new Runnable() {
					public void run() {
						l.onPutPngProcessFinish(ok);
					}
				});
			}
		}).start();
	}
}
