/*
 * Maps the temperature once to a warmth in -1..1, which raises red and lowers blue by up to 10%,
 * and scales green by the tint.
 */
package com.beltabex.lib.filter.gpu.adjust;

import com.beltabex.lib.filter.gpu.father.GPUImageFilter;

/** temperature in K (5000 keeps; higher is warmer) and tint (0 keeps; below 0 greener, above 0 pinker) */
public class GPUImageWhiteBalanceFilter extends GPUImageFilter {
    private final float mWarmth;
    private float mTint;

    public GPUImageWhiteBalanceFilter(float temperature, float tint) {
        // Below 5000 each 1000 K is one unit, above it each 2000 K; 7000 gives 1 and 4500 gives
        // -0.5.
        float t = (temperature - 5000) / (temperature < 5000 ? 1000 : 2000);
        mWarmth = Math.max(-1, Math.min(1, t));
        mTint = tint;
    }

    public void setTint(float tint) {
        mTint = tint;
    }

    @Override
    protected void onFilterColor(float[] c, int x, int y, int w, int h) {
        c[0] *= 1 + 0.1f * mWarmth;
        // A tint of 100 multiplies green by 0.9.
        c[1] *= 1 - mTint / 1000;
        c[2] *= 1 - 0.1f * mWarmth;
    }
}
