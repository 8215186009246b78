/*
 * Holds the cell shapes of one collage template and turns them into a preview icon. Each cell's
 * path, given in LibCollageInfo.SIZE units, is scaled onto a 120 by 120 white bitmap and drawn as
 * a gray fill with a white outline.
 */
package com.beltabex.mirrorart.manager.resource;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.beltabex.lib.collagelib.resource.LibTemplateWithImageRes;
import com.beltabex.lib.collagelib.resource.collage.LibCollageInfo;

import java.util.List;

/**
 * 拼图模板: 每个照片格子一个 LibCollageInfo (3060 单位空间)
 */
public class TemplateRes extends LibTemplateWithImageRes {
	private final List<LibCollageInfo> collageInfo;

	public TemplateRes(List<LibCollageInfo> collageInfo) {
		this.collageInfo = collageInfo;
	}

	public List<LibCollageInfo> getCollageInfo() {
		return collageInfo;
	}

	public int getFrameWidth() {
		return 10;
	}

	// 图标是用格子画的预览图
	@Override
	public Bitmap getIconBitmap() {
		int size = 120;
		// One factor for both axes maps the square template space onto the square icon; with SIZE
		// 3060, s is about 0.039.
		float s = (float) size / LibCollageInfo.SIZE;
		Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		canvas.drawColor(Color.WHITE);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		for (LibCollageInfo info : collageInfo) {
			Path path = info.getPath(s, s, 0, 0, 1);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.rgb(170, 170, 170));
			canvas.drawPath(path, paint);
			// The white stroke goes on after the fill, so neighbouring cells are split by a white
			// line.
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(4);
			paint.setColor(Color.WHITE);
			canvas.drawPath(path, paint);
		}
		return bmp;
	}
}
