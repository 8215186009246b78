/*
 * Lists recommendation rows, each built from a map holding asset names for an icon and a large
 * image, two texts, and the values passed out when the row's button is tapped. The constructor
 * scales a 480 by 343 reference size to the screen width once, and getView reuses that height for
 * every row and for its image frame. getView decodes both bitmaps from assets on each bind. Each
 * ViewHolder keeps the bitmaps it shows, so they are recycled when the row is reused or when
 * recycleAllBitmap tears everything down. Taps reach the listener set through
 * setInstallClickListener.
 */
package com.beltabex.mirrorart.manager.resource.mirror;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltabex.lib.bitmap.BitmapUtil;
import com.beltabex.lib.sysutillib.ScreenInfoUtil;
import com.beltabex.mirrorart.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShareRecommendAdapter extends BaseAdapter {
    private Context context;
    private List<Map<String, Object>> list;

    private OnInstallClickListener mListener;

    /**
     * Reference size the row image height is scaled from; only the ratio of the two values is
     * used.
     */
    private int width = 480;
    private int height = 343;
    private int screenWidth;
    private int actualHeight;
    private int flActualHeight;
    /**
     * Every holder getView has created, kept so recycleAllBitmap can release their bitmaps even
     * for rows that are off screen.
     */
    private List<ViewHolder> holderList = new ArrayList<ShareRecommendAdapter.ViewHolder>();

    public ShareRecommendAdapter(Context context, List<Map<String, Object>> list) {
        this.context = context;
        screenWidth = ScreenInfoUtil.screenWidth(context);
        // Height is scaled by screenWidth/width. On a 1080 pixel screen, rate is 480/1080, so
        // actualHeight is 343*1080/480 = 771.75, which the int cast cuts to 771. A 480 pixel
        // screen keeps 343.
        float rate = (float) width / (float) screenWidth;
        actualHeight = (int) ((float) height / rate);
        // The image frame is 20 dp taller than the scaled image.
        flActualHeight = actualHeight + ScreenInfoUtil.dip2px(context, 20);
        this.list = list;
    }


    /**
     * Empties and drops the data list, so getCount returns 0 afterwards. It then detaches both
     * bitmaps of each holder from their views before recycling them, since an ImageView must not
     * draw a recycled bitmap. The holders are forgotten at the end.
     */
    public void recycleAllBitmap() {
        if (list != null) {
            list.clear();
            list = null;
        }
        for (int i = 0; i < holderList.size(); i++) {
            ViewHolder mHolder = holderList.get(i);
            //回收图标
            mHolder.img_icon.setImageBitmap(null);
            if (mHolder.iconBitmap != null && !mHolder.iconBitmap.isRecycled()) {
                mHolder.iconBitmap.recycle();
            }
            mHolder.iconBitmap = null;
            //回收大图
            mHolder.img_main.setImageBitmap(null);
            if (mHolder.mainBitmap != null && !mHolder.mainBitmap.isRecycled()) {
                mHolder.mainBitmap.recycle();
            }
            mHolder.mainBitmap = null;
        }
        holderList.clear();
    }

    public void setInstallClickListener(OnInstallClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getCount() {
        // Zero once recycleAllBitmap has nulled the list.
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
        // A fresh row is inflated and its holder registered in holderList. A reused row instead
        // frees the bitmaps it showed for its previous position before new ones are decoded below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.share_item, parent, false);
            holder = new ViewHolder();
            holder.img_icon = (ImageView) convertView.findViewById(R.id.img_icon);
            holder.img_main = (ImageView) convertView.findViewById(R.id.image_main);
            holder.install = (TextView) convertView.findViewById(R.id.txt_install);
            holder.desc = (TextView) convertView.findViewById(R.id.txt_Desc);
            holder.btn = (FrameLayout) convertView.findViewById(R.id.install_btn);
            holder.ly_main = (FrameLayout) convertView.findViewById(R.id.fl_main);
            convertView.setTag(holder);
            holderList.add(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            //回收图标
            holder.img_icon.setImageBitmap(null);
            if (holder.iconBitmap != null && !holder.iconBitmap.isRecycled()) {
                holder.iconBitmap.recycle();
            }
            holder.iconBitmap = null;
            //回收大图
            holder.img_main.setImageBitmap(null);
            if (holder.mainBitmap != null && !holder.mainBitmap.isRecycled()) {
                holder.mainBitmap.recycle();
            }
            holder.mainBitmap = null;
        }
        // Row height is the frame height plus a further 130 dp. It is set on every bind, so reused
        // views also get it.
        int t_height = flActualHeight + ScreenInfoUtil.dip2px(context, 130);
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, t_height);
        convertView.setLayoutParams(lp);
        // Captured by the click listener, so a tap reports the item this row was bound to.
        final Map<String, Object> map = list.get(position);
        // Decoded anew on each bind; the holder takes ownership so the next reuse or
        // recycleAllBitmap can recycle it. String.valueOf turns a missing key into the text
        // "null".
        Bitmap iconBt = BitmapUtil.getImageFromAssetsFile(context.getResources(), String.valueOf(map.get("image_icon")));
        holder.iconBitmap = iconBt;
        holder.img_icon.setImageBitmap(iconBt);
        holder.install.setText(String.valueOf(map.get("txt_install")));
        holder.desc.setText(String.valueOf(map.get("txt_desc")));
        Bitmap mainBt = BitmapUtil.getImageFromAssetsFile(context.getResources(), String.valueOf(map.get("image_main")));
        holder.mainBitmap = mainBt;
        holder.img_main.setImageBitmap(mainBt);
        FrameLayout.LayoutParams lf_main = (FrameLayout.LayoutParams) holder.ly_main.getLayoutParams();
        // Changes the frame's existing params object in place to flActualHeight.
        lf_main.height = flActualHeight;
        holder.btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A missing or non-numeric "type" value makes Integer.valueOf throw
                // NumberFormatException on click.
                int type = Integer.valueOf(String.valueOf(map.get("type")));
                String packageName = String.valueOf(map.get("packageName"));
                String startActivityName = String.valueOf(map.get("startActivityName"));
                // Checked at click time, so a listener set after binding is still used.
                if (mListener != null) {
                    mListener.operatorEvent(type, packageName, startActivityName);
                }
            }
        });
        holder.img_icon.invalidate();
        holder.img_main.invalidate();
        return convertView;
    }

    /**
     * Holds a row's views and the two bitmaps currently shown in it.
     */
    public final class ViewHolder {
        public FrameLayout ly_main;
        public ImageView img_icon, img_main;
        public Bitmap iconBitmap, mainBitmap;
        public TextView install, desc;
        public FrameLayout btn;
    }

    /**
     * Called with the type, package name and activity name read from the tapped row's map.
     */
    public interface OnInstallClickListener {
        void operatorEvent(int type, String packageName, String startActivityName);
    }
}
