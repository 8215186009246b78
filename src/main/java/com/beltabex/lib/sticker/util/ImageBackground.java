package com.beltabex.lib.sticker.util;

import android.graphics.Canvas;

/**
 * Bottom layer of the sticker scene. It carries no picture here, so stickers
 * are output on a transparent layer of the view's size.
 */
public class ImageBackground {
	private int width, height;

	public void draw(Canvas canvas) {
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int getActualWidth() {
		return width;
	}

	public int getActualHeight() {
		return height;
	}
}
