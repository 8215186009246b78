/*
 * Shows EditAdapter's items in a ResImageLayout and forwards item clicks to one outside listener.
 * Construction inflates the layout, registers an inner listener, then loads the adapter.
 * loadAdapter and clearAdapter switch the bar between a visible state with a fresh adapter and an
 * invisible empty one, disposing any previous adapter.
 */
package com.beltabex.photoeditor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.beltabex.lib.resource.adapter.ResImageAdapter;
import com.beltabex.lib.resource.view.ResImageLayout;
import com.beltabex.photoeditor.R;

public class EditBarView extends RelativeLayout {
	private ResImageLayout imgLayout;
	private ResImageAdapter adapter;
	private Context mContext;
	/**
	 * This field is public and also set through setItemClickListener. While it is null, clicks go
	 * nowhere.
	 */
	public ResImageLayout.OnItemClickListener mListener;

	public EditBarView(Context context) {
		super(context);
		init(context);
	}

	public EditBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.view_photoeditr_bottom_edit, this, true);
		this.mContext = context;
		// This lookup needs the inflate above to have run, or imgLayout is null and the next line
		// throws.
		imgLayout = (ResImageLayout) this.findViewById(R.id.ImageLayout);
		imgLayout.setOnItemClickListener(new ItemClickListener());
		loadAdapter();
	}

	/**
	 * Disposes the old adapter first, then attaches a new one with 32 by 32 items. Unlike
	 * AdjustModeBar, this does not set a selected index.
	 */
	public void loadAdapter() {
		if (adapter != null) {
			adapter.dispose();
			adapter = null;
		}
		adapter = new EditAdapter(mContext);
		adapter.setImageItemSize(32, 32);
		imgLayout.setAdapter(adapter);
		this.setVisibility(VISIBLE);
	}

	/**
	 * Always hides the bar. It detaches and disposes the adapter only if one is loaded.
	 */
	public void clearAdapter() {
		if (adapter != null) {
			adapter.dispose();
			adapter = null;
			imgLayout.setAdapter(null);
		}
		this.setVisibility(INVISIBLE);
	}

	private class ItemClickListener implements ResImageLayout.OnItemClickListener {

		/**
		 * Passes the view, id and message on unchanged. The id is one of EditAdapter's constants.
		 */
		public void ItemClick(View vw, int id, String strMessage) {
			if (mListener != null) {
				mListener.ItemClick(vw, id, strMessage);
			}
		}
	}

	public void setItemClickListener(ResImageLayout.OnItemClickListener listener) {
		this.mListener = listener;
	}
}
