package com.beltabex.lib.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/* Crops several photos on a worker thread, in the order given; the result comes on the UI thread. */
public final class AsyncBitmapsCrop {
	private AsyncBitmapsCrop() {
	}

	public interface OnBitmapCropListener {
		void onBitmapCropStart();

		void onBitmapCropSuccess(List<Bitmap> bmps);

		void onBitmapCriopFaile();
	}

	/* Fails as a whole when a photo cannot be read, so the bitmaps stay in step with the uris. */
	public static void AsyncBitmapCropExecute(final Context ctx, final List<Uri> uris, final int cropSize, final OnBitmapCropListener l) {
		l.onBitmapCropStart();
		final Handler h = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			public void run() {
				final List<Bitmap> bmps = new ArrayList<Bitmap>();
				for (Uri uri : uris) {
					Bitmap b = BitmapCrop.CropItemImage(ctx, uri, cropSize);
					if (b == null) {
						for (Bitmap d : bmps)
							d.recycle();
						bmps.clear();
						break;
					}
					bmps.add(b);
				}
				h.post(new Runnable() {
					public void run() {
						if (bmps.isEmpty())
							l.onBitmapCriopFaile();
						else
							l.onBitmapCropSuccess(bmps);
					}
				});
			}
		}).start();
	}
}
