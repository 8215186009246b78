package com.beltabex.instatextview.resource.manager;

import com.beltabex.instatextview.resource.FontRes;

/** The fonts offered by the text editor; the first is the system default. */
public class FontManager {
	private static final String[] FONTS = { null, "fonts/DejaVuSerif.ttf", "fonts/DejaVuSerif-Italic.ttf",
			"fonts/DejaVuSansMono-Bold.ttf" };

	public int getCount() {
		return FONTS.length;
	}

	public FontRes getRes(int pos) {
		return new FontRes(FONTS[pos]);
	}
}
