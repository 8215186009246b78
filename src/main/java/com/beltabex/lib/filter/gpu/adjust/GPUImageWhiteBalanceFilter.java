package com.beltabex.lib.filter.gpu.adjust;

import com.beltabex.lib.filter.gpu.father.GPUImageFilter;

/** temperature in K (5000 keeps; higher is warmer) and tint (0 keeps; below 0 greener, above 0 pinker) */
public class GPUImageWhiteBalanceFilter extends GPUImageFilter {
    private float mTemperature, mTint;

    public GPUImageWhiteBalanceFilter(float temperature, float tint) {
        mTemperature = temperature;
        mTint = tint;
    }

    public void setTint(float tint) {
        mTint = tint;
    }

    @Override
    protected void onFilterColor(float[] c, int x, int y, int w, int h) {
        float t = (mTemperature - 5000) / (mTemperature < 5000 ? 1000 : 2000);
        t = Math.max(-1, Math.min(1, t));
        c[0] *= 1 + 0.1f * t;
        c[1] *= 1 - mTint / 1000;
        c[2] *= 1 - 0.1f * t;
    }
}
