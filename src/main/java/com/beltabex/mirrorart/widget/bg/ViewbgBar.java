/*
 * Builds the background selector bar: a horizontal strip of resource groups, plus a ViewPager of
 * background icon pages with a dot indicator. The constructor refreshes the on-disk background
 * material list, builds the group strip from it, and shows the first group. Tapping a group
 * rebuilds the pager for that group. Back taps, more taps and icon taps all go to a single
 * OnBgChangedListener, and dispose releases the lists and adapters the bar holds.
 */
package com.beltabex.mirrorart.widget.bg;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.beltabex.lib.activity.FragmentActivityTemplate;
import com.beltabex.lib.onlinestore.activity.OnlineBgStoreActivity;
import com.beltabex.lib.onlinestore.resource.manager.MaterialResDiskManager;
import com.beltabex.lib.resource.WBRes;
import com.beltabex.lib.resource.manager.WBManager;
import com.beltabex.lib.resource.widget.WBHorizontalListView;
import com.beltabex.lib.resource.widget.WBScrollBarArrayAdapter;
import com.beltabex.mirrorart.R;
import com.beltabex.mirrorart.activity.SysConfig;
import com.beltabex.viewpagerindicator.CirclePageIndicator;
import com.beltabex.viewpagerindicator.PageIndicator;

public class ViewbgBar extends FrameLayout implements AdapterView.OnItemClickListener {

	boolean isInPadMode = false;

	private OnBgChangedListener mListener;

	ViewPager mPager;

	PageIndicator mIndicator;

	BgPagerAdapter mBgAdapter;

	BgGroupManager bgGroupManager;

	private WBHorizontalListView toolView;

	WBScrollBarArrayAdapter scrollBarAdapter;
	
	View vBack;// 返回框
	View vMore; // 更多框

	public ViewbgBar(Context context, AttributeSet attrs) {
		super(context, attrs);

		((LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.view_selector_bg, this, true);

		isInPadMode = SysConfig.isPadScreenMode(getContext());

		mPager = (ViewPager) findViewById(R.id.pager);
		mIndicator = (CirclePageIndicator) findViewById(R.id.indicator);

		// Refreshes the disk material list first, because BgGroupManager reads it on the next line
		// through getDisRess.
		MaterialResDiskManager.UpdateDiskMaterialRes(getContext(),  OnlineBgStoreActivity.BgMaterialType);
		bgGroupManager = new BgGroupManager(context, 0,  MaterialResDiskManager.getDisRess(OnlineBgStoreActivity.BgMaterialType));

		toolView = (WBHorizontalListView) findViewById(R.id.horizontalListView1);
		toolView.setOnItemClickListener(this);
		//设置返回监听
		vBack = findViewById(R.id.vBack);
		// vBack and image_back both call backOnClick, so tapping either the frame or the icon has
		// the same effect. Nothing happens until setBgOnClickListener has been called.
		vBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mListener != null){
					mListener.backOnClick();
				}
			}
		});
		View imgBackView = findViewById(R.id.image_back);
		imgBackView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mListener != null){
					mListener.backOnClick();
				}
			}
		});
		
		// 设置跳转更多监听
		vMore = findViewById(R.id.vMore);
		vMore.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mListener != null){
					mListener.moreOnClick();
				}
			}
		});
		View imgMoreView = findViewById(R.id.image_more);
		imgMoreView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mListener != null){
					mListener.moreOnClick();
				}
			}
		});
		// The badge is shown when isNotDownload reports true for the background type. INVISIBLE
		// keeps the badge's space in the layout.
		if(MaterialResDiskManager.isNotDownload(OnlineBgStoreActivity.BgMaterialType)){
			findViewById(R.id.image_new).setVisibility(View.VISIBLE);
		}else{
			findViewById(R.id.image_new).setVisibility(View.INVISIBLE);
		}
		
		// The group strip is built first with position 0 selected, and then the pager is built for
		// group 0 to match.
		setStickerGroupAdapter(bgGroupManager);
		setStickerAdapter(0);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

		WBScrollBarArrayAdapter ad2 = (WBScrollBarArrayAdapter) toolView
				.getAdapter();
		// Highlights the tapped group, then replaces the pager adapter with one for that group
		// index.
		ad2.setSelectPosition(pos);
		setStickerAdapter(pos);
	}

	/**
	 * The hosting activity must be a FragmentActivityTemplate, since its support fragment manager
	 * is needed; any other host throws ClassCastException.
	 */
	private FragmentActivityTemplate getMyContext() {
		return (FragmentActivityTemplate) this.getContext();
	}

	/**
	 * Clears the disk material list and releases both adapters. The pager adapter's listener is
	 * detached before it is cleared.
	 */
	public void dispose() {
		MaterialResDiskManager.clearList();
		if (scrollBarAdapter != null)
			scrollBarAdapter.dispose();
		scrollBarAdapter = null;
		bgGroupManager = null;

		if (mBgAdapter != null) {
			mBgAdapter.setOnBgItemClickListener(null);
			mBgAdapter.clearAll();
			mBgAdapter = null;
		}
	}

	public void withPadScreenAdapter() {
	}

	private void setStickerGroupAdapter(WBManager manager) {
		// The strip is built only once. Later calls are ignored while scrollBarAdapter exists.
		if (scrollBarAdapter == null) {
			WBRes[] reses = new WBRes[manager.getCount()];

			for (int i = 0; i < reses.length; i++) {
				reses[i] = manager.getRes(i);
			}

			scrollBarAdapter = new WBScrollBarArrayAdapter(this.getContext(),
					reses);

			scrollBarAdapter.setSelectPosition(0);
			scrollBarAdapter.setImageBorderViewLayout(50, 60, 40);
			scrollBarAdapter.setFilletState(true);
			scrollBarAdapter.setBottomSelState(true);
			
			toolView.setAdapter(scrollBarAdapter);

			toolView.setOnItemClickListener(this);
		}

	}

	/*
	 * 重建所选素材组的分页适配器
	 */
	private void setStickerAdapter(int index) {

		// Detaches and clears the previous adapter so it no longer forwards taps to this bar
		// before it is replaced.
		if (mBgAdapter != null) {
			mBgAdapter.setOnBgItemClickListener(null);
			mBgAdapter.clearAll();
			mBgAdapter = null;
		}
		mBgAdapter = new BgPagerAdapter(getMyContext()
				.getSupportFragmentManager(), getMyContext(), index);
		mBgAdapter.setOnBgItemClickListener(new OnTemplateItemClick());

		mPager.setAdapter(mBgAdapter);
		// Re-binds the indicator to the pager after the adapter change and resets it to the first
		// page.
		mIndicator.setViewPager(mPager);
		mIndicator.setCurrentItem(0);
		mIndicator.notifyDataSetChanged();
		

	}

	/**
	 * Forwards the tapped resource to the bar's listener with empty text. The page number is not
	 * passed on.
	 */
	public class OnTemplateItemClick implements BgSelectGridFragment.OnBgIconItemClickListener {

		@Override
		public void onTemplateIconItemClick(WBRes iconRes, int curPage) {
			if (mListener != null) {
				mListener.resourceChanged(iconRes, "");
			}
		}
	}

	public void setBgOnClickListener(OnBgChangedListener listener) {
		this.mListener = listener;
	}

	/**
	 * Callbacks for a picked background and for the back and more buttons.
	 */
	public interface OnBgChangedListener {
		public void resourceChanged(WBRes iconRes, String text);  
		public void backOnClick();
		public void moreOnClick();
	}

}
