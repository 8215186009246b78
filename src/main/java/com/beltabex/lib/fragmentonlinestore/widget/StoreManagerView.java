/*
 * Shows one material resource as an icon with a select mark on top, inflated from
 * view_store_manager into this RelativeLayout. setMaterialRes stores the resource and refreshes
 * both images, and setSelectFlag puts the mark bitmap in or takes it out. dispose and
 * setSelectFlag free bitmaps through recycleImageView, which clears the ImageView before recycling
 * the bitmap it showed.
 */
package com.beltabex.lib.fragmentonlinestore.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.beltabex.lib.bitmap.BitmapUtil;
import com.beltabex.lib.fragmentonlinestore.resource.WBMaterialRes;
import com.beltabex.mirrorart.R;

public class StoreManagerView extends RelativeLayout {


    private WBMaterialRes wbRes;
   private ImageView iconImage;
   private ImageView selectImage;
   private  boolean selectFlag;


    public StoreManagerView(Context context) {
        super(context);
        iniView();
    }

    public StoreManagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        iniView();
    }

    /**
     * Both constructors call this, so iconImage and selectImage are set before any other method
     * runs.
     */
    private void iniView(){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_store_manager, this, true);
       iconImage= (ImageView) findViewById(R.id.store_m_icon_img);
       selectImage= (ImageView) findViewById(R.id.store_m_select);
    }



    public void setMaterialRes(WBMaterialRes res){
        wbRes=res;
        updateManagerView();

    }

    /**
     * A null or already recycled icon is skipped, which leaves whatever the icon view held. The
     * stored flag is applied again so the mark is redrawn.
     */
    private void updateManagerView(){
        Bitmap icon=wbRes.getIconBitmap();
        if(icon!=null   &&!icon.isRecycled()){
            iconImage.setImageBitmap(icon);
        }
       setSelectFlag(selectFlag);
    }


    public void dispose(){
        recycleImageView(iconImage);

    }

    /**
     * Expects a BitmapDrawable; any other drawable type fails the cast. Detaching the drawable
     * first keeps the view from drawing a recycled bitmap.
     */
    private void recycleImageView(ImageView imageView){
        if(imageView!=null){
            Drawable drawable=imageView.getDrawable();
            imageView.setImageBitmap(null);
            if (drawable !=null) {
                BitmapDrawable bitmapDrawable = ((BitmapDrawable) drawable);
                bitmapDrawable.setCallback(null);
                Bitmap bitmapLogo = bitmapDrawable.getBitmap();
                if (bitmapLogo != null && !bitmapLogo.isRecycled()) {
                    bitmapLogo.recycle();
                }
            }
        }
    }

    public boolean isSelectFlag() {
        return selectFlag;
    }

    /**
     * Each call frees the previous mark and decodes a new one only when the flag is true, so false
     * leaves the mark empty.
     */
    public void setSelectFlag(boolean selectFlag) {
        this.selectFlag = selectFlag;
        recycleImageView(selectImage);
        if(selectFlag){
            selectImage.setImageBitmap(BitmapUtil.getImageFromResourceFile(getResources(), R.drawable.img_pic_select));
        }
    }
}
