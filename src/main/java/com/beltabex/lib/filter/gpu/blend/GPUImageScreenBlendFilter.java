/*
 * Screens a layer over the picture: the layer is scaled to the buffer's size once per render, and
 * its pixels are held only while the base per-pixel loop runs.
 */
package com.beltabex.lib.filter.gpu.blend;

import android.graphics.Bitmap;

import com.beltabex.lib.filter.gpu.father.GPUImageFilter;

/** screen-blends a layer image, stretched over the picture, weighted by the layer's alpha */
public class GPUImageScreenBlendFilter extends GPUImageFilter {
    private Bitmap mLayer;
    private int[] mLayerPixels;

    public void setBitmap(Bitmap layer) {
        mLayer = layer;
    }

    @Override
    protected void onFilterPixels(int[] argb, int w, int h) {
        if (mLayer == null || mLayer.isRecycled()) return;
        // Uses unfiltered scaling; createScaledBitmap can return the layer itself when the sizes
        // already match, so the identity check below prevents recycling the caller's bitmap.
        Bitmap scaled = Bitmap.createScaledBitmap(mLayer, w, h, false);
        mLayerPixels = new int[w * h];
        scaled.getPixels(mLayerPixels, 0, w, 0, 0, w, h);
        if (scaled != mLayer) scaled.recycle();
        super.onFilterPixels(argb, w, h);
        // Released so the large array is not kept between renders.
        mLayerPixels = null;
    }

    @Override
    protected void onFilterColor(float[] c, int x, int y, int w, int h) {
        int p = mLayerPixels[y * w + x];
        float a = (p >>> 24) / 255f;
        for (int i = 0; i < 3; i++) {
            // Screen is c + l(1 - c), weighted by the layer's alpha: a layer value of 0.5 over 0.5
            // at full alpha gives 0.75. Shifts 16, 8 and 0 pick red, green and blue.
            c[i] += (p >> (16 - 8 * i) & 255) / 255f * (1 - c[i]) * a;
        }
    }
}
