package com.beltabex.lib.loader;

import android.graphics.Bitmap;

public interface ImageCallBack {

	/**
	 * 当数据获取或者加载完毕后触发
	 * 
	 * @param bitmap
	 *            图片bitmap
	 * @param url
	 *            图片URL
	 */
	public void onImageLoader(Bitmap bitmap, String url);

}
