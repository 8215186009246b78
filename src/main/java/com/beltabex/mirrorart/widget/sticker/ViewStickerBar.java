/*
 * Sticker picker bar: a horizontal list of sticker groups above a ViewPager of sticker pages with
 * a circle indicator. The constructor updates the disk sticker materials, builds a
 * StickerGroupManager from them, fills the group list and shows group 0 in the pager. Tapping a
 * group highlights it and rebuilds the pager adapter for that group index. A tapped sticker, the
 * back views and the more view are each forwarded to the optional OnStickerChangedListener.
 * dispose releases both adapters and the disk material list.
 */
package com.beltabex.mirrorart.widget.sticker;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.beltabex.lib.activity.FragmentActivityTemplate;
import com.beltabex.lib.onlinestore.resource.manager.MaterialResDiskManager;
import com.beltabex.lib.resource.WBRes;
import com.beltabex.lib.resource.manager.WBManager;
import com.beltabex.lib.resource.widget.WBHorizontalListView;
import com.beltabex.lib.resource.widget.WBScrollBarArrayAdapter;
import com.beltabex.mirrorart.R;
import com.beltabex.viewpagerindicator.CirclePageIndicator;
import com.beltabex.viewpagerindicator.PageIndicator;

public class ViewStickerBar extends FrameLayout implements AdapterView.OnItemClickListener {
	ViewPager mPager;
	PageIndicator mIndicator; 
	StickerGroupManager stickerGroupManager;
	WBScrollBarArrayAdapter scrollBarAdapter;
	StickerPagerAdapter mStickerAdapter;
	
	Context mContext;
	private WBHorizontalListView toolView;
	
	View vBack;
	View vMore;
	
	public ViewStickerBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_selector_sticker, this, true);
        mPager = (ViewPager)findViewById(R.id.pager);
        mIndicator = (CirclePageIndicator)findViewById(R.id.indicator);
        
        mContext = context;
        // The disk material update runs before getDisRess("sticker") is read, so the group manager
        // below is built after that update.
        MaterialResDiskManager.UpdateDiskMaterialRes(getContext(), "sticker");
       stickerGroupManager = new StickerGroupManager(context, 0, MaterialResDiskManager.getDisRess("sticker"));
       toolView = (WBHorizontalListView) findViewById(R.id.horizontalListView1);
       toolView.setOnItemClickListener(this);
       
   		vBack = findViewById(R.id.vBack);
   		// vBack and image_back both lead to backOnClick; a click that comes before
   		// setStickerOnClickListener is called does nothing.
   		vBack.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				if (null != mListener) {
					mListener.backOnClick();
				}
			}
		});

         View imgBackView =   findViewById(R.id.image_back);
		 imgBackView.setOnClickListener(new OnClickListener(){
		   			public void onClick(View v) {
		   				if (null != mListener) {
		   					mListener.backOnClick();
		   				}
		   			}
		   		});

   		vMore = findViewById(R.id.vMore);
   		vMore.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				if (null != mListener) {
					mListener.moreOnClick();
				}
			}
		});
		
   		// The new-content badge uses INVISIBLE rather than GONE, so it keeps its space in the
   		// layout when hidden.
   		if(MaterialResDiskManager.isNotDownload())
    	{
    		findViewById(R.id.image_new).setVisibility(View.VISIBLE);
    	}else{
    		findViewById(R.id.image_new).setVisibility(View.INVISIBLE);
    	}
   		
   		// The group list is filled with position 0 selected before the pager loads group 0, so the
   		// highlighted icon and the shown pages agree from the start.
   		setStickerGroupAdapter( stickerGroupManager);
    	setStickerAdapter(0);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The tapped position is used directly as the group index; for example, tapping the third
		// icon (position 2) highlights it and loads a StickerPagerAdapter for tab 2.
		WBScrollBarArrayAdapter adapter = (WBScrollBarArrayAdapter)toolView.getAdapter();
		adapter.setSelectPosition(position);
		setStickerAdapter( position);
	}

	
	/**
	 * The hosting context must be a FragmentActivityTemplate, or this cast throws; the constructor
	 * reaches it through setStickerAdapter(0).
	 */
	private FragmentActivityTemplate getMyContext() {
		return ((FragmentActivityTemplate)getContext());
	}
	
	/**
	 * Every release step is null-checked, so calling dispose a second time leaves the state
	 * unchanged.
	 */
	public void dispose() {  
		if (scrollBarAdapter != null) { 
		scrollBarAdapter.dispose(); 
	 } 
	MaterialResDiskManager.clearList();
	scrollBarAdapter = null; 
	 if (mStickerAdapter != null) { 
		 mStickerAdapter.setOnStickerItemClickListener(null); 
		 mStickerAdapter.clearAll(); 
		 mStickerAdapter = null; 
	 } 
} 
	public void withPadScreenAdapter() {
    }
    
	/**
	 * Builds only while no group adapter exists, so a second call is a no-op; every resource of
	 * the manager is copied into an array in index order.
	 */
	private void setStickerGroupAdapter(WBManager manager) {
		if (scrollBarAdapter == null) {
			WBRes[] reses = new WBRes[manager.getCount()];
			for (int i = 0; i < manager.getCount(); ++i) {
				reses[i] = manager.getRes(i);
			}
			scrollBarAdapter = new WBScrollBarArrayAdapter(getContext(), reses);
			scrollBarAdapter.setSelectPosition(0);
			scrollBarAdapter.setImageBorderViewLayout(50, 60, 40);
			scrollBarAdapter.setBottomSelState(true);
			toolView.setAdapter(scrollBarAdapter);
			toolView.setOnItemClickListener(this);
		}
	}
	/**
	 * Drops the current group adapter first, then rebuilds the groups from getDisRess() without a
	 * type argument and replaces stickerGroupManager; unlike the private overload it sets no
	 * selected position and uses a 50, 46, 46 icon layout, and the pager keeps its current
	 * adapter.
	 */
	public void setStickerGroupAdapter() {
		if (scrollBarAdapter != null) { 
			scrollBarAdapter.dispose(); 
			scrollBarAdapter = null; 
		 } 
		MaterialResDiskManager.UpdateDiskMaterialRes(getContext());
		stickerGroupManager = new StickerGroupManager(mContext, 0, MaterialResDiskManager.getDisRess());
			if (scrollBarAdapter == null) {
				WBRes[] reses = new WBRes[stickerGroupManager.getCount()];
				for (int i = 0; i < stickerGroupManager.getCount(); ++i) {
					reses[i] = stickerGroupManager.getRes(i);
				}
				scrollBarAdapter = new WBScrollBarArrayAdapter(getContext(), reses);
				
				scrollBarAdapter.setImageBorderViewLayout(50, 46, 46);
				scrollBarAdapter.setBottomSelState(true);
				toolView.setAdapter(scrollBarAdapter);
				
				toolView.setOnItemClickListener(this);
			}
		}

    /**
     * The old adapter loses its click listener and is cleared before a new adapter is created for
     * the given group index.
     */
    private void setStickerAdapter(int mStickerTabIndex) {
		if (mStickerAdapter != null) { 
			mStickerAdapter.setOnStickerItemClickListener(null); 
			mStickerAdapter.clearAll(); 
			 mStickerAdapter = null; 
		 } 
		mStickerAdapter = new StickerPagerAdapter(getMyContext().getSupportFragmentManager(), getMyContext(), mStickerTabIndex);
		mStickerAdapter.setOnStickerItemClickListener(new OnTemplateItemClick());
		
		mPager.setAdapter(mStickerAdapter);
		// The indicator is rebound to the pager and reset to page 0 so its dots follow the new
		// adapter's page count.
		mIndicator.setViewPager(mPager);
		mIndicator.setCurrentItem(0);
		mIndicator.notifyDataSetChanged();
	}
    
    /**
     * Passes the tapped sticker on to the listener; the grid index is dropped and the item string
     * is always empty.
     */
    public class OnTemplateItemClick implements StickerSelectGridFragment.OnStickerIconItemClickListener {
		@Override
		public void onTemplateIconItemClick(WBRes iconRes, int index) {
			if (null != mListener) {
				mListener.resourceChanged(iconRes, "");
			}
		}
    }
    
    public interface OnStickerChangedListener {
		void resourceChanged(WBRes iconRes, String item);
		void backOnClick();
		void moreOnClick();
    }
    
    public void setStickerOnClickListener(OnStickerChangedListener listener) {
		mListener = listener;
	}
    
    /**
     * Stays null until setStickerOnClickListener is called; every use above checks for null first.
     */
    private OnStickerChangedListener mListener;
}
