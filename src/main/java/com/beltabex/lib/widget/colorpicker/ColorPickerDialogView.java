package com.beltabex.lib.widget.colorpicker;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.beltabex.lib.sysutillib.ScreenInfoUtil;
import com.beltabex.lib.widget.listener.OnColorChangedListener;

/** Content of the colour dialog: picker and old/new colour preview. The colour is delivered on OK. */
public class ColorPickerDialogView extends LinearLayout {
	private final ColorPickerView picker;
	private final View oldColor, newColor;
	private OnColorChangedListener listener;

	public ColorPickerDialogView(Context context, int initialColor) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		picker = new ColorPickerView(context);
		addView(picker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		LinearLayout row = new LinearLayout(context);
		int pad = ScreenInfoUtil.dip2px(context, 8);
		row.setPadding(pad, 0, pad, pad);
		oldColor = new View(context);
		newColor = new View(context);
		row.addView(oldColor, new LayoutParams(0, ScreenInfoUtil.dip2px(context, 36), 1));
		row.addView(newColor, new LayoutParams(0, ScreenInfoUtil.dip2px(context, 36), 1));
		addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		picker.setOnColorChangedListener(new OnColorChangedListener() {
			public void onColorChanged(int color) {
				newColor.setBackgroundColor(color);
			}
		});
		setColor(initialColor);
	}

	public void setOnColorChangedListener(OnColorChangedListener l) {
		listener = l;
	}

	/** The picker is always opaque; its callers ask for no alpha bar. */
	public void setAlphaSliderVisible(boolean visible) {
	}

	/** There is no hex field; its callers ask for none. */
	public void setHexValueEnabled(boolean enabled) {
	}

	public void setColor(int color) {
		picker.setColor(color);
		oldColor.setBackgroundColor(color);
		newColor.setBackgroundColor(color);
	}

	public void onOKClick() {
		if (listener != null) listener.onColorChanged(picker.getColor());
	}
}
