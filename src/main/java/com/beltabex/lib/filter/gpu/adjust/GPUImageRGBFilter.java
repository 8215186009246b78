/*
 * Scales each channel by its own factor per pixel; each setter changes one factor, which takes
 * effect on the next render.
 */
package com.beltabex.lib.filter.gpu.adjust;

import com.beltabex.lib.filter.gpu.father.GPUImageFilter;

/** multiplies each channel (1, 1, 1 keeps the picture) */
public class GPUImageRGBFilter extends GPUImageFilter {
    /**
     * Index 0 is red, 1 green and 2 blue, the same order as c in onFilterColor.
     */
    private float[] mRGB;

    public GPUImageRGBFilter(float red, float green, float blue) {
        mRGB = new float[]{red, green, blue};
    }

    public void setRed(float red) {
        mRGB[0] = red;
    }

    public void setGreen(float green) {
        mRGB[1] = green;
    }

    public void setBlue(float blue) {
        mRGB[2] = blue;
    }

    @Override
    protected void onFilterColor(float[] c, int x, int y, int w, int h) {
        for (int i = 0; i < 3; i++) {
            // A factor of 1.2 on 0.9 gives 1.08, which is clamped to 255 on write-back.
            c[i] *= mRGB[i];
        }
    }
}
