package com.beltabex.instatextview.resource;

import android.content.Context;
import android.graphics.Typeface;

/** A font of the text editor: an asset font file, or the system default when there is none. */
public class FontRes {
	private String fontFileName;

	public FontRes(String fontFileName) {
		this.fontFileName = fontFileName;
	}

	public Typeface getFontTypeface(Context context) {
		if (fontFileName != null) {
			try {
				return Typeface.createFromAsset(context.getAssets(), fontFileName);
			} catch (RuntimeException e) {
			}
		}
		return Typeface.DEFAULT;
	}
}
