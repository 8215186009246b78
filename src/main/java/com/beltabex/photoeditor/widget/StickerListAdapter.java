/*
 * Supplies one image row per sticker in a StickerManager, showing each sticker's icon bitmap. The
 * adapter owns these bitmaps. When a row is reused, it recycles the icon it showed before loading
 * the new one, and dispose recycles the icon in every row it ever created. Each inflated row's
 * holder is kept in a list for that purpose.
 */
package com.beltabex.photoeditor.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.beltabex.photoeditor.R;
import com.beltabex.photoeditor.manager.StickerManager;

import java.util.ArrayList;
import java.util.List;

public class StickerListAdapter extends BaseAdapter {
	
	private StickerManager stickerManager;
	private Context context;
	private List<Holder> holders;

	public StickerListAdapter(Context context, StickerManager stickerManager) {
		this.context = context;
		this.stickerManager = stickerManager;
		holders = new ArrayList<Holder>();
	}
	
	@Override
	public int getCount() {
		return stickerManager != null? stickerManager.getCount() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the sticker resource.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		 Holder holder;
		 
		 if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// Inflated without a parent; the new holder is recorded so dispose can reach this
				// row later.
				convertView = (FrameLayout) inflater.inflate(
						R.layout.item_photoeditr_sticker, null);
				holder = new Holder();
				holder.imageView = (ImageView)convertView.findViewById(R.id.sticker_item_img);
				convertView.setTag(holder);
				holders.add(holder);
		 }else{
			 holder = (Holder)convertView.getTag();
			 ImageView iv = holder.imageView;
			 // The old icon is recycled before the new one is set, so a bitmap from getIconBitmap
			 // must not be used anywhere else once shown.
			 recycleImageView(iv);
		 }
		 
		 if(stickerManager != null){
			 Bitmap bitmap = stickerManager.getRes(position).getIconBitmap();
			 holder.imageView.setImageBitmap(bitmap);
		 }
		 
	    return convertView;
	}

	public void dispose(){
		for(Holder holder : holders){
			recycleImageView(holder.imageView);
		}
		holders.clear();
	}
	
	/**
	 * Recycle the icon of imageView
	 */
	public void recycleImageView(ImageView iamgeView) {
		if(iamgeView != null ){
		// free the previous icon
		Drawable drawable = iamgeView.getDrawable();
		// The view is cleared before its bitmap is recycled, so it never draws a recycled bitmap.
		iamgeView.setImageBitmap(null);
		if (drawable != null) {
			// Any drawable is assumed to be a BitmapDrawable; another type would throw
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
	
	private static class Holder {
        public ImageView imageView;
    }
}
