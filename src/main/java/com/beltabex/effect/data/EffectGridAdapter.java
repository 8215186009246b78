/*
 * Adapts an EffectMaterialManager's templates into grid cells, each an inflated
 * EffectMaterialView. The manager must be set with setResManager before the adapter is asked for
 * its count, since getCount reads it directly. Every newly inflated cell's holder is kept in a
 * list so that dispose can later recycle the icons of all cells ever created, including those no
 * longer on screen.
 */
package com.beltabex.effect.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.beltabex.lib.onlinestore.resource.WBMaterialRes;
import com.beltabex.lib.sysutillib.ScreenInfoUtil;
import com.beltabex.mirrorart.R;
import com.beltabex.mirrorart.manager.resource.PuzzleRes;

import java.util.ArrayList;
import java.util.List;

public class EffectGridAdapter extends BaseAdapter {
    private Context context;
    private SelectedListener selectedListener;
    /**
     * Grows by one entry per inflated cell and is emptied only by dispose.
     */
    private List<Holder> holders;
    private EffectMaterialManager resManager;


    public EffectGridAdapter(Context context) {
        this.context = context;
        holders = new ArrayList<Holder>();
    }

    @Override
    public int getCount() {
        return resManager.getCount();
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; callers work from the position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v;
        final Holder holder;
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = (FrameLayout) vi.inflate(R.layout.effect_material_view, null);
            holder = new Holder();
            holder.materialView = (EffectMaterialView) v.findViewById(R.id.effect_material_view_item);

            // Square-ish cells: two columns across the screen width
            FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) holder.materialView.getLayoutParams();
            // Cell height is half the screen width less 9 dp. For example, a 360 dp wide screen
            // gives (360 - 9) / 2, about 175 dp, converted to pixels.
            lParams.height = ScreenInfoUtil.dip2px(context, (ScreenInfoUtil.screenWidthDp(context) - 9) / 2);
            holder.materialView.setLayoutParams(lParams);

            v.setTag(holder);

            // Recorded so dispose can reach this cell even after the list stops showing it.
            holders.add(holder);
        } else {
            v = convertView;
            holder = (Holder) v.getTag();
            if (holder.materialView != null) {
                // A recycled cell still holds the previous template's icon bitmap, so it is
                // recycled here before the new template is bound.
                holder.materialView.dispose();
            }
        }
        if (resManager != null) {
            holder.materialView.setMaterialRes((PuzzleRes)resManager.getRes(position));
        }
        return v;
    }

    /**
     * Recycles every tracked cell's icon and forgets the cells; call it only once the grid is no
     * longer shown.
     */
    public void dispose() {
        for (Holder holder : holders) {
            if (holder.materialView != null) {
                holder.materialView.dispose();
            }
        }
        holders.clear();
    }

    public EffectMaterialManager getResManager() {
        return resManager;
    }

    public void setResManager(EffectMaterialManager resManager) {
        this.resManager = resManager;
    }

    private static class Holder {
        public EffectMaterialView materialView;
    }

    public SelectedListener getSelectedListener() {
        return selectedListener;
    }

    public void setSelectedListener(SelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    public interface SelectedListener {
        void onSelected(WBMaterialRes res);
    }
}
