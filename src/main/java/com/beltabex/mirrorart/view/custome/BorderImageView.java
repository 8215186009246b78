package com.beltabex.mirrorart.view.custome;

import android.content.Context;
import android.util.AttributeSet;

/** The app's name for the library's bordered image view. */
public class BorderImageView extends com.beltabex.lib.view.image.BorderImageView {

	public BorderImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
