package com.beltabex.lib.filter.cpu.normal;

import android.graphics.Bitmap;

/** box blur of the given radius, rows then columns, over all four channels */
public class FastBlurFilter {

    public static Bitmap blur(Bitmap src, int radius, boolean canReuseInBitmap) {
        if (src == null || radius < 1) return src;
        Bitmap out = canReuseInBitmap && src.isMutable() ? src : src.copy(Bitmap.Config.ARGB_8888, true);
        int w = out.getWidth(), h = out.getHeight();
        int[] px = new int[w * h];
        out.getPixels(px, 0, w, 0, 0, w, h);
        blurLines(px, h, w, w, 1, radius);
        blurLines(px, w, h, 1, w, radius);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    /** blurs `lines` lines of n pixels; line l starts at l * lineStep, its pixels are `step` apart */
    private static void blurLines(int[] px, int lines, int n, int lineStep, int step, int r) {
        int[] line = new int[n];
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < n; i++) line[i] = px[l * lineStep + i * step];
            for (int i = 0; i < n; i++) {
                int out = 0;
                for (int sh = 0; sh < 32; sh += 8) {
                    int sum = 0;
                    for (int j = i - r; j <= i + r; j++) sum += line[Math.max(0, Math.min(n - 1, j))] >>> sh & 255;
                    out |= sum / (2 * r + 1) << sh;
                }
                px[l * lineStep + i * step] = out;
            }
        }
    }
}
