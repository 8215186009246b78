/*
 * Loads bitmaps for a background item, adding support for items whose location type is CACHE. The
 * main image, the icon and the listener-based load all send CACHE paths through getCacheBitmap,
 * which decodes the file at full size; other types go to WBImageRes or to asset loading.
 */
package com.beltabex.mirrorart.widget.bg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.beltabex.lib.bitmap.BitmapUtil;
import com.beltabex.lib.resource.WBImageRes;
import com.beltabex.lib.resource.WBRes;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 背景页面用的资源
 *
 */
public class BgRes extends WBImageRes {
	//主图片
	@Override
	public Bitmap getLocalImageBitmap() {
		if (imageType == WBRes.LocationType.CACHE) {
			return getCacheBitmap(context, getImageFileName(), 1);
		} else {
			return super.getLocalImageBitmap();
		}
	}
	
	/**
	 * 主类图片加载接口.
	 * @param context : 上下文
	 * @param listener : 图片获取的回调监听
	 */
	@Override
	public void getImageBitmap(Context context, WBImageRes.OnResImageLoadListener listener) {
		// A null type reports failure, and since none of the branches below match null, no finish
		// callback follows.
		if(this.imageType == null && listener != null){
			listener.onImageLoadFaile();
		}
		// RES and ASSERT both read imageFileName from assets, only when a listener is present, and
		// the callback runs synchronously on the calling thread.
		if (this.imageType == WBRes.LocationType.RES) {
			if (listener != null) {
				Bitmap bmp = BitmapUtil.getImageFromAssetsFile(getResources(), this.imageFileName);
				listener.onImageLoadFinish(bmp);
			}
		}else if(this.imageType == WBRes.LocationType.ASSERT){// asset目录
			if(listener != null){
				Bitmap bmp = BitmapUtil.getImageFromAssetsFile(getResources(), this.imageFileName);
				listener.onImageLoadFinish(bmp);
			}
		} else if (this.imageType == WBRes.LocationType.CACHE) {// cache路径
			Bitmap bmp = getCacheBitmap(context, getImageFileName(), 1);
			if (listener != null) {
				listener.onImageLoadFinish(bmp);
			}
		}
	}
	//图标
	@Override
	public Bitmap getIconBitmap() {
		Bitmap bitmap = null;
		// A missing icon name means no icon, whatever the icon type.
		if (getIconFileName() == null) {
			return null;
		}
		if (getIconType() == WBRes.LocationType.CACHE) {
			bitmap = getCacheBitmap(context, getIconFileName(), 1);
		} else {
			bitmap = super.getIconBitmap();
		}
		return bitmap;
	}
	//获取缓存中的背景图片
	private Bitmap getCacheBitmap(Context context, String fileName, int sampleSize){
		Bitmap image = null;
		InputStream inputStream = null;
		try {
			// fileName is used as a file path on disk. A missing file throws
			// FileNotFoundException, which is an IOException, so the method returns null.
			inputStream = new FileInputStream(fileName);
			if (inputStream != null) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				// A sample size of 1 decodes at full resolution, and ARGB_8888 keeps four bytes
				// per pixel.
				options.inSampleSize = sampleSize;
				options.inPurgeable = true;
				options.inInputShareable = true;
				options.inPreferredConfig = Bitmap.Config.ARGB_8888;
				image = BitmapFactory.decodeStream(inputStream, null, options);
				inputStream.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return image;
	}
}
