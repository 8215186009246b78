/*
 * Shows every border resource from a BorderManager in a horizontal list and reports the tapped
 * one. The list is built by copying the manager's resources by index into an array. A tap at
 * position pos is therefore looked up in the same manager at the same index, which keeps the list
 * and the manager aligned. setManager swaps the source and rebuilds the list so that alignment
 * still holds.
 */
package com.beltabex.photoeditor.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.beltabex.lib.border.res.WBBorderRes;
import com.beltabex.lib.resource.WBRes;
import com.beltabex.lib.resource.widget.WBHorizontalListView;
import com.beltabex.lib.resource.widget.WBScrollBarArrayAdapter;
import com.beltabex.photoeditor.R;
import com.beltabex.photoeditor.manager.BorderManager;

public class BorderBarView extends FrameLayout implements AdapterView.OnItemClickListener {

	String TAG = "MirrorBorderBarView";
	private WBHorizontalListView horizontalListView1;// 相框条

	BorderManager mManager;

	private WBScrollBarArrayAdapter scrollBarAdapter;// 当前
	public OnBorderChangedListener mListener;

	Context mContext;
	View vTemplate;
	View layout_mask;
	View layout_pager;// 选中模版的区域
	View bg_function_area;

	public BorderBarView(Context context) {
		super(context);
		init(context);
	}

	public BorderBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init(context);
	}

	private void init(Context context) {
		LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.view_photoeditr_border_bar, this, true);

		// A default manager is created before setBorderAdapter, which reads from it.
		// horizontalListView1 must also be found first.
		mManager = new BorderManager(context);

		horizontalListView1 = (WBHorizontalListView) findViewById(R.id.horizontalListView22);
		setBorderAdapter();

		layout_pager = findViewById(R.id.layout_pager);
	}

	public interface OnBorderChangedListener {
		public void onBorderChanged(WBRes r);
	}

	public void setOnBorderChangedListener(OnBorderChangedListener listener) {
		mListener = listener;
	}

	/**
	 * Replacing the manager rebuilds the adapter right away. Later click positions then index the
	 * new manager.
	 */
	public void setManager(BorderManager manager) {
		mManager = manager;
		setBorderAdapter();
	}

	/**
	 * For example, a manager with a count of 3 yields an array of getRes(0), getRes(1) and
	 * getRes(2), in that order. Each call creates a new adapter without disposing the previous
	 * one.
	 */
	private void setBorderAdapter() {
		int count = mManager.getCount();
		WBRes[] resArray = new WBRes[count];
		for (int i = 0; i < count; i++) {
			resArray[i] = mManager.getRes(i);
		}
		scrollBarAdapter = new WBScrollBarArrayAdapter(getContext(), resArray);
		scrollBarAdapter.setIsWithHalfShow(true);
		scrollBarAdapter.setTextViewColor(Color.BLACK);
		scrollBarAdapter.setImageBorderViewLayout(70, 50, 50);
		horizontalListView1.setAdapter(scrollBarAdapter);
		horizontalListView1.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// The cast requires the manager to return WBBorderRes at every position, otherwise a
		// ClassCastException is thrown. A null entry makes the tap do nothing, not even move the
		// highlight.
		WBBorderRes res = (WBBorderRes) mManager.getRes(pos);
		if (res != null) {
			if (mListener != null) {
				// The listener is told before the highlight moves. After dispose, taps still reach
				// it, because only the highlight step checks for a null adapter.
				mListener.onBorderChanged(res);
			}
			if (scrollBarAdapter != null) {
				scrollBarAdapter.setSelectPosition(pos);// 设置选中项
			}
		}
	}

	public void dispose() {
		if (scrollBarAdapter != null) {
			scrollBarAdapter.dispose();
		}
		scrollBarAdapter = null;
	}
}
