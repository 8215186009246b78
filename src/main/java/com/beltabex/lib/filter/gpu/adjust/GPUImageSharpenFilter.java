/*
 * Works on the packed pixel buffer rather than per colour, because each output pixel reads its
 * four neighbours; a positive sharpness boosts the pixel against them, and a negative one blends
 * it toward their mean.
 */
package com.beltabex.lib.filter.gpu.adjust;

import com.beltabex.lib.filter.gpu.father.GPUImageFilter;

/** 4-neighbour sharpen; below 0 it softens (0 keeps the picture) */
public class GPUImageSharpenFilter extends GPUImageFilter {
    private float mSharpness;

    public GPUImageSharpenFilter(float sharpness) {
        mSharpness = sharpness;
    }

    public void setSharpness(float sharpness) {
        mSharpness = sharpness;
    }

    @Override
    protected void onFilterPixels(int[] argb, int w, int h) {
        // Zero leaves the buffer untouched and also skips the copy.
        if (mSharpness == 0) return;
        // Neighbours are read from this copy, so pixels already written never feed later ones.
        int[] src = argb.clone();
        float s = mSharpness;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // At the edges the nearest row or column is reused, so a border pixel counts
                // itself as its missing neighbour.
                int p = src[y * w + x], up = src[Math.max(y - 1, 0) * w + x], down = src[Math.min(y + 1, h - 1) * w + x];
                int left = src[y * w + Math.max(x - 1, 0)], right = src[y * w + Math.min(x + 1, w - 1)];
                int out = p & 0xff000000;
                // sh values 0, 8 and 16 select blue, green and red; alpha is taken unchanged from
                // p.
                for (int sh = 0; sh < 24; sh += 8) {
                    float c = p >> sh & 255;
                    float n = (up >> sh & 255) + (down >> sh & 255) + (left >> sh & 255) + (right >> sh & 255);
                    // The sharpen case computes c*(1+4s) - s*n: with s 1, c 100 and each neighbour
                    // 80, this gives 500 - 320 = 180. The soften case stops at the neighbour mean
                    // once s is -1 or below.
                    c = s > 0 ? c * (1 + 4 * s) - s * n : c + (n / 4 - c) * Math.min(1, -s);
                    out |= ch(c / 255) << sh;
                }
                argb[y * w + x] = out;
            }
        }
    }
}
