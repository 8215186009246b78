/*
 * Shows the adjustment items from AdjustAdapter in a ResImageLayout and passes item clicks on to
 * one outside listener. Construction inflates the layout, hooks the click listener, then loads the
 * adapter. loadAdapter and clearAdapter switch the bar between a filled, visible state and an
 * empty, invisible one, disposing the old adapter each time.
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

public class AdjustModeBar extends RelativeLayout {

	/**
	 * These re-export AdjustAdapter's ids, so callers can compare the id from ItemClick against
	 * this class alone.
	 */
	public final static int BRIGHTNESS = AdjustAdapter.BRIGHTNESS;
	public final static int CONTRAST = AdjustAdapter.CONTRAST;
	public final static int SATURATION = AdjustAdapter.SATURATION;
	public final static int EXPOSURE = AdjustAdapter.EXPOSURE;
	public final static int TEMPERATURE = AdjustAdapter.TEMPERATURE;
	public final static int SHARPEN = AdjustAdapter.SHARPEN;
	public final static int GAMMA = AdjustAdapter.GAMMA;
	public final static int HUE = AdjustAdapter.HUE;
	public final static int SHADOW = AdjustAdapter.SHADOW;
	public final static int HIGHLIGHT = AdjustAdapter.HIGHLIGHT;
	public final static int RCHANNEL = AdjustAdapter.RCHANNEL;
	public final static int GCHANNEL = AdjustAdapter.GCHANNEL;
	public final static int BCHANNEL = AdjustAdapter.BCHANNEL;
	public final static int VIGNEETE = AdjustAdapter.VIGNEETE;
	
	
	private ResImageLayout imgLayout;
	private ResImageAdapter adapter;
	private Context mContext;
	/**
	 * This field is public and also set through setItemClickListener. When it is null, clicks are
	 * consumed silently.
	 */
	public ResImageLayout.OnItemClickListener mListener;

	public AdjustModeBar(Context context) {
		super(context);
		init(context);
	}

	public AdjustModeBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout must be inflated into this view before findViewById below. Otherwise
		// bottomImageLayout is not found and the next line throws.
		li.inflate(R.layout.view_photoeditr_adjust_bar, this, true);
		this.mContext = context;
		imgLayout = (ResImageLayout) this.findViewById(R.id.bottomImageLayout);
		imgLayout.mitemListener = new AdjustItemClickListener();
		loadAdapter();
	}

	/**
	 * Disposes any current adapter before building a new one, so repeated calls do not leave the
	 * old adapter undisposed. The layout's selected index is set to 0 (brightness) before the
	 * adapter is attached.
	 */
	public void loadAdapter() {
		if (adapter != null) {
			adapter.dispose();
			adapter = null;
		}
		adapter = new AdjustAdapter(mContext);
		adapter.setImageItemSize(40, 40);
		imgLayout.setSelectImageLocation(0);
		imgLayout.setAdapter(adapter);
		this.setVisibility(VISIBLE);
	}

	/**
	 * The bar is hidden even when no adapter was loaded. The layout is detached from the adapter
	 * only if one existed.
	 */
	public void clearAdapter() {
		if (adapter != null) {
			adapter.dispose();
			adapter = null;
			imgLayout.setAdapter(null);
		}
		this.setVisibility(INVISIBLE);
	}

	private class AdjustItemClickListener implements ResImageLayout.OnItemClickListener {

		/**
		 * Runs the bar's own reset step first, then forwards the view, id and message unchanged.
		 */
		public void ItemClick(View vw, int id, String strMessage) {
			resetBarImageView();
			if (mListener != null) {
				mListener.ItemClick(vw, id, strMessage);
			}

		}
	}
	
	public void setItemClickListener(ResImageLayout.OnItemClickListener listener) {
		this.mListener = listener;
	}

	private void resetBarImageView() {
	}	
	
	
	/**
	 * Disposes the adapter but keeps the field, the layout's adapter and the visibility as they
	 * are. This differs from clearAdapter.
	 */
	public void dispose() {
		if (adapter != null) {
			adapter.dispose();
		}
	}
}
