/*
 * Shows the templates of a TemplateManager supplied by the caller in a horizontal row and reports
 * each tap with the template's icon bitmap. Nothing is listed until setManager receives a non-null
 * manager, and that call builds the adapter from all of the manager's resources in index order.
 * dispose() drops the manager, detaches the row and releases the adapter, discarding anything
 * thrown.
 */
package com.beltabex.mirrorart.widget;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.beltabex.mirrorart.manager.resource.TemplateRes;
import com.beltabex.mirrorart.manager.resource.collage.TemplateManager;

public class ViewTemplateHorizonList extends FrameLayout implements AdapterView.OnItemClickListener {

	String TAG = "CollageTemplateBarView";

	private WBHorizontalListView mTemplateList;

	private TemplateManager mManager;

	public OnTemplateChangedListener mListener;
	
	View vTemplate;
	
	View vSel_Template;
	
	View layout_resize_container;
	
	View layout_pager;
	
	View layout_mask;
	
	// 功能按钮
	View bg_function_area;

	WBScrollBarArrayAdapter scrollBarAdapter;

	public ViewTemplateHorizonList(Context context, AttributeSet attrs) {
		super(context, attrs);

		// 这里开始加载 Bar 的布局文件。

		// 获得 Layout 加载器。

		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_collage_template, this, true);

		// 1. 获得ListView 并且设置到该对象。

		mTemplateList = (WBHorizontalListView) findViewById(R.id.templateList);
	}

	// 设置模板管理器并刷新列表
	public void setManager(TemplateManager manager) {
		// A null manager is ignored, which keeps any current manager and row.
		if (manager != null) {
			this.mManager = manager;
			setAdapter();
		}
	}

	/**
	 * Requires mManager to be set. The old adapter is disposed before the new one replaces it, and
	 * icon sizes use the same dimensions as the frame row, with the row height converted from
	 * pixels to dp.
	 */
	private void setAdapter() {
		int count = this.mManager.getCount();
		WBRes[] resArray = new WBRes[count];
		for (int i = 0; i < count; i++) {
			resArray[i] = mManager.getRes(i);
		}

		if (scrollBarAdapter != null) {
			scrollBarAdapter.dispose();
		}
		scrollBarAdapter = null;

		scrollBarAdapter = new WBScrollBarArrayAdapter(this.getContext(),
				resArray);
		
		int frameSize = (int)getResources().getDimension(R.dimen.bottom_tool_frame_size);
		int fLayoutHeight = (int)getResources().getDimension(R.dimen.mirror_bottom_tool_fl_h);
		scrollBarAdapter.setImageBorderViewLayout(ScreenInfoUtil.px2dip(getContext(), fLayoutHeight), frameSize, frameSize);
		scrollBarAdapter.setBottomSelState(true);

		mTemplateList.setAdapter(scrollBarAdapter);
		mTemplateList.setOnItemClickListener(this);
	}

	public void setOnTemplateChangedListener(OnTemplateChangedListener listener) {
		mListener = listener;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
		// pos indexes the manager directly because the adapter array was filled in the same order;
		// the highlight moves before the listener is called.
		scrollBarAdapter.setSelectPosition(pos);
		TemplateRes trs = this.mManager.getRes(pos);
		if (mListener != null) {
			mListener.onTemplateChanged(trs.getIconBitmap(), trs);
		}

	}

	public static interface OnTemplateChangedListener {
		public void onTemplateChanged(Bitmap bitmap, WBRes res);
	}

	public void dispose() {
		if (this.mManager != null) {
			this.mManager = null;
		}

		// Any Exception or Error thrown during teardown is caught and discarded, so dispose never
		// throws to its caller.
		try {
			if (mTemplateList != null) {
				mTemplateList.setAdapter(null);
				mTemplateList = null;
			}
			if (scrollBarAdapter != null) {
				scrollBarAdapter.dispose();
			}
			scrollBarAdapter = null;
		} catch (Exception e) {
		} catch (Throwable e) {
		}
	}

}
