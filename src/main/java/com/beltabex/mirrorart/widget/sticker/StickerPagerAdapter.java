/*
 * Pages of sticker grids for a ViewPager. Page count and titles come from a
 * StickerSelectOperation, created lazily for the adapter's mode by whichever of getItem, getCount
 * or getPageTitle the pager calls first. Each page is a new StickerSelectGridFragment that is
 * given its index, the mode and the current click listener. The fragment is also recorded by
 * position so that clearAll can free its bitmaps.
 */
package com.beltabex.mirrorart.widget.sticker;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;

public class StickerPagerAdapter extends FragmentStatePagerAdapter{
	protected Context mContext = null;

	protected int mMode = 0;
	
	StickerSelectOperation sto;
	
	StickerSelectGridFragment fr;
	
	private final SparseArray<StickerSelectGridFragment> mFragments = new SparseArray<StickerSelectGridFragment>();
	
	/**
	 * Fragments copy this listener when created, so it must be set before pages are built.
	 */
	StickerSelectGridFragment.OnStickerIconItemClickListener listener;
	
	public StickerPagerAdapter(FragmentManager fm) {
		super(fm);

	}
	
	public StickerPagerAdapter(FragmentManager fm, Context context) {
		super(fm);
		mContext = context;
	}

	public StickerPagerAdapter(FragmentManager fm, Context context, int mode) {
		super(fm);
		mContext = context;
		mMode = mode;
	}
	
	public void setOnStickerItemClickListener(StickerSelectGridFragment.OnStickerIconItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public Fragment getItem(int i) {

		if(sto==null){
			sto= new StickerSelectOperation(mContext, mMode);
		}
			
		fr = new StickerSelectGridFragment();
		fr.initData(i, mMode);
		fr.setOnTemplateIconItemClickListener(listener);
		// A fragment rebuilt for the same position replaces the earlier entry, so clearAll reaches
		// only the latest fragment per page.
		mFragments.put(i, fr);

		return fr;
	}

	@Override
	public int getCount() {
		
		if(sto==null){
			sto= new StickerSelectOperation(mContext, mMode);
		}

		return sto.getPageCount();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		if(sto==null){
			sto= new StickerSelectOperation(mContext, mMode);
		}

		return sto.getPageTitleByIndex(position);
	}
	
	public void clearAll(){
		// Asks each recorded fragment to recycle its grid's icon bitmaps.
		for(int k = 0; k < mFragments.size(); k++){
			StickerSelectGridFragment f = mFragments.valueAt(k);
			if(f!=null){
				f.clearBitmapMemory();
			}
		}
	}
}
