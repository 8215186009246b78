/*
 * Turns a seek bar's 0..100 progress into one GPU filter parameter per method, each by clamping
 * the progress and applying a fixed linear formula; the methods are static and share no state.
 */
package com.beltabex.instafilter;

/** maps a seek bar's progress 0..100 to a filter value; the neutral value sits at the editor's default progress */
public class GPUAdjustRange {

    /**
     * Returns float so every division below is floating-point: 30 / 100 yields 0.3 rather than 0.
     * Progress outside 0..100 is pinned, so 120 acts as 100.
     */
    private static float clamp(int progress) {
        return Math.max(0, Math.min(100, progress));
    }

    public static float getBrightnessRange(int progress) {
        // Gives -0.5..0.5, with 50 giving 0.
        return (clamp(progress) - 50) / 100;
    }

    public static float getContrastRange(int progress) {
        return 0.5f + clamp(progress) / 100;
    }

    public static float getSaturationRange(int progress) {
        return clamp(progress) / 50;
    }

    public static float getExposureRange(int progress) {
        return (clamp(progress) - 50) / 50;
    }

    public static float getSharpenRange(int progress) {
        return (clamp(progress) - 50) / 50;
    }

    public static float getTintRange(int progress) {
        // Gives -200..200; 60 gives 40.
        return (clamp(progress) - 50) * 4;
    }

    /** higher progress, brighter */
    public static float getGammaRange(int progress) {
        // Runs from 1.5 down to 0.5; 80 gives 0.7.
        return 1.5f - clamp(progress) / 100;
    }

    public static float getHueRange(int progress) {
        // Degrees 0..360; 25 gives 90.
        return 3.6f * clamp(progress);
    }

    public static float getShadowRange(int progress) {
        return clamp(progress) / 100;
    }

    public static float getHighlightRange(int progress) {
        return 1 - clamp(progress) / 100;
    }

    public static float getRRange(int progress) {
        return clamp(progress) / 50;
    }

    public static float getGRange(int progress) {
        return clamp(progress) / 50;
    }

    public static float getBRange(int progress) {
        return clamp(progress) / 50;
    }

    /** 0 gives 0.75, where the vignette is not seen yet; 100 gives 0.25 */
    public static float getVigneeteRange(int progress) {
        return 0.75f - 0.5f * clamp(progress) / 100;
    }
}
