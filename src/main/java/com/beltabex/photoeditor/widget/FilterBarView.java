/*
 * Shows a horizontal strip of filter previews and reports the filter the user taps. Construction
 * inflates the layout and builds the adapter from a FilterArtManager. setSrc cuts the source image
 * down to a 130-pixel square and rebuilds the adapter, so each filter resource gets that
 * thumbnail. onItemClick marks the selection and forwards the resource to the listener. After
 * dispose, setSrc and setDataAdapter must not be called.
 */
package com.beltabex.photoeditor.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.beltabex.instafilter.resource.GPUFilterRes;
import com.beltabex.lib.bitmap.BitmapCrop;
import com.beltabex.lib.resource.WBRes;
import com.beltabex.lib.resource.manager.WBManager;
import com.beltabex.lib.resource.widget.WBHorizontalListView;
import com.beltabex.lib.resource.widget.WBScrollBarArrayAdapter;
import com.beltabex.photoeditor.R;
import com.beltabex.photoeditor.manager.FilterArtManager;

public class FilterBarView extends FrameLayout implements AdapterView.OnItemClickListener {
	
	// the listener to engage the filter bar
	public interface OnFilterBarViewListener { 
		/**
		 * Receives the tapped resource, an empty path, the item count and the tapped position.
		 */
		public void resourceFilterChanged(WBRes res, String filePath, int arrayCount, int position);
		public void onFilterBarDisappear();
	}
	
	private Context mContext;
	/**
	 * Null until setSrc runs, so the adapter built in init hands each resource a null source.
	 */
	private Bitmap mSrc;
	private int filterTextColor = Color.WHITE;
	/**
	 * Zero means no background; only a non-zero value turns on the background, fixed text width
	 * and bottom selection styling in setDataAdapter.
	 */
	private int filterTextBgColor = 0;
	private OnFilterBarViewListener mListener;
	FilterArtManager mArtManager;
	protected WBHorizontalListView scrollView;
	protected WBScrollBarArrayAdapter scrollDataAdapter;
	
	
	
	public FilterBarView(Context context) {
		super(context);
		mContext = context;
		init(context);
	}
	
	public FilterBarView(Context context, int textColor) {
		super(context);
		mContext = context;
		filterTextColor = textColor;
		init(context);
	}
	
	public FilterBarView(Context context, int textColor, int textBgColor) {
		super(context);
		mContext = context;
		filterTextColor = textColor;
		filterTextBgColor = textBgColor;
		init(context);
	}
	
	public FilterBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init(context);
	}
	
	public void setSrc(Bitmap src) {
		mSrc = centerSquareScaleBitmap(src, 130);
		setDataAdapter(mArtManager);
	}
	
	public void setSrc(Uri srcUri) {
		mSrc = BitmapCrop.CropSquareImage(mContext, srcUri, 130);
		setDataAdapter(mArtManager);
	}
	
	/**
	 * Returns null for a null bitmap, a non-positive edge, or a failed scale or crop. If either
	 * side is at most edgeLength, the input comes back unchanged and may not be square; the input
	 * itself is never recycled here.
	 */
	public static Bitmap centerSquareScaleBitmap(Bitmap bitmap, int edgeLength) {

        if (null == bitmap || edgeLength <= 0) {
            return  null;
        }

        Bitmap result = bitmap;
        int widthOrg = bitmap.getWidth();
        int heightOrg = bitmap.getHeight();

        if(widthOrg > edgeLength && heightOrg > edgeLength) {
            //压缩到一个最小长度是edgeLength的bitmap
            int longerEdge = edgeLength * Math.max(widthOrg, heightOrg) / Math.min(widthOrg, heightOrg);
            // Example: 400x300 with edgeLength 130 gives longerEdge 52000/300 = 173 by integer
            // division, so the scaled size is 173x130.
            int scaledWidth = widthOrg > heightOrg ? longerEdge : edgeLength;
            int scaledHeight = widthOrg > heightOrg ? edgeLength : longerEdge;
            Bitmap scaledBitmap;

            try{
                scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
            }
            catch(Exception e){
                return null;
            }

            //从图中截取正中间的正方形部分。
            int xTopLeft = (scaledWidth - edgeLength) / 2;
            // For the 173x130 example this gives x = 21 and y = 0, the middle 130x130 square.
            int yTopLeft = (scaledHeight - edgeLength) / 2;

            try{
                result = Bitmap.createBitmap(scaledBitmap, xTopLeft, yTopLeft, edgeLength, edgeLength);
                // createBitmap can return its source when the crop covers all of it, as when
                // scaling lands on exactly edgeLength both ways; recycling it then would destroy
                // the result.
                if (result != scaledBitmap) {
                    scaledBitmap.recycle();
                }
            }
            catch(Exception e){
                return null;
            }
        }

        return result;
    }
	
	public void setOnFilterBarViewListener(OnFilterBarViewListener listener) {
		mListener = listener;
	}
	
	private void init(Context context) {
		// init the data manager
		mArtManager = new FilterArtManager(context);
		// register the view
		LayoutInflater li = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.view_photodeitr_filter_bar, this, true);
		scrollView = (WBHorizontalListView) findViewById(R.id.horizontalListView2);
		setDataAdapter(mArtManager);
	}
	
	/**
	 * Each resource is cast to GPUFilterRes, so a manager holding another type throws
	 * ClassCastException. The old adapter is disposed before the new one replaces it.
	 */
	public void setDataAdapter(WBManager manager) {
		int nArrayCount = manager.getCount(); 
		GPUFilterRes[] resArray = new GPUFilterRes[nArrayCount];
		for(int i = 0; i < nArrayCount; i++){
			resArray[i] = (GPUFilterRes) manager.getRes(i); 
			resArray[i].setSRC(mSrc);
		}
		
		if(scrollDataAdapter != null)
			scrollDataAdapter.dispose();
		
		scrollDataAdapter = null;
		scrollDataAdapter = new WBScrollBarArrayAdapter(getContext(), resArray);
		scrollDataAdapter.setImageBorderViewLayout(75, 60, 60);
		scrollDataAdapter.setTextViewColor(filterTextColor);
		if(filterTextBgColor != 0) {
			scrollDataAdapter.setTextViewBackColor(filterTextBgColor);
			scrollDataAdapter.setTextViewWidthDp(60);
			scrollDataAdapter.setBottomSelState(true);
		}
		scrollView.setAdapter(scrollDataAdapter);
		scrollView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// The adapter's selected position is updated before the listener is told.
		scrollDataAdapter.setSelectPosition(pos);
		WBRes res = scrollDataAdapter.getItem(pos);
		if (mListener != null)
			mListener.resourceFilterChanged(res, "", scrollDataAdapter.getCount(), pos);
	}
	
	/**
	 * The adapter is detached from the list before it is disposed, so the list no longer holds it.
	 */
	public void dispose() {
		if (mArtManager != null)
			mArtManager = null;
		
		if (scrollView != null) {
			scrollView.setAdapter(null);
			scrollView = null;
		}
			
		if (scrollDataAdapter != null)
			scrollDataAdapter.dispose();

		scrollDataAdapter = null;
	}
}
