/*
 * Horizontal picker of GPU filters whose thumbnails come from a small square copy of the current
 * photo. The constructor builds the items before any photo exists, so callers set the bitmap and
 * then call initData to rebuild them with it. Clicks mark the selection and notify the listener.
 */
package com.beltabex.mirrorart.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.beltabex.instafilter.activity.part.FilterViewScrollSelectorBase;
import com.beltabex.instafilter.resource.GPUFilterRes;
import com.beltabex.lib.resource.WBRes;
import com.beltabex.lib.resource.manager.WBManager;
import com.beltabex.lib.resource.widget.WBHorizontalListView;
import com.beltabex.lib.resource.widget.WBScrollBarArrayAdapter;
import com.beltabex.lib.sysutillib.ScreenInfoUtil;
import com.beltabex.mirrorart.R;

public class ViewSelectorFilter extends FilterViewScrollSelectorBase {
    /**
     * Handed to every filter item; null until setSrcBitmap gets a usable bitmap.
     */
    private Bitmap mSrc;

    public ViewSelectorFilter(Context context, AttributeSet attrs) {
        super(context, attrs);
        mArtManager = new FilterArtManager(context);

        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.sel_filter, this, true);

        // Must be found before setDataAdapter below, which attaches the adapter to this list.
        scrollView = (WBHorizontalListView) findViewById(R.id.horizontalListView2);

        setDataAdapter(mArtManager);
    }

    public void setSrcBitmap(Bitmap src) {

        // Only stores the crop; existing items keep their old source until the adapter is rebuilt.
        mSrc = centerSquareScaleBitmap(src, 100);
    }

    /**
     * 取中心正方形 裁切图片
     * 
     * @param bitmap
     *            原图
     * @param edgeLength
     *            边长
     * @return 裁切后的图
     */
    public static Bitmap centerSquareScaleBitmap(Bitmap bitmap, int edgeLength) {
        if (null == bitmap || edgeLength <= 0) {
            return null;
        }

        Bitmap result = bitmap;
        int widthOrg = bitmap.getWidth();
        int heightOrg = bitmap.getHeight();

        // If either side is already edgeLength or less, nothing is scaled or cropped and the
        // caller gets its own bitmap back, possibly not square.
        if (widthOrg > edgeLength && heightOrg > edgeLength) {
            // 压缩到一个最小长度是edgeLength 的bitmap
            int longerEdge = edgeLength * Math.max(widthOrg, heightOrg) / Math.min(widthOrg, heightOrg);
            // For 400x300 and edge 100: longerEdge = 100*400/300 = 133 by integer division, the
            // scaled image is 133x100, and the square is cut from x = 16, y = 0.
            int scaledWidth = widthOrg > heightOrg ? longerEdge : edgeLength;
            int scaledHeight = widthOrg > heightOrg ? edgeLength : longerEdge;
            Bitmap scaledBitmap;

            try {
                scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
            } catch (Exception e) {
                return null;
            }

            // 从图中截取正中间的正方形部分。
            int xTopLeft = (scaledWidth - edgeLength) / 2;
            int yTopLeft = (scaledHeight - edgeLength) / 2;

            try {
                result = Bitmap.createBitmap(scaledBitmap, xTopLeft, yTopLeft, edgeLength, edgeLength);
                // createBitmap can return the scaled bitmap itself when the crop covers all of it,
                // as with a 300x300 input scaled to 100x100; recycling it then would destroy the
                // result. The input bitmap is never recycled here.
                if (result != scaledBitmap) {
                    scaledBitmap.recycle();
                }
            } catch (Exception e) {
                result = null;
            }
        }
        return result;
    }

    public void initData() {
        setDataAdapter(mArtManager);
    }

    @Override
    public void setDataAdapter(WBManager manager) {
        // Each resource is cast to GPUFilterRes and given the current mSrc, so the manager must
        // hold only that type.
        int count = manager.getCount();
        GPUFilterRes[] resArray = new GPUFilterRes[count];

        for (int i = 0; i < count; ++i) {
            resArray[i] = (GPUFilterRes) manager.getRes(i);
            resArray[i].setSRC(mSrc);
        }

        // The old adapter is disposed before being replaced so its items are released.
        if (scrollDataAdapter != null) {
            scrollDataAdapter.dispose();
        }
        scrollDataAdapter = null;
        scrollDataAdapter = new WBScrollBarArrayAdapter(getContext(), resArray);

        int frameSize = (int) (getResources().getDimension(R.dimen.bottom_tool_frame_size));
        int fLayoutHeight = (int) (getResources().getDimension(R.dimen.mirror_filter_bar_image_h));
        // The image height goes through px2dip, while the frame size is passed as the pixel value
        // from getDimension.
        scrollDataAdapter.setImageBorderViewLayout(ScreenInfoUtil.px2dip(getContext(), fLayoutHeight), frameSize, frameSize);
        scrollDataAdapter.setTextViewColor(Color.BLACK);
        scrollDataAdapter.setTextViewBackColor(Color.rgb(165, 165, 165));
        scrollDataAdapter.setTextViewWidthDp(frameSize);
        scrollDataAdapter.setBottomSelState(true);

        scrollView.setAdapter(scrollDataAdapter);
        scrollView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The listener gets the item, an empty string, the item count and the position; a null
        // item or listener skips it.
        scrollDataAdapter.setSelectPosition(position);

        WBRes res = scrollDataAdapter.getItem(position);

        if (mResListener != null && res != null) {

            mResListener.resourceChanged(res, "", scrollDataAdapter.getCount(), position);
        }
    }

    /**
     * Afterwards initData would fail with mArtManager null, so the view should not be reused.
     */
    public void dispose() {
        if (mArtManager != null) {
            mArtManager = null;
        }
        if (scrollView != null) {
            scrollView.setAdapter(null);
            scrollView = null;
        }

        if (scrollDataAdapter != null) {
            scrollDataAdapter.dispose();
        }
        scrollDataAdapter = null;
    }

    FilterArtManager mArtManager;
}
