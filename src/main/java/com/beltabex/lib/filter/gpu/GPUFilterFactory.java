/*
 * Builds a new filter for a GPUFilterType on every call, so no instance is shared between callers.
 * Each listed preset becomes a GPUImageFilterGroup of its filters in the order written, two of
 * them ending in a vignette; every type without a case, NOFILTER among them, gets a plain
 * GPUImageFilter.
 */
package com.beltabex.lib.filter.gpu;

import android.content.Context;

import com.beltabex.lib.filter.gpu.adjust.GPUImageBrightnessFilter;
import com.beltabex.lib.filter.gpu.adjust.GPUImageContrastFilter;
import com.beltabex.lib.filter.gpu.adjust.GPUImageExposureFilter;
import com.beltabex.lib.filter.gpu.adjust.GPUImageGammaFilter;
import com.beltabex.lib.filter.gpu.adjust.GPUImageHueFilter;
import com.beltabex.lib.filter.gpu.adjust.GPUImageRGBFilter;
import com.beltabex.lib.filter.gpu.adjust.GPUImageSaturationFilter;
import com.beltabex.lib.filter.gpu.adjust.GPUImageWhiteBalanceFilter;
import com.beltabex.lib.filter.gpu.father.GPUImageFilter;
import com.beltabex.lib.filter.gpu.father.GPUImageFilterGroup;
import com.beltabex.lib.filter.gpu.vignette.GPUImageVignetteFilter;

import java.util.ArrayList;
import java.util.Arrays;

/** each preset is a fixed chain of adjust filters; NOFILTER is the identity */
public class GPUFilterFactory {

    public static GPUImageFilter createFilterForType(Context context, GPUFilterType type) {
        // A null type throws NullPointerException from the enum switch.
        switch (type) {
            case DAT_ZIRAN: // natural
                // Saturation and contrast are factors around 1.0: 1.15 adds about 15% colour, 1.05
                // a little contrast.
                return group(new GPUImageSaturationFilter(1.15f), new GPUImageContrastFilter(1.05f));
            case DAT_LANDIAO: // blue tone
                // The RGB filter multiplies each channel: red 0.9, green 0.97 and blue 1.15 push
                // the image toward blue.
                return group(new GPUImageRGBFilter(0.9f, 0.97f, 1.15f), new GPUImageContrastFilter(1.05f));
            case DAT_XIAOZHEN: // small town: warm, faded
                return group(new GPUImageWhiteBalanceFilter(5600, 0), new GPUImageSaturationFilter(0.85f),
                        new GPUImageContrastFilter(0.9f), new GPUImageBrightnessFilter(0.03f));
            case DAT_LOMO:
                // vignetteStart is where darkening begins, measured from the centre; 0.3 here
                // darkens more of the frame than the 0.4 of DAT_HUIYI.
                return group(new GPUImageContrastFilter(1.3f), new GPUImageSaturationFilter(1.2f), vignette(0.3f));
            case DAT_HEIBAI: // black and white
                // Saturation 0 removes all colour; contrast then deepens the grey tones.
                return group(new GPUImageSaturationFilter(0), new GPUImageContrastFilter(1.1f));
            case DAT_WEIMEI: // soft, dreamy
                return group(new GPUImageBrightnessFilter(0.06f), new GPUImageContrastFilter(0.9f),
                        new GPUImageRGBFilter(1.05f, 1, 1.05f));
            case DAT_SHENLAN: // deep blue
                return group(new GPUImageRGBFilter(0.8f, 0.9f, 1.2f), new GPUImageContrastFilter(1.15f),
                        new GPUImageExposureFilter(-0.2f));
            case DAT_QINGXIN: // fresh
                return group(new GPUImageBrightnessFilter(0.05f), new GPUImageSaturationFilter(0.9f),
                        new GPUImageRGBFilter(0.95f, 1.04f, 1.04f));
            case DAT_FENNEN: // pink, tender
                return group(new GPUImageRGBFilter(1.1f, 0.95f, 1.05f), new GPUImageBrightnessFilter(0.04f));
            case DAT_QIUSE: // autumn
                return group(new GPUImageRGBFilter(1.15f, 1, 0.8f), new GPUImageSaturationFilter(1.15f));
            case ABAO:
                // The hue filter turns every hue by 15 degrees before saturation and contrast rise
                // by 10%.
                return group(new GPUImageHueFilter(15), new GPUImageSaturationFilter(1.1f), new GPUImageContrastFilter(1.1f));
            case ABAO2:
                // Gamma 0.8 lifts midtones: a 0.5 channel becomes 0.5^0.8, about 0.57.
                return group(new GPUImageGammaFilter(0.8f), new GPUImageRGBFilter(1.05f, 1, 0.95f));
            case RIXI: // Japanese style: airy, low contrast
                return group(new GPUImageExposureFilter(0.2f), new GPUImageContrastFilter(0.85f),
                        new GPUImageSaturationFilter(0.8f), new GPUImageRGBFilter(0.95f, 1.02f, 1.06f));
            case DAT_HUIYI: // memories: faded sepia
                return group(new GPUImageSaturationFilter(0.2f), new GPUImageRGBFilter(1.1f, 1, 0.8f),
                        new GPUImageContrastFilter(0.9f), vignette(0.4f));
            default:
                return new GPUImageFilter();
        }
    }

    private static GPUImageFilter group(GPUImageFilter... filters) {
        // Copying out of Arrays.asList gives the group a resizable list of its own.
        return new GPUImageFilterGroup(new ArrayList<>(Arrays.asList(filters)));
    }

    /**
     * Only the start is set; the filter's other vignette settings keep their defaults.
     */
    private static GPUImageFilter vignette(float start) {
        GPUImageVignetteFilter filter = new GPUImageVignetteFilter();
        filter.setVignetteStart(start);
        return filter;
    }
}
