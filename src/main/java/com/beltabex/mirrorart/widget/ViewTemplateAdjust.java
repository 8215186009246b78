/*
 * Builds a white panel of four labelled seek bars, in two equal-height rows of two, and reports
 * the user's drags to mListener with a mode from 1 to 4 in TITLES order. The set*Value methods
 * move the bars to the model's values, converting units first. They all go through setValue, whose
 * setting flag keeps these moves from reaching the listener.
 */
package com.beltabex.mirrorart.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.beltabex.lib.sysutillib.ScreenInfoUtil;
import com.beltabex.mirrorart.R;

/**
 * 拼图调整栏: 外边框(1), 内边框(2), 圆角(3), 旋转(4, 0..30, 15为0度)
 */
public class ViewTemplateAdjust extends LinearLayout {
	private static final int[] TITLES = { R.string.tpl_adjust_outer, R.string.tpl_adjust_inner,
			R.string.tpl_adjust_corner, R.string.tpl_adjust_rotation };
	/**
	 * Upper progress limit for each bar, in the same order as TITLES and bars; setValue clamps
	 * every value into 0 to this limit.
	 */
	private static final int[] MAX = { 40, 40, 30, 30 };
	private final SeekBar[] bars = new SeekBar[4];
	/**
	 * True only while setValue moves a bar, so onProgressChanged can tell the code's own updates
	 * from the user's.
	 */
	private boolean setting = false;

	public OnCropSeekBarChangeListener mListener;

	public ViewTemplateAdjust(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setBackgroundColor(Color.WHITE);
		LinearLayout row = null;
		for (int i = 0; i < 4; i++) {
			if (i % 2 == 0) {
				row = new LinearLayout(context);
				row.setGravity(Gravity.CENTER_VERTICAL);
				// Height 0 with weight 1 gives each of the two rows half of the panel's height.
				addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
			}
			TextView title = new TextView(context);
			title.setText(TITLES[i]);
			title.setTextColor(Color.DKGRAY);
			title.setTextSize(12);
			title.setPadding(12, 0, 0, 0);
			row.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			// Captured per bar so each listener reports its own mode: the first bar reports 1, the
			// last 4.
			final int mode = i + 1;
			bars[i] = new SeekBar(context);
			bars[i].setMax(MAX[i]);
			bars[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					if (!setting && mListener != null) mListener.progressChanged(mode, progress);
				}

				public void onStartTrackingTouch(SeekBar seekBar) {
				}

				public void onStopTrackingTouch(SeekBar seekBar) {
				}
			});
			row.addView(bars[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
	}

	private void setValue(int index, int value) {
		setting = true;
		bars[index].setProgress(Math.max(0, Math.min(MAX[index], value)));
		setting = false;
	}

	// 边框宽度 = 进度 * 2 (见 TemplateCollageActivity.progressChanged)
	public void setOuterValue(int value) {
		// Integer halving: a width of 25 gives progress 12, and 100 gives 50, which setValue
		// clamps to 40.
		setValue(0, value / 2);
	}

	public void setInnerValue(int value) {
		setValue(1, value / 2);
	}

	// 圆角半径是像素, 进度是 dp
	public void setCornerValue(int value) {
		// Converted to dp before the clamp to 0..30.
		setValue(2, ScreenInfoUtil.px2dip(getContext(), value));
	}

	public void setRotationValue(int value) {
		setValue(3, value);
	}

	public interface OnCropSeekBarChangeListener {
		void progressChanged(int mode, int progress);
	}
}
