/*
 * Extends the text sticker view with bitmap stickers placed on its surface. It also frees a
 * selected sticker's bitmap after the edit button is handled.
 */
package com.beltabex.mirrorart.widget.label;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;

import com.beltabex.instatextview.textview.ShowTextStickerView;
import com.beltabex.lib.sticker.core.Sticker;

public class ISShowTextStickerView extends ShowTextStickerView {

	
	public ISShowTextStickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public int getStickerCount() {
		
		// With no surface yet, the count is 0 instead of a failure.
		if (this.surfaceView != null) {

			return this.surfaceView.getStickersCount();
		} else {

			return 0;
		}
	}
	
	public void addSticker(Bitmap stickerBmp) {

		Sticker sticker = new Sticker(getWidth());
		sticker.setBitmap(stickerBmp);

		// The sticker is scaled to one third of the surface width and moved by one sixth of each
		// surface side. For example, a 900 px wide surface and a 150 px sticker give scale 2, so
		// the sticker is 300 px wide, offset by 150 px.
		float scaleset3 = surfaceView.getWidth() / 3.0f / sticker.getWidth();
		Matrix stickerRotate = new Matrix();
		Matrix stickerMove = new Matrix();
		Matrix stickerScale = new Matrix();

		stickerScale.postScale(scaleset3, scaleset3);
		stickerMove.postTranslate(surfaceView.getWidth() / 6.0f,
				surfaceView.getHeight() / 6.0f);

		surfaceView.addSticker(sticker, stickerRotate, stickerMove, stickerScale);

		if (surfaceView.getVisibility() != View.VISIBLE) {
			surfaceView.setVisibility(View.VISIBLE);
		}

		surfaceView.onShow();
		surfaceView.invalidate();
	}
	
	@Override
	public void editButtonClicked() {

		super.editButtonClicked();

		// After the parent handles the click, the selected sticker's bitmap is recycled and the
		// sticker is removed from the surface, so it cannot be drawn again.
		if (seletedSticker != null) {

			Bitmap b = seletedSticker.getBitmap();
			if (b != null && !b.isRecycled())
				b.recycle();

			surfaceView.removeCurSelectedSticker();
			seletedSticker = null;
		}

		System.gc();

	}

}
