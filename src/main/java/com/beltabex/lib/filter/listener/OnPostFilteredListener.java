/*
 * Single-method callback interface through which a caller receives the image a filter produced.
 */
package com.beltabex.lib.filter.listener;

import android.graphics.Bitmap;

public interface OnPostFilteredListener {
	
	/**
	 * 返回滤镜生成的Bitmap
	 * @param bitmap
	 */
	public void postFiltered(Bitmap bitmap);
}
