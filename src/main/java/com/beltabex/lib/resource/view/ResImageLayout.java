/*
 * Adds one item view per entry of a ResImageAdapter to a horizontal row of equal-weight cells, and
 * tracks one selected index. On selection, that item's icon is replaced by the bitmap decoded from
 * its "imageSelAssetFile" asset, and the previous item gets its normal "image" back. Only the
 * selected-state bitmap is owned here. It is recycled when replaced or when a new adapter is set.
 * A click first selects the item, then reports its "id" and "text" to the listener.
 */
package com.beltabex.lib.resource.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.beltabex.lib.bitmap.BitmapUtil;
import com.beltabex.lib.resource.adapter.ResImageAdapter;

import java.util.Map;

/** A row of tool icons; the clicked one shows its selected-state icon. */
public class ResImageLayout extends LinearLayout {
	/**
	 * -1 means nothing is selected; the index survives setAdapter, so the selection is reapplied
	 * to the new items.
	 */
	private int selIndex = -1;
	/**
	 * The decoded selected-state bitmap currently on screen; this view owns it and recycles it.
	 */
	private Bitmap selBitmap;

	public OnItemClickListener mitemListener;

	public ResImageLayout(Context context) {
		this(context, null);
	}

	public ResImageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.HORIZONTAL);
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		mitemListener = listener;
	}

	public void setSelectImageLocation(int index) {
		// The old item is restored first; showIcon ignores out-of-range indexes, including the
		// initial -1.
		showIcon(selIndex, false);
		selIndex = index;
		showIcon(selIndex, true);
	}

	public void setAdapter(final ResImageAdapter adapter) {
		removeAllViews();
		// The old item views are gone, so their selected bitmap is no longer displayed and can be
		// recycled.
		releaseSel();
		if (adapter == null) return;
		for (int p = 0; p < adapter.getCount(); p++) {
			final int pos = p;
			final Map<String, Object> map = adapter.getItem(p);
			View itemView = adapter.getView(p, null, this);
			itemView.setOnClickListener(new OnClickListener() {
				public void onClick(View view) {
					setSelectImageLocation(pos);
					// Every item must carry an "id", because the Integer is unboxed to int for the
					// callback.
					if (mitemListener != null) mitemListener.ItemClick(view, (Integer) map.get("id"), (String) map.get("text"));
				}
			});
			// The map is kept as the tag so showIcon can later find the item's normal bitmap and
			// selected asset.
			itemView.setTag(map);
			// Zero width with weight 1 splits the row equally among all items.
			addView(itemView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		// Reapplies the selection index kept from before the adapter changed.
		showIcon(selIndex, true);
	}

	@SuppressWarnings("unchecked")
	private void showIcon(int index, boolean selected) {
		if (index < 0 || index >= getChildCount()) return;
		View item = getChildAt(index);
		Map<String, Object> map = (Map<String, Object>) item.getTag();
		// Relies on the adapter's item layout, whose first child is the icon.
		ImageView img = (ImageView) ((ViewGroup) item).getChildAt(0);
		if (selected) {
			Object file = map.get("imageSelAssetFile");
			Bitmap bmp = file == null ? null : BitmapUtil.getImageFromAssetsFile(getResources(), file.toString());
			// With no selected asset, or a failed decode, the icon and the held selected bitmap
			// stay as they are.
			if (bmp == null) return;
			img.setImageBitmap(bmp);
			// The previous selected bitmap is recycled only once a replacement has decoded and is
			// shown.
			releaseSel();
			selBitmap = bmp;
		} else {
			img.setImageBitmap((Bitmap) map.get("image"));
		}
	}

	private void releaseSel() {
		BitmapUtil.ourBitmapRecycle(selBitmap, false);
		selBitmap = null;
	}

	public interface OnItemClickListener {
		void ItemClick(View v, int id, String strMessage);
	}
}
