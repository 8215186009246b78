package com.beltabex.lib.border.process;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.beltabex.lib.bitmap.BitmapUtil;
import com.beltabex.lib.border.res.WBBorderRes;

/** draws a nine-part border: corners at their own size, edges stretched between them */
public class WBBorderProcess {

	/** a w x h bitmap, transparent inside the parts, or null when res has no parts; outInnerRect is not filled */
	public static Bitmap processNinePathBorderOuter(Context context, int w, int h, WBBorderRes res, Rect outInnerRect) {
		if (res == null || w <= 0 || h <= 0) return null;
		// left, right, top, bottom, left-top, right-top, left-bottom, right-bottom
		String[] uris = { res.getLeftUri(), res.getRightUri(), res.getTopUri(), res.getBottomUri(),
				res.getLeftTopCornorUri(), res.getRightTopCornorUri(), res.getLeftBottomCornorUri(),
				res.getRightBottomCornorUri() };
		Bitmap[] parts = new Bitmap[8];
		int[] pw = new int[8], ph = new int[8];
		boolean any = false;
		for (int i = 0; i < 8; i++) {
			if (uris[i] != null && uris[i].length() > 0) {
				parts[i] = BitmapUtil.getImageFromAssetsFile(context.getResources(), uris[i]);
			}
			if (parts[i] != null) {
				pw[i] = parts[i].getWidth();
				ph[i] = parts[i].getHeight();
				any = true;
			}
		}
		if (!any) return null;
		Rect[] dst = { new Rect(0, ph[4], pw[0], h - ph[6]), new Rect(w - pw[1], ph[5], w, h - ph[7]),
				new Rect(pw[4], 0, w - pw[5], ph[2]), new Rect(pw[6], h - ph[3], w - pw[7], h),
				new Rect(0, 0, pw[4], ph[4]), new Rect(w - pw[5], 0, w, ph[5]),
				new Rect(0, h - ph[6], pw[6], h), new Rect(w - pw[7], h - ph[7], w, h) };
		Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(out);
		for (int i = 0; i < 8; i++) {
			if (parts[i] != null) {
				canvas.drawBitmap(parts[i], null, dst[i], null);
				parts[i].recycle();
			}
		}
		return out;
	}
}
