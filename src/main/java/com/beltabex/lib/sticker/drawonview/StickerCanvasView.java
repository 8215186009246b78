/*
 * Hosts a sticker scene on a transparent view and hands every operation to a StickersRenderer that
 * startRender() creates. startRender() also creates the transform panel that the renderer draws as
 * the selection frame. Until startRender() runs, renderer is null. onSizeChanged, onDraw and
 * onTouchEvent check for that and do nothing, but the other public methods use renderer directly,
 * so they need startRender() first. Most mutators call invalidate(), so the next onDraw repaints
 * the whole scene through renderer.drawFrame.
 */
package com.beltabex.lib.sticker.drawonview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.beltabex.lib.sticker.core.Sticker;
import com.beltabex.lib.sticker.core.StickerRenderable;
import com.beltabex.lib.sticker.util.ImageBackground;
import com.beltabex.lib.sticker.util.ImageTransformPanel;
import com.beltabex.lib.sticker.util.StickerStateCallback;
import com.beltabex.lib.sticker.view.StickersRenderer;

/** A transparent view over the photo that shows and edits the stickers. Call startRender() first. */
public class StickerCanvasView extends View {
	/**
	 * Created by startRender() and null before it; the framework callbacks below guard against
	 * null.
	 */
	private StickersRenderer renderer;
	/**
	 * The same panel instance the renderer draws with, so addSticker can point it at a sticker
	 * directly.
	 */
	private ImageTransformPanel panel;

	public StickerCanvasView(Context context) {
		super(context);
	}

	public StickerCanvasView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void startRender() {
		renderer = new ViewStickersRenderer();
		panel = new ImageTransformPanel(getContext());
		renderer.setTransPanel(panel);
		renderer.setBackground(new ImageBackground());
		// Before the first layout this passes 0x0; onSizeChanged sends the real size later, but
		// only once a renderer exists.
		renderer.sizeChanged(getWidth(), getHeight());
	}

	public void onShow() {
		renderer.onShow();
		invalidate();
	}

	public void setStickerCallBack(StickerStateCallback callback) {
		renderer.setCallback(callback);
	}

	/** Adds the sticker on top and makes it the current sticker. */
	public void addSticker(Sticker sticker, Matrix rotate, Matrix pan, Matrix scale) {
		StickerRenderable r = new StickerRenderable(sticker, rotate, pan, scale);
		renderer.addSticker(r);
		// The frame is pointed at the new sticker and made visible here, so it shows at once
		// without waiting for a touch.
		panel.setStickerRenderable(r);
		panel.isVisible = true;
		invalidate();
	}

	public void replaceCurrentStickerSize(int width, int height) {
		renderer.replaceCurrentStickerSize(width, height);
		invalidate();
	}

	public Sticker getCurRemoveSticker() {
		return renderer.getCurRemoveSticker();
	}

	public void removeCurSelectedSticker() {
		renderer.removeCurSelectedSticker();
		invalidate();
	}

	public void cancelSelected() {
		renderer.cancelSelected();
		invalidate();
	}

	/** The user's stickers and texts; the free collage's photos (free puzzle stickers) do not count. */
	public int getStickersCount() {
		return renderer.getStickersNoFreePuzzleCount();
	}

	public void clearStickers() {
		renderer.clearStickers();
		invalidate();
	}

	public void clearStickersOnlyFreePuzzle() {
		renderer.clearStickersOnlyFreePuzzle();
		invalidate();
	}

	public void setIsShowShadow(boolean isShowShadow, int color) {
		renderer.setIsShowShadow(isShowShadow, color);
		invalidate();
	}

	/** A new bitmap of the stickers without the selection frame, or null while the view has no size. */
	public Bitmap getResultBitmap() {
		// A view that has not been laid out yet gives null instead of asking the renderer for an
		// empty bitmap.
		if (getWidth() <= 0 || getHeight() <= 0)
			return null;
		Bitmap bmp = renderer.createFrameBitmap();
		invalidate();
		return bmp;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (renderer != null)
			renderer.sizeChanged(w, h);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (renderer != null)
			renderer.drawFrame(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (renderer == null)
			return false;
		// The view redraws after every touch event, handled or not, so any move or selection
		// change made by the renderer appears.
		boolean handled = renderer.onTouchEvent(event);
		invalidate();
		return handled;
	}
}
