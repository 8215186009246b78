/*
 * Grid cell showing one material's icon. The icon comes from the material resource's bitmap, and a
 * download is started when that bitmap is null or recycled. dispose and disposePostionView recycle
 * the bitmaps shown in the icon image and the position image. The material grid adapter calls
 * dispose before rebinding a reused cell.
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

import com.beltabex.lib.fragmentonlinestore.asyncload.AsyncDownloadFileLoad;
import com.beltabex.lib.fragmentonlinestore.resource.WBMaterialRes;
import com.beltabex.mirrorart.R;

public class OnlineMaterialView extends RelativeLayout{
	private WBMaterialRes materialRes;
	private Context mContext;
	private ImageView iconImage;
	private ImageView img_positionView;
	public OnlineMaterialView(Context context) {
		super(context);
		mContext = context;
		iniView();
	}
	
	public OnlineMaterialView(Context context,AttributeSet attrs) {
		super(context,attrs);
		mContext = context;
		iniView();
	}
	
	private void iniView(){
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_online_material, this, true);
		
		iconImage = (ImageView)findViewById(R.id.material_icon_img);
		img_positionView = (ImageView) findViewById(R.id.img_positionView);
	}
	
	/**
	 * Keeps the resource and refreshes the icon at once. A null resource is stored but draws
	 * nothing.
	 */
	public void setMaterialRes(WBMaterialRes wRes){
		materialRes=wRes;
		
		updateMaterialView();
	}
	
	public void updateMaterialView(){
		if(materialRes!=null){
			setIcon();
		}
	}
	
	private void setIcon(){
		 Bitmap icon=materialRes.getIconBitmap();
		 // A recycled bitmap counts as missing, so a new download is requested.
		 if(icon==null||(icon!=null&&icon.isRecycled())){
			 materialRes.downloadIconOnlineRes(getContext(), new AsyncDownloadFileLoad.AsyncDownloadFileListener(){

				@Override
				public void onProgressUpdate(Integer... values) {
				}

				@Override
				public void onPostExecute(Object result) {
					if (iconImage != null) {						
						Bitmap newicon = materialRes.getIconBitmap();
						if (newicon != null && !newicon.isRecycled()) {							
							iconImage.setImageBitmap(newicon);
						}
					}
				}

				@Override
				public void onImageDownLoadFaile() {
					
				}
				 
			 });
		 }else if(iconImage!=null&&icon!=null&&!icon.isRecycled()){
			 iconImage.setImageBitmap(icon);
		 }
	}
	
	public void dispose() {
		recycleImageView(iconImage);
	}
	
	/**
	 * Recycles only the position image, which this class never sets itself.
	 */
	public void disposePostionView(){
		recycleImageView(img_positionView);
	}
	
	/**
	 * Clears the image before recycling so nothing draws a recycled bitmap. The cast fails for any
	 * drawable that is not a BitmapDrawable.
	 */
	private void recycleImageView(ImageView iamgeView){
		if (iamgeView != null) {
			Drawable drawable = iamgeView.getDrawable();
			iamgeView.setImageBitmap(null);
			if (drawable != null) {
				BitmapDrawable db = (BitmapDrawable) drawable;
				db.setCallback(null);
				Bitmap bitmapLogo = db.getBitmap();
				if (bitmapLogo != null && !bitmapLogo.isRecycled()) {
					bitmapLogo.recycle();
				}
			}
		}
	}

}
