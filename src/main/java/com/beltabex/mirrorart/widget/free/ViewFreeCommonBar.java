/*
 * Inflates a panel of option items and reports taps as integer mode constants to one listener.
 * init binds five item views to their modes through setItemOnClickListener. It also keeps a blur
 * preview image and an add marker, which callers update through setBlurImage and setImgAddVisible.
 */
package com.beltabex.mirrorart.widget.free;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.beltabex.mirrorart.R;

public class ViewFreeCommonBar extends RelativeLayout {

    /**
     * Mode codes sent through CommonClicked; init wires RESET, BLUR, GRADIENT, RANDOM and SHADOW
     * to item views.
     */
    public static final int COMMON_RESET = 0;
    public static final int COMMON_BLUR = 2;
    public static final int COMMON_SCALE = 1;
    public static final int COMMON_GRADIENT = 3;
    public static final int COMMON_SHADOW = 4;
    public static final int COMMON_RANDOM = 5;


    private View item_shadow;
    private View item_blur;
    private View item_straw;
    private View item_random;
    private View item_gradient;
    private View item_reset;

    private ImageView img_blur;

    private View img_add;

    public interface OnCommonClickedListener {
        void CommonClicked(int mode);
    }

    /**
     * Read at click time rather than captured, so a listener assigned directly or through the
     * setter after inflation still receives taps.
     */
    public OnCommonClickedListener mListener;

    public void setOnCommonClickedListener(OnCommonClickedListener listener) {
        mListener = listener;
    }

    public ViewFreeCommonBar(Context context) {
        super(context);
        init(context);
    }

    public ViewFreeCommonBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater mInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.view_free_common, this, true);

        item_reset = findViewById(R.id.item_reset);
        setItemOnClickListener(item_reset, COMMON_RESET);

        item_blur = findViewById(R.id.item_blur);
        setItemOnClickListener(item_blur, COMMON_BLUR);

        item_gradient = findViewById(R.id.item_gradient);
        setItemOnClickListener(item_gradient, COMMON_GRADIENT);

        item_random = findViewById(R.id.item_random);
        setItemOnClickListener(item_random, COMMON_RANDOM);

        item_shadow = findViewById(R.id.item_shadow);
        setItemOnClickListener(item_shadow, COMMON_SHADOW);

        img_blur = (ImageView) findViewById(R.id.img_blur);

        img_add = findViewById(R.id.img_add);

    }

    /**
     * Each call creates its own handler capturing mode, so an item always reports the constant it
     * was bound with; nothing is sent while mListener is null.
     */
    private void setItemOnClickListener(View v, final int mode) {
        v.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.CommonClicked(mode);
                }
            }
        });
    }

    /**
     * Shows the given bitmap in the blur item's image view.
     */
    public void setBlurImage(Bitmap bmp) {
        img_blur.setImageBitmap(bmp);
    }

    /**
     * INVISIBLE rather than GONE keeps the marker's space in the layout, so hiding it does not
     * shift neighbouring views.
     */
    public void setImgAddVisible(boolean value) {
        if (value) {
            this.img_add.setVisibility(View.VISIBLE);
        } else {
            this.img_add.setVisibility(View.INVISIBLE);
        }
    }

}
