package com.beltabex.lib.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.beltabex.lib.sysutillib.ScreenInfoUtil;

/** A text of one or more lines with its paint, optionally on a rounded label plate. */
public class TextDrawer {
	private Context context;
	private String text;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int labelColor;

	public TextDrawer(Context context, String text) {
		this.context = context;
		this.text = text;
		paint.setColor(Color.WHITE);
		paint.setTextSize(ScreenInfoUtil.dip2px(context, 24));
		// a soft dark edge keeps light text readable on light pictures
		paint.setShadowLayer(2, 1, 1, 0x80000000);
	}

	public Context getContext() {
		return context;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public float getTextSize() {
		return paint.getTextSize();
	}

	public void setTextSize(float size) {
		paint.setTextSize(size);
	}

	public void setTypeface(Typeface typeface) {
		paint.setTypeface(typeface);
	}

	public void setTextColor(int color) {
		paint.setColor(color);
	}

	/** Colour of the label plate behind the text; 0 means none. */
	public void setLabelColor(int color) {
		labelColor = color;
	}

	private String[] lines() {
		return text.split("\n", -1);
	}

	private float lineHeight() {
		Paint.FontMetrics fm = paint.getFontMetrics();
		return fm.descent - fm.ascent;
	}

	private int plate() {
		return labelColor != 0 ? (int) (paint.getTextSize() / 3) : 0;
	}

	/** The text block laid out from (0,0). */
	public Rect getTextContentRect() {
		float w = 0;
		for (String line : lines())
			w = Math.max(w, paint.measureText(line));
		return new Rect(0, 0, (int) Math.ceil(w), (int) Math.ceil(lineHeight() * lines().length));
	}

	/** Everything painted, relative to the text block. */
	public Rect getContentRect() {
		Rect r = getTextContentRect();
		r.inset(-plate(), -plate());
		return r;
	}

	/** Paints with the text block's top-left at (left, top). */
	public void drawInCanvas(Canvas canvas, int left, int top) {
		Rect r = getTextContentRect();
		if (labelColor != 0) {
			Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
			p.setColor(labelColor);
			RectF plate = new RectF(r);
			plate.offset(left, top);
			plate.inset(-plate(), -plate());
			canvas.drawRoundRect(plate, plate(), plate(), p);
		}
		float y = top - paint.getFontMetrics().ascent;
		for (String line : lines()) {
			canvas.drawText(line, left + (r.width() - paint.measureText(line)) / 2, y, paint);
			y += lineHeight();
		}
	}
}
