/*
 * Draws an opaque HSV colour picker and edits it by touch. The current colour lives only in the
 * hsv array: setColor fills it, onTouchEvent rewrites saturation and value from the square or hue
 * from the bar, and getColor converts it back to a colour int. onDraw and onTouchEvent both
 * recompute the two rectangles from the current size first, so drawing and hit testing always
 * agree. Each touch change redraws the view and notifies the listener.
 */
package com.beltabex.lib.widget.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import com.beltabex.lib.widget.listener.OnColorChangedListener;

/** Opaque HSV picker: a saturation/value square and a hue bar on its right. Reports every change. */
public class ColorPickerView extends View {
	/**
	 * Hue is in 0..360, and saturation and value are in 0..1, the layout used by Color.colorToHSV.
	 */
	private final float[] hsv = new float[3];
	private OnColorChangedListener listener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF svRect = new RectF(), hueRect = new RectF();
	/**
	 * Records which rectangle the gesture began in. It is chosen on ACTION_DOWN and kept while the
	 * finger strays outside, so a drag that starts in the square keeps editing the square.
	 */
	private RectF touched;
	private final float dp;

	public ColorPickerView(Context context) {
		super(context);
		dp = context.getResources().getDisplayMetrics().density;
	}

	public void setOnColorChangedListener(OnColorChangedListener l) {
		listener = l;
	}

	public void setColor(int color) {
		Color.colorToHSV(color, hsv);
		invalidate();
	}

	public int getColor() {
		return Color.HSVToColor(hsv);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w = resolveSize((int) (280 * dp), widthMeasureSpec);
		// The height is the width minus 40dp; for example, the 280dp default width gives a 240dp
		// height.
		setMeasuredDimension(w, resolveSize((int) (w - 40 * dp), heightMeasureSpec));
	}

	private void layoutRects() {
		float pad = 8 * dp, bar = 26 * dp;
		float bottom = getHeight() - pad;
		// With a 280dp width, pad 8 and bar 26, the square spans x 8..238 and the hue bar spans x
		// 246..272.
		svRect.set(pad, pad, getWidth() - 2 * pad - bar, bottom);
		hueRect.set(svRect.right + pad, pad, getWidth() - pad, bottom);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		layoutRects();
		int pure = Color.HSVToColor(new float[] { hsv[0], 1, 1 });
		Shader val = new LinearGradient(0, svRect.top, 0, svRect.bottom, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
		Shader sat = new LinearGradient(svRect.left, 0, svRect.right, 0, Color.WHITE, pure, Shader.TileMode.CLAMP);
		paint.setStyle(Paint.Style.FILL);
		// Multiplying the vertical white-to-black value ramp by the horizontal white-to-hue
		// saturation ramp gives each point its colour at that saturation and value.
		paint.setShader(new ComposeShader(val, sat, PorterDuff.Mode.MULTIPLY));
		canvas.drawRect(svRect, paint);
		int[] hues = new int[7];
		// The stops run 360, 300, …, 0 from top to bottom, so hue falls going down, and the top
		// and bottom are both red.
		for (int i = 0; i < 7; i++) hues[i] = Color.HSVToColor(new float[] { 360 - i * 60, 1, 1 });
		paint.setShader(new LinearGradient(0, hueRect.top, 0, hueRect.bottom, hues, null, Shader.TileMode.CLAMP));
		canvas.drawRect(hueRect, paint);
		paint.setShader(null);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2 * dp);
		paint.setColor(Color.WHITE);
		canvas.drawCircle(svRect.left + hsv[1] * svRect.width(), svRect.top + (1 - hsv[2]) * svRect.height(), 6 * dp, paint);
		// Uses the same mapping as the touch code: hue 360 at the top and 0 at the bottom.
		float hy = hueRect.top + (1 - hsv[0] / 360f) * hueRect.height();
		canvas.drawRect(hueRect.left - dp, hy - 2 * dp, hueRect.right + dp, hy + 2 * dp, paint);
	}

	private static float clamp(float v) {
		return v < 0 ? 0 : v > 1 ? 1 : v;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		layoutRects();
		float x = e.getX(), y = e.getY();
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			touched = null;
			if (svRect.contains(x, y)) touched = svRect;
			else if (hueRect.contains(x, y)) touched = hueRect;
		}
		// A gesture that starts outside both rectangles is not consumed, so its later events do
		// not come here.
		if (touched == null) return false;
		if (touched == svRect) {
			hsv[1] = clamp((x - svRect.left) / svRect.width());
			hsv[2] = 1 - clamp((y - svRect.top) / svRect.height());
		} else {
			// For example, touching halfway down the bar gives 360 × (1 − 0.5) = 180.
			hsv[0] = 360 * (1 - clamp((y - hueRect.top) / hueRect.height()));
		}
		// Stops scrolling parents from taking over the drag.
		if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
		invalidate();
		if (listener != null) listener.onColorChanged(getColor());
		return true;
	}
}
