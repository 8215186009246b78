package com.beltabex.lib.filter.gpu.father;

import java.util.List;

/** runs its filters in list order; the list is kept and shared live */
public class GPUImageFilterGroup extends GPUImageFilter {
    private List<GPUImageFilter> mFilters;

    public GPUImageFilterGroup(List<GPUImageFilter> filters) {
        mFilters = filters;
    }

    public List<GPUImageFilter> getFilters() {
        return mFilters;
    }

    public void addFilter(GPUImageFilter filter) {
        mFilters.add(filter);
    }

    @Override
    protected void onFilterPixels(int[] argb, int w, int h) {
        for (GPUImageFilter filter : mFilters) {
            filter.filterPixels(argb, w, h);
        }
    }
}
