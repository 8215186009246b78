/*
 * A mutable rectangle kept as origin plus size and converted to an android Rect on demand; for
 * example left 10, top 20, width 30, height 40 gives Rect(10, 20, 40, 60).
 */
package com.beltabex.lib.puzzle;

import android.graphics.Rect;

public class FrameRect {
	public int left;
	public int top;
	public int width;
	public int height;

	public FrameRect() {
	}

	public FrameRect(int left, int top, int width, int height) {
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
	}

	public int getRight() {
		return left + width;
	}

	public int getBottom() {
		return top + height;
	}

	public Rect getRect() {
		return new Rect(left, top, left + width, top + height);
	}

	@Override
	public FrameRect clone() {
		return new FrameRect(left, top, width, height);
	}
}
