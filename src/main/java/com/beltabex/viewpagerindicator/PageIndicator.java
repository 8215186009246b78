package com.beltabex.viewpagerindicator;

import android.support.v4.view.ViewPager;

/* A view that shows which page of a ViewPager is current. */
public interface PageIndicator {
	void setViewPager(ViewPager view);

	void setCurrentItem(int item);

	void notifyDataSetChanged();
}
