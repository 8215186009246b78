/*
 * Feeds an array of WBRes items into a list view, drawing each row as a BorderImageView that shows
 * either a solid colour (WBColorRes) or an icon bitmap (WBImageRes). getView builds or reuses rows
 * and records in posViewMap which row view currently stands for which position. setSelectPosition
 * reads that map to move the border from the previously selected icon to the new one. Selection
 * therefore only takes effect for positions whose row getView has produced and has not since
 * reused for another position.
 */
package com.beltabex.mirrorart.manager.resource.background.scroll;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.beltabex.lib.resource.WBColorRes;
import com.beltabex.lib.resource.WBImageRes;
import com.beltabex.lib.resource.WBRes;
import com.beltabex.mirrorart.R;
import com.beltabex.mirrorart.view.custome.BorderImageView;

import java.util.HashMap;

//自定义ArrayAdapter类
public class ScrollBarArrayAdapter extends ArrayAdapter<WBRes> {

    private LayoutInflater mInflater;

    //自定义构造函数，这样就可以每次产生类时传入list
    public ScrollBarArrayAdapter(Context context, WBRes[] backgrounds) {
        super(context, R.layout.view_widget_selectitem, backgrounds);
        // Obtained once here and reused for every row that getView has to inflate.
        mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Icon currently drawing the selection border; null until setSelectPosition first finds a
     * view.
     */
    BorderImageView mCurSelectedItem;
    /**
     * Maps a list position to the row view last built for it; getView keeps each recycled view
     * under at most one position key.
     */
    HashMap<Integer, View> posViewMap = new HashMap<>();
    //重写getView
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            WBRes posRes = getItem(position);
            Holder holder;
            // No recycled row: inflate one, tag the icon with its resource and keep the icon in a
            // Holder on the row's tag, so later reuse skips findViewById.
            if (convertView == null) {
                convertView = mInflater.inflate(
                        R.layout.view_widget_selectitem, parent, false);
                BorderImageView icon =
                        (BorderImageView) convertView.findViewById(R.id.item_icon);
                icon.setTag(posRes);
                holder = new Holder();
                holder.icon = icon;
                convertView.setTag(holder);
            } else {//同层次 使用缓存地项目view
                holder = (Holder) convertView.getTag();
                holder.icon.setTag(posRes);

                // A bitmap still held by the holder is recycled and cleared before the row shows
                // another item.
                if (holder.iconBitmap != null && !holder.iconBitmap.isRecycled()) {
                    holder.iconBitmap.recycle();
                    holder.iconBitmap = null;
                }
            }

            if (posRes instanceof WBColorRes) {
                WBColorRes bgColorRes = (WBColorRes) posRes;
                holder.icon.setBackgroundColor(bgColorRes.getColorValue());
                // Clearing the image stops an icon left over from an earlier image row from
                // covering the colour.
                holder.icon.setImageBitmap(null);

                holder.iconBitmap = null;
            } else if (posRes instanceof WBImageRes) {
                WBImageRes bgRes = (WBImageRes) posRes;
                Bitmap bmp = ((WBImageRes) bgRes).getIconBitmap();
                holder.icon.setImageBitmap(bmp);
            }

            // A recycled view may still be filed under its old position. Example: the view built
            // for position 0 is reused for position 7, so the key 0 is dropped and 7 is added, and
            // setSelectPosition(0) then finds nothing.
            posViewMap.values().remove(convertView);
            posViewMap.put(position, convertView);
        } catch (Exception ex){
            // Failures are only printed; the method returns whatever convertView holds at that
            // point, which is null if inflating the row failed.
            ex.printStackTrace();
        }
        return convertView;
    }

    public void setSelectPosition(int pos){
        View selView = posViewMap.get(pos);
        // Positions with no recorded row, because they were never shown or their view was reused,
        // leave the selection unchanged.
        if (selView == null) return;
        Holder holder = (Holder)selView.getTag();
        BorderImageView imgView = holder.icon;
        // Reselecting the same icon toggles nothing, but the field is still reassigned below.
        if(imgView!=mCurSelectedItem){
            if(mCurSelectedItem!=null) mCurSelectedItem.setShowBorder(false);
            imgView.setShowBorder(true);
        }
        mCurSelectedItem = imgView;
    }

    private static class Holder {
        public BorderImageView icon; //以下两项 是holder 中的部分
        public Bitmap iconBitmap;
    }
}
