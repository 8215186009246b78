/*
 * Draws one collage photo through the base class's display matrix: drawImage tilts the canvas
 * about the view centre, clips to shape() and, with a mask, keeps only the mask's opaque area;
 * onDraw then strokes the frame and highlight over it with the same tilt. onTouchEvent arms a
 * delayed long-press runnable on each press and disarms it on release, and onTap sends both click
 * callbacks. Every callback reports index, so the owner can tell cells apart.
 */
package com.beltabex.lib.collagelib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.sephiroth.android.library.imagezoom.ImageViewTouchBase;

/**
 * One photo cell of the template collage: the photo pans and zooms inside the
 * cell's path or mask, with rounded corners, shadow, tilt and a selection
 * highlight. A tap selects it; a long press starts a swap.
 */
public class LibMaskImageViewTouch extends ImageViewTouchBase {
	public OnCustomeClickListener mClickListener;
	private OnCustomeLongClickListener mLongClickListener;
	private int index;
	private boolean drowRectangle;
	/**
	 * isLongclick stays as set; longclickEnable is reset to true on every ACTION_DOWN.
	 */
	private boolean isLongclick = true;
	private boolean longclickEnable = true;
	private Uri uri;
	private LibBitmapInfo bitmapInfo;
	private Bitmap mask;
	private int radius;
	private boolean isCanCorner;
	private boolean isShowFrame;
	private boolean isUsingShadow;
	private int shadowColor = Color.GRAY;
	private int rotationDegree;

	private final Runnable longPress = new Runnable() {
		@Override
		public void run() {
			// Fires only while the base's mTap flag is still set and both long-click switches are
			// on; it clears mTap before notifying.
			if (mTap && isLongclick && longclickEnable && mLongClickListener != null) {
				mTap = false;
				mLongClickListener.CustomeLongClick(index);
			}
		}
	};

	public LibMaskImageViewTouch(Context context) {
		super(context);
	}

	public void setCustomeLongClickListener(OnCustomeLongClickListener listener) {
		mLongClickListener = listener;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public boolean getDrowRectangle() {
		return drowRectangle;
	}

	public void setDrowRectangle(boolean draw) {
		drowRectangle = draw;
		invalidate();
	}

	public void setIsLongclick(boolean isLongclick) {
		this.isLongclick = isLongclick;
	}

	/** false suppresses the long press of the current touch. */
	public void setlongclickEnable(boolean enable) {
		longclickEnable = enable;
	}

	public Uri getUri() {
		return uri;
	}

	public void setUri(Uri uri) {
		this.uri = uri;
	}

	public LibBitmapInfo getBitmapInfo() {
		return bitmapInfo;
	}

	public void setBitmapInfo(LibBitmapInfo bitmapInfo) {
		this.bitmapInfo = bitmapInfo;
	}

	public Bitmap getSrcBitmap() {
		return mBitmap;
	}

	public void setImagesetImageBitmapWithStatKeepNull() {
		setImageBitmapWithStatKeep(null);
	}

	public void setMask(Bitmap mask) {
		this.mask = mask;
		invalidate();
	}

	public void setRadius(int radius) {
		this.radius = radius;
	}

	public void changeRadius(int radius) {
		this.radius = radius;
		invalidate();
	}

	public void setIsCanCorner(boolean isCanCorner) {
		this.isCanCorner = isCanCorner;
	}

	public void setIsShowFrame(boolean isShowFrame) {
		this.isShowFrame = isShowFrame;
	}

	public void setIsUsingShadow(boolean isUsingShadow) {
		this.isUsingShadow = isUsingShadow;
	}

	public void setShadowColor(int shadowColor) {
		this.shadowColor = shadowColor;
	}

	public void setRotationDegree(int degree) {
		rotationDegree = degree;
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		boolean r = super.onTouchEvent(e);
		if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
			// Re-enabling on each press limits setlongclickEnable(false) to the touch already
			// under way.
			longclickEnable = true;
			postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
		} else if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
			// Only UP and CANCEL remove the pending runnable; during a drag, whether it fires
			// rests on mTap.
			removeCallbacks(longPress);
		}
		return r;
	}

	@Override
	protected void onTap() {
		if (mClickListener != null) {
			mClickListener.CustomeClick(index);
			// A tap sends CustomeClick and then CustomeTouchUp, one after the other.
			mClickListener.CustomeTouchUp(index);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (!isShowFrame && !drowRectangle)
			return;
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setStyle(Paint.Style.STROKE);
		Path shape = shape();
		canvas.save();
		// The outline takes the same tilt as drawImage so it stays on the photo's edge.
		canvas.rotate(rotationDegree, getWidth() / 2f, getHeight() / 2f);
		if (isShowFrame) {
			p.setColor(Color.WHITE);
			p.setStrokeWidth(2);
			canvas.drawPath(shape, p);
		}
		if (drowRectangle) {
			// Drawn after the 2-pixel white frame, the 6-pixel blue highlight covers it where both
			// are on.
			p.setColor(0xFF29B6F6);
			p.setStrokeWidth(6);
			canvas.drawPath(shape, p);
		}
		canvas.restore();
	}

	/** The cell's outline in view pixels, corners rounded when allowed. */
	private Path shape() {
		// Without the base's mPath the outline is the whole view rectangle.
		Path path = mPath;
		if (path == null) {
			path = new Path();
			path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
		}
		if (isCanCorner && radius > 0) {
			Paint p = new Paint();
			p.setPathEffect(new CornerPathEffect(radius));
			Path rounded = new Path();
			// A CornerPathEffect on a fill paint makes getFillPath return the outline with each
			// corner rounded by radius pixels.
			p.getFillPath(path, rounded);
			path = rounded;
		}
		return path;
	}

	/** The photo as the cell shows it (used for the screen and for output). */
	@Override
	protected void drawImage(Canvas canvas) {
		if (mBitmap == null || mBitmap.isRecycled())
			return;
		int w = getWidth(), h = getHeight();
		canvas.save();
		canvas.rotate(rotationDegree, w / 2f, h / 2f);
		Path shape = shape();
		if (isUsingShadow) {
			// the shape's shadow down and right; the photo shrinks to leave room for it
			float d = Math.min(w, h) / 30f + 1;
			Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
			p.setColor(shadowColor);
			p.setAlpha(150);
			canvas.save();
			canvas.translate(d, d);
			canvas.scale((w - d) / w, (h - d) / h);
			canvas.drawPath(shape, p);
			canvas.restore();
			canvas.scale((w - d) / w, (h - d) / h);
		}
		// Clipping after the scale makes the clip shrink with the photo.
		canvas.clipPath(shape);
		if (mask != null) {
			// The layer confines DST_IN to the photo, so the mask cuts the photo without erasing
			// what is already on the canvas.
			canvas.saveLayer(0, 0, w, h, null);
			canvas.drawBitmap(mBitmap, getDisplayMatrix(), mPaint);
			Paint p = new Paint(Paint.FILTER_BITMAP_FLAG);
			p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
			// The mask is stretched over the whole view whatever its own size.
			canvas.drawBitmap(mask, null, new Rect(0, 0, w, h), p);
			canvas.restore();
		} else {
			canvas.drawBitmap(mBitmap, getDisplayMatrix(), mPaint);
		}
		canvas.restore();
	}

	public interface OnCustomeClickListener {
		void CustomeClick(int index);

		void CustomeTouchUp(int index);
	}

	public interface OnCustomeLongClickListener {
		void CustomeLongClick(int index);
	}
}
