/*
 * Produces the displayed bitmap by reading the source's pixels, running the filter over them, then
 * rotating and flipping into a new bitmap. It records the rendered size, and together with the
 * view size from setOutputSize it reports how large the image appears when fitted inside the view.
 * The background colour is only stored here, for the view to read.
 */
package com.beltabex.lib.filter.gpu.core;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.beltabex.lib.filter.gpu.father.GPUImageFilter;
import com.beltabex.lib.filter.gpu.util.Rotation;

/** stand-in for the GL renderer: filters, turns and flips the image on the CPU */
public class GPUImageRenderer {
    /**
     * Rotation and flips are applied after filtering, on every render.
     */
    private Rotation mRotation = Rotation.NORMAL;
    private boolean mFlipHorizontal, mFlipVertical;
    private int mBgColor = Color.TRANSPARENT;
    private int mImageWidth, mImageHeight, mOutputWidth, mOutputHeight;

    public void setRotation(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        mRotation = rotation;
        mFlipHorizontal = flipHorizontal;
        mFlipVertical = flipVertical;
    }

    public void setGpuBgColors(float r, float g, float b, float a) {
        // Components are floats in 0..1, passed to Color.argb with alpha first.
        mBgColor = Color.argb(a, r, g, b);
    }

    public int getBgColor() {
        return mBgColor;
    }

    /** the size of the view the image is shown in */
    public void setOutputSize(int width, int height) {
        mOutputWidth = width;
        mOutputHeight = height;
    }

    /** the shown image's width on screen */
    public int getmImageWidth() {
        // Meaningful only after a render has set the image size.
        return shown(mImageWidth);
    }

    public int getmImageHeight() {
        return shown(mImageHeight);
    }

    private int shown(int size) {
        // Before layout or before any render, the raw size is returned unscaled.
        if (mOutputWidth == 0 || mOutputHeight == 0 || mImageWidth == 0) return size;
        // This is a fit-inside scale: a 2000x1000 image in a 1000x1000 view scales by 0.5, giving
        // 1000 wide and 500 high.
        return Math.round(size * Math.min(mOutputWidth / (float) mImageWidth, mOutputHeight / (float) mImageHeight));
    }

    /** a new mutable ARGB_8888 bitmap: src filtered, then turned clockwise and flipped */
    public Bitmap renderToBitmap(Bitmap src, GPUImageFilter filter) {
        // k is the number of clockwise quarter turns, taken from the position of the value in the
        // Rotation enum.
        int w = src.getWidth(), h = src.getHeight(), k = mRotation.ordinal();
        int[] px = new int[w * h], out = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        if (filter != null) filter.filterPixels(px, w, h);
        GPUImageFilter.turn(px, out, w, h, k, mFlipHorizontal, mFlipVertical);
        // An odd number of turns swaps width and height.
        mImageWidth = k % 2 == 0 ? w : h;
        mImageHeight = k % 2 == 0 ? h : w;
        Bitmap result = Bitmap.createBitmap(mImageWidth, mImageHeight, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, mImageWidth, 0, 0, mImageWidth, mImageHeight);
        return result;
    }
}
