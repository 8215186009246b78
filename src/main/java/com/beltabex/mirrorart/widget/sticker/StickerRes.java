/*
 * Sticker image resource that can also load from cache files. When the image or icon location is
 * CACHE, the stored file name is read as a file path and decoded at full size. Other locations use
 * the parent's loading, or the assets for RES and ASSERT.
 */
package com.beltabex.mirrorart.widget.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.beltabex.lib.bitmap.BitmapUtil;
import com.beltabex.lib.resource.WBImageRes;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class StickerRes extends WBImageRes {
	
	@Override
	public Bitmap getLocalImageBitmap(){
		// A missing location type yields null rather than a parent lookup.
		if(imageType == null) {
			return null;
		}else if(imageType == LocationType.CACHE){
			return this.getCacheBitmap(context, getImageFileName(), 1);
		}else{
			return super.getLocalImageBitmap();
		}
	}
	
	@Override
	public void getImageBitmap(Context context, OnResImageLoadListener listener) {
		// With no type, the listener gets a failure. Null matches none of the later branches, so
		// no bitmap is delivered after it.
		if(imageType == null) {
			if(listener != null) {
				listener.onImageLoadFaile();
			}
		}
		
		// RES and ASSERT both read imageFileName from assets.
		if(imageType == LocationType.RES) {
			if(listener != null) {
				Bitmap bmp = BitmapUtil.getImageFromAssetsFile(getResources(), imageFileName);
				listener.onImageLoadFinish(bmp);
			}
		}else if(imageType == LocationType.ASSERT) {
			if(listener != null) {
				Bitmap bmp = BitmapUtil.getImageFromAssetsFile(getResources(), imageFileName);
				listener.onImageLoadFinish(bmp);
			}
		}else if(imageType == LocationType.CACHE){
			// The cache file is decoded even when there is no listener to receive it.
			Bitmap bmp = this.getCacheBitmap(context, getImageFileName(), 1);
			if(listener != null) {
				listener.onImageLoadFinish(bmp);
			}
		}
	}

	@Override
	public Bitmap getIconBitmap(){
		// A missing icon name yields null before the location is checked.
		if(getIconFileName() == null) {
			return null;
		}else if(getIconType() == LocationType.CACHE){
			return this.getCacheBitmap(context, getIconFileName(), 1);
		}else{
			return super.getIconBitmap();
		}
	}

	/**
	 * Opens fileName directly as a file path; the context argument is not used. A sample size of 1
	 * decodes at full resolution in ARGB_8888. A missing or unreadable file raises an IOException,
	 * which is printed, and null is returned.
	 */
	private Bitmap getCacheBitmap(Context context, String fileName, int sampleSize) {
		Bitmap image = null;
		InputStream is = null;
		try {
			is = new FileInputStream(fileName);
			if (is != null) {
				final BitmapFactory.Options options = new BitmapFactory.Options();
				options.inSampleSize = sampleSize;
				
				options.inPurgeable = true;
				options.inInputShareable = true;  
				
				options.inPreferredConfig = Bitmap.Config.ARGB_8888;
				image = BitmapFactory.decodeStream(is, null, options);
				is.close();
			}
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		return image;
	}
}
