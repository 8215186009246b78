/*
 * Fills a grid with the resources of a MaterialResManager, one StoreManagerView per cell, and
 * keeps a selection flag for each position. The flags live in delList, which setResManager
 * rebuilds from the manager's resource list and getView reads back at the same index. A click goes
 * from onItemClick to selectManagerView, which flips the flag, tells the OnSelectItem listener and
 * redraws. holders records the cells inflated since the last dispose, so that dispose can release
 * their icon bitmaps. setResManager and setAllSeclectFlag both call dispose before refreshing.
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

public class StoreManagerAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    /**
     * Receives the clicked position and that position's flag after it has been toggled.
     */
    public interface OnSelectItem {
        void onSelectItem(int position, boolean flag);
    }

    private static class Holder {
        public StoreManagerView managerView;
    }

    private static class DelData {
        public DelData(WBMaterialRes materialRes, boolean delFlag) {
            this.materialRes = materialRes;
            this.delFlag = delFlag;
        }

        public WBMaterialRes materialRes;
        public boolean delFlag;
    }

    private MaterialResManager resManager;
    private Context context;
    /**
     * Only cells newly inflated in getView are added here; dispose empties it.
     */
    private List<Holder> holders;
    private OnSelectItem onSelectItem;
    private List<DelData> delList;
    /**
     * Gives the first flag for newly inflated cells, and setAllSeclectFlag copies it into every
     * entry of delList.
     */
    private boolean allSeclectFlag;

    public StoreManagerAdapter(Context context) {
        this.context = context;
        holders = new ArrayList<Holder>();
        delList = new ArrayList<DelData>();
    }

    @Override
    public int getCount() {
        if (resManager != null) {
            return resManager.getCount();
        } else {
            return 0;
        }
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
        Holder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = (FrameLayout) inflater.inflate(R.layout.store_m_gird_view_item, null);
            holder = new Holder();
            holder.managerView = (StoreManagerView) convertView
                    .findViewById(R.id.store_m_view_item);
            convertView.setTag(holder);
            // Starts from the select-all state; the delList entry below overrides it when this
            // position has one.
            holder.managerView.setSelectFlag(allSeclectFlag);
            holders.add(holder);
        } else {
            holder = (Holder) convertView.getTag();
            // Releases the bitmap of the previous resource before the cell is reused for another
            // position.
            if (holder.managerView != null) {
                holder.managerView.dispose();
            }
        }

        if (resManager != null) {
            holder.managerView.setMaterialRes((WBMaterialRes) resManager.getRes(position));
            // A position past the end of delList keeps whatever flag the view already holds.
            if (delList.size() > position) {
                DelData data = delList.get(position);
                if (data != null) {
                    holder.managerView.setSelectFlag(data.delFlag);
                }
            }
        }
        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectManagerView(position);

    }

    /**
     * Example: with three entries and position 1 false, a click sets it true, calls
     * onSelectItem(1, true) and redraws. A position with no entry is ignored.
     */
    private void selectManagerView(int position) {
        if (delList.size() > position) {
            DelData data = delList.get(position);
            data.delFlag = !data.delFlag;
            if (onSelectItem != null) {
                onSelectItem.onSelectItem(position, data.delFlag);
            }
            notifyDataSetChanged();
        }
    }

    public OnSelectItem getOnSelectItem() {
        return onSelectItem;
    }

    public void setOnSelectItem(OnSelectItem onSelectItem) {
        this.onSelectItem = onSelectItem;
    }

    public MaterialResManager getResManager() {
        return resManager;
    }

    /**
     * resManager must not be null, because getMaterialRess is called on it. All flags restart as
     * false, one per resource, in the manager's order.
     */
    public void setResManager(MaterialResManager resManager) {
        this.resManager = resManager;

        dispose();
        delList.clear();
        if (resManager.getMaterialRess() != null) {
            for (WBMaterialRes res : resManager.getMaterialRess()) {
                delList.add(new DelData(res, false));
            }
        }

        notifyDataSetChanged();

    }

    public boolean isAllSeclectFlag() {
        return allSeclectFlag;
    }

    /**
     * Overwrites every single toggle, so after setAllSeclectFlag(true) each cell shows the mark
     * until it is clicked.
     */
    public void setAllSeclectFlag(boolean allSeclectFlag) {
        this.allSeclectFlag = allSeclectFlag;
        dispose();
        for (DelData data : delList) {
            data.delFlag = allSeclectFlag;
        }
        notifyDataSetChanged();
    }

    /**
     * Recycles the icon bitmap of each tracked cell and forgets those cells; the cells stay in the
     * grid.
     */
    public void dispose() {
        for (Holder holder : holders) {
            if (holder.managerView != null) {
                holder.managerView.dispose();
            }
        }
        holders.clear();
    }

}
