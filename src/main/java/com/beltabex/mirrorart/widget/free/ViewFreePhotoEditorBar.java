/*
 * Shows a photo editing panel with an item menu and a filter selector built on demand from a
 * source bitmap. The first tap on the filter item feeds the bitmap to the ViewSelectorFilter and
 * forwards its resource changes to the listener. The bitmap comes from the constructor or, if it
 * is missing or recycled, from the Uri given to setImageUri. dispose releases the selector and the
 * bitmap.
 */
package com.beltabex.mirrorart.widget.free;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.beltabex.lib.bitmap.BitmapCrop;
import com.beltabex.lib.io.BitmapIoCache;
import com.beltabex.lib.resource.WBRes;
import com.beltabex.lib.resource.view.WBOnResourceChangedListener;
import com.beltabex.mirrorart.R;
import com.beltabex.mirrorart.filter.ViewSelectorFilter;

public class ViewFreePhotoEditorBar extends RelativeLayout{

	public interface OnViewFreePhotoEditorBarListener {
		void resourceFilterChanged(WBRes res, String resType, int nPos,
				int action);

		void onFilterBarDisappear();

		void onReversalClicked();

		void onUpdownClicked();

	}

	private OnViewFreePhotoEditorBarListener mListener;

	public void setOnViewFreePhotoEditorBarListener(
			OnViewFreePhotoEditorBarListener listener) {
		mListener = listener;
	}

	private View item_updown;
	private View item_reversal;

	protected Bitmap mSrcBitmap;

	/**
	 * On a cache miss the field becomes null and a long toast is shown; the filter bar then falls
	 * back to the Uri.
	 */
	protected void loadImage(String key) {
		mSrcBitmap = BitmapIoCache.getBitmap(key);
		if (mSrcBitmap == null) {
			Toast.makeText(getContext(), "No Enough Storage !",
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * The bitmap is stored before init, and dispose recycles it, so the caller should not keep
	 * using it after dispose.
	 */
	public ViewFreePhotoEditorBar(Context context, Bitmap oriBitmap) {
		super(context);
		this.mSrcBitmap = oriBitmap;
		init(context);
	}

	public ViewFreePhotoEditorBar(Context context, AttributeSet attrs,
			Bitmap oriBitmap) {
		super(context, attrs);
		this.mSrcBitmap = oriBitmap;
		init(context);
	}

	Uri mUri;

	public void setImageUri(Uri value) {
		mUri = value;
	}

	private View bg;

	private void init(Context context) {

		LayoutInflater mInflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mInflater.inflate(R.layout.view_free_photoeditor, this, true);

		bg = findViewById(R.id.bg);
	// An empty handler still makes the background clickable, so taps on empty panel space are
	// consumed here instead of reaching views behind the panel.
	bg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});

		hideFilter = findViewById(R.id.hide_filter);
		hideFilter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// menu_view is assigned below but before any tap can arrive. INVISIBLE means the
				// filter selector is showing, so a tap brings the menu back; a tap while the menu
				// is visible calls onFilterBarDisappear.
				if (ViewFreePhotoEditorBar.this.menu_view.getVisibility() == View.INVISIBLE) {
					ViewFreePhotoEditorBar.this.menu_view
							.setVisibility(View.VISIBLE);
				} else {
					if (mListener != null) {
						mListener.onFilterBarDisappear();
					}
				}
			}
		});

		menu_view = findViewById(R.id.menu_view);

		item_filter = findViewById(R.id.item_filter);
		item_filter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setFilterBar();
			}
		});

		item_updown = findViewById(R.id.item_updown);
		item_updown.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onUpdownClicked();
				}
			}
		});

		item_reversal = findViewById(R.id.item_reversal);
		item_reversal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onReversalClicked();
				}
			}
		});

	}

	private View menu_view;
	private ViewSelectorFilter bar_effect;
	private View item_filter;
	private View hideFilter;

	/**
	 * Setup runs once, because bar_effect stays set until dispose; later taps only hide the menu.
	 * The Uri fallback needs setImageUri called before this first tap.
	 */
	private void setFilterBar() {
		menu_view.setVisibility(View.INVISIBLE);
		if (bar_effect == null) {
			bar_effect = (ViewSelectorFilter) findViewById(R.id.viewSelectorFilter);
			if (mSrcBitmap == null || mSrcBitmap.isRecycled()) {
				mSrcBitmap = BitmapCrop.CropItemImage(getContext(),mUri,300);
			}
			bar_effect.setSrcBitmap(mSrcBitmap);
			bar_effect.initData();

			bar_effect.setWBOnResourceChangedListener(new WBOnResourceChangedListener() {

				@Override
				public void resourceChanged(WBRes res, String resType,
						int nPos, int action) {
					if (mListener != null) {
						mListener.resourceFilterChanged(res, resType, nPos,
								action);
					}
				}
			});
		}
	}

	public void dispose() {
		if (bar_effect != null) {
			bar_effect.dispose();
		}
		// Clearing the reference lets a later filter tap rebuild the selector, which then reloads
		// the bitmap from the Uri because it is recycled below.
		bar_effect = null;
		if (mSrcBitmap != null && !mSrcBitmap.isRecycled()) {
			mSrcBitmap.recycle();
			mSrcBitmap = null;
		}
	}

}
