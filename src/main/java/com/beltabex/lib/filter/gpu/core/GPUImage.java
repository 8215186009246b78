package com.beltabex.lib.filter.gpu.core;

/** holds the renderer of a GPUImageView; the stand-in always shows the whole image inside the view */
public class GPUImage {
    public enum ScaleType {
        CENTER_INSIDE
    }

    private final GPUImageRenderer mRenderer = new GPUImageRenderer();

    public void setScaleType(ScaleType scaleType) {
    }

    public GPUImageRenderer getRenderer() {
        return mRenderer;
    }
}
