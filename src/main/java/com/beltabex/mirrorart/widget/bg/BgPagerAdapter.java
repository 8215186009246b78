/*
 * Supplies the pages of one background mode to a ViewPager. Page count and titles come from a
 * BgSelectOperation built lazily for this adapter's context and mode. Each page is a new
 * BgSelectGridFragment set up with its position and mode and given the shared click listener.
 */
package com.beltabex.mirrorart.widget.bg;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;

/**
 * 背景页面滑动适配器
 *
 */
public class BgPagerAdapter extends FragmentStatePagerAdapter {
	public BgPagerAdapter(FragmentManager fm) {
		super(fm);
	}
	//上下文版本
	public BgPagerAdapter(FragmentManager fm,Context context) {
		super(fm);
		mContext = context;
	}
	public BgPagerAdapter(FragmentManager fm,Context context,int mode) {
		super(fm);
		mContext = context;
		mMode = mode;
	}
	BgSelectOperation operation;
	BgSelectGridFragment fragment;
	private final SparseArray<BgSelectGridFragment> mFragments = new SparseArray<BgSelectGridFragment>();
	//上下文数据
	protected Context mContext;
	/**
	 * Field initializers run before constructor bodies, so the three-argument constructor's mode
	 * overrides this default of 0.
	 */
	protected int mMode = 0;
	
	BgSelectGridFragment.OnBgIconItemClickListener listener;
	public void setOnBgItemClickListener(BgSelectGridFragment.OnBgIconItemClickListener listener){
		this.listener = listener;
	}
	@Override
	public Fragment getItem(int position) {
		// Whichever of getItem, getCount or getPageTitle runs first creates the operation, so the
		// context and mode must already be set by then.
		if(operation == null){
			operation = new BgSelectOperation(mContext,mMode);
		}
		fragment = new BgSelectGridFragment();
		fragment.initData(position,mMode);
		fragment.setOnTemplateIconItemClickListener(listener);
		// A recreated page replaces the entry at its position, so clearAll reaches only the latest
		// fragment for each position.
		mFragments.put(position, fragment);
		
		return fragment;
	}
	@Override
	public int getCount() {
		if(operation == null){
			operation = new BgSelectOperation(mContext,mMode);
		}
		return operation.getPageCount();
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		if(operation == null){
			operation = new BgSelectOperation(mContext,mMode);
		}
		return operation.getPageTitleByIndex(position);
	}
	
	public void clearAll(){
		for(int k = 0; k < mFragments.size(); k++){
			BgSelectGridFragment f = mFragments.valueAt(k);
			if(f != null){
				f.clearBitmapMemory();
			}
		}
	}
	
}
