/*
 * Supplies item views for a row of tool buttons: each entry is a map whose "image" value is passed
 * to BitmapDbUtil.getImageFromAssetsFile for the picture and whose "text" value becomes the
 * caption. Every holder it creates is kept in holderList so dispose can detach and recycle the
 * bitmaps still shown. When a view is reused, its old bitmap is recycled before the new one is
 * loaded.
 */
package com.beltabex.mirrorart.view.custome;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltabex.lib.bitmap.BitmapDbUtil;
import com.beltabex.lib.sysutillib.ScreenInfoUtil;
import com.beltabex.mirrorart.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ImageAdapter extends BaseAdapter {
	protected Context context;
	private List<Map<String, String>> list;

	private List<Holder> holderList = new ArrayList<ImageAdapter.Holder>();

	/**
	 * Both sizes are replaced in the constructor by dimension resources, which getDimension
	 * returns in pixels.
	 */
	protected int width = 68;
	protected int height = 28;

	public ImageAdapter(Context context) {
		this.context = context;
		list = new ArrayList<Map<String, String>>();
		width = (int) context.getResources().getDimension(
				R.dimen.bottom_tool_item_w);
		height = (int) context.getResources().getDimension(
				R.dimen.bottom_tool_tiem_h);
	}

	public int getCount() {
		return list.size();
	}

	public Map<String, String> getItem(int location) {
		return list.get(location);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Arguments pass through ScreenInfoUtil.dip2px before being stored, and take effect in later
	 * getView calls.
	 */
	public void setImageItemSize(int w, int h) {
		this.width = ScreenInfoUtil.dip2px(context, w);
		this.height = ScreenInfoUtil.dip2px(context, h);
	}

	public void addObject(Map<String, String> map) {
		list.add(map);
		this.notifyDataSetChanged();
	}

	public View getView(final int location, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.view_image_item, parent, false);

			ImageView imageView = (ImageView) convertView
					.findViewById(R.id.item_image);
			TextView textView = (TextView) convertView
					.findViewById(R.id.item_text);
			
			holder = new Holder();
			holder.imageView = imageView;
			holder.textView = textView;

			convertView.setTag(holder);
			holderList.add(holder);
		} else {
			holder = (Holder) convertView.getTag();
			// The image view drops the old bitmap before it is recycled, so it never holds a
			// recycled one.
			holder.imageView.setImageBitmap(null);
			if (holder.imageBitmap != null && !holder.imageBitmap.isRecycled()) {
				holder.imageBitmap.recycle();
			}
			holder.imageBitmap = null;
		}

		Map<String, String> map = getItem(location);

		Bitmap bmp = BitmapDbUtil.getImageFromAssetsFile(map.get("image"));
		holder.imageBitmap = bmp;
		holder.imageView.setImageBitmap(holder.imageBitmap);
		// Size is applied on every call, so reused views pick up the current width and height.
		holder.imageView.getLayoutParams().height = height;
		holder.imageView.getLayoutParams().width = width;
		holder.imageView.invalidate();

		// Each map must hold a "text" entry; a missing one throws here.
		holder.textView.setText(map.get("text").toString());
		return convertView;
	}

	// Release the item list and the loaded bitmaps
	public void dispose() {
		if (list != null) {
			list.clear();
			list = null;
		}

		// With the list now null, getCount and getItem can no longer be called on this adapter.
		for (int m = 0; m < holderList.size(); m++) {
			Holder holder = holderList.get(m);

			holder.imageView.setImageBitmap(null);
			if (holder.imageBitmap != null && !holder.imageBitmap.isRecycled()) {
				holder.imageBitmap.recycle();
			}

			holder.imageBitmap = null;
		}

		holderList.clear();
	}

	private static class Holder {
		public ImageView imageView;
		public TextView textView;
		public Bitmap imageBitmap;
	}
}
