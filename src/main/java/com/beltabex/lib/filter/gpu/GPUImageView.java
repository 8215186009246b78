package com.beltabex.lib.filter.gpu;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.beltabex.lib.filter.gpu.core.GPUImage;
import com.beltabex.lib.filter.gpu.father.GPUImageFilter;

/** stand-in for the GL surface view: shows the filtered image in an ImageView, rendered on the CPU */
public class GPUImageView extends FrameLayout {
    public GPUImage mGPUImage;
    private ImageView mImageView;
    private GPUImageFilter mFilter;
    private Bitmap mSource, mShown;

    public GPUImageView(Context context) {
        this(context, null);
    }

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGPUImage = new GPUImage();
        mImageView = new ImageView(context);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setFilter(GPUImageFilter filter) {
        mFilter = filter;
        requestRender();
    }

    public GPUImageFilter getFilter() {
        return mFilter;
    }

    /** keeps a copy, as callers recycle theirs */
    public void setImage(Bitmap bitmap) {
        if (mSource != null) mSource.recycle();
        mSource = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        requestRender();
    }

    public void requestRender() {
        if (mSource == null) return;
        Bitmap old = mShown;
        mShown = getBitmap();
        mImageView.setImageBitmap(mShown);
        setBackgroundColor(mGPUImage.getRenderer().getBgColor());
        if (old != null) old.recycle();
    }

    /** a new mutable render at the image's own size, or null without an image */
    public Bitmap getBitmap() {
        return mSource == null ? null : mGPUImage.getRenderer().renderToBitmap(mSource, mFilter);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mGPUImage.getRenderer().setOutputSize(w, h);
    }
}
