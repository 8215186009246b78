/*
 * Shifts each of r, g and b by a fixed amount inside the base filter's per-pixel loop, which
 * clamps the result to 0..255 when it writes it back.
 */
package com.beltabex.lib.filter.gpu.adjust;

import com.beltabex.lib.filter.gpu.father.GPUImageFilter;

/** c + brightness (0 keeps the picture) */
public class GPUImageBrightnessFilter extends GPUImageFilter {
    private float mBrightness;

    public GPUImageBrightnessFilter(float brightness) {
        mBrightness = brightness;
    }

    public void setBrightness(float brightness) {
        mBrightness = brightness;
    }

    @Override
    protected void onFilterColor(float[] c, int x, int y, int w, int h) {
        for (int i = 0; i < 3; i++) {
            // For example, 0.8 + 0.3 = 1.1, which ch stores as 255; alpha is not in c, so it is
            // kept.
            c[i] = c[i] + mBrightness;
        }
    }
}
