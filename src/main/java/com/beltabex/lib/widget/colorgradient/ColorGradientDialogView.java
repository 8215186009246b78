/*
 * Builds the gradient editor as a vertical stack: a preview strip, a row holding two colour
 * swatches and a rotate button, and an HSV picker. The view keeps its own copy of the two colours,
 * an index into GradientDrawable's orientation list, and the index of the swatch being edited.
 * Tapping a swatch points the shared picker at that slot, picker changes are written into it, and
 * every change ends in updateGradient, which redraws the preview and moves the swatch border.
 * getGradientDrawable builds a drawable from the current state.
 */
package com.beltabex.lib.widget.colorgradient;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltabex.lib.view.image.BorderImageView;
import com.beltabex.lib.widget.colorpicker.ColorPickerView;
import com.beltabex.lib.sysutillib.ScreenInfoUtil;
import com.beltabex.lib.widget.listener.OnColorChangedListener;

/** Content of the gradient dialog: a preview, the start and end colours (tap one to edit it), the direction, and a picker. */
public class ColorGradientDialogView extends LinearLayout {
	/**
	 * Taken from Orientation.values(), so the rotate button steps through every direction in
	 * declaration order.
	 */
	private static final GradientDrawable.Orientation[] ORIENTATIONS = GradientDrawable.Orientation.values();
	private final int[] colors;
	private int orientation = 0;
	private int editing = 0;
	private final View preview;
	private final BorderImageView[] swatches = new BorderImageView[2];
	private final ColorPickerView picker;

	public ColorGradientDialogView(Context context, int[] colors) {
		super(context);
		// The colours are cloned so edits stay inside this view. At least two entries are
		// required, because updateGradient reads indexes 0 and 1.
		this.colors = colors.clone();
		setOrientation(VERTICAL);
		int pad = ScreenInfoUtil.dip2px(context, 8);
		setPadding(pad, pad, pad, 0);
		preview = new View(context);
		addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, ScreenInfoUtil.dip2px(context, 60)));
		LinearLayout row = new LinearLayout(context);
		for (int i = 0; i < 2; i++) {
			final int index = i;
			swatches[i] = new BorderImageView(context);
			swatches[i].setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					editing = index;
					// picker is assigned later in this constructor, but this listener runs only on
					// a click, after construction has finished.
					picker.setColor(ColorGradientDialogView.this.colors[index]);
					updateGradient();
				}
			});
			row.addView(swatches[i], new LayoutParams(0, ScreenInfoUtil.dip2px(context, 36), 1));
		}
		TextView turn = new TextView(context);
		turn.setText("\u21bb");
		turn.setTextSize(24);
		turn.setTextColor(Color.GRAY);
		turn.setGravity(android.view.Gravity.CENTER);
		turn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The index wraps with modulo: with n orientations, index n-1 goes back to 0.
				orientation = (orientation + 1) % ORIENTATIONS.length;
				updateGradient();
			}
		});
		row.addView(turn, new LayoutParams(0, ScreenInfoUtil.dip2px(context, 36), 1));
		addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		picker = new ColorPickerView(context);
		picker.setColor(this.colors[0]);
		picker.setOnColorChangedListener(new OnColorChangedListener() {
			public void onColorChanged(int color) {
				ColorGradientDialogView.this.colors[editing] = color;
				updateGradient();
			}
		});
		addView(picker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Runs once so the preview and swatches show the starting colours before any input.
		updateGradient();
	}

	public Drawable getGradientDrawable() {
		// Passes a copy, so later picker edits to colors cannot change the array handed to an
		// existing drawable.
		return new GradientDrawable(ORIENTATIONS[orientation], colors.clone());
	}

	public void updateGradient() {
		preview.setBackground(getGradientDrawable());
		for (int i = 0; i < 2; i++) {
			swatches[i].setImageColor(colors[i]);
			swatches[i].setShowBorder(i == editing);
		}
	}
}
