/*
 * Shows a photo in a GPU-backed image view and lets the caller change it in two ways: a whole
 * style filter built from a resource, whose strength is a mix value, or a set of per-pixel
 * adjustments such as brightness, contrast, tint, RGB channels and vignette, which live together
 * in one filter group held in strengthfilter. setProgress sends one slider value down either path
 * depending on the current adjust mode. setFilter resets that mode to NONE, while
 * setmCurrentAdjustType picks the adjustment that later values drive. Each adjustment's last
 * slider value is kept in its own field so getAdjustProgress can restore the slider. Vertical and
 * horizontal flips are kept as a transform matrix handed to the shown filter, while left and right
 * rotation step the renderer through the Rotation values.
 */
package com.beltabex.photoeditor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.Matrix;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.beltabex.instafilter.GPUAdjustRange;
import com.beltabex.instafilter.GPUFilter;
import com.beltabex.instafilter.resource.GPUFilterRes;
import com.beltabex.lib.filter.gpu.GPUFilterType;
import com.beltabex.lib.filter.gpu.GPUImageView;
import com.beltabex.lib.filter.gpu.adjust.GPUImageBrightnessFilter;
import com.beltabex.lib.filter.gpu.adjust.GPUImageContrastFilter;
import com.beltabex.lib.filter.gpu.adjust.GPUImageExposureFilter;
import com.beltabex.lib.filter.gpu.adjust.GPUImageGammaFilter;
import com.beltabex.lib.filter.gpu.adjust.GPUImageHighlightShadowFilter;
import com.beltabex.lib.filter.gpu.adjust.GPUImageHueFilter;
import com.beltabex.lib.filter.gpu.adjust.GPUImageRGBFilter;
import com.beltabex.lib.filter.gpu.adjust.GPUImageSaturationFilter;
import com.beltabex.lib.filter.gpu.adjust.GPUImageSharpenFilter;
import com.beltabex.lib.filter.gpu.adjust.GPUImageWhiteBalanceFilter;
import com.beltabex.lib.filter.gpu.blend.GPUImageScreenBlendFilter;
import com.beltabex.lib.filter.gpu.core.GPUImage;
import com.beltabex.lib.filter.gpu.core.GPUImageRenderer;
import com.beltabex.lib.filter.gpu.father.GPUImageFilter;
import com.beltabex.lib.filter.gpu.father.GPUImageFilterGroup;
import com.beltabex.lib.filter.gpu.normal.GPUImagePopArtFilter;
import com.beltabex.lib.filter.gpu.util.Rotation;
import com.beltabex.lib.filter.gpu.vignette.GPUImageVignetteFilter;
import com.beltabex.photoeditor.R;
import com.beltabex.photoeditor.res.BlendFilterRes;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 编辑滤镜页面的实现
 * 这里分两部分,一部分是滤镜模式,一部分是像素明暗度调节
 */
public class EditFilterView extends FrameLayout {

    /**
     * Holds every adjustment filter and is the view's filter whenever an adjustment is being
     * edited; a style filter replaces it only until setAdjustProgress or clearFilter puts it back.
     */
    private GPUImageFilterGroup strengthfilter;
    private Bitmap srcBitmap;
    /**
     * Overlay bitmap read from a blend resource and given to the blend filter; this view recycles
     * it when another blend is chosen or when clearFilter runs.
     */
    private Bitmap layer;
    private GPUImageView imgView;
    /**
     * Type of the last non-blend style filter chosen through setFilter.
     */
    private GPUFilterType filterType = GPUFilterType.NOFILTER;
    /**
     * Last value passed to setAdjustProgress, stored whatever the mode.
     */
    private int curPercent;
    /**
     * Style filter strength as a fraction from 0 to 1, derived from a 0 to 100 progress; 1.0 means
     * full strength.
     */
    private float filterPercent = 1.0f;

    //当前的模式
    private AdjustMode mCurrentAdjustType = AdjustMode.NONE;
    /**
     * Slider positions per adjustment on the 0 to 100 scale that the GPUAdjustRange helpers map to
     * filter values. Most start at 50, while hue, shadow, highlight and vignette start at 0.
     * iniAdjustProgress sets the same defaults again, so change both places together.
     */
    private int mBrightnessProgress = 50;
    private int mContrastProgress = 50;
    private int mSaturationProgress = 50;
    private int mExposureProgress = 50;
    private int mTemperatureProgress = 50;
    private int mSharpenProgress = 50;
    private int mGammaProgress = 50;
    private int mHueProgress = 0;
    private int mShadowProgress = 0;
    private int mHighlightProgress = 0;
    private int mRProgress = 50;
    private int mGProgress = 50;
    private int mBProgress = 50;
    private int mVigProgress = 0;

    public EditFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Builds the layout and the default filter group during construction, so imgView and
        // strengthfilter exist before any public method is called.
        iniView();
    }

    private void iniView() {
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.view_photoeditr_edit_filter,this,true);
        // Resets the stored slider values before the filters below read the contrast, saturation,
        // exposure and sharpen progress from them.
        iniAdjustProgress();
        imgView = (GPUImageView) findViewById(R.id.gpu_img);
        // CopyOnWriteArrayList iterators work on a snapshot, so adding to this list while another
        // method walks it does not throw ConcurrentModificationException.
        List<GPUImageFilter> filters = new CopyOnWriteArrayList<>();
        // Brightness starts at a raw 0.0 instead of a mapped progress; the next four filters take
        // whatever GPUAdjustRange gives for their default progress of 50.
        filters.add(new GPUImageBrightnessFilter(0.0f));
        filters.add(new GPUImageContrastFilter(GPUAdjustRange.getContrastRange(mContrastProgress)));
        filters.add(new GPUImageSaturationFilter(GPUAdjustRange.getSaturationRange(mSaturationProgress)));
        filters.add(new GPUImageExposureFilter(GPUAdjustRange.getExposureRange(mExposureProgress)));
        filters.add(new GPUImageSharpenFilter(GPUAdjustRange.getSharpenRange(mSharpenProgress)));

        // Vignette starts with a fixed start of 0.75 rather than a value mapped from mVigProgress.
        GPUImageVignetteFilter vigFilter = new GPUImageVignetteFilter();
        vigFilter.setVignetteStart(0.75f);
        filters.add(vigFilter);
        strengthfilter = new GPUImageFilterGroup(filters);
        imgView.setFilter(strengthfilter);
    }

    public void setImage(Bitmap bmp){
        // A null or recycled bitmap is ignored, and the image already shown stays in place.
        if(bmp != null && !bmp.isRecycled()){
            // The scale type is set before the image, so the first render of the new bitmap
            // already fits the whole picture inside the view.
            imgView.mGPUImage.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
            imgView.setImage(bmp);
        }
    }

    /**
     * Puts every slider value back to its default without touching any filter, so callers that
     * also need the rendered image reset must clear or rebuild the filters, as clearAdjust does.
     */
    public void iniAdjustProgress () {
        mBrightnessProgress = 50;
        mContrastProgress = 50;
        mSaturationProgress = 50;
        mExposureProgress = 50;
        mTemperatureProgress = 50;
        mSharpenProgress = 50;
        mGammaProgress = 50;
        mHueProgress = 0;
        mShadowProgress = 0;
        mHighlightProgress = 0;
        mRProgress = 50;
        mGProgress = 50;
        mBProgress = 50;
        mVigProgress = 0;
    }

    /**
     * Single entry point for one slider. In NONE mode the value sets style filter strength;
     * otherwise it drives the adjustment named by mCurrentAdjustType. Example: after
     * setmCurrentAdjustType(CONTRAST), setProgress(70) updates the contrast filter and sets
     * mContrastProgress to 70.
     */
    public void setProgress( int progress){
        if(mCurrentAdjustType == AdjustMode.NONE){
            setFilterProgress(progress);
        }else{
            setAdjustProgress(progress);
        }
    }

    /**
     * Turns a 0 to 100 progress into a mix fraction for the filter now shown, for example 40 gives
     * 0.4. Nothing happens until the view has a filter.
     */
    public void setFilterProgress( int progress){
        if (imgView != null && imgView.getFilter() != null) {
            filterPercent = progress / 100.0f;
            imgView.getFilter().setMix(filterPercent);
            GPUImageFilter filter = imgView.getFilter();
            // Pop art filters inside a group also receive the same fraction as their bright gap,
            // so the slider changes their look as well as their mix.
            if(filter instanceof GPUImageFilterGroup)
            {
                GPUImageFilterGroup filterGroup = (GPUImageFilterGroup)filter;
                List<GPUImageFilter> filters = filterGroup.getFilters();
                for(GPUImageFilter gpuImageFilter : filters) {
                    if(gpuImageFilter instanceof GPUImagePopArtFilter) {
                        GPUImagePopArtFilter popArtFilter = (GPUImagePopArtFilter)gpuImageFilter;
                        popArtFilter.setBrightGap(filterPercent);
                    }
                }
            }
            // One render request after all values are set.
            imgView.requestRender();
        }
    }

    /**
     * Empties the adjustment group instead of restoring default filters. Each adjustment touched
     * later is added back by its with...ProgressChange method, because no matching filter is found
     * in the empty group.
     */
    public void clearAdjust(){
        List<GPUImageFilter> filters = strengthfilter.getFilters();
        if(filters!=null){
            filters.clear();
        }
        // Installs the now empty group so the image is shown with no adjustments.
        imgView.setFilter(strengthfilter);
        iniAdjustProgress();
    }

    /**
     * Returns from a style filter to the adjustment group and frees any blend overlay bitmap.
     * Nothing happens while the view has no filter.
     */
    public void clearFilter(){
        if (imgView != null && imgView.getFilter() != null) {
            imgView.setFilter(strengthfilter);
            if(layer!=null && !layer.isRecycled()){
                layer.recycle();
                layer = null;
            }
        }
    }

    /**
     * 设置调整项的整体进度
     */
    protected void setAdjustProgress( int percent){
        curPercent = percent;
        if (imgView != null) {
            // A style filter may be showing after setFilter, and the adjustment methods below cast
            // the view's filter to a group, so the group is put back before they run.
            if(imgView.getFilter() != strengthfilter){
                imgView.setFilter(strengthfilter);
            }
            // Mode NONE matches no case, so only curPercent is stored.
            switch (mCurrentAdjustType) {
                case BRIGHTNESS:
                    withBrightnessProgressChange(percent);
                    break;
                case CONTRAST:
                    withConstrastProgressChange(percent);
                    break;
                case SATURATION:
                    withSaturationProgressChange(percent);
                    break;
                case EXPOSURE:
                    withExposureProgressChange(percent);
                    break;
                case TEMPERATURE:
                    withTemperatureProgressChange(percent);
                    break;
                case SHARPEN:
                    withSharpenProgressChange(percent);
                    break;
                case GAMMA:
                    withGammaProgressChange(percent);
                    break;
                case HUE:
                    withHueProgressChange(percent);
                    break;
                case SHADOW:
                    withShadowProgressChange(percent);
                    break;
                case HIGHLIGHT:
                    withHighlightProgressChange(percent);
                    break;
                case RCHANNEL:
                    withRProgressChange(percent);
                    break;
                case GCHANNEL:
                    withGProgressChange(percent);
                    break;
                case BCHANNEL:
                    withBProgressChange(percent);
                    break;
                case VIGNEETE:
                    withVigneeteProgressChange(percent);
                    break;
            }
        }

    }

    /**
     * Returns the stored slider value for the current adjustment so the UI can move its slider
     * there. In mode NONE the default of 100 is returned, which matches the full strength
     * setFilter applies.
     */
    public int getAdjustProgress(){
        int ret = 100;
        switch (mCurrentAdjustType) {
            case BRIGHTNESS:
                ret = mBrightnessProgress;
                break;
            case CONTRAST:
                ret = mContrastProgress;
                break;
            case SATURATION:
                ret = mSaturationProgress;
                break;
            case EXPOSURE:
                ret = mExposureProgress;
                break;
            case TEMPERATURE:
                ret = mTemperatureProgress;
                break;
            case SHARPEN:
                ret = mSharpenProgress;
                break;
            case GAMMA:
                ret = mGammaProgress;
                break;
            case HUE:
                ret = mHueProgress;
                break;
            case SHADOW:
                ret = mShadowProgress;
                break;
            case HIGHLIGHT:
                ret = mHighlightProgress;
                break;
            case RCHANNEL:
                ret = mRProgress;
                break;
            case GCHANNEL:
                ret = mGProgress;
                break;
            case BCHANNEL:
                ret = mBProgress;
                break;
            case VIGNEETE:
                ret = mVigProgress;
                break;
        }
        return ret;
    }

    /**
     * 设置滤镜的资源
     */
    public void setFilter(GPUFilterRes res){
        // Choosing a style ends adjustment mode, so the next setProgress sets this filter's
        // strength instead of an adjustment.
        mCurrentAdjustType = AdjustMode.NONE;
        if (res != null ) {
            if(imgView != null){
                // Blend resources get a screen blend filter built over the resource's overlay
                // bitmap. Any earlier overlay is recycled first, so only one is held at a time.
                if (res instanceof BlendFilterRes) {
                    if(layer!=null && !layer.isRecycled()){
                        layer.recycle();
                        layer = null;
                    }
                    // Sets filterPercent to 1.0 and applies full mix to the filter still shown,
                    // before the new filter replaces it.
                    setFilterProgress(100);
                    layer = res.getLocalImageBitmap();
                    // The cast relies on createFilterForBlendType returning a screen blend filter
                    // for a blend resource.
                    GPUImageScreenBlendFilter filter = (GPUImageScreenBlendFilter)GPUFilter.createFilterForBlendType(getContext(),res.getFilterType(),layer);
                    // The new filter gets the current flip matrix, so earlier flips stay in effect
                    // after the filter changes.
                    filter.setTransform(mMatrix);
                    imgView.setFilter(filter);
                } else {
                    filterPercent = 1.0f;
                    setFilterProgress(100);
                    filterType = res.getFilterType();

                    GPUImageFilter filter = GPUFilter.createFilterForType(getContext(), filterType);
                    // Same as for blends: earlier flips are carried over to the new style filter
                    // through mMatrix.
                    filter.setTransform(mMatrix);
                    imgView.setFilter(filter);
                }
            }
        }
    }

    /**
     * Maps progress through GPUAdjustRange, updates every brightness filter found in the current
     * group, and adds a new one to strengthfilter only when none was found. Each
     * with...ProgressChange method below follows the same find-or-add pattern.
     */
    protected void withBrightnessProgressChange(int progress) {
        mBrightnessProgress = progress;
        float realValue = GPUAdjustRange.getBrightnessRange(progress);
        Boolean hasFilter = false;
        GPUImageFilterGroup group = (GPUImageFilterGroup)imgView.getFilter();
        // A null filter is tolerated here and leads straight to adding a new brightness filter.
        if (group != null)
        {
            List<GPUImageFilter> filters = group.getFilters();
            for(GPUImageFilter gpuImageFilter : filters) {
                if(gpuImageFilter instanceof GPUImageBrightnessFilter) {
                    GPUImageBrightnessFilter filter = (GPUImageBrightnessFilter) gpuImageFilter;
                    filter.setBrightness(realValue);
                    hasFilter = true;
                }
            }
        }
        if (!hasFilter) {
            GPUImageBrightnessFilter filter = new GPUImageBrightnessFilter(realValue);
            strengthfilter.addFilter(filter);
            imgView.setFilter(strengthfilter);
        }
        imgView.requestRender();
    }

    /**
     * The adjustment methods from here on need the view's filter to be a non-null
     * GPUImageFilterGroup; setAdjustProgress ensures this by reinstalling strengthfilter before
     * calling them.
     */
    protected void withConstrastProgressChange(int progress) {
        mContrastProgress = progress;
        float realValue = GPUAdjustRange.getContrastRange(progress);

        Boolean hasFilter = false;
        GPUImageFilterGroup group = (GPUImageFilterGroup)imgView.getFilter();
        List<GPUImageFilter> filters = group.getFilters();
        for(GPUImageFilter gpuImageFilter : filters) {
            if(gpuImageFilter instanceof GPUImageContrastFilter) {
                GPUImageContrastFilter filter = (GPUImageContrastFilter) gpuImageFilter;
                filter.setContrast(realValue);
                hasFilter = true;
            }
        }
        if (!hasFilter) {
            GPUImageContrastFilter filter = new GPUImageContrastFilter(realValue);
            strengthfilter.addFilter(filter);
            imgView.setFilter(strengthfilter);
        }
        imgView.requestRender();
    }

    /**
     * Passes the background colour components to the renderer and redraws. Without a renderer the
     * call does nothing.
     */
    public void setGpuBgColors(float r, float g, float b, float a) {
        GPUImageRenderer renderer = imgView.mGPUImage.getRenderer();
        if (renderer != null) {
            renderer.setGpuBgColors(r, g, b, a);
            imgView.requestRender();
        }
    }

    protected void withSaturationProgressChange(int progress) {
        mSaturationProgress = progress;
        float realValue = GPUAdjustRange.getSaturationRange(progress);
        Boolean hasFilter = false;
        GPUImageFilterGroup group = (GPUImageFilterGroup)imgView.getFilter();
        List<GPUImageFilter> filters = group.getFilters();
        for(GPUImageFilter gpuImageFilter : filters) {
            if(gpuImageFilter instanceof GPUImageSaturationFilter) {
                GPUImageSaturationFilter filter = (GPUImageSaturationFilter) gpuImageFilter;
                filter.setSaturation(realValue);
                hasFilter = true;
            }
        }
        if (!hasFilter) {
            GPUImageSaturationFilter filter = new GPUImageSaturationFilter(realValue);
            strengthfilter.addFilter(filter);
            imgView.setFilter(strengthfilter);
        }
        imgView.requestRender();
    }

    protected void withExposureProgressChange(int progress) {
        mExposureProgress = progress;
        float realValue = GPUAdjustRange.getExposureRange(progress);

        Boolean hasFilter = false;
        GPUImageFilterGroup group = (GPUImageFilterGroup)imgView.getFilter();
        List<GPUImageFilter> filters = group.getFilters();
        for(GPUImageFilter gpuImageFilter : filters) {
            if(gpuImageFilter instanceof GPUImageExposureFilter) {
                GPUImageExposureFilter filter = (GPUImageExposureFilter) gpuImageFilter;
                filter.setExposure(realValue);
                hasFilter = true;
            }
        }
        if (!hasFilter) {
            GPUImageExposureFilter filter = new GPUImageExposureFilter(realValue);
            strengthfilter.addFilter(filter);
            imgView.setFilter(strengthfilter);
        }
        imgView.requestRender();
    }

    /**
     * Temperature mode drives the white balance tint through getTintRange, not a temperature
     * value.
     */
    protected void withTemperatureProgressChange(int progress) {
        mTemperatureProgress = progress;
        float realValue = GPUAdjustRange.getTintRange(progress);

        Boolean hasFilter = false;
        GPUImageFilterGroup group = (GPUImageFilterGroup)imgView.getFilter();
        List<GPUImageFilter> filters = group.getFilters();
        for(GPUImageFilter gpuImageFilter : filters) {
            if(gpuImageFilter instanceof GPUImageWhiteBalanceFilter) {
                GPUImageWhiteBalanceFilter filter = (GPUImageWhiteBalanceFilter) gpuImageFilter;
                filter.setTint(realValue);
                hasFilter = true;
            }
        }
        if (!hasFilter) {
            // A new white balance filter gets a fixed first argument of 5000, with the mapped
            // value as its tint.
            GPUImageWhiteBalanceFilter filter = new GPUImageWhiteBalanceFilter(5000.f,realValue);
            strengthfilter.addFilter(filter);
            imgView.setFilter(strengthfilter);
        }
        imgView.requestRender();
    }

    protected void withSharpenProgressChange(int progress) {
        mSharpenProgress = progress;
        float realValue = GPUAdjustRange.getSharpenRange(progress);

        Boolean hasFilter = false;
        GPUImageFilterGroup group = (GPUImageFilterGroup)imgView.getFilter();
        List<GPUImageFilter> filters = group.getFilters();
        for(GPUImageFilter gpuImageFilter : filters) {
            if(gpuImageFilter instanceof GPUImageSharpenFilter) {
                GPUImageSharpenFilter filter = (GPUImageSharpenFilter) gpuImageFilter;
                filter.setSharpness(realValue);
                hasFilter = true;
            }
        }
        if (!hasFilter) {
            GPUImageSharpenFilter filter = new GPUImageSharpenFilter(realValue);
            strengthfilter.addFilter(filter);
            imgView.setFilter(strengthfilter);
        }
        imgView.requestRender();
    }

    protected void withGammaProgressChange(int progress) {
        mGammaProgress = progress;
        float realValue = GPUAdjustRange.getGammaRange(progress);
        Boolean hasFilter = false;
        GPUImageFilterGroup group = (GPUImageFilterGroup)imgView.getFilter();
        List<GPUImageFilter> filters = group.getFilters();
        for(GPUImageFilter gpuImageFilter : filters) {
            if(gpuImageFilter instanceof GPUImageGammaFilter) {
                GPUImageGammaFilter filter = (GPUImageGammaFilter) gpuImageFilter;
                filter.setGamma(realValue);
                hasFilter = true;
            }
        }
        if (!hasFilter) {
            GPUImageGammaFilter filter = new GPUImageGammaFilter(realValue);
            strengthfilter.addFilter(filter);
            imgView.setFilter(strengthfilter);
        }
        imgView.requestRender();
    }

    protected void withHueProgressChange(int progress) {
        mHueProgress = progress;
        float realValue = GPUAdjustRange.getHueRange(progress);

        Boolean hasFilter = false;
        GPUImageFilterGroup group = (GPUImageFilterGroup)imgView.getFilter();
        List<GPUImageFilter> filters = group.getFilters();
        for(GPUImageFilter gpuImageFilter : filters) {
            if(gpuImageFilter instanceof GPUImageHueFilter) {
                GPUImageHueFilter filter = (GPUImageHueFilter) gpuImageFilter;
                filter.setHue(realValue);
                hasFilter = true;
            }
        }
        if (!hasFilter) {
            GPUImageHueFilter filter = new GPUImageHueFilter(realValue);
            strengthfilter.addFilter(filter);
            imgView.setFilter(strengthfilter);
        }
        imgView.requestRender();
    }

    /**
     * Shadow and highlight share one GPUImageHighlightShadowFilter: whichever is set first creates
     * it, and the other then updates that same instance.
     */
    protected void withShadowProgressChange(int progress) {
        mShadowProgress = progress;
        float realValue = GPUAdjustRange.getShadowRange(progress);
        Boolean hasFilter = false;
        GPUImageFilterGroup group = (GPUImageFilterGroup)imgView.getFilter();
        List<GPUImageFilter> filters = group.getFilters();
        for(GPUImageFilter gpuImageFilter : filters) {
            if(gpuImageFilter instanceof GPUImageHighlightShadowFilter) {
                GPUImageHighlightShadowFilter filter = (GPUImageHighlightShadowFilter) gpuImageFilter;
                filter.setShadows(realValue);
                hasFilter = true;
            }
        }
        if (!hasFilter) {
            // A filter created here gets highlights at 1.0, while withHighlightProgressChange
            // creates one with shadows at 0, so the untouched half starts at those values.
            GPUImageHighlightShadowFilter filter = new GPUImageHighlightShadowFilter(realValue,1.0f);
            strengthfilter.addFilter(filter);
            imgView.setFilter(strengthfilter);
        }
        imgView.requestRender();
    }

    protected void withHighlightProgressChange(int progress) {
        mHighlightProgress = progress;
        float realValue = GPUAdjustRange.getHighlightRange(progress);

        Boolean hasFilter = false;
        GPUImageFilterGroup group = (GPUImageFilterGroup)imgView.getFilter();
        List<GPUImageFilter> filters = group.getFilters();
        for(GPUImageFilter gpuImageFilter : filters) {
            if(gpuImageFilter instanceof GPUImageHighlightShadowFilter) {
                GPUImageHighlightShadowFilter filter = (GPUImageHighlightShadowFilter) gpuImageFilter;
                filter.setHighlights(realValue);
                hasFilter = true;
            }
        }
        if (!hasFilter) {
            GPUImageHighlightShadowFilter filter = new GPUImageHighlightShadowFilter(0.f,realValue);
            strengthfilter.addFilter(filter);
            imgView.setFilter(strengthfilter);
        }
        imgView.requestRender();
    }

    /**
     * Red, green and blue share one GPUImageRGBFilter. A new one gets 1.0 for the two channels not
     * being set, so setting only green, for example, leaves red and blue at 1.0.
     */
    protected void withRProgressChange(int progress) {
        mRProgress = progress;
        float realValue = GPUAdjustRange.getRRange(progress);
        Boolean hasFilter = false;
        GPUImageFilterGroup group = (GPUImageFilterGroup)imgView.getFilter();
        List<GPUImageFilter> filters = group.getFilters();
        for(GPUImageFilter gpuImageFilter : filters) {
            if(gpuImageFilter instanceof GPUImageRGBFilter) {
                GPUImageRGBFilter filter = (GPUImageRGBFilter) gpuImageFilter;
                filter.setRed(realValue);
                hasFilter = true;
            }
        }
        if (!hasFilter) {
            GPUImageRGBFilter filter = new GPUImageRGBFilter(realValue,1.f,1.f);
            strengthfilter.addFilter(filter);
            imgView.setFilter(strengthfilter);
        }
        imgView.requestRender();
    }

    protected void withGProgressChange(int progress) {
        mGProgress = progress;
        float realValue = GPUAdjustRange.getGRange(progress);
        Boolean hasFilter = false;
        GPUImageFilterGroup group = (GPUImageFilterGroup)imgView.getFilter();
        List<GPUImageFilter> filters = group.getFilters();
        for(GPUImageFilter gpuImageFilter : filters) {
            if(gpuImageFilter instanceof GPUImageRGBFilter) {
                GPUImageRGBFilter filter = (GPUImageRGBFilter) gpuImageFilter;
                filter.setGreen(realValue);
                hasFilter = true;
            }
        }
        if (!hasFilter) {
            GPUImageRGBFilter filter = new GPUImageRGBFilter(1.0f,realValue,1.0f);
            strengthfilter.addFilter(filter);
            imgView.setFilter(strengthfilter);
        }
        imgView.requestRender();
    }

    protected void withBProgressChange(int progress) {
        mBProgress = progress;
        float realValue = GPUAdjustRange.getBRange(progress);
        Boolean hasFilter = false;
        GPUImageFilterGroup group = (GPUImageFilterGroup)imgView.getFilter();
        List<GPUImageFilter> filters = group.getFilters();
        for(GPUImageFilter gpuImageFilter : filters) {
            if(gpuImageFilter instanceof GPUImageRGBFilter) {
                GPUImageRGBFilter filter = (GPUImageRGBFilter) gpuImageFilter;
                filter.setBlue(realValue);
                hasFilter = true;
            }
        }
        if (!hasFilter) {
            GPUImageRGBFilter filter = new GPUImageRGBFilter(1.f,1.f,realValue);
            strengthfilter.addFilter(filter);
            imgView.setFilter(strengthfilter);
        }
        imgView.requestRender();
    }

    /**
     * The vignette start comes from getVigneeteRange when a vignette filter is already in the
     * group; the default group from iniView contains one with start 0.75.
     */
    protected void withVigneeteProgressChange(int progress) {
        mVigProgress = progress;
        float realValue = GPUAdjustRange.getVigneeteRange(progress);
        Boolean hasFilter = false;
        GPUImageFilterGroup group = (GPUImageFilterGroup)imgView.getFilter();
        List<GPUImageFilter> filters = group.getFilters();
        for(GPUImageFilter gpuImageFilter : filters) {
            if(gpuImageFilter instanceof GPUImageVignetteFilter) {
                GPUImageVignetteFilter filter = (GPUImageVignetteFilter) gpuImageFilter;
                filter.setVignetteStart(realValue);
                hasFilter = true;
            }
        }
        if (!hasFilter) {
            GPUImageVignetteFilter filter = new GPUImageVignetteFilter();
            filter.setVignetteStart(0.75f);
            strengthfilter.addFilter(filter);
            imgView.setFilter(strengthfilter);
        }
        imgView.requestRender();
    }

    public AdjustMode getmCurrentAdjustType() {
        return mCurrentAdjustType;
    }

    /**
     * Selects which adjustment later setProgress calls drive; setting NONE sends them to the style
     * filter strength instead.
     */
    public void setmCurrentAdjustType(AdjustMode mCurrentAdjustType) {
        this.mCurrentAdjustType = mCurrentAdjustType;
    }

    /**
     * Empties the adjustment group and drops the reference. Methods that use strengthfilter, such
     * as clearAdjust or any adjustment, must not run after this.
     */
    public void dispose() {
        if (strengthfilter != null) {
            List<GPUImageFilter> filters = strengthfilter.getFilters();
            filters.clear();
        }
        strengthfilter = null;
    }
    /////////////////////////////////////////////图片旋转处理//////////////////////////////////////////////
    float[] mMatrix = {
            1.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 1.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 1.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 1.0f,
    };
    /**
     * Flip angles in degrees, each 0 or 180; zRotate is an index into Rotation.values() rather
     * than an angle.
     */
    private int xRotate = 0;
    private int yRotate = 0;
    private int zRotate = 0;
    //滤镜上下翻转功能
    public void upsideDownImage(){
        // The matrix is rebuilt from identity on each call and both flip angles are reapplied, so
        // flips never stack. Example: a vertical flip then a horizontal flip leaves xRotate and
        // yRotate at 180 and applies both rotations to a fresh identity; a second vertical flip
        // returns xRotate to 0, and only the y rotation remains.
        mMatrix = new float[]{
                1.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 1.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 1.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f,
        };
        xRotate+=180;
        if(xRotate == 360){
            xRotate = 0;
        }
        Matrix.rotateM(mMatrix, 0, xRotate, 1.0f, 0.0f, 0.0f);
        Matrix.rotateM(mMatrix, 0, yRotate, 0.0f, 1.0f, 0.0f);
        // Only the filter shown now receives the matrix; a later setFilter passes mMatrix on to
        // the new style filter.
        GPUImageFilter filter = imgView.getFilter();
        filter.setTransform(mMatrix);
        imgView.requestRender();
    }

    //滤镜水平翻转功能
    public void fliparOundImage(){
        // Same rebuild as upsideDownImage but toggles yRotate; both methods apply the x rotation
        // before the y rotation.
        mMatrix = new float[]{
                1.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 1.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 1.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f,
        };
        yRotate+=180;
        if(yRotate == 360){
            yRotate = 0;
        }
        Matrix.rotateM(mMatrix, 0, xRotate, 1.0f, 0.0f, 0.0f);
        Matrix.rotateM(mMatrix, 0, yRotate, 0.0f, 1.0f, 0.0f);
        GPUImageFilter filter = imgView.getFilter();
        filter.setTransform(mMatrix);
        imgView.requestRender();
    }

    //原图左旋转功能
    public void leftRotationImage(){
        // Rotation works on the renderer, not on the filter matrix, so it applies whichever filter
        // is shown.
        GPUImage gpuImage = imgView.mGPUImage;
        GPUImageRenderer renderer = gpuImage.getRenderer();
        zRotate++;
        // Wraps the index to 0 once it reaches the number of Rotation values, so repeated calls
        // cycle through them in declaration order.
        if(Rotation.values().length <= zRotate){
            zRotate = 0;
        }
        // ROTATION_90 and ROTATION_270 are passed with true for both boolean arguments; every
        // other value gets false.
        if(Rotation.values()[zRotate] == Rotation.ROTATION_90)
        {
            renderer.setRotation(Rotation.ROTATION_90,true,true);
        }else if(Rotation.values()[zRotate] == Rotation.ROTATION_270)
        {
            renderer.setRotation(Rotation.ROTATION_270,true,true);
        }else
            renderer.setRotation(Rotation.values()[zRotate],false,false);
        imgView.requestRender();

    }

    //原图右旋转功能
    public void rightRotationImage(){
        GPUImage gpuImage = imgView.mGPUImage;
        GPUImageRenderer renderer = gpuImage.getRenderer();
        zRotate--;
        // Steps the index the other way and wraps from -1 to the last Rotation value, so one right
        // turn undoes one left turn.
        if(zRotate < 0){
            zRotate = Rotation.values().length - 1;
        }
        if(Rotation.values()[zRotate] == Rotation.ROTATION_90)
        {
            renderer.setRotation(Rotation.ROTATION_90,true,true);
        }else if(Rotation.values()[zRotate] == Rotation.ROTATION_270)
        {
            renderer.setRotation(Rotation.ROTATION_270,true,true);
        }else
            renderer.setRotation(Rotation.values()[zRotate],false,false);
        imgView.requestRender();
    }

    public Bitmap getResultBitmap(){
        // Returns whatever imgView.getBitmap produces for the image as it is now shown.
        return imgView.getBitmap();
    }

    public int getShowImgWidth() {
        // Width as the renderer reports it, or 0 while the view, its GPUImage or its renderer is
        // absent.
        if(imgView!=null && imgView.mGPUImage !=  null && imgView.mGPUImage.getRenderer() != null) {
            return imgView.mGPUImage.getRenderer().getmImageWidth();
        }
        return 0;
    }

    public int getShowImgHeight() {
        // Same rule as getShowImgWidth: the renderer's height, or 0 when any link in the chain is
        // missing.
        if(imgView!=null && imgView.mGPUImage !=  null && imgView.mGPUImage.getRenderer() != null) {
            return imgView.mGPUImage.getRenderer().getmImageHeight();
        }
        return 0;
    }
}
