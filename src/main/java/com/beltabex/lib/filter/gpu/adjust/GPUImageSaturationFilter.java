/*
 * Moves each channel towards or away from the pixel's luminance by the saturation factor.
 */
package com.beltabex.lib.filter.gpu.adjust;

import com.beltabex.lib.filter.gpu.father.GPUImageFilter;

/** L + (c - L) * saturation, L the luminance (1 keeps the picture, 0 gives grey) */
public class GPUImageSaturationFilter extends GPUImageFilter {
    private float mSaturation;

    public GPUImageSaturationFilter(float saturation) {
        mSaturation = saturation;
    }

    public void setSaturation(float saturation) {
        mSaturation = saturation;
    }

    @Override
    protected void onFilterColor(float[] c, int x, int y, int w, int h) {
        float l = luminance(c);
        for (int i = 0; i < 3; i++) {
            // Values above 1 push the channels away from the grey value: with l 0.5, c 0.7 and
            // saturation 2, the result is 0.9.
            c[i] = l + (c[i] - l) * mSaturation;
        }
    }
}
