/*
 * Lays out a white bar with a fixed 36dp close button on the left and a filter selector filling
 * the space to its right. The selector receives the source bitmap, and both its resource-change
 * events and the close tap are forwarded to the single registered listener, if one is set. dispose
 * releases the selector and drops the reference to it.
 */
package com.beltabex.mirrorart.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltabex.lib.resource.WBRes;
import com.beltabex.lib.resource.view.WBOnResourceChangedListener;

/**
 * 滤镜栏: 左侧关闭按钮, 右侧滤镜列表
 */
public class FilterBarView extends RelativeLayout {

	public interface OnFilterBarViewListener {
		void resourceFilterChanged(WBRes res, String resType, int nPos, int action);

		void onFilterBarDisappear();
	}

	private OnFilterBarViewListener mListener;
	private ViewSelectorFilter bar_effect;

	public FilterBarView(Context context, Bitmap src) {
		super(context);
		setBackgroundColor(Color.WHITE);
		TextView hideFilter = new TextView(context);
		// A generated id is needed so the selector's RIGHT_OF rule can refer to this button.
		hideFilter.setId(View.generateViewId());
		hideFilter.setText("\u2715");
		hideFilter.setTextSize(18);
		hideFilter.setTextColor(Color.DKGRAY);
		hideFilter.setGravity(Gravity.CENTER);
		hideFilter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onFilterBarDisappear();
				}
			}
		});
		// Converts 36dp to pixels; for example, a density of 3 gives 108 px.
		int w = (int) (36 * getResources().getDisplayMetrics().density);
		addView(hideFilter, new LayoutParams(w, LayoutParams.MATCH_PARENT));

		bar_effect = new ViewSelectorFilter(context, null);
		bar_effect.setSrcBitmap(src);
		bar_effect.initData();
		bar_effect.setWBOnResourceChangedListener(new WBOnResourceChangedListener() {
			@Override
			public void resourceChanged(WBRes res, String resType, int nPos, int action) {
				if (mListener != null) {
					mListener.resourceFilterChanged(res, resType, nPos, action);
				}
			}
		});
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		lp.addRule(RIGHT_OF, hideFilter.getId());
		addView(bar_effect, lp);
	}

	public void setOnFilterBarViewListener(OnFilterBarViewListener listener) {
		mListener = listener;
	}

	//不回收src, 调用者还要用
	public void dispose() {
		if (bar_effect != null) {
			bar_effect.dispose();
		}
		// Clearing the field after dispose makes any later call to dispose do nothing.
		bar_effect = null;
	}
}
