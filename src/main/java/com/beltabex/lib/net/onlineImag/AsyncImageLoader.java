/*
 * Fetches and decodes an image over HTTP on a new thread per call, then reports the outcome on the
 * main thread. The worker gets its connection from AsyncTextHttp.open, rejects any reply other
 * than 200 and any body BitmapFactory cannot decode, and disconnects in every case. Whatever is
 * thrown is kept and posted to the main-looper handler, which calls exactly one of the two
 * callback methods.
 */
package com.beltabex.lib.net.onlineImag;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.beltabex.lib.http.AsyncTextHttp;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/* Downloads an image on a worker thread; the callback hears on the UI thread. */
public class AsyncImageLoader {
	private final Handler handler = new Handler(Looper.getMainLooper());

	public interface ImageCallback {
		void imageLoaded(Bitmap bitmap);

		void imageLoadedError(Exception e);
	}

	public void loadImageBitamp(Context ctx, final String url, final ImageCallback cb) {
		new Thread(new Runnable() {
			public void run() {
				Bitmap bmp = null;
				Exception err = null;
				try {
					HttpURLConnection con = AsyncTextHttp.open(url);
					try {
						if (con.getResponseCode() != HttpURLConnection.HTTP_OK)
							throw new IOException("HTTP " + con.getResponseCode() + " for " + url);
						InputStream in = con.getInputStream();
						bmp = BitmapFactory.decodeStream(in);
						in.close();
						// decodeStream returns null rather than throwing for data it cannot
						// decode, so this turns that case into an error callback.
						if (bmp == null)
							throw new IOException("not an image: " + url);
					} finally {
						con.disconnect();
					}
				} catch (Exception e) {
					err = e;
				}
				final Bitmap b = bmp;
				final Exception ex = err;
				handler.post(new Runnable() {
					public void run() {
						if (ex != null)
							cb.imageLoadedError(ex);
						else
							cb.imageLoaded(b);
					}
				});
			}
		}).start();
	}
}
