/*
 * Adds one offset, derived from the pixel's luminance, to all three channels, so the hue is kept
 * while darks rise and brights fall.
 */
package com.beltabex.lib.filter.gpu.adjust;

import com.beltabex.lib.filter.gpu.father.GPUImageFilter;

/** shadows (0..1, 0 keeps) lift the darks; highlights (0..1, 1 keeps) below 1 pull the brights down */
public class GPUImageHighlightShadowFilter extends GPUImageFilter {
    private float mShadows, mHighlights;

    public GPUImageHighlightShadowFilter(float shadows, float highlights) {
        mShadows = shadows;
        mHighlights = highlights;
    }

    public void setShadows(float shadows) {
        mShadows = shadows;
    }

    public void setHighlights(float highlights) {
        mHighlights = highlights;
    }

    @Override
    protected void onFilterColor(float[] c, int x, int y, int w, int h) {
        float l = luminance(c);
        // The shadow term is weighted by (1 - l)^2, so it is strongest on black; the highlight
        // term is weighted by l^2. With shadows 1, highlights 1 and l 0.5, d = 0.4 * 0.25 = 0.1.
        float d = 0.4f * mShadows * (1 - l) * (1 - l) - 0.4f * (1 - mHighlights) * l * l;
        for (int i = 0; i < 3; i++) {
            c[i] += d;
        }
    }
}
