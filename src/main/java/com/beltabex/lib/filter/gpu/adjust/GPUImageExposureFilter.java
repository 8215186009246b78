/*
 * Scales r, g and b by a factor set in the constructor or by setExposure, so the power is computed
 * once and not per pixel.
 */
package com.beltabex.lib.filter.gpu.adjust;

import com.beltabex.lib.filter.gpu.father.GPUImageFilter;

/** c * 2^exposure (0 keeps the picture) */
public class GPUImageExposureFilter extends GPUImageFilter {
    private float mFactor;

    public GPUImageExposureFilter(float exposure) {
        setExposure(exposure);
    }

    public void setExposure(float exposure) {
        // Exposure 1 doubles each channel and -1 halves it; 0 gives a factor of 1.
        mFactor = (float) Math.pow(2, exposure);
    }

    @Override
    protected void onFilterColor(float[] c, int x, int y, int w, int h) {
        for (int i = 0; i < 3; i++) {
            c[i] = c[i] * mFactor;
        }
    }
}
