package com.beltabex.instafilter.resource;

import android.graphics.Bitmap;

import com.beltabex.instafilter.GPUFilter;
import com.beltabex.lib.filter.gpu.GPUFilterType;
import com.beltabex.lib.resource.WBImageRes;

/** a filter preset in a list; its icon is the caller's thumbnail filtered with it */
public class GPUFilterRes extends WBImageRes {
    private GPUFilterType filterType = GPUFilterType.NOFILTER;
    private Bitmap src;

    public GPUFilterType getFilterType() {
        return filterType;
    }

    public void setFilterType(GPUFilterType filterType) {
        this.filterType = filterType;
    }

    /** the thumbnail stays the caller's */
    public void setSRC(Bitmap src) {
        this.src = src;
    }

    @Override
    public Bitmap getIconBitmap() {
        if (src == null || src.isRecycled()) return super.getIconBitmap();
        Bitmap icon = GPUFilter.filterForType(context, src, filterType);
        return icon != src ? icon : src.copy(Bitmap.Config.ARGB_8888, false);
    }
}
