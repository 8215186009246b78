package com.beltabex.lib.resource.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltabex.lib.bitmap.BitmapUtil;
import com.beltabex.lib.sysutillib.ScreenInfoUtil;
import com.beltabex.lib.view.image.IgnoreRecycleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Items of a ResImageLayout. Each map holds "image" (Bitmap, owned here), "imageSelAssetFile"
 * (asset path of the selected icon), "id" (Integer) and optionally "text".
 * An item view is a vertical LinearLayout whose first child is the icon.
 */
public class ResImageAdapter extends BaseAdapter {
	private final Context context;
	private final List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
	private int width, height;

	public ResImageAdapter(Context context) {
		this.context = context;
	}

	public int getCount() {
		return list.size();
	}

	public Map<String, Object> getItem(int location) {
		return list.get(location);
	}

	public long getItemId(int position) {
		return position;
	}

	public void setImageItemSize(int w, int h) {
		width = ScreenInfoUtil.dip2px(context, w);
		height = ScreenInfoUtil.dip2px(context, h);
	}

	public void addObject(Map<String, Object> map) {
		list.add(map);
	}

	public View getView(int location, View convertView, ViewGroup parent) {
		Map<String, Object> map = getItem(location);
		LinearLayout item = new LinearLayout(context);
		item.setOrientation(LinearLayout.VERTICAL);
		item.setGravity(Gravity.CENTER);
		ImageView img = new IgnoreRecycleImageView(context);
		img.setScaleType(ImageView.ScaleType.FIT_CENTER);
		img.setImageBitmap((Bitmap) map.get("image"));
		item.addView(img, new LinearLayout.LayoutParams(width, height));
		Object text = map.get("text");
		if (text != null) {
			TextView tv = new TextView(context);
			tv.setText(text.toString());
			tv.setTextSize(11);
			tv.setGravity(Gravity.CENTER);
			item.addView(tv);
		}
		return item;
	}

	// Release the item list and the loaded bitmaps
	public void dispose() {
		for (Map<String, Object> map : list) BitmapUtil.ourBitmapRecycle((Bitmap) map.get("image"), false);
		list.clear();
	}
}
