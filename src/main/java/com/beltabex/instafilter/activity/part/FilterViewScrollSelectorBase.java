/*
 * Abstract frame-layout base for a horizontal selector bar that is its own item-click listener; it
 * keeps the list view, its adapter and a resource-change listener in protected fields for the
 * subclass, which builds them in setDataAdapter.
 */
package com.beltabex.instafilter.activity.part;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.beltabex.lib.resource.manager.WBManager;
import com.beltabex.lib.resource.view.WBOnResourceChangedListener;
import com.beltabex.lib.resource.widget.WBHorizontalListView;
import com.beltabex.lib.resource.widget.WBScrollBarArrayAdapter;

/** a filter list bar; the subclass inflates its list and fills it in setDataAdapter */
public abstract class FilterViewScrollSelectorBase extends FrameLayout implements AdapterView.OnItemClickListener {
    protected WBHorizontalListView scrollView;
    protected WBScrollBarArrayAdapter scrollDataAdapter;
    /**
     * Stays null until setWBOnResourceChangedListener is called.
     */
    protected WBOnResourceChangedListener mResListener;

    public FilterViewScrollSelectorBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWBOnResourceChangedListener(WBOnResourceChangedListener listener) {
        mResListener = listener;
    }

    public abstract void setDataAdapter(WBManager manager);
}
