/*
 * Binds recommendation maps to card rows. Each banner is sized to a 2:1 aspect of the screen width
 * less 50dp, and the icon and banner bitmaps are decoded from asset paths stored in the map. An
 * optional native ad view can replace the row at AD_INDEX, and rows after that index read the
 * entry one earlier. Each ViewHolder created is kept in holderList so recycleAllBitmap can recycle
 * the bitmaps still held, and rebinding a reused row recycles its old bitmaps first. Install taps
 * go to OnInstallClickListener with the entry's type, package and activity names.
 */
package com.beltabex.lib.recommend.local;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltabex.lib.bitmap.BitmapUtil;
import com.beltabex.lib.sysoperation.R;
import com.beltabex.lib.sysutillib.ScreenInfoUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Title: 推荐列表数据绑定
 */
public class CardRecommendAdapter extends BaseAdapter {
    /**
     * Reference banner size with a 2:1 aspect; the constructor scales the height to the computed
     * screen width.
     */
    private int width = 668;
    private int height = 334;
    /**
     * Every holder ever created, so recycleAllBitmap can reach rows that are off screen or reused.
     */
    private List<ViewHolder> holderList = new ArrayList<ViewHolder>();

    // flActualHeight 高度会根据屏幕宽度变化
    private int actualHeight, flActualHeight, screenWidth;

    private Context context;
    private List<Map<String, String>> list;

    private OnInstallClickListener mListener;

    /**
     * -1 means no ad slot, so getView neither returns the ad view nor shifts positions.
     */
    private int AD_INDEX = -1;

    private boolean ad_first = false;
    private boolean isSetNativeAd = false;
    private View mNatvieView;

    /**
     * Leaves list null and screenWidth 0, so getCount reports no rows.
     */
    public CardRecommendAdapter(Context context) {
        this.context = context;
    }

    public CardRecommendAdapter(Context context,
                                List<Map<String, String>> list) {
        this.context = context;
        // Example: with 984px after the 50dp margin, rate ≈ 0.679 and the banner height is about
        // 492, half the width.
        screenWidth = ScreenInfoUtil.screenWidth(context)
                - ScreenInfoUtil.dip2px(context, 50);
        float rate = ((float) width) / ((float) screenWidth);
        actualHeight = (int) ((float) height / rate);
        flActualHeight = actualHeight;
        this.list = list;
    }

    /**
     * getCount counts only list entries, so the ad row needs its own entry. With 5 entries and
     * AD_INDEX 2, position 2 shows the ad and positions 3 and 4 show entries 2 and 3, so entry 4
     * is not shown.
     */
    public void setNativeAdView(int AD_INDEX, View facebookNatvieView){
        isSetNativeAd = true;
        this.AD_INDEX = AD_INDEX;
        mNatvieView = facebookNatvieView;
    }

    public void detachNativeAdView(){
        isSetNativeAd = false;
        mNatvieView = null;
    }

    /**
     * Empties every map and the list itself, which is the caller's list instance, and drops
     * context; afterwards the adapter has zero rows and must not bind views. Each bitmap is
     * detached from its ImageView before it is recycled, so no view draws a recycled bitmap.
     */
    public void recycleAllBitmap() {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                Map<String, String> hs = list.get(i);
                hs.clear();
            }
            list.clear();
            list = null;
        }
        context = null;

        for (int i = 0; i < holderList.size(); i++) {
            ViewHolder holder = holderList.get(i);
            holder.img_icon.setImageBitmap(null);
            if (holder.iconBitmap != null && !holder.iconBitmap.isRecycled()) {
                holder.iconBitmap.recycle();
            }
            holder.iconBitmap = null;

            holder.img_main.setImageBitmap(null);
            if (holder.mainBitmap != null && !holder.mainBitmap.isRecycled()) {
                holder.mainBitmap.recycle();
            }
            holder.mainBitmap = null;
        }

        holderList.clear();

    }

    public final class ViewHolder {
        public ImageView img_icon, img_main;
        public TextView title, desc, install;
        public RelativeLayout ly_main;
        /**
         * Bitmaps decoded for this row, kept so they can be recycled when the row is rebound or
         * the adapter is released.
         */
        public Bitmap iconBitmap, mainBitmap;
    }

    public void setInstallClickListener(OnInstallClickListener listener) {
        mListener = listener;
    }

    public interface OnInstallClickListener {
        public void operatorEvent(int type, String packageName,
                                  String startActivityName);
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (position == AD_INDEX && isSetNativeAd) {
            return mNatvieView;
        }
        ViewHolder holder;

        // A reused view without a tag, such as a native ad view, is dropped here so it is never
        // cast to ViewHolder.
        if (convertView != null && convertView.getTag() == null) {
            convertView = null;
        }

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.view_card_recommend_item, parent, false);
            holder = new ViewHolder();
            holder.img_icon = (ImageView) convertView
                    .findViewById(R.id.img_icon);
            holder.img_main = (ImageView) convertView
                    .findViewById(R.id.image_main);
            holder.desc = (TextView) convertView.findViewById(R.id.txt_Desc);
            holder.ly_main = (RelativeLayout) convertView
                    .findViewById(R.id.ly_main);
            holder.title = (TextView) convertView.findViewById(R.id.appName);
            holder.install = (TextView) convertView
                    .findViewById(R.id.txt_install);

            convertView.setTag(holder);
            holderList.add(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // 对图片进行清空
            holder.img_icon.setImageBitmap(null);
            if (holder.iconBitmap != null && !holder.iconBitmap.isRecycled()) {
                holder.iconBitmap.recycle();
            }
            holder.iconBitmap = null;

            holder.img_main.setImageBitmap(null);
            if (holder.mainBitmap != null && !holder.mainBitmap.isRecycled()) {
                holder.mainBitmap.recycle();
            }
            holder.mainBitmap = null;
        }

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.img_main
                .getLayoutParams();
        lp.width = screenWidth;
        lp.height = flActualHeight;
        holder.img_main.setLayoutParams(lp);

        // Row height is the banner height plus a fixed 120dp; it is set on every bind so reused
        // rows match.
        int t_heightt = flActualHeight
                + ScreenInfoUtil.dip2px(context, 120);
        AbsListView.LayoutParams lpt = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, t_heightt);
        convertView.setLayoutParams(lpt);

        int t_position = position;

        // The shift depends only on AD_INDEX being non-negative, not on whether an ad view is
        // currently set.
        if (position > AD_INDEX && AD_INDEX >= 0) {
            t_position = position - 1;
        }

        Map<String, String> map = list.get(t_position);
        Bitmap iconBt = null;
        // A missing key becomes the string "null" through String.valueOf. An OutOfMemoryError
        // while decoding leaves the bitmap null, so the row shows no icon.
        try {
            iconBt = BitmapUtil.getImageFromAssetsFile(context.getResources(),
                    String.valueOf(map.get("image_icon")));
        } catch (OutOfMemoryError me) {

        }

        holder.iconBitmap = iconBt;

        holder.img_icon.setImageBitmap(iconBt);
        holder.desc.setText(String.valueOf(map.get("txt_desc")));
        holder.title.setText(String.valueOf(map.get("appName")));
        holder.install.setText(String.valueOf(map.get("txt_install")));

        Bitmap mainBt = null;
        try {
            mainBt = BitmapUtil.getImageFromAssetsFile(context.getResources(),
                    String.valueOf(map.get("image_main")));
        } catch (OutOfMemoryError me) {

        }
        holder.mainBitmap = mainBt;
        holder.img_main.setImageBitmap(mainBt);

        holder.install.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Read at tap time from the bound map; a missing or non-numeric "type" throws
                // NumberFormatException here.
                final int type = Integer.valueOf(String.valueOf(map.get("type")));
                final String packageName = String.valueOf(map.get("packageName"));
                final String startActivityName = String.valueOf(map
                        .get("startActivityName"));
                if (mListener != null) {
                    mListener.operatorEvent(type, packageName, startActivityName);
                }
            }
        });

        return convertView;
    }
}
