/*
 * Builds group rows the same way as the fragment group adapter: the group name, plus a background
 * shown only at posSelect. When a layer manager is set, it also fetches the puzzle resources of
 * the row's group. For cached items it reads a click flag from the "store_material_click"
 * preferences. The "new" badge is hidden before that check runs.
 */
package com.beltabex.mirrorart.manager.resource;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltabex.lib.resource.WBRes;
import com.beltabex.lib.resource.manager.WBManager;
import com.beltabex.lib.sysutillib.PreferencesUtil;
import com.beltabex.mirrorart.R;

import java.util.ArrayList;
import java.util.List;

public class ScrollBarGroupAdapter extends BaseAdapter {

	private WBManager mManager;
	private Context context;
	private List<GroupHolder> holders = new ArrayList<GroupHolder>();

	private FragmentPuzzleManager layerManager;
	private int posSelect = 0;

	public ScrollBarGroupAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		if (mManager != null) {
			return mManager.getCount();
		}
		// Until setmManager is called the adapter reports 0 rows.
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		FrameLayout layout = (FrameLayout) inflater.inflate(
				R.layout.scroll_bar_group_item, null);
		if (mManager != null) {
			// The manager must return FragmentGroupRes items; any other type fails at this cast.
			FragmentGroupRes res = (FragmentGroupRes) mManager.getRes(position);
			TextView textView = (TextView) layout
					.findViewById(R.id.group_item_text_view);
			textView.setText(res.getGroupName());

			ImageView imageView = (ImageView) layout
					.findViewById(R.id.group_item_bg);
			if (position == posSelect) {
				imageView.setVisibility(View.VISIBLE);
			} else {
				imageView.setVisibility(View.INVISIBLE);
			}
			if (layerManager != null) {
				// getGroupResList must return a non-null list, because the loop below iterates it
				// directly.
				List<PuzzleRes> layerList = layerManager
						.getGroupResList(res.getGroupUniqueName());
				ImageView newImage = (ImageView) layout
						.findViewById(R.id.group_item_new);
				newImage.setVisibility(View.INVISIBLE);
				// stops at the first cached item with no stored click flag
				for (PuzzleRes resblur : layerList) {
					// Only CACHE images are checked. Items from other locations are skipped
					// without reading preferences.
					if (resblur.getImageType() == WBRes.LocationType.CACHE) {
						// The key joins the item's unique group name and its name. For example,
						// group "g1" and name "p3" give "g1_is_p3".
						String flag = PreferencesUtil.get(context,
								"store_material_click",
								resblur.getUniqueName() + "_is_"
										+ resblur.getName());
						if (flag == null) {
							break;
						}
					}
				}

			}

		}
		return layout;
	}

	public void dispose() {

		holders.clear();
	}

	public WBManager getmManager() {
		return mManager;
	}

	public void setmManager(WBManager mManager) {
		this.mManager = mManager;
	}

	public int getPosSelect() {
		return posSelect;
	}

	public void setPosSelect(int posSelect) {
		this.posSelect = posSelect;
	}

	public FragmentPuzzleManager getLayerManager() {
		return layerManager;
	}

	public void setLayerManager(FragmentPuzzleManager layerManager) {
		this.layerManager = layerManager;
	}

	static public class GroupHolder {
		public TextView textView;
		public ImageView bgView;
		public ImageView newView;

		public void dispose() {
			textView.setText("");
		}
	}
}
