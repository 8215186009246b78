package com.beltabex.lib.filter.gpu.adjust;

import com.beltabex.lib.filter.gpu.father.GPUImageFilter;

/** c * 2^exposure (0 keeps the picture) */
public class GPUImageExposureFilter extends GPUImageFilter {
    private float mExposure;

    public GPUImageExposureFilter(float exposure) {
        mExposure = exposure;
    }

    public void setExposure(float exposure) {
        mExposure = exposure;
    }

    @Override
    protected void onFilterColor(float[] c, int x, int y, int w, int h) {
        for (int i = 0; i < 3; i++) {
            c[i] = c[i] * (float) Math.pow(2, mExposure);
        }
    }
}
