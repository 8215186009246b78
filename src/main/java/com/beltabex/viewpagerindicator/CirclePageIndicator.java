/*
 * Draws one dot per page of the attached ViewPager, filling the dot at current and outlining the
 * others. current follows the pager through a page-change listener, or is set directly by
 * setCurrentItem. Sizes scale with the screen density, and nothing is drawn until a pager with an
 * adapter is attached.
 */
package com.beltabex.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/* One small circle per page, centred; the current page filled, the others outlined. */
public class CirclePageIndicator extends View implements PageIndicator {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float radius, gap;
	private ViewPager pager;
	private int current;

	private final ViewPager.SimpleOnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			current = position;
			invalidate();
		}
	};

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		float d = context.getResources().getDisplayMetrics().density;
		radius = 3 * d;
		gap = 6 * d;
		paint.setColor(0xFF888888);
		paint.setStrokeWidth(d);
	}

	public void setViewPager(ViewPager view) {
		// Detaching from the previous pager keeps two pagers from both moving current; view must
		// not be null.
		if (pager != null)
			pager.removeOnPageChangeListener(listener);
		pager = view;
		pager.addOnPageChangeListener(listener);
		current = pager.getCurrentItem();
		invalidate();
	}

	public void setCurrentItem(int item) {
		if (pager != null)
			pager.setCurrentItem(item);
		current = item;
		invalidate();
	}

	public void notifyDataSetChanged() {
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Room for one dot plus stroke: at density 2 that is 12 + 4 = 16 pixels before padding.
		int h = (int) Math.ceil(2 * radius + 2 * paint.getStrokeWidth()) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
		if (count == 0)
			return;
		float step = 2 * radius + gap;
		// Centre of the first dot, which centres the whole row: a width of 200 and three pages at
		// density 2 give a step of 24 and dots at 76, 100 and 124.
		float x = (getWidth() - (count - 1) * step) / 2;
		float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
		for (int i = 0; i < count; i++) {
			paint.setStyle(i == current ? Paint.Style.FILL : Paint.Style.STROKE);
			canvas.drawCircle(x + i * step, y, radius, paint);
		}
	}
}
