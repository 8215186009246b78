/*
 * Sticker that draws a padded copy of a bitmap as a single-colour silhouette. The constructor
 * takes ownership of the given bitmap, copies it with a transparent 10 dp margin on every side and
 * recycles the original. drawInCanvas paints the copy through the sticker's transform with its
 * alpha and a colour filter until releaseImage frees it.
 */
package com.beltabex.photoeditor.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;

import com.beltabex.lib.sticker.core.Sticker;
import com.beltabex.lib.sysutillib.ScreenInfoUtil;

public class ColorSticker extends Sticker {
	private Bitmap srcBitmap;
	private int padding;
	
	private int color=0xffffffff;

	public ColorSticker(Context context, int screenWidth, Bitmap initedBitmap) {
		super(screenWidth);
		
		padding = ScreenInfoUtil.dip2px(context, 10.0f);

		// Example: a 200 by 100 bitmap with 30 px of padding (10 dp at density 3) becomes 260 by
		// 160.
		int width = initedBitmap.getWidth() + padding * 2;
		int height = initedBitmap.getHeight() + padding * 2;
		
		Bitmap bitmap = Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_4444);
		Canvas canvas = new Canvas(bitmap);
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
		canvas.drawBitmap(initedBitmap, padding, padding, null);
		
		if (initedBitmap != null && !initedBitmap.isRecycled()) {
		    // The caller's bitmap is recycled here, so it must not be drawn or reused after
		    // construction.
		    initedBitmap.recycle();
		}
		
		srcBitmap = bitmap;
	}

	@Override
	public int getWidth() {
		return srcBitmap != null ? srcBitmap.getWidth() : 0;
	}

	@Override
	public int getHeight() {
		return srcBitmap != null ? srcBitmap.getHeight() : 0;
	}

	@Override
	public void drawInCanvas(Canvas canvas) {
		if (srcBitmap != null) {
			Matrix initMatrix = this.transform;

			if (this.srcBitmap != null) {
				float scalex = this.srcBitmap.getWidth() / this.srcBitmap.getWidth();
				float scaley = this.srcBitmap.getHeight() / this.srcBitmap.getHeight();
				float scale = scalex < scaley ? scalex : scaley;
				initMatrix.postScale(scale, scale);
			}
			
			canvas.setDrawFilter(new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
			Paint paint = new Paint();
			paint.setAlpha(this.alpha);
			paint.setAntiAlias(true);
			// A multiply of zero with the colour as the add sets every pixel's RGB to that colour
			// and keeps its alpha, so the default white draws a white silhouette of the image.
			LightingColorFilter lcf = new LightingColorFilter(0x00000000,color);
			paint.setColorFilter(lcf);
			

			if (this.srcBitmap != null) {
				canvas.drawBitmap(this.srcBitmap, initMatrix, paint);
			}
		}
	}

	public void releaseImage() {
		if (srcBitmap != null && !srcBitmap.isRecycled()) {
			srcBitmap.recycle();
		}
		srcBitmap = null;
	}
	
	public int getPadding() {
		return padding;
	}
	
	@Override
	public int getColor() {
		return color;
	}

	@Override
	public void setColor(int color) {
		this.color = color;
	}
}
