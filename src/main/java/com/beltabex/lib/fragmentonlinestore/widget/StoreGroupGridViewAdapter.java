/*
 * Binds the groups of a MaterialGroupResManager to grid cells that each hold an
 * OnlineMaterialGroupView, and forwards grid clicks to a SelectedGroupListener. setGroupResManager
 * must be called before the grid asks for a count, because getCount has no null guard. The holder
 * of every inflated cell is kept so dispose can recycle all group icons. Note that the getter is
 * named getResManager while the setter is setGroupResManager.
 */
package com.beltabex.lib.fragmentonlinestore.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.beltabex.lib.fragmentonlinestore.resource.WBMaterialGroupRes;
import com.beltabex.lib.fragmentonlinestore.resource.manager.MaterialGroupResManager;
import com.beltabex.mirrorart.R;

import java.util.ArrayList;
import java.util.List;

public class StoreGroupGridViewAdapter extends BaseAdapter implements AdapterView.OnItemClickListener{

	private Context context;
	private MaterialGroupResManager resGroupManager;
	
	private List<Holder> holders;

	public StoreGroupGridViewAdapter(Context context) {
		this.context = context;
		holders = new ArrayList<Holder>();
	}
	
	@Override
	public int getCount() {
		return resGroupManager.getCount();
	}

	@Override
	public Object getItem(int position) {
		// Returns null; items are read from the manager by position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			// Inflated with a null parent; the grid attaches it. The cell's group view has the id
			// material_view_item.
			convertView = (FrameLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.store_grid_view_item_group, null);
			holder = new Holder();
			holder.materialGroupView = (OnlineMaterialGroupView) convertView.findViewById(R.id.material_view_item);
			convertView.setTag(holder);
			// Only newly inflated cells are tracked, so each holder is listed once.
			holders.add(holder);
		} else {
			holder = (Holder) convertView.getTag();
			if (holder.materialGroupView != null) {
				// Recycles the icon of the group this cell showed before, before binding the new
				// position.
				holder.materialGroupView.dispose();
			}
		}
		if (resGroupManager != null) {
			holder.materialGroupView.setMaterialGroupRes((WBMaterialGroupRes) resGroupManager.getRes(position));
		}
		return convertView;
	}
	
	/**
	 * Recycles the icon of every tracked cell, then forgets them; cells inflated afterwards are
	 * tracked again from scratch.
	 */
	public void dispose() {
		for (Holder holder : holders) {
			if (holder.materialGroupView != null) {
				holder.materialGroupView.dispose();
			}
		}
		holders.clear();
	}
	
	public MaterialGroupResManager getResManager() {
		return resGroupManager;
	}

	public void setGroupResManager(MaterialGroupResManager resGroupManager) {
		this.resGroupManager = resGroupManager;
	}

	public interface SelectedGroupListener {
		public void onGroupSelected(WBMaterialGroupRes materialGroup);
	}
	
	private SelectedGroupListener selectedGroupListener;
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The count check ignores clicks on positions that no longer exist in the manager's list.
		if (selectedGroupListener != null && resGroupManager != null && resGroupManager.getCount()>position) {
			selectedGroupListener.onGroupSelected((WBMaterialGroupRes)resGroupManager.getRes(position));
		}
	}

	public SelectedGroupListener getGroupSelectedListener() {
		return selectedGroupListener;
	}

	public void setGroupSelectedListener(SelectedGroupListener selectedGroupListener) {
		this.selectedGroupListener = selectedGroupListener;
	}
	
	private static class Holder {
		public OnlineMaterialGroupView materialGroupView;
	}
}
