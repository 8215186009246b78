/*
 * Feeds a Gallery one BorderImageView per system color. The count and each background come from
 * SysColors, and setItemSize fixes the views' pixel size.
 */
package com.beltabex.lib.color;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;

import com.beltabex.lib.sysutillib.ScreenInfoUtil;
import com.beltabex.lib.view.image.BorderImageView;

public class ColorAdapter extends BaseAdapter{
	private Context mContext;
	private int mItemWidth = 0;
	private int mItemHeight = 0;
	public ColorAdapter(Context c) {
		mContext = c;
	}
	
	/**
	 * Takes sizes in dip and converts them to pixels. Call it before the first getView, because
	 * layout params are applied only to newly created views and both sizes default to 0.
	 */
	public void setItemSize(int width,int height)
	{
		mItemWidth = ScreenInfoUtil.dip2px(mContext, width);
		mItemHeight = ScreenInfoUtil.dip2px(mContext, height);
	}
	
	@Override
	public int getCount() {
		return SysColors.length;
	}

	@Override
	public Object getItem(int position) {
		// The item is the position itself, which is also the index passed to SysColors.getColor.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BorderImageView boardIV;    
        View convertViewRes = convertView;        
        if (convertViewRes == null) {
            convertViewRes = new BorderImageView(mContext);
            boardIV = (BorderImageView) convertViewRes;
            boardIV.setLayoutParams(new Gallery.LayoutParams(mItemWidth,mItemHeight));
        } else {
            boardIV = (BorderImageView) convertViewRes;
        }
        // The color is set on every call, so a recycled view shows this position's color.
        boardIV.setBackgroundColor(SysColors.getColor(position));
         
        return boardIV;
	}

}
