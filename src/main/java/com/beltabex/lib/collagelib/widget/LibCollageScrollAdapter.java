/*
 * Shows a list of resource items in rows inflated from view_scroll_item. Each row's item_icon
 * displays the item's custom bitmap, and the icon is cleared when loading fails.
 */
package com.beltabex.lib.collagelib.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.beltabex.lib.collagelib.resource.LibTemplateWithImageRes;
import com.beltabex.lib.resource.WBImageRes;
import com.beltabex.lib.resource.WBRes;

import org.aurona.lib.syscollage.R;

public class LibCollageScrollAdapter extends ArrayAdapter<Object> {
	private LayoutInflater mInflater;
	private Context mContext;
	public LibCollageScrollAdapter(Context context,WBRes[] os) {
		super(context, R.layout.view_scroll_item, os);
		mInflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		mContext = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only a null convertView is inflated. A recycled row keeps whatever icon it showed
		// before, so the icon is set again below on every call.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.view_scroll_item, parent,
					false);
		}

		final ImageView itemIcon = (ImageView) convertView
				.findViewById(R.id.item_icon);

		try {
			// The cast assumes each item is a LibTemplateWithImageRes. Any other type throws
			// ClassCastException, which the catch below handles.
			LibTemplateWithImageRes posRes = (LibTemplateWithImageRes) getItem(position);
			posRes.setContext(mContext);
			// Only items that are also WBImageRes get their bitmap assigned.
			if (posRes instanceof WBImageRes) {
				Bitmap bmp = posRes.getCustomBitmap();
				itemIcon.setImageBitmap(bmp);
			}
		} catch (Exception e) {
			Log.e("LibCollageScrollAdapter", "Failed to load item icon", e);
			// Clearing the icon keeps a recycled row from showing another position's image.
			itemIcon.setImageBitmap(null);
		}

		return convertView;
	}

}
