/*
 * Lists every icon from a FrameIconManager in a horizontal row and reports the tapped one through
 * OnTemplateFrameSeletorListener. The row is built once in the constructor. A click moves the
 * adapter's highlight and passes the manager's resource at that position. dispose() detaches and
 * releases the adapter.
 */
package com.beltabex.mirrorart.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.beltabex.lib.resource.WBRes;
import com.beltabex.lib.resource.widget.WBHorizontalListView;
import com.beltabex.lib.resource.widget.WBScrollBarArrayAdapter;
import com.beltabex.lib.sysutillib.ScreenInfoUtil;
import com.beltabex.mirrorart.R;
import com.beltabex.mirrorart.manager.resource.FrameIconManager;

public class ViewTemplateFrame extends FrameLayout implements AdapterView.OnItemClickListener{

	WBScrollBarArrayAdapter scrollBarAdapter;

	private OnTemplateFrameSeletorListener mListener;

	private FrameIconManager mManager;

	private WBHorizontalListView mFrameList;

	public ViewTemplateFrame(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_template_frame, this, true);
		mFrameList = (WBHorizontalListView) findViewById(R.id.frameList);
		this.setFrameGroupAdapter();
	}

	public void setOnTemplateFrameSeletorListener(OnTemplateFrameSeletorListener listener)
	{
		mListener = listener;
	}

	/**
	 * The manager is created only if none exists. Its resources are copied into an array in index
	 * order, so a list position equals the manager index used on click, and a count of zero gives
	 * an empty row. Any previous adapter is disposed before it is replaced.
	 */
	private void setFrameGroupAdapter() {


		if (mManager == null) {
			mManager = new FrameIconManager(getContext());
		}
		
		int count = mManager.getCount();
		WBRes[] resArray = new WBRes[count];
		for (int i = 0; i < count; i++) {
			resArray[i] = mManager.getRes(i);
		}  

		if (scrollBarAdapter != null) {
			scrollBarAdapter.dispose();
		}


		mFrameList.setVisibility(View.VISIBLE);
		scrollBarAdapter = new WBScrollBarArrayAdapter(this.getContext(),
				resArray);
		
		
		int frameSize = (int)getResources().getDimension(R.dimen.bottom_tool_frame_size);
		int fLayoutHeight = (int)getResources().getDimension(R.dimen.mirror_bottom_tool_fl_h);
		// The row height is passed in dp, converted from the pixel dimension, while both icon
		// sizes pass the frame-size dimension as read.
		scrollBarAdapter.setImageBorderViewLayout(ScreenInfoUtil.px2dip(getContext(), fLayoutHeight), frameSize, frameSize);
		scrollBarAdapter.setBottomSelState(true);

		mFrameList.setAdapter(scrollBarAdapter);		
		mFrameList.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {

		scrollBarAdapter.setSelectPosition(pos);
		WBRes rs = null;
		if (mManager != null) {
			rs = mManager.getRes(pos);
		}
		// The listener is told even when no manager is set, and then it receives a null resource.
		if (mListener != null) {
			mListener.onFrameChange(rs);
		}
	}

	public static interface OnTemplateFrameSeletorListener
	{
		public void onFrameChange(WBRes wbRs);
		public void onFrameCancel();
	}

	public void dispose()
	{
		if (mManager != null) {
			mManager = null;
		}

		if (mFrameList != null) {
			mFrameList.setAdapter(null);
			mFrameList = null;
		}

		if (scrollBarAdapter != null) {
			scrollBarAdapter.dispose();
		}
	}

}
