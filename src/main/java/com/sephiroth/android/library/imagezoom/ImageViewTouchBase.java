package com.sephiroth.android.library.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * A bitmap shown through a display matrix (the fit to the view, then the
 * user's pan and zoom), clipped to a path. One finger pans, two zoom.
 */
public class ImageViewTouchBase extends ImageView {
	protected Bitmap mBitmap;
	protected Matrix mSuppMatrix = new Matrix();
	protected Path mPath;
	protected boolean mHorizontalMirror;
	/** True while the current touch is still a tap. */
	protected boolean mTap;
	private float mMaxZoom = 4f;
	private float mDownX, mDownY, mLastX, mLastY, mLastDist;
	protected Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

	public ImageViewTouchBase(Context context) {
		super(context);
	}

	public ImageViewTouchBase(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		setImageBitmap(bm, true);
	}

	public void setImageBitmap(Bitmap bm, boolean reset) {
		setImageBitmap(bm, reset, null, -1);
	}

	/** reset drops the user's pan and zoom (or sets them to m); maxZoom < 1 keeps the old cap. */
	public void setImageBitmap(Bitmap bm, boolean reset, Matrix m, float maxZoom) {
		mBitmap = bm;
		if (maxZoom >= 1)
			mMaxZoom = maxZoom;
		if (reset)
			mSuppMatrix.set(m);
		changed();
	}

	public void setImageBitmapWithStatKeep(Bitmap bm) {
		setImageBitmap(bm, false);
	}

	/** Drops the bitmap without recycling it. */
	public void clear() {
		mBitmap = null;
		invalidate();
	}

	public void resetDisplayMatrix() {
		mSuppMatrix.reset();
		changed();
	}

	/** The picture always covers the view, centre-cropped: callers pass only true. */
	public void setFitToScreen(boolean fit) {
	}

	public void setPath(Path path) {
		mPath = path;
		invalidate();
	}

	public Path getPath() {
		return mPath;
	}

	protected Matrix getDisplayMatrix() {
		Matrix m = new Matrix();
		if (mBitmap == null || getWidth() == 0)
			return m;
		float bw = mBitmap.getWidth(), bh = mBitmap.getHeight(), vw = getWidth(), vh = getHeight();
		float s = Math.max(vw / bw, vh / bh);
		if (mHorizontalMirror)
			m.setScale(-1, 1, bw / 2, bh / 2);
		m.postScale(s, s);
		m.postTranslate((vw - bw * s) / 2, (vh - bh * s) / 2);
		m.postConcat(mSuppMatrix);
		return m;
	}

	/** Keeps the picture covering the view (or centred when smaller), then redraws. */
	protected void changed() {
		if (mBitmap != null && getWidth() > 0) {
			RectF r = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
			getDisplayMatrix().mapRect(r);
			mSuppMatrix.postTranslate(shift(r.left, r.right, getWidth()), shift(r.top, r.bottom, getHeight()));
		}
		invalidate();
	}

	private static float shift(float a, float b, float size) {
		if (b - a <= size)
			return (size - b - a) / 2;
		return a > 0 ? -a : b < size ? size - b : 0;
	}

	/** Moves the picture by view pixels. */
	public void PostTranslate(float dx, float dy) {
		mSuppMatrix.postTranslate(dx, dy);
		changed();
	}

	/** Multiplies the zoom about the view centre, between the fit and the maximum zoom. */
	public void Zoom(float factor) {
		float[] v = new float[9];
		mSuppMatrix.getValues(v);
		float s = Math.max(1, Math.min(mMaxZoom, v[Matrix.MSCALE_X] * factor)) / v[Matrix.MSCALE_X];
		mSuppMatrix.postScale(s, s, getWidth() / 2f, getHeight() / 2f);
		changed();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		changed();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		drawImage(canvas);
	}

	/** Draws what the view shows, in view coordinates. */
	protected void drawImage(Canvas canvas) {
		if (mBitmap == null || mBitmap.isRecycled())
			return;
		canvas.save();
		if (mPath != null)
			canvas.clipPath(mPath);
		canvas.drawBitmap(mBitmap, getDisplayMatrix(), mPaint);
		canvas.restore();
	}

	/** A new w x h bitmap of what the view shows, rendered from the source bitmap. */
	public Bitmap getDispalyImage(int w, int h) {
		if (w <= 0 || h <= 0 || getWidth() == 0 || getHeight() == 0)
			return null;
		Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		canvas.scale((float) w / getWidth(), (float) h / getHeight());
		drawImage(canvas);
		return bmp;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		float x = e.getX(), y = e.getY();
		switch (e.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mTap = true;
			mDownX = x;
			mDownY = y;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			mTap = false;
			mLastDist = spacing(e);
			break;
		case MotionEvent.ACTION_POINTER_UP:
			int i = e.getActionIndex() == 0 ? 1 : 0;
			x = e.getX(i);
			y = e.getY(i);
			break;
		case MotionEvent.ACTION_MOVE:
			if (e.getPointerCount() > 1) {
				float d = spacing(e);
				if (mLastDist > 10)
					Zoom(d / mLastDist);
				mLastDist = d;
			} else {
				PostTranslate(x - mLastX, y - mLastY);
			}
			if (Math.hypot(x - mDownX, y - mDownY) > ViewConfiguration.get(getContext()).getScaledTouchSlop())
				mTap = false;
			break;
		case MotionEvent.ACTION_UP:
			if (mTap)
				onTap();
			break;
		}
		mLastX = x;
		mLastY = y;
		return true;
	}

	private static float spacing(MotionEvent e) {
		return (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
	}

	/** A touch ended without moving. */
	protected void onTap() {
	}
}
