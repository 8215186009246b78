/*
 * Raises each colour channel, already in 0..1, to the gamma power per pixel; 0 and 1 stay fixed
 * for any positive gamma.
 */
package com.beltabex.lib.filter.gpu.adjust;

import com.beltabex.lib.filter.gpu.father.GPUImageFilter;

/** c ^ gamma (1 keeps the picture) */
public class GPUImageGammaFilter extends GPUImageFilter {
    private float mGamma;

    public GPUImageGammaFilter(float gamma) {
        mGamma = gamma;
    }

    public void setGamma(float gamma) {
        mGamma = gamma;
    }

    @Override
    protected void onFilterColor(float[] c, int x, int y, int w, int h) {
        for (int i = 0; i < 3; i++) {
            // Gamma 2 takes 0.5 to 0.25, which is darker; gamma 0.5 takes 0.25 to 0.5.
            c[i] = (float) Math.pow(c[i], mGamma);
        }
    }
}
