package com.beltabex.lib.filter.gpu.core;

import android.content.Context;

/** holds the renderer of a GPUImageView; the stand-in always shows the whole image inside the view */
public class GPUImage {
    public enum ScaleType {
        CENTER_INSIDE
    }

    private final GPUImageRenderer mRenderer = new GPUImageRenderer();
    private ScaleType mScaleType = ScaleType.CENTER_INSIDE;

    public GPUImage(Context context) {
    }

    public void setScaleType(ScaleType scaleType) {
        mScaleType = scaleType;
    }

    public GPUImageRenderer getRenderer() {
        return mRenderer;
    }
}
