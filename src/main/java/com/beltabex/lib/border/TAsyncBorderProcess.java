/*
 * Each call starts a fresh thread, builds the frame with TBorderProcess and posts the never-null
 * BorderReturns back; the listener then owns frameBitmap and can free it with recycleFrameBitmap.
 */
package com.beltabex.lib.border;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** builds a frame on a worker thread and answers once on the main thread */
public class TAsyncBorderProcess {

	public interface OnBorderProcessListener {
		void onBorderProcessFinish(BorderReturns br);
	}

	public static void asyncBorderProcess(final Context context, final TBorderRes res, final int w, final int h,
			final OnBorderProcessListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final BorderReturns br = TBorderProcess.processNinePathBorderOuter(context, w, h, res);
				// The Handler is bound to the main looper, not to the worker thread.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						listener.onBorderProcessFinish(br);
					}
				});
			}
		}).start();
	}
}
