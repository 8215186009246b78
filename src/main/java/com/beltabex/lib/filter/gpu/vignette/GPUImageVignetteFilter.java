package com.beltabex.lib.filter.gpu.vignette;

import com.beltabex.lib.filter.gpu.father.GPUImageFilter;

/** darkens towards black from the distance start (from the centre, in image units) to the distance end, 0.75 */
public class GPUImageVignetteFilter extends GPUImageFilter {
    private static final float END = 0.75f;
    private float mStart = 0.3f;

    public void setVignetteStart(float start) {
        mStart = start;
    }

    @Override
    protected void onFilterColor(float[] c, int x, int y, int w, int h) {
        float dx = (x + 0.5f) / w - 0.5f, dy = (y + 0.5f) / h - 0.5f;
        float d = (float) Math.sqrt(dx * dx + dy * dy), f;
        if (END <= mStart) {
            f = d >= END ? 1 : 0;
        } else {
            float t = Math.max(0, Math.min(1, (d - mStart) / (END - mStart)));
            f = t * t * (3 - 2 * t);
        }
        for (int i = 0; i < 3; i++) {
            c[i] *= 1 - f;
        }
    }
}
