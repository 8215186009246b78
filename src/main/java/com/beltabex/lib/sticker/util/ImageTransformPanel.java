/*
 * Turns touches on the current sprite into edits of its pan matrix. A one-finger drag inside the
 * sprite translates it. A drag on the bottom-right handle scales and rotates it about its
 * on-screen centre, and a two-finger gesture does the same from the spacing and angle between the
 * fingers. corners() maps the sprite's own rectangle and centre through sprite.getMatrix() on
 * every call, so hit tests, gestures and drawing follow the current transform. The mode and last*
 * fields carry gesture state between events, so each ACTION_MOVE applies only the change since the
 * previous event.
 */
package com.beltabex.lib.sticker.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;

import com.beltabex.lib.sticker.core.StickerRenderable;

/**
 * The selection frame of the current sticker, with an edit (delete) button at
 * its top-left corner and a rotate/scale handle at its bottom-right corner.
 * Every gesture is applied to the sticker's pan matrix about its on-screen centre.
 */
public class ImageTransformPanel {
	/**
	 * NONE ignores moves, DRAG translates, HANDLE measures one finger against the centre, and
	 * PINCH measures two fingers against each other.
	 */
	private static final int NONE = 0, DRAG = 1, HANDLE = 2, PINCH = 3;

	private Context mContext;
	public boolean isVisible = true;
	private StickerRenderable sprite;
	/**
	 * The button radius in pixels. A hit test accepts 1.5 times it, and scaling is refused once
	 * the diagonal would drop to 3 times it or less.
	 */
	private float radius;
	private int mode = NONE;
	private float lastX, lastY, lastDist, lastAngle;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ImageTransformPanel(Context context) {
		mContext = context;
		// 12 dp in pixels; at density 2 the radius is 24 px, so a touch within 36 px of a corner
		// counts.
		radius = 12 * context.getResources().getDisplayMetrics().density;
	}

	public Context getmContext() {
		return mContext;
	}

	public StickerRenderable getSprite() {
		return sprite;
	}

	public void setStickerRenderable(StickerRenderable sprite) {
		this.sprite = sprite;
	}

	/** The sprite's corners (tl, tr, br, bl) and centre on screen. */
	private float[] corners() {
		float w = sprite.width, h = sprite.height;
		// Flat x,y pairs: indices 0-1 are top-left, 2-3 top-right, 4-5 bottom-right, 6-7
		// bottom-left and 8-9 the centre, which is why near() indexes corner*2.
		float[] p = { 0, 0, w, 0, w, h, 0, h, w / 2, h / 2 };
		sprite.getMatrix().mapPoints(p);
		return p;
	}

	private boolean near(int corner, float x, float y) {
		// With no sprite or a hidden panel, no button can be hit.
		if (sprite == null || !isVisible)
			return false;
		float[] p = corners();
		return Math.hypot(x - p[corner * 2], y - p[corner * 2 + 1]) <= radius * 1.5f;
	}

	public boolean isTransformButtonClicked(int x, int y) {
		return near(2, x, y);
	}

	public boolean isEditButtonClicked(int x, int y) {
		return near(0, x, y);
	}

	public boolean onTouchEvent(MotionEvent event) {
		if (sprite == null) {
			mode = NONE;
			return false;
		}
		float x = event.getX(), y = event.getY();
		float[] p = corners();
		float cx = p[8], cy = p[9];
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// The handle wins when it and the sprite body both contain the touch; a touch
			// elsewhere leaves mode NONE and the event unhandled.
			mode = isTransformButtonClicked((int) x, (int) y) ? HANDLE : sprite.containsPt(x, y) ? DRAG : NONE;
			lastX = x;
			lastY = y;
			// Distance and angle from the centre are seeded here so the first HANDLE move measures
			// from where the finger went down.
			lastDist = (float) Math.hypot(x - cx, y - cy);
			lastAngle = angle(x - cx, y - cy);
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			// A second finger starts a pinch only when the first finger began on the sprite or the
			// handle.
			if (mode != NONE && event.getPointerCount() == 2) {
				mode = PINCH;
				lastDist = spacing(event);
				lastAngle = angle(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
			}
			break;
		case MotionEvent.ACTION_MOVE:
			Matrix pan = sprite.getPan();
			if (mode == DRAG) {
				pan.postTranslate(x - lastX, y - lastY);
			} else if (mode == HANDLE || mode == PINCH && event.getPointerCount() > 1) {
				float dist = mode == HANDLE ? (float) Math.hypot(x - cx, y - cy) : spacing(event);
				float ang = mode == HANDLE ? angle(x - cx, y - cy)
						: angle(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
				// The scale factor is the ratio of new to previous distance, e.g. 150/100 gives
				// 1.5; a zero previous distance gives 1 so there is no division by zero.
				float s = lastDist > 0 ? dist / lastDist : 1;
				// keep the sticker big enough to grab
				if (Math.hypot(p[4] - p[0], p[5] - p[1]) * s > radius * 3)
					pan.postScale(s, s, cx, cy);
				// Rotation applies even when scaling was refused, and lastDist still advances, so
				// a refused step is not carried into the next move.
				pan.postRotate(ang - lastAngle, cx, cy);
				lastDist = dist;
				lastAngle = ang;
			}
			// Updated in every mode so that a later DRAG delta starts from this event.
			lastX = x;
			lastY = y;
			break;
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// after a pinch the remaining finger does nothing until the next touch
			mode = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && mode != NONE ? PINCH : NONE;
			// Ending events are reported as handled whatever the mode.
			return true;
		}
		return mode != NONE;
	}

	private static float spacing(MotionEvent e) {
		return (float) Math.hypot(e.getX(1) - e.getX(0), e.getY(1) - e.getY(0));
	}

	private static float angle(float dx, float dy) {
		return (float) Math.toDegrees(Math.atan2(dy, dx));
	}

	public void draw(Canvas canvas) {
		if (!isVisible || sprite == null)
			return;
		float[] p = corners();
		Path path = new Path();
		path.moveTo(p[0], p[1]);
		for (int i = 2; i < 8; i += 2)
			path.lineTo(p[i], p[i + 1]);
		path.close();
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(radius / 6);
		paint.setColor(Color.LTGRAY);
		canvas.drawPath(path, paint);
		// edit (delete) button: a red disc with a white cross
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(0xFFE53935);
		canvas.drawCircle(p[0], p[1], radius, paint);
		// transform handle: a blue disc with a white ring
		paint.setColor(0xFF1E88E5);
		canvas.drawCircle(p[4], p[5], radius, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.WHITE);
		// At half the radius, the cross arms and the inner ring fit inside their discs.
		float r = radius / 2;
		canvas.drawLine(p[0] - r, p[1] - r, p[0] + r, p[1] + r, paint);
		canvas.drawLine(p[0] - r, p[1] + r, p[0] + r, p[1] - r, paint);
		canvas.drawCircle(p[4], p[5], r, paint);
	}
}
