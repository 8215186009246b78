/*
 * Renders the rows of a MaterialResManager for the store screens and routes taps to a
 * SelectedListener. The type set by the screen decides the button image and whether a missing icon
 * is fetched. In ONLINE mode a row with no icon on disk starts an icon download, and the finished
 * download repaints the row only if it still shows the same material.
 */
package com.beltabex.lib.onlinestore.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltabex.lib.fragmentonlinestore.asyncload.AsyncDownloadFileLoad;
import com.beltabex.lib.onlinestore.R;
import com.beltabex.lib.onlinestore.resource.WBMaterialRes;
import com.beltabex.lib.onlinestore.resource.manager.MaterialResManager;

/** Rows of store materials: icon, name and a download (ONLINE) or delete (LOCAL) button. */
public class BgListAdapter extends BaseAdapter {

	public enum BgAdapterType {
		ONLINE, LOCAL
	}

	public interface SelectedListener {
		void onSelected(WBMaterialRes res);
	}

	private Context mContext;
	private MaterialResManager mManager;
	private BgAdapterType mType = BgAdapterType.ONLINE;
	private SelectedListener sListener;

	public BgListAdapter(Context context) {
		mContext = context;
	}

	public void setsListener(SelectedListener listener) {
		sListener = listener;
	}

	public void setBgAdapterType(BgAdapterType type) {
		mType = type;
	}

	public void setResManager(MaterialResManager manager) {
		mManager = manager;
	}

	@Override
	public int getCount() {
		// With no manager there are no rows, so the list can be attached before setResManager.
		return mManager == null ? 0 : mManager.getCount();
	}

	@Override
	public Object getItem(int position) {
		return mManager.getRes(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.view_bg_list_item, parent, false);
		}
		final WBMaterialRes res = mManager.getRes(position);
		final ImageView iconView = (ImageView) convertView.findViewById(R.id.bg_img);
		((TextView) convertView.findViewById(R.id.name_text)).setText(res.getName());
		ImageView btnView = (ImageView) convertView.findViewById(R.id.btn_img);
		btnView.setImageResource(mType == BgAdapterType.ONLINE ? R.drawable.img_bg_downlaod : R.drawable.img_bg_del);
		// Rebuilt on every bind so a recycled row selects the material it now shows; the row and
		// its button share it.
		View.OnClickListener clickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (sListener != null) {
					sListener.onSelected(res);
				}
			}
		};
		convertView.setOnClickListener(clickListener);
		btnView.setOnClickListener(clickListener);

		// The tag records which material this recycled ImageView now belongs to; the download
		// callback compares it by identity.
		iconView.setTag(res);
		Bitmap icon = res.getIconBitmap();
		iconView.setImageBitmap(icon);
		// LOCAL rows never fetch icons, leaving the view empty if neither icon file decodes.
		if (icon == null && mType == BgAdapterType.ONLINE) {
			res.downloadIconOnlineRes(mContext, new AsyncDownloadFileLoad.AsyncDownloadFileListener() {
				@Override
				public void onProgressUpdate(Integer... values) {
				}

				@Override
				public void onPostExecute(Object result) {
					// Skipped when the row has since been rebound to another material, which would
					// otherwise show the wrong icon.
					if (iconView.getTag() == res) {
						iconView.setImageBitmap(res.getIconBitmap());
					}
				}

				@Override
				public void onImageDownLoadFaile() {
				}
			});
		}
		return convertView;
	}
}
