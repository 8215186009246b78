/*
 * Shows a horizontal list of sticker icons above a color selection bar and reports taps to a
 * listener. iniView inflates the layout, creates the StickerTextManager and shares that one
 * instance with the list adapter, so list positions and manager indices line up. A tap looks up
 * the resource at the tapped position and casts it to StickerImageRes before forwarding it. The
 * color listener is not stored here but passed straight to the color bar.
 */
package com.beltabex.photoeditor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.beltabex.lib.resource.widget.WBHorizontalListView;
import com.beltabex.lib.widget.listener.OnColorChangedListener;
import com.beltabex.photoeditor.R;
import com.beltabex.photoeditor.manager.StickerTextManager;
import com.beltabex.photoeditor.res.StickerImageRes;

public class StickerBarView extends FrameLayout implements AdapterView.OnItemClickListener{
	
	public interface OnStickerSelectedListener{
		public void onStickerSelected(StickerImageRes stickerImageRes);
	}

	private StickerListAdapter sListAdapter;
	private WBHorizontalListView listView;
	private StickerTextManager sTextManager;
	private OnStickerSelectedListener onStickerSelectedListener;
	private ColorSelectBarView selectBarView;

	public StickerBarView(Context context) {
		super(context);
		iniView();
	}

	public StickerBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		iniView();
	}
	
	private void iniView(){
		LayoutInflater li = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		// The layout must be inflated before findViewById can find the list and the color bar.
		li.inflate(R.layout.view_photoeditr_sticker_bar, this, true);
		sTextManager = new StickerTextManager(getContext());
		listView = (WBHorizontalListView)findViewById(R.id.hor_list_view);
		sListAdapter = new StickerListAdapter(getContext(), sTextManager);
		selectBarView = (ColorSelectBarView)findViewById(R.id.color_select_bar);
		listView.setAdapter(sListAdapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(onStickerSelectedListener != null)
			onStickerSelectedListener.onStickerSelected((StickerImageRes)sTextManager.getRes(position));
	}

	/**
	 * Only the adapter's icon bitmaps are released; the list, manager and listeners stay attached.
	 */
	public void dispose(){
		if(sListAdapter != null){
			sListAdapter.dispose();
		}
	}
	
	public void showColorSelectBar(){
		selectBarView.setVisibility(View.VISIBLE);
	}
	
	public void hideColorSelectBar(){
		// INVISIBLE rather than GONE, so the bar keeps its space in the layout.
		selectBarView.setVisibility(View.INVISIBLE);
	}
	
	public OnStickerSelectedListener getOnStickerSelectedListener() {
		return onStickerSelectedListener;
	}

	public void setOnStickerSelectedListener(
			OnStickerSelectedListener onStickerSelectedListener) {
		this.onStickerSelectedListener = onStickerSelectedListener;
	}
	
	public OnColorChangedListener getmOnColorChangedListener() {
		return selectBarView.getmOnColorChangedListener();
	}

	public void setmOnColorChangedListener(
			OnColorChangedListener mOnColorChangedListener) {
		selectBarView.setmOnColorChangedListener(mOnColorChangedListener);
	}
}
