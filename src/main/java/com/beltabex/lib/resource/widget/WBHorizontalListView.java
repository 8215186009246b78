/*
 * A horizontal AdapterView that keeps a scroll offset in pixels. On each layout pass it drops
 * child views that scrolled out of the visible width and fetches new ones from the adapter at
 * either edge. Drags and flings from the GestureDetector only change the offset and request
 * layout. onLayout does all view creation, clamping and positioning. When the adapter has a single
 * view type, removed children are queued and handed back to it as convertView. Taps are mapped to
 * the child under the finger and reported through performItemClick.
 */
package com.beltabex.lib.resource.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;

/** A horizontally scrolling list that keeps only the visible item views and reuses the others. */
public class WBHorizontalListView extends AdapterView<ListAdapter> {

	private ListAdapter mAdapter;
	private int mOffset = 0; // scroll position in px
	/**
	 * Unknown until the last item has been laid out; MAX_VALUE means no right limit has been found
	 * yet.
	 */
	private int mMaxOffset = Integer.MAX_VALUE;
	private int mFirst = 0; // adapter position of the first child
	private int mFirstLeft = 0; // its left edge in list coordinates
	/**
	 * Set by the adapter's change notification; the next layout then discards every child and
	 * forgets the right limit.
	 */
	private boolean mDataChanged = false;
	private final LinkedList<View> mRecycled = new LinkedList<View>();
	private View mMeasureView; // item view reused to measure wrap-content height
	private int mMeasureType;
	private final Scroller mScroller;
	private final GestureDetector mGesture;

	private final DataSetObserver mObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			// Keeps the offset and first position, so the rebuilt children appear at the same
			// scroll place.
			mDataChanged = true;
			requestLayout();
		}

		@Override
		public void onInvalidated() {
			// Invalidation drops all views and state and restarts at the left edge.
			reset();
			requestLayout();
		}
	};

	public WBHorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new Scroller(context);
		mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Touching down stops a running fling.
				mScroller.forceFinished(true);
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
				// Stops a parent such as a vertical scroller from taking over the drag.
				if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
				// dx is positive when the finger moves left, which raises the offset and moves the
				// content left.
				scrollByPx((int) dx);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
				// The velocity is negated so a leftward fling (negative vx) raises the offset.
				// While the right limit is unknown, the fling is bounded by half of
				// Integer.MAX_VALUE, and onLayout clamps the result.
				mScroller.fling(mOffset, 0, (int) -vx, 0, 0, mMaxOffset == Integer.MAX_VALUE ? Integer.MAX_VALUE / 2 : mMaxOffset, 0, 0);
				post(mFlingRunnable);
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				Rect r = new Rect();
				for (int i = 0; i < getChildCount(); i++) {
					View child = getChildAt(i);
					child.getHitRect(r);
					if (r.contains((int) e.getX(), (int) e.getY())) {
						// Children are contiguous from mFirst, so child index i shows adapter
						// position mFirst + i.
						int pos = mFirst + i;
						// 0 is SoundEffectConstants.CLICK.
						playSoundEffect(0);
						performItemClick(child, pos, mAdapter.getItemId(pos));
						return true;
					}
				}
				return false;
			}
		});
	}

	private final Runnable mFlingRunnable = new Runnable() {
		@Override
		public void run() {
			// Each frame moves by the gap between the scroller's position and the current offset,
			// then reposts itself until the scroller finishes; onLayout force-finishes it at
			// either end.
			if (mScroller.computeScrollOffset()) {
				scrollByPx(mScroller.getCurrX() - mOffset);
				post(this);
			}
		}
	};

	private void scrollByPx(int dx) {
		// No clamping here; onLayout clamps the offset to 0..mMaxOffset.
		mOffset += dx;
		requestLayout();
	}

	private void reset() {
		removeAllViewsInLayout();
		mRecycled.clear();
		mMeasureView = null;
		mOffset = 0;
		mFirst = 0;
		mFirstLeft = 0;
		mMaxOffset = Integer.MAX_VALUE;
		mDataChanged = false;
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The observer moves from the old adapter to the new one, so only the current adapter
		// triggers relayouts.
		if (mAdapter != null) mAdapter.unregisterDataSetObserver(mObserver);
		mAdapter = adapter;
		if (mAdapter != null) mAdapter.registerDataSetObserver(mObserver);
		reset();
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		// No selection is kept, so there is no selected view, and setSelection below does nothing.
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean handled = mGesture.onTouchEvent(ev);
		// The gesture detector sees every event, even ones children consume; the non-short-circuit
		// | makes sure super.dispatchTouchEvent always runs.
		return super.dispatchTouchEvent(ev) | handled;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Only when the height is not fixed is item 0 measured, and its height plus padding
		// becomes the list height.
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && mAdapter != null && mAdapter.getCount() > 0) {
			int type = mAdapter.getItemViewType(0);
			// The cached measuring view is reused only for the same view type, and never for
			// ITEM_VIEW_TYPE_IGNORE.
			View v = mAdapter.getView(0, type == mMeasureType && type != ITEM_VIEW_TYPE_IGNORE ? mMeasureView : null, this);
			mMeasureView = v;
			mMeasureType = type;
			// Under AT_MOST, an item without a fixed height is measured at the full available
			// size, so the result then equals that size.
			measureItem(v, MeasureSpec.getSize(heightMeasureSpec));
			int h = v.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
			if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST)
				h = Math.min(h, MeasureSpec.getSize(heightMeasureSpec));
			setMeasuredDimension(getMeasuredWidth(), h);
		}
	}

	private void measureItem(View child, int listHeight) {
		ViewGroup.LayoutParams lp = child.getLayoutParams();
		// A fixed layout width is used exactly; anything else is UNSPECIFIED, so the item takes
		// its natural width.
		int ws = lp != null && lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		// Height precedence is: the item's fixed height, then the list's inner height, then
		// unspecified when the list has no height yet.
		int hs = lp != null && lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
				: listHeight > 0 ? MeasureSpec.makeMeasureSpec(listHeight, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		child.measure(ws, hs);
	}

	private View obtainView(int pos) {
		// Queued views are reused only with a single view type, because the queue does not record
		// types.
		View convert = mAdapter.getViewTypeCount() == 1 ? mRecycled.poll() : null;
		View v = mAdapter.getView(pos, convert, this);
		// Default params give addViewInLayout something to use, with full height and natural
		// width.
		if (v.getLayoutParams() == null)
			v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
		measureItem(v, getHeight() - getPaddingTop() - getPaddingBottom());
		return v;
	}

	private void recycle(View v) {
		removeViewInLayout(v);
		// With several view types, a removed view is simply dropped.
		if (mAdapter.getViewTypeCount() == 1) mRecycled.add(v);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (mAdapter == null) {
			removeAllViewsInLayout();
			return;
		}
		int count = mAdapter.getCount();
		// After a data change, every child goes back to the queue and the right limit is
		// recomputed from scratch.
		if (mDataChanged) {
			while (getChildCount() > 0) recycle(getChildAt(0));
			mMaxOffset = Integer.MAX_VALUE;
			mDataChanged = false;
		}
		// If the data shrank past the first shown position (say count 3, mFirst 5), the list
		// restarts at the left edge.
		if (mFirst >= count) {
			mFirst = 0;
			mFirstLeft = 0;
			mOffset = 0;
		}
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		// A pass can discover mMaxOffset only after reaching the last item while the offset lies
		// beyond it. Example: content 1000 wide, window 300, offset 900 gives a limit of 700. The
		// second pass then clamps to 700 and fills leftwards.
		for (int pass = 0; pass < 2; pass++) {
			if (mOffset > mMaxOffset) mOffset = mMaxOffset;
			if (mOffset < 0) mOffset = 0;
			// drop children that left the window
			while (getChildCount() > 0 && mFirstLeft + getChildAt(0).getMeasuredWidth() <= mOffset) {
				mFirstLeft += getChildAt(0).getMeasuredWidth();
				mFirst++;
				recycle(getChildAt(0));
			}
			int right = mFirstLeft;
			for (int i = 0; i < getChildCount(); i++) right += getChildAt(i).getMeasuredWidth();
			// Trailing children that start at or past the window's right edge are removed.
			while (getChildCount() > 0 && right - getChildAt(getChildCount() - 1).getMeasuredWidth() >= mOffset + width) {
				View last = getChildAt(getChildCount() - 1);
				right -= last.getMeasuredWidth();
				recycle(last);
			}
			if (getChildCount() == 0) right = mFirstLeft;
			// fill to the left
			while (mFirst > 0 && mFirstLeft > mOffset) {
				View v = obtainView(mFirst - 1);
				addViewInLayout(v, 0, v.getLayoutParams(), true);
				mFirst--;
				mFirstLeft -= v.getMeasuredWidth();
			}
			// fill to the right
			while (right < mOffset + width && mFirst + getChildCount() < count) {
				View v = obtainView(mFirst + getChildCount());
				addViewInLayout(v, -1, v.getLayoutParams(), true);
				right += v.getMeasuredWidth();
			}
			// Once the last item is placed, the limit is the content width minus the window width,
			// never negative. Example: 1000 - 300 gives 700, and content 200 wide gives 0.
			if (mFirst + getChildCount() >= count) mMaxOffset = Math.max(0, right - width);
			if (mOffset <= mMaxOffset) break;
		}
		// Children are placed side by side from mFirstLeft, shifted left by the offset and right
		// by the padding.
		int x = getPaddingLeft() + mFirstLeft - mOffset;
		for (int i = 0; i < getChildCount(); i++) {
			View v = getChildAt(i);
			int top = getPaddingTop();
			v.layout(x, top, x + v.getMeasuredWidth(), top + v.getMeasuredHeight());
			x += v.getMeasuredWidth();
		}
		// Stops a fling that has hit either end, which also ends the reposting runnable.
		if (!mScroller.isFinished() && (mOffset == 0 || mOffset == mMaxOffset)) mScroller.forceFinished(true);
	}
}
