/*
 * Supplies one plain coloured view per entry in StickerColors, at the index's position. Items and
 * ids are just the position. The colour is looked up again on every getView call.
 */
package com.beltabex.photoeditor.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;

import com.beltabex.lib.sysutillib.ScreenInfoUtil;
import com.beltabex.lib.view.image.BorderImageView;
import com.beltabex.photoeditor.sticker.StickerColors;

public class ColorSelectAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * These stay 0 until setItemSize runs. Views created before then get zero-sized layout params.
	 */
	private int mItemWidth = 0;
	private int mItemHeight = 0;

	public ColorSelectAdapter(Context context) {
		mContext = context;
	}

	/**
	 * Converts dp to pixels for the given context. Only views created after this call pick up the
	 * new size, because recycled views keep their old params.
	 */
	public void setItemSize(int widthDp, int heightDp) {
		mItemWidth = ScreenInfoUtil.dip2px(mContext, widthDp);
		mItemHeight = ScreenInfoUtil.dip2px(mContext, heightDp);
	}

	@Override
	public int getCount() {
		return StickerColors.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BorderImageView imageView = null;
		if (convertView == null) {
			imageView = new BorderImageView(mContext);
			imageView.setLayoutParams(new Gallery.LayoutParams(mItemWidth, mItemHeight));
		} else {
			imageView = (BorderImageView) convertView;
		}
		// The colour is set on every call, including recycled views, since a reused view may still
		// show another position's colour.
		imageView.setBackgroundColor(StickerColors.getColor(position));
		return imageView;
	}

}
