/*
 * Card showing one material group: a full-width icon at a 2:1 aspect ratio, the group name, and
 * the content count as "+N". The icon comes from the group resource's bitmap. When that bitmap is
 * null or recycled, a download starts and the image is set in the completion callback. dispose
 * recycles the bitmap the icon currently shows; the group grid adapter calls it before rebinding a
 * reused cell and when it is torn down.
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
import android.widget.TextView;

import com.beltabex.lib.fragmentonlinestore.asyncload.AsyncDownloadFileLoad;
import com.beltabex.lib.fragmentonlinestore.resource.WBMaterialGroupRes;
import com.beltabex.lib.sysutillib.ScreenInfoUtil;
import com.beltabex.mirrorart.R;

public class OnlineMaterialGroupView extends RelativeLayout{
	private WBMaterialGroupRes materialGroupRes;
	private Context mContext;
	private ImageView groupImage;
	private TextView group_name;
	private TextView material_contentCount;
	public OnlineMaterialGroupView(Context context) {
		super(context);
		mContext = context;
		iniView();
	}
	
	public OnlineMaterialGroupView(Context context,AttributeSet attrs) {
		super(context,attrs);
		mContext = context;
		iniView();
	}
	
	@SuppressWarnings("deprecation")
	private void iniView(){
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_online_material_group, this, true);
		
		groupImage = (ImageView)findViewById(R.id.img_group_icon);
		int screen_width = ScreenInfoUtil.screenWidth(mContext);
		// Height is width / 2.0; for example, a 1080-pixel-wide screen gives a 540-pixel-tall
		// icon.
		int pic_height = (int) (screen_width / (1.0F * 2 / 1));
		groupImage.getLayoutParams().width = screen_width;
		groupImage.getLayoutParams().height = pic_height;
		group_name = (TextView) findViewById(R.id.group_name);
		material_contentCount = (TextView) findViewById(R.id.material_contentCount);

	}
	
	/**
	 * wGroupRes must not be null, because its name is read at once. A null count would display as
	 * "+null".
	 */
	public void setMaterialGroupRes(WBMaterialGroupRes wGroupRes){
		materialGroupRes = wGroupRes;
		
		group_name.setText(materialGroupRes.getGroupName());
		Integer count=materialGroupRes.getContentCount();
		material_contentCount.setText("+"+count);
		updateMaterialGroupView();
	}
	
	public void updateMaterialGroupView(){
		if(materialGroupRes!=null){
			setIcon();
		}
	}
	
	private void setIcon(){
		 Bitmap icon=materialGroupRes.getGroupIconBitmap();
		 // A recycled bitmap is treated like a missing one, so a new download is requested.
		 if(icon==null||(icon!=null&&icon.isRecycled())){
			 materialGroupRes.downloadGroupIconOnlineGroupRes(getContext(), new AsyncDownloadFileLoad.AsyncDownloadFileListener(){

				@Override
				public void onProgressUpdate(Integer... values) {
				}

				@Override
				public void onPostExecute(Object result) {
					if (groupImage != null) {
						Bitmap newicon = materialGroupRes.getGroupIconBitmap();
						if (newicon != null && !newicon.isRecycled()) {
							groupImage.setImageBitmap(newicon);
						}
					}
				}

				@Override
				public void onImageDownLoadFaile() {
					
				}
				 
			 });
		 }else if(groupImage!=null&&icon!=null&&!icon.isRecycled()){
			 groupImage.setImageBitmap(icon);
		 }
	}
	
	public void dispose() {
		recycleImageView(groupImage);
	}
	
	/**
	 * Clears the image before recycling, so the view never draws a recycled bitmap. If the
	 * resource hands out this same bitmap, a later setIcon finds it recycled and starts a new
	 * download.
	 */
	private void recycleImageView(ImageView iamgeView){
		if (iamgeView != null) {
			Drawable drawable = iamgeView.getDrawable();
			iamgeView.setImageBitmap(null);
			if (drawable != null) {
				// Assumes the drawable is a BitmapDrawable; any other drawable type throws
				// ClassCastException.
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
