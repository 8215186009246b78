package com.beltabex.lib.sticker.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.beltabex.lib.bitmap.BitmapUtil;

/**
 * A picture with no position of its own: its StickerRenderable writes the
 * current bitmap-to-view matrix into {@link #transform} before each draw.
 */
public class Sticker {
	protected Matrix transform = new Matrix();
	protected int alpha = 255;
	private Bitmap bitmap;
	private boolean isFreePuzzleBitmap;
	private boolean isShowBorder;
	private boolean isShowShadow;
	private int shadowColor = Color.GRAY;

	public Sticker(int screenWidth) {
	}

	public int getWidth() {
		return bitmap != null ? bitmap.getWidth() : 0;
	}

	public int getHeight() {
		return bitmap != null ? bitmap.getHeight() : 0;
	}

	public void drawInCanvas(Canvas canvas) {
		if (bitmap == null || bitmap.isRecycled())
			return;
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		int w = bitmap.getWidth(), h = bitmap.getHeight(), d = Math.max(w, h) / 40 + 1;
		canvas.save();
		canvas.concat(transform);
		if (isShowShadow) {
			// drop shadow: the picture's rectangle, offset down and right past the border
			paint.setColor(shadowColor);
			paint.setAlpha(alpha * 3 / 5);
			canvas.drawRect(2 * d, 2 * d, w + 2 * d, h + 2 * d, paint);
		}
		paint.setAlpha(alpha);
		canvas.drawBitmap(bitmap, 0, 0, paint);
		if (isShowBorder) {
			paint.setColor(Color.WHITE);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(d);
			canvas.drawRect(0, 0, w, h, paint);
		}
		canvas.restore();
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	/** A plain sticker has no tint; ColorSticker keeps one. */
	public int getColor() {
		return 0;
	}

	public void setColor(int color) {
	}

	public boolean getIsFreePuzzleBitmap() {
		return isFreePuzzleBitmap;
	}

	public void setIsFreePuzzleBitmap(boolean isFreePuzzleBitmap) {
		this.isFreePuzzleBitmap = isFreePuzzleBitmap;
	}

	public void dispos() {
		BitmapUtil.ourBitmapRecycle(bitmap, false);
		bitmap = null;
	}

	/** No sticker here is locked to its size. */
	public boolean getisNoDrag() {
		return false;
	}

	public void setIsShowBorder(boolean isShowBorder) {
		this.isShowBorder = isShowBorder;
	}

	public boolean getIsShowBorder() {
		return isShowBorder;
	}

	public void setIsShowShadow(boolean isShowShadow) {
		this.isShowShadow = isShowShadow;
	}

	public void setIsShowShadow(boolean isShowShadow, int shadowColor) {
		this.isShowShadow = isShowShadow;
		this.shadowColor = shadowColor;
	}
}
