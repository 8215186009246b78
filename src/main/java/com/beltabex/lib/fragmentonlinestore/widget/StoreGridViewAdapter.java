/*
 * Binds the material list of a MaterialResManager to grid cells that each hold an
 * OnlineMaterialView, and forwards grid clicks to a SelectedListener. setResManager must be called
 * before the grid asks for a count, because getCount does not guard against a null manager. Every
 * inflated cell's holder is kept, so dispose can recycle the icons of all cells, including ones
 * off screen.
 */
package com.beltabex.lib.fragmentonlinestore.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.beltabex.lib.fragmentonlinestore.resource.WBMaterialRes;
import com.beltabex.lib.fragmentonlinestore.resource.manager.MaterialResManager;
import com.beltabex.mirrorart.R;

import java.util.ArrayList;
import java.util.List;

public class StoreGridViewAdapter extends BaseAdapter implements AdapterView.OnItemClickListener{
	private Context context;
	private MaterialResManager resManager;
	
	private List<Holder> holders;

	public StoreGridViewAdapter(Context context) {
		this.context = context;
		holders = new ArrayList<Holder>();
	}
	
	@Override
	public int getCount() {
		return resManager.getCount();
	}

	@Override
	public Object getItem(int position) {
		// Returns null; callers get items through the manager instead.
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
			// Inflated with a null parent, so the grid attaches the view itself.
			convertView = (FrameLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.store_grid_view_item, null);
			holder = new Holder();
			holder.materialView = (OnlineMaterialView) convertView.findViewById(R.id.material_view_item);
			convertView.setTag(holder);
			// Only newly inflated cells are added, so each holder appears once.
			holders.add(holder);
		} else {
			holder = (Holder) convertView.getTag();
			if (holder.materialView != null) {
				// Recycles the previous material's bitmap before the reused cell is bound to a new
				// position.
				holder.materialView.dispose();
			}
		}
		if (resManager != null) {
			holder.materialView.setMaterialRes((WBMaterialRes) resManager.getRes(position));
		}
		return convertView;
	}
	
	/**
	 * After clearing, cells that the grid still holds are no longer tracked and would not be
	 * recycled by a later dispose.
	 */
	public void dispose() {
		for (Holder holder : holders) {
			if (holder.materialView != null) {
				holder.materialView.dispose();
			}
		}
		holders.clear();
	}
	
	public MaterialResManager getResManager() {
		return resManager;
	}

	public void setResManager(MaterialResManager resManager) {
		this.resManager = resManager;
	}

	public interface SelectedListener {
		public void onSelected(WBMaterialRes materia);
	}
	
	private SelectedListener selectedListener;
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position is checked against the count, so a stale click past the end of a shrunken list
		// is ignored.
		if (selectedListener != null && resManager != null && resManager.getCount()>position) {
			selectedListener.onSelected((WBMaterialRes)resManager.getRes(position));
		}
	}

	public SelectedListener getSelectedListener() {
		return selectedListener;
	}

	public void setSelectedListener(SelectedListener selectedListener) {
		this.selectedListener = selectedListener;
	}
	
	private static class Holder {
		public OnlineMaterialView materialView;
	}
}
