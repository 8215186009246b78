package com.beltabex.lib.filter.gpu.normal;

import com.beltabex.lib.filter.gpu.father.GPUImageFilter;

/** maps 4 bands of luminance to 4 flat colours, blended with the picture by the gap 0..1 */
public class GPUImagePopArtFilter extends GPUImageFilter {
    private static final float[][] COLORS = {{0.1f, 0.1f, 0.5f}, {0.9f, 0.1f, 0.5f}, {1f, 0.5f, 0f}, {1f, 0.95f, 0.2f}};
    private float mGap = 1.0f;

    public void setBrightGap(float gap) {
        mGap = gap;
    }

    @Override
    protected void onFilterColor(float[] c, int x, int y, int w, int h) {
        float l = luminance(c);
        float[] band = COLORS[Math.min(3, (int) (l * 4))];
        for (int i = 0; i < 3; i++) {
            c[i] += (band[i] - c[i]) * mGap;
        }
    }
}
