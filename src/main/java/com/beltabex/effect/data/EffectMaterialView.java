/*
 * Renders one template cell: an icon image plus a hint image that is shown only while the template
 * has no icon bitmap. setMaterialRes stores the template and refreshes the view. Before the new
 * icon is set, the old one is recycled, and dispose lets the adapter release the icon when the
 * cell is reused or the grid ends.
 */
package com.beltabex.effect.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.beltabex.lib.onlinestore.resource.WBMaterialRes;
import com.beltabex.mirrorart.R;
import com.beltabex.mirrorart.manager.resource.PuzzleRes;

public class EffectMaterialView extends RelativeLayout {
    private WBMaterialRes wbRes;
    private ImageView iconImage;
    private ImageView hintImage;
    private PuzzleRes puzzleRes;

    public EffectMaterialView(Context context) {
        super(context);
        iniView();
    }

    public EffectMaterialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        iniView();
    }

    private void iniView() {
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.effect_manager_view, this, true);
        iconImage = (ImageView) findViewById(R.id.store_m_icon_img);
        hintImage = (ImageView) findViewById(R.id.material_download_hint);
        wbRes = new WBMaterialRes();
    }

    public void setMaterialRes(PuzzleRes wRes) {
        puzzleRes = wRes;
        // The template is read here before updateManagerView's null check, so the argument must
        // not be null.
        wbRes.setIconType(puzzleRes.getIconType());
        updateManagerView();
    }

    private void updateManagerView() {
        if (puzzleRes != null) {
            setIcon();
            if (puzzleRes.getIconBitmap() != null) {
                hintImage.setVisibility(View.INVISIBLE);
            } else {
                hintImage.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setIcon() {
        Bitmap icon = puzzleRes.getIconBitmap();
        if (iconImage != null) {
            // Recycles the bitmap currently shown before replacing it.
            dispose();
            iconImage.setImageBitmap(icon);
        }
    }

    public void dispose() {
        recycleImageView(iconImage);
    }

    private void recycleImageView(ImageView iamgeView) {
        if (iamgeView != null) {
            Drawable drawable = iamgeView.getDrawable();
            iamgeView.setImageBitmap(null);
            if (drawable != null) {
                // The cast assumes the icon is a BitmapDrawable, which holds when it was set
                // through setImageBitmap; any other drawable type would throw ClassCastException.
                BitmapDrawable db = (BitmapDrawable) drawable;
                db.setCallback(null);
                Bitmap bitmapLogo = db.getBitmap();
                // The isRecycled check means disposing twice does not recycle the same bitmap
                // again.
                if (bitmapLogo != null && !bitmapLogo.isRecycled())
                    bitmapLogo.recycle();
            }
        }
    }
}
