package com.beltabex.instafilter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.beltabex.lib.filter.gpu.GPUFilterFactory;
import com.beltabex.lib.filter.gpu.GPUFilterType;
import com.beltabex.lib.filter.gpu.blend.GPUImageScreenBlendFilter;
import com.beltabex.lib.filter.gpu.father.GPUImageFilter;
import com.beltabex.lib.filter.listener.OnPostFilteredListener;

/**
 * Filters bitmaps with a preset or a filter. A result equal to src means "no filter" or "failed";
 * the async forms compute on a worker thread and answer once on the main thread.
 */
public class GPUFilter {

    public static GPUImageFilter createFilterForType(Context context, GPUFilterType type) {
        return GPUFilterFactory.createFilterForType(context, type);
    }

    /** a screen blend of the layer; the type is not used */
    public static GPUImageFilter createFilterForBlendType(Context context, GPUFilterType type, Bitmap layer) {
        GPUImageScreenBlendFilter filter = new GPUImageScreenBlendFilter();
        filter.setBitmap(layer);
        return filter;
    }

    public static Bitmap filterForType(Context context, Bitmap src, GPUFilterType type) {
        if (type == GPUFilterType.NOFILTER) return src;
        return filter(src, createFilterForType(context, type));
    }

    public static void asyncFilterForType(final Context context, final Bitmap src, final GPUFilterType type,
                                          final OnPostFilteredListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                post(filterForType(context, src, type), listener);
            }
        }).start();
    }

    /** always a new bitmap when src is usable, even for the identity filter */
    public static void asyncFilterForFilter(final Bitmap src, final GPUImageFilter filter,
                                            final OnPostFilteredListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                post(filter(src, filter), listener);
            }
        }).start();
    }

    private static Bitmap filter(Bitmap src, GPUImageFilter filter) {
        Bitmap result = filter.filterBitmap(src);
        return result == null ? src : result;
    }

    private static void post(final Bitmap result, final OnPostFilteredListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.postFiltered(result);
            }
        });
    }
}
