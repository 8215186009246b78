/*
 * Animates the last child sideways through its translationX to uncover the first child.
 * leftVisible holds the wanted state and target() turns it into a pixel offset. startScroll posts
 * the step runnable, which moves the content by speed pixels every 10 ms until it reaches the
 * target, and onLayout snaps the content to the target whenever no animation runs. setScrollEvent
 * lets a horizontal swipe on another view drive the same open and close calls.
 */
package com.beltabex.mirrorart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * 首页侧滑布局: 第一个子view是左侧菜单, 最后一个是内容页, 中间的(如有)是右侧菜单.
 * 内容页向右滑开左侧菜单的宽度, 露出左侧菜单.
 */
public class BidirSlidingLayout extends RelativeLayout {
	private static final int DEFAULT_SPEED = 30;
	private static final int STEP_DELAY = 10;
	private boolean leftVisible = false;
	private int speed;
	private boolean scrolling = false;
	private final int touchSlop;

	public BidirSlidingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	private View leftMenu() {
		return getChildAt(0);
	}

	private View content() {
		return getChildAt(getChildCount() - 1);
	}

	private int target() {
		return leftVisible ? leftMenu().getWidth() : 0;
	}

	public void initShowLeftState() {
		leftMenu().setVisibility(VISIBLE);
		for (int i = 1; i < getChildCount() - 1; i++) {
			getChildAt(i).setVisibility(GONE);
		}
	}

	public boolean isLeftLayoutVisible() {
		return leftVisible;
	}

	public void scrollToLeftMenu() {
		scrollToLeftMenu(DEFAULT_SPEED);
	}

	// speed: 每步移动的像素
	public void scrollToLeftMenu(int speed) {
		leftVisible = true;
		startScroll(speed);
	}

	public void scrollToContentFromLeftMenu() {
		leftVisible = false;
		startScroll(DEFAULT_SPEED);
	}

	private void startScroll(int speed) {
		// Speed is made positive and at least 1 so each step makes progress; a call during an
		// animation only changes speed and direction, because the running step rereads leftVisible
		// and is never posted twice.
		this.speed = Math.max(1, Math.abs(speed));
		if (!scrolling) {
			scrolling = true;
			post(step);
		}
	}

	private final Runnable step = new Runnable() {
		@Override
		public void run() {
			View content = content();
			if (content == null) {
				scrolling = false;
				return;
			}
			float x = content.getTranslationX();
			int target = target();
			// While the menu width is still 0 an opening target equals the closed position, so the
			// step waits for layout instead of ending.
			if (leftVisible && target == 0) {
				postDelayed(this, STEP_DELAY); // not laid out yet
				return;
			}
			// Moves toward the target without overshooting: from 0 to a 300-pixel menu at speed 30
			// takes 10 steps, about 100 ms.
			x = x < target ? Math.min(target, x + speed) : Math.max(target, x - speed);
			content.setTranslationX(x);
			if (x != target) {
				postDelayed(this, STEP_DELAY);
			} else {
				scrolling = false;
			}
		}
	};

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Reapplying the target after each layout keeps an open menu's offset matched to the
		// menu's current width.
		if (!scrolling && getChildCount() > 1) {
			content().setTranslationX(target());
		}
	}

	// 在该view上横向拖动可以打开或关闭左侧菜单
	public void setScrollEvent(View view) {
		view.setOnTouchListener(new OnTouchListener() {
			private float downX, downY;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					downX = event.getRawX();
					downY = event.getRawY();
					break;
				case MotionEvent.ACTION_UP:
					float dx = event.getRawX() - downX;
					float dy = event.getRawY() - downY;
					// A swipe counts only when it moves more than four touch slops horizontally
					// and more than twice as far as vertically, e.g. over 32 px with an 8 px slop.
					if (Math.abs(dx) > 4 * touchSlop && Math.abs(dx) > 2 * Math.abs(dy)) {
						if (dx > 0 && !leftVisible) {
							initShowLeftState();
							scrollToLeftMenu();
						} else if (dx < 0 && leftVisible) {
							scrollToContentFromLeftMenu();
						}
					}
					break;
				}
				// Returning false leaves the event to the view's own handling.
				return false;
			}
		});
	}
}
