package com.beltabex.photoeditor.crop;

import android.content.Context;
import android.util.AttributeSet;

/** The crop screen's view: the app's crop view under this package's name. */
public class CropImageView extends com.beltabex.mirrorart.view.crop.CropImageView {

	public CropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
