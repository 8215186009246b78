/*
 * An ImageView that downloads a bitmap from a URL through its own AsyncImageLoader and displays
 * it, releasing the bitmap it showed before. The inner callback swaps the new image in, then
 * passes success or failure on to the caller's callback, which may be null.
 */
package com.beltabex.lib.net.onlineImag;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

public class NetImageView extends ImageView {
    private AsyncImageLoader loader = new AsyncImageLoader();
    private Context context;
    private Bitmap bitmap, tempBitmap;

    public NetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setImageBitmapFromUrl(final String url,
                                      final AsyncImageLoader.ImageCallback callback) {
        Log.w("NetImageView", "ready to set image");
        loader.loadImageBitamp(getContext(), url,
                new AsyncImageLoader.ImageCallback() {
                    @Override
                    public void imageLoaded(Bitmap loaded) {
                        // The previous download is released before the new bitmap is adopted, so
                        // its memory is returned first.
                        clearBitmap();
                        bitmap = loaded;
                        setImageBitmap(bitmap);
                        if (callback != null) {
                            callback.imageLoaded(bitmap);
                        }
                    }

                    @Override
                    public void imageLoadedError(Exception error) {
                        if (callback != null) {
                            callback.imageLoadedError(error);
                        }
                    }
                });

    }

    public void clearBitmap() {
        // The bitmap is detached from the view before it is recycled, because drawing a recycled
        // bitmap throws.
        super.setImageBitmap(null);
        if (bitmap != null) {
            // This check skips recycle when the bitmap has already been recycled.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
                bitmap = null;
            }
        }
    }

}
