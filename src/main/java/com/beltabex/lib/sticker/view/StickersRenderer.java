/*
 * Abstract contract for code that holds a view's stickers, draws them and interprets touches on
 * them. A hosting view such as StickerCanvasView passes its size through sizeChanged, its onDraw
 * canvas to drawFrame and its touches to onTouchEvent, and uses createFrameBitmap for the exported
 * image. Free puzzle stickers have their own count and clear methods, separate from the user's
 * stickers. The selection frame is an ImageTransformPanel handed in through setTransPanel, and
 * state changes reach the host through the StickerStateCallback.
 */
package com.beltabex.lib.sticker.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;

import com.beltabex.lib.sticker.core.Sticker;
import com.beltabex.lib.sticker.core.StickerRenderable;
import com.beltabex.lib.sticker.util.ImageBackground;
import com.beltabex.lib.sticker.util.ImageTransformPanel;
import com.beltabex.lib.sticker.util.StickerStateCallback;

import java.util.List;

/** Holds and draws the stickers of a view. Set the panel, background and callback before use. */
public abstract class StickersRenderer {

	public abstract void addSticker(StickerRenderable c);

	public abstract List<StickerRenderable> getStickerRenderables();

	public abstract void removeSprite(StickerRenderable sprite);

	public abstract void onResume();

	public abstract void onPause();

	public abstract void onShow();

	public abstract void onHide();

	public abstract void clearStickers();

	public abstract void clearStickersOnlyFreePuzzle();

	public abstract int getStickersCount();

	public abstract int getStickersNoFreePuzzleCount();

	public abstract void setBackground(ImageBackground b);

	public abstract void setForegroundBitmapDrawable(BitmapDrawable bd);

	public abstract void setTransPanel(ImageTransformPanel panel);

	public abstract void removeCurSelectedSticker();

	public abstract Sticker getCurRemoveSticker();

	public abstract void hideCurSelectedSticker();

	public abstract void cancelSelected();

	public abstract void replaceCurrentStickerWithImage(Bitmap bmp);

	public abstract void replaceCurrentStickerSize(int width, int height);

	public abstract void replaceCurrentStickerWithImageNoBorder(Bitmap bmp);

	public abstract void cloneCurSelectedSticker();

	public abstract StickerRenderable hitTest(float x, float y);

	public abstract StickerRenderable hitTestWithCallback(float x, float y);

	public abstract boolean onTouchEvent(MotionEvent event);

	public abstract void drawFrame(Canvas canvas);

	public abstract void sizeChanged(int width, int height);

	/**
	 * StickerCanvasView returns this to its callers as a new bitmap of the stickers without the
	 * selection frame.
	 */
	public abstract Bitmap createFrameBitmap();

	public abstract void setCallback(StickerStateCallback callback);

	public abstract StickerRenderable getCurRenderable();

	public abstract void setIsShowShadow(boolean isShowShadow);

	/**
	 * The same shadow switch as the one-argument form, with a shadow colour added.
	 */
	public abstract void setIsShowShadow(boolean isShowShadow, int color);
}
