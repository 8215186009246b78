package com.beltabex.lib.filter.gpu.adjust;

import com.beltabex.lib.filter.gpu.father.GPUImageFilter;

/** turns the hue by the given degrees (a rotation about the grey axis; +120 takes red to green) */
public class GPUImageHueFilter extends GPUImageFilter {
    private float mCos, mSin;

    public GPUImageHueFilter(float hue) {
        setHue(hue);
    }

    public void setHue(float hue) {
        double a = Math.toRadians(hue);
        mCos = (float) Math.cos(a);
        mSin = (float) (Math.sin(a) / Math.sqrt(3));
    }

    @Override
    protected void onFilterColor(float[] c, int x, int y, int w, int h) {
        float r = c[0], g = c[1], b = c[2], m = (r + g + b) / 3 * (1 - mCos);
        c[0] = r * mCos + mSin * (b - g) + m;
        c[1] = g * mCos + mSin * (r - b) + m;
        c[2] = b * mCos + mSin * (g - r) + m;
    }
}
