package com.sephiroth.android.library.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The mirror screen's touch view: it pans and zooms the photo inside its clip
 * path and hands every new view of it to mMoveListener, from which the mirror
 * view draws the mirrored parts.
 */
public class MaskMirrorImageViewTouch extends ImageViewTouchBase {
	public OnCustomeClickListener mClickListener;
	public OnMoveListener mMoveListener;
	private OnCustomeTouchListener mTouchListener;
	private boolean mDoubleTapToZoom = true;
	private long mLastTapTime;

	public MaskMirrorImageViewTouch(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnCustomTouchListener(OnCustomeTouchListener listener) {
		mTouchListener = listener;
	}

	public void setDoubleTapToZoomEnabled(boolean enabled) {
		mDoubleTapToZoom = enabled;
	}

	/** The clip polygon's corners; the clip path (setPath) already carries them. */
	public void setPointFs(PointF[] pointFs) {
	}

	public void setIsHorizontalMirror(boolean mirror) {
		mHorizontalMirror = mirror;
		changed();
	}

	/** Back to the defaults: no pan or zoom, no path, no mirror. */
	public void ResetImageView() {
		mSuppMatrix.reset();
		mPath = null;
		mHorizontalMirror = false;
		changed();
	}

	/** Hands the shown picture to mMoveListener once the caller's change is complete. */
	private final Runnable mMove = new Runnable() {
		@Override
		public void run() {
			if (mMoveListener != null && mBitmap != null && !mBitmap.isRecycled() && getWidth() > 0)
				mMoveListener.OnMove(getDispalyImage(getWidth(), getHeight()));
		}
	};

	/** Every redraw asked for (a change, or MirrorView.resetView after clearMemory) rebuilds the mirrored parts. */
	@Override
	public void invalidate() {
		super.invalidate();
		if (mMove != null) {
			removeCallbacks(mMove);
			post(mMove);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (mTouchListener != null)
			return mTouchListener.onTouchEvent(this, e);
		return super.onTouchEvent(e);
	}

	@Override
	protected void onTap() {
		long now = System.currentTimeMillis();
		if (mDoubleTapToZoom && now - mLastTapTime < 300) {
			float[] v = new float[9];
			mSuppMatrix.getValues(v);
			Zoom(v[Matrix.MSCALE_X] > 1 ? 0 : 2);
		}
		mLastTapTime = now;
		if (mClickListener != null)
			mClickListener.CustomeClick(1);
	}

	public interface OnCustomeClickListener {
		void CustomeClick(int count);
	}

	public interface OnMoveListener {
		void OnMove(Bitmap bitmap);
	}

	public interface OnCustomeTouchListener {
		boolean onTouchEvent(View v, MotionEvent event);
	}
}
