/*
 * Checks for recycled bitmaps before drawing. A recycled background bitmap skips View.draw and
 * paints only the content, and a recycled image bitmap skips the content.
 */
package com.beltabex.lib.view.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image view that skips drawables whose bitmap was already recycled instead of failing the draw. */
public class IgnoreRecycleImageView extends ImageView {

	public IgnoreRecycleImageView(Context context) {
		super(context);
	}

	public IgnoreRecycleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void draw(Canvas canvas) {
		if (isRecycled(getBackground())) {
			// Skipping View.draw avoids the background pass, which would draw the recycled bitmap,
			// but it also skips the other steps that View.draw performs.
			onDraw(canvas);
			return;
		}
		super.draw(canvas);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (!isRecycled(getDrawable())) super.onDraw(canvas);
	}

	private static boolean isRecycled(Drawable d) {
		if (!(d instanceof BitmapDrawable)) return false;
		Bitmap b = ((BitmapDrawable) d).getBitmap();
		// A BitmapDrawable without a bitmap counts as not recycled.
		return b != null && b.isRecycled();
	}
}
