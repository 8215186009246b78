package com.beltabex.lib.filter.gpu.father;

import android.graphics.Bitmap;

/**
 * Stand-in for the GL filter: the same API, with the per-pixel work done on the CPU over an ARGB buffer.
 * The base filter is the identity.
 */
public class GPUImageFilter {
    private float mMix = 1.0f;
    private float[] mTransform;

    /** filter strength 0..1: out = in + (filtered - in) * mix */
    public void setMix(float mix) {
        mMix = Math.max(0, Math.min(1, mix));
    }

    /** column-major 4x4; a negative m[5] flips vertically, a negative m[0] horizontally */
    public void setTransform(float[] transform) {
        mTransform = transform;
    }

    /** the per-pixel work; by default each colour (r, g, b in 0..1) goes through onFilterColor */
    protected void onFilterPixels(int[] argb, int w, int h) {
        float[] c = new float[3];
        for (int i = 0; i < argb.length; i++) {
            int p = argb[i];
            c[0] = (p >> 16 & 255) / 255f;
            c[1] = (p >> 8 & 255) / 255f;
            c[2] = (p & 255) / 255f;
            onFilterColor(c, i % w, i / w, w, h);
            argb[i] = p & 0xff000000 | ch(c[0]) << 16 | ch(c[1]) << 8 | ch(c[2]);
        }
    }

    protected void onFilterColor(float[] c, int x, int y, int w, int h) {
    }

    protected static float luminance(float[] c) {
        return 0.2125f * c[0] + 0.7154f * c[1] + 0.0721f * c[2];
    }

    /** a channel 0..1 clamped to 0..255 */
    protected static int ch(float v) {
        return v <= 0 ? 0 : v >= 1 ? 255 : (int) (v * 255 + 0.5f);
    }

    /** filter, mix, transform, in place */
    public void filterPixels(int[] argb, int w, int h) {
        int[] in = mMix < 1 ? argb.clone() : null;
        onFilterPixels(argb, w, h);
        if (in != null) {
            for (int i = 0; i < argb.length; i++) {
                int a = in[i], b = argb[i], out = a & 0xff000000;
                for (int s = 0; s < 24; s += 8) {
                    int ca = a >> s & 255;
                    out |= Math.round(ca + ((b >> s & 255) - ca) * mMix) << s;
                }
                argb[i] = out;
            }
        }
        boolean flipV = mTransform != null && mTransform[5] < 0, flipH = mTransform != null && mTransform[0] < 0;
        if (flipV || flipH) turn(argb.clone(), argb, w, h, 0, flipH, flipV);
    }

    /** copies src (w x h) into out, turned clockwise by k quarter turns, then mirrored */
    public static void turn(int[] src, int[] out, int w, int h, int k, boolean flipH, boolean flipV) {
        int rw = k % 2 == 0 ? w : h, rh = k % 2 == 0 ? h : w;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int nx = k == 0 ? x : k == 1 ? h - 1 - y : k == 2 ? w - 1 - x : y;
                int ny = k == 0 ? y : k == 1 ? x : k == 2 ? h - 1 - y : w - 1 - x;
                if (flipH) nx = rw - 1 - nx;
                if (flipV) ny = rh - 1 - ny;
                out[ny * rw + nx] = src[y * w + x];
            }
        }
    }

    /** a new mutable ARGB_8888 bitmap; src is left as it is */
    public Bitmap filterBitmap(Bitmap src) {
        if (src == null || src.isRecycled()) return null;
        int w = src.getWidth(), h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        filterPixels(px, w, h);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }
}
