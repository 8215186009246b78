package com.beltabex.lib.border;

import android.content.Context;
import android.graphics.Bitmap;

import com.beltabex.lib.bitmap.BitmapUtil;
import com.beltabex.lib.border.process.WBBorderProcess;
import com.beltabex.lib.border.res.WBBorderRes;

/** builds a w x h frame with a transparent inside, to be stretched over a picture */
public class TBorderProcess {
	/** never null; frameBitmap is null without a frame */
	public static BorderReturns processNinePathBorderOuter(Context context, int w, int h, TBorderRes res) {
		BorderReturns br = new BorderReturns();
		if (res == null || w <= 0 || h <= 0) return br;
		if (res.getBorderType() == WBBorderRes.BorderType.IMAGE) {
			Bitmap frame = BitmapUtil.getImageFromAssetsFile(context.getResources(), res.getFrameImageDir() + "frame.png");
			if (frame != null) {
				br.frameBitmap = Bitmap.createScaledBitmap(frame, w, h, false);
				if (br.frameBitmap != frame) frame.recycle();
			}
		} else {
			br.frameBitmap = WBBorderProcess.processNinePathBorderOuter(context, w, h, res, null);
		}
		return br;
	}
}
