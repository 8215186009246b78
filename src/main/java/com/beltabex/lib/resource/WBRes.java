/*
 * Base of every resource item: a name, an icon location, optional label text with a show flag, and
 * a context used to reach Android resources and assets. Subclasses reuse loadBitmap for their own
 * images. getType reports the concrete class's simple name, so each subclass yields its own value.
 */
package com.beltabex.lib.resource;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.beltabex.lib.bitmap.BitmapUtil;

public class WBRes {

	public enum LocationType {
		RES, ASSERT, ONLINE, CACHE
	}

	protected Context context;
	private String name;
	private String iconFileName;
	private LocationType iconType;
	private String showText;
	/**
	 * Off by default; the strip adapter shows the label only when this is on and showText is
	 * non-null.
	 */
	private boolean isShowText = false;

	public void setContext(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public Resources getResources() {
		// Null when no context has been set, which callers such as WBColorRes check before
		// resolving ids.
		return context == null ? null : context.getResources();
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setIconFileName(String iconFileName) {
		this.iconFileName = iconFileName;
	}

	public String getIconFileName() {
		return iconFileName;
	}

	public void setIconType(LocationType iconType) {
		this.iconType = iconType;
	}

	public LocationType getIconType() {
		return iconType;
	}

	public void setShowText(String showText) {
		this.showText = showText;
	}

	public String getShowText() {
		return showText;
	}

	public void setIsShowText(boolean isShowText) {
		this.isShowText = isShowText;
	}

	public boolean getIsShowText() {
		return isShowText;
	}

	public String getType() {
		return getClass().getSimpleName();
	}

	public Bitmap getIconBitmap() {
		return loadBitmap(iconType, iconFileName);
	}

	/** RES and ASSERT names are asset paths, CACHE and ONLINE are file paths; a new bitmap per call, null on error. */
	protected Bitmap loadBitmap(LocationType type, String file) {
		// A missing location type or file name gives null without touching the context.
		if (type == null || file == null) return null;
		try {
			// decodeFile answers null when the file is missing or cannot be decoded.
			if (type == LocationType.CACHE || type == LocationType.ONLINE)
				return BitmapFactory.decodeFile(file);
			// Both RES and ASSERT names are read from assets, and both need a context.
			return context == null ? null : BitmapUtil.getImageFromAssetsFile(context.getResources(), file);
		} catch (Throwable e) {
			return null;
		}
	}
}
