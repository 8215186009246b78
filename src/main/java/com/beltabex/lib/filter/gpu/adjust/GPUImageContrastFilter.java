/*
 * Stretches or squeezes each colour channel around mid-grey 0.5, per pixel, leaving alpha alone;
 * values pushed past 0..1 are clamped on write-back.
 */
package com.beltabex.lib.filter.gpu.adjust;

import com.beltabex.lib.filter.gpu.father.GPUImageFilter;

/** (c - 0.5) * contrast + 0.5 (1 keeps the picture) */
public class GPUImageContrastFilter extends GPUImageFilter {
    private float mContrast;

    public GPUImageContrastFilter(float contrast) {
        mContrast = contrast;
    }

    public void setContrast(float contrast) {
        mContrast = contrast;
    }

    @Override
    protected void onFilterColor(float[] c, int x, int y, int w, int h) {
        for (int i = 0; i < 3; i++) {
            // With contrast 2, 0.7 becomes 0.2 * 2 + 0.5 = 0.9, and 0.3 becomes 0.1.
            c[i] = (c[i] - 0.5f) * mContrast + 0.5f;
        }
    }
}
