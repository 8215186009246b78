package com.beltabex.instatextview.textview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.beltabex.instatextview.labelview.LabelSticker;
import com.beltabex.lib.sticker.core.Sticker;
import com.beltabex.lib.sticker.drawonview.StickerCanvasView;
import com.beltabex.lib.sticker.util.StickerStateCallback;
import com.beltabex.lib.text.TextDrawer;

/** Puts text stickers on the editor's sticker canvas and follows its selection. */
public class ShowTextStickerView extends FrameLayout implements StickerStateCallback {
	protected StickerCanvasView surfaceView;
	protected Sticker seletedSticker;
	InstaTextView instaTextView;

	public ShowTextStickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setStickerCanvasView(StickerCanvasView view) {
		surfaceView = view;
	}

	public void setSurfaceVisibility(int visibility) {
		if (surfaceView != null)
			surfaceView.setVisibility(visibility);
	}

	public int getStickerCount() {
		return surfaceView != null ? surfaceView.getStickersCount() : 0;
	}

	/** Renders the label's bitmap without letting LabelSticker's zoom grow the model's text size. */
	private static void render(LabelSticker sticker) {
		TextDrawer td = sticker.getTextDrawer();
		float size = td.getTextSize();
		sticker.releaseImage();
		sticker.updateBitmap();
		td.setTextSize(size);
	}

	/** Adds the text centred in area (or in the canvas), at most 80% of its width. */
	void addTextSticker(TextDrawer td, RectF area) {
		LabelSticker sticker = new LabelSticker(getContext(), td);
		render(sticker);
		RectF r = area != null ? area : new RectF(0, 0, surfaceView.getWidth(), surfaceView.getHeight());
		float s = Math.min(1, r.width() * 0.8f / sticker.getWidth());
		Matrix scale = new Matrix();
		scale.setScale(s, s);
		Matrix pan = new Matrix();
		pan.setTranslate(r.centerX() - sticker.getWidth() * s / 2, r.centerY() - sticker.getHeight() * s / 2);
		surfaceView.addSticker(sticker, new Matrix(), pan, scale);
		surfaceView.onShow();
	}

	/** Redraws the current (just re-edited) text sticker in place. */
	void updateTextSticker(LabelSticker sticker) {
		render(sticker);
		surfaceView.replaceCurrentStickerSize(sticker.getWidth(), sticker.getHeight());
	}

	@Override
	public void onImageDown(Sticker sticker) {
		seletedSticker = sticker;
	}

	@Override
	public void onDoubleClicked() {
		if (seletedSticker instanceof LabelSticker && instaTextView != null)
			instaTextView.editLabel((LabelSticker) seletedSticker);
	}

	@Override
	public void stickerSelected(Sticker sticker) {
		seletedSticker = sticker;
	}

	/** Leaves the selection set: the app's subclass deletes it after this returns. */
	@Override
	public void editButtonClicked() {
	}

	@Override
	public void noStickerSelected() {
		seletedSticker = null;
	}
}
