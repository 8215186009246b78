package com.beltabex.lib.widget.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.beltabex.lib.widget.listener.OnColorChangedListener;

/** Content of the colour dialog: picker, old/new colour preview and a hex field. The colour is delivered on OK. */
public class ColorPickerDialogView extends LinearLayout {
	private final ColorPickerView picker;
	private final View oldColor, newColor;
	private final EditText hexText;
	private OnColorChangedListener listener;

	public ColorPickerDialogView(Context context, int initialColor) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		int dp = (int) context.getResources().getDisplayMetrics().density;
		picker = new ColorPickerView(context);
		addView(picker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		LinearLayout row = new LinearLayout(context);
		row.setPadding(8 * dp, 0, 8 * dp, 8 * dp);
		oldColor = new View(context);
		newColor = new View(context);
		row.addView(oldColor, new LayoutParams(0, 36 * dp, 1));
		row.addView(newColor, new LayoutParams(0, 36 * dp, 1));
		hexText = new EditText(context);
		hexText.setSingleLine(true);
		hexText.setOnFocusChangeListener(new OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) return;
				try {
					int c = Color.parseColor("#" + hexText.getText().toString().replace("#", ""));
					picker.setColor(c);
					newColor.setBackgroundColor(c);
				} catch (IllegalArgumentException e) {
					showHex(picker.getColor());
				}
			}
		});
		row.addView(hexText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		picker.setOnColorChangedListener(new OnColorChangedListener() {
			public void onColorChanged(int color) {
				newColor.setBackgroundColor(color);
				showHex(color);
			}
		});
		setColor(initialColor);
	}

	private void showHex(int color) {
		hexText.setText(String.format("%08X", color));
	}

	public void setOnColorChangedListener(OnColorChangedListener l) {
		listener = l;
	}

	public void setAlphaSliderVisible(boolean visible) {
		picker.setAlphaSliderVisible(visible);
	}

	public void setHexValueEnabled(boolean enabled) {
		hexText.setVisibility(enabled ? VISIBLE : GONE);
	}

	public void setColor(int color) {
		picker.setColor(color);
		oldColor.setBackgroundColor(color);
		newColor.setBackgroundColor(color);
		showHex(color);
	}

	public void onOKClick() {
		if (listener != null) listener.onColorChanged(picker.getColor());
	}
}
