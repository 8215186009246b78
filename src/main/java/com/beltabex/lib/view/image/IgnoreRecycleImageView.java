package com.beltabex.lib.view.image;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image view that skips drawables whose bitmap was already recycled instead of failing the draw. */
public class IgnoreRecycleImageView extends ImageView {

	public IgnoreRecycleImageView(Context context) {
		super(context);
	}

	public IgnoreRecycleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void draw(Canvas canvas) {
		if (BorderImageView.isRecycled(getBackground())) {
			onDraw(canvas);
			return;
		}
		super.draw(canvas);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (!BorderImageView.isRecycled(getDrawable())) super.onDraw(canvas);
	}
}
