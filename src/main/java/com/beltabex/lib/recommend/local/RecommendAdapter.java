/*
 * Binds recommended-app maps to list rows and reports install-button taps to an
 * OnInstallClickListener with the app's package and activity names. Each row's icon and main
 * picture are decoded with BitmapUtil.getImageFromAssetsFile from the map's image_icon and
 * image_main values. Every ViewHolder created is kept in holderList, so recycleAllBitmap can free
 * the bitmaps of all rows, and a reused row frees its previous bitmaps before loading new ones.
 */
package com.beltabex.lib.recommend.local;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltabex.lib.bitmap.BitmapUtil;
import com.beltabex.lib.sysoperation.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Title: 推荐列表: one row per recommended app (icon, picture, description, open/install button).
 */
public class RecommendAdapter extends BaseAdapter {
	private Context context;
	private List<Map<String, Object>> list;
	private OnInstallClickListener mListener;
	private List<ViewHolder> holderList = new ArrayList<ViewHolder>();

	public RecommendAdapter(Context context, List<Map<String, Object>> list) {
		this.context = context;
		this.list = list;
	}

	public void setInstallClickListener(OnInstallClickListener listener) {
		this.mListener = listener;
	}

	public void recycleAllBitmap() {
		// Dropping the list makes getCount report 0, so the list shows no rows once the bitmaps
		// are freed.
		list = null;
		for (ViewHolder holder : holderList)
			holder.recycle();
		holderList.clear();
	}

	@Override
	public int getCount() {
		return (list != null) ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.view_recommend_item, parent, false);
			holder = new ViewHolder();
			holder.img_icon = (ImageView) convertView.findViewById(R.id.img_icon);
			holder.img_main = (ImageView) convertView.findViewById(R.id.image_main);
			holder.install = (TextView) convertView.findViewById(R.id.txt_install);
			holder.desc = (TextView) convertView.findViewById(R.id.txt_Desc);
			holder.btn = convertView.findViewById(R.id.install_btn);
			convertView.setTag(holder);
			// Kept so recycleAllBitmap also reaches rows that are off screen.
			holderList.add(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			// Frees the bitmaps of the row's previous item before new ones are decoded, so only
			// bound rows hold bitmaps.
			holder.recycle();
		}
		// A missing key in this map becomes the string null through String.valueOf, both for the
		// image paths and for the names passed on a tap.
		final Map<String, Object> map = list.get(position);
		holder.iconBitmap = BitmapUtil.getImageFromAssetsFile(context.getResources(), String.valueOf(map.get("image_icon")));
		holder.img_icon.setImageBitmap(holder.iconBitmap);
		holder.mainBitmap = BitmapUtil.getImageFromAssetsFile(context.getResources(), String.valueOf(map.get("image_main")));
		holder.img_main.setImageBitmap(holder.mainBitmap);
		holder.install.setText(String.valueOf(map.get("txt_install")));
		holder.desc.setText(String.valueOf(map.get("txt_desc")));
		holder.btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (mListener != null)
					mListener.operatorEvent(String.valueOf(map.get("packageName")), String.valueOf(map.get("startActivityName")));
			}
		});
		return convertView;
	}

	private final class ViewHolder {
		ImageView img_icon, img_main;
		Bitmap iconBitmap, mainBitmap;
		TextView install, desc;
		View btn;

		void recycle() {
			// Images are cleared from the views before recycling, so no view is left drawing a
			// recycled bitmap.
			img_icon.setImageBitmap(null);
			img_main.setImageBitmap(null);
			if (iconBitmap != null && !iconBitmap.isRecycled())
				iconBitmap.recycle();
			if (mainBitmap != null && !mainBitmap.isRecycled())
				mainBitmap.recycle();
			// Nulling the fields makes a second recycle call do nothing.
			iconBitmap = mainBitmap = null;
		}
	}

	public interface OnInstallClickListener {
		void operatorEvent(String packageName, String startActivityName);
	}
}
