/*
 * Adds three independent draw options to the recycle-tolerant image view: clipping to a rounded
 * rectangle, a colour fill behind the image, and a stroked border. draw() wraps the whole super
 * draw in the rounded clip, then strokes the border after restoring the canvas. onDraw paints the
 * colour fill before the image content, so the fill sits under the image.
 */
package com.beltabex.lib.view.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

/** An image view that can round its corners, fill itself with a colour and draw a selection border. */
public class BorderImageView extends IgnoreRecycleImageView {

	private boolean filletState = false;
	private boolean showBorder = false;
	private boolean hasImageColor = false;
	private int imageColor;
	private final float borderWidth;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();

	public BorderImageView(Context context) {
		this(context, null);
	}

	public BorderImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 2 dp in pixels.
		borderWidth = 2 * context.getResources().getDisplayMetrics().density;
	}

	public void setFilletState(boolean fillet) {
		filletState = fillet;
		invalidate();
	}

	public void setImageColor(int color) {
		imageColor = color;
		hasImageColor = true;
		invalidate();
	}

	public void setShowBorder(boolean show) {
		showBorder = show;
		invalidate();
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		// Setting a bitmap turns off any colour fill from setImageColor.
		hasImageColor = false;
		super.setImageBitmap(bm);
	}

	@Override
	public void draw(Canvas canvas) {
		rect.set(0, 0, getWidth(), getHeight());
		int save = canvas.save();
		if (filletState) {
			Path p = new Path();
			// The corner radius is an eighth of the shorter side, e.g. 32 px for a 256x400 view.
			float r = Math.min(getWidth(), getHeight()) / 8f;
			p.addRoundRect(rect, r, r, Path.Direction.CW);
			canvas.clipPath(p);
		}
		super.draw(canvas);
		// Restoring before the border keeps the stroke from being cut off at the rounded corners.
		canvas.restoreToCount(save);
		if (showBorder) {
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(borderWidth);
			paint.setColor(Color.rgb(255, 96, 96));
			// Insetting by half the stroke width keeps the whole line inside the view.
			rect.inset(borderWidth / 2, borderWidth / 2);
			canvas.drawRect(rect, paint);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (hasImageColor) canvas.drawColor(imageColor);
		super.onDraw(canvas);
	}
}
