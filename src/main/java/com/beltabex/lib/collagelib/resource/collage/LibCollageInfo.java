package com.beltabex.lib.collagelib.resource.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;

import com.beltabex.lib.bitmap.BitmapUtil;

import java.util.List;

/**
 * One photo cell of a collage template. The collage is 3060 units wide and
 * 3060 * hwRatio high; the cell's corners are given in a 3060 x 3060 square
 * whose y axis is stretched by hwRatio.
 */
public class LibCollageInfo {
	public static final int SIZE = 3060;

	private List<Point> points;
	private String maskUri;
	private boolean isCanCorner, isShowFrame, isCanShadow;
	private int innerFrameWidth = 10, outFrameWidth = 10;

	/** points: the cell's polygon; maskUri: an asset image whose opaque pixels show, or null. */
	public LibCollageInfo(List<Point> points, String maskUri, boolean isCanCorner, boolean isShowFrame,
			boolean isCanShadow) {
		this.points = points;
		this.maskUri = maskUri;
		this.isCanCorner = isCanCorner;
		this.isShowFrame = isShowFrame;
		this.isCanShadow = isCanShadow;
	}

	public void setInnerFrameWidth(int width) {
		innerFrameWidth = width;
	}

	public void setOutFrameWidth(int width) {
		outFrameWidth = width;
	}

	private Rect bounds() {
		Rect b = new Rect(SIZE, SIZE, 0, 0);
		for (Point p : points)
			b.set(Math.min(b.left, p.x), Math.min(b.top, p.y), Math.max(b.right, p.x), Math.max(b.bottom, p.y));
		return b;
	}

	private int inset(boolean onBorder) {
		return onBorder ? outFrameWidth : innerFrameWidth / 2;
	}

	/** The cell's box in design units, inset by the frame widths. */
	public Rect GetRect(float hwRatio) {
		Rect b = bounds();
		return new Rect(b.left + inset(b.left <= 0), (int) (b.top * hwRatio) + inset(b.top <= 0),
				b.right - inset(b.right >= SIZE), (int) (b.bottom * hwRatio) - inset(b.bottom >= SIZE));
	}

	/** The cell's shape fitted into GetRect, moved by (-left, -top) and scaled by (sx, sy). */
	public Path getPath(float sx, float sy, int left, int top, float hwRatio) {
		Rect b = bounds(), r = GetRect(hwRatio);
		float kx = (float) r.width() / b.width(), ky = (float) r.height() / (b.height() * hwRatio);
		Path path = new Path();
		for (int i = 0; i < points.size(); i++) {
			Point p = points.get(i);
			float x = (r.left + (p.x - b.left) * kx - left) * sx;
			float y = (r.top + (p.y - b.top) * hwRatio * ky - top) * sy;
			if (i == 0)
				path.moveTo(x, y);
			else
				path.lineTo(x, y);
		}
		path.close();
		return path;
	}

	public String getMaskUri() {
		return maskUri;
	}

	public Bitmap getMaskBitmap(Context context) {
		return BitmapUtil.getImageFromAssetsFile(context.getResources(), maskUri);
	}

	public boolean getIsCanCorner() {
		return isCanCorner;
	}

	public boolean getIsShowFrame() {
		return isShowFrame;
	}

	public boolean getIsCanShadow() {
		return isCanShadow;
	}
}
