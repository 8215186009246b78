/*
 * Builds a bottom toolbar of six buttons from a layout resource and turns each tap into one enum
 * value sent to a single registered listener. A tapped button is painted with the selection color.
 * When a listener is set, all six buttons are first repainted with the base color, so only the
 * tapped one stands out. resetBottomViewBg lets outside code clear that highlight.
 */
package com.beltabex.mirrorart.widget.free;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.beltabex.mirrorart.R;

public class ViewFreeBottomBar extends LinearLayout {

	/**
	 * Values passed to the listener; the handlers in init send Background, Common, Scale, Frame,
	 * Sticker and Label.
	 */
	public enum FreeCollageBottomItem {
		Edit, Template, Frame, None, Sticker, Label, Background, Common, Scale
	}

	/**
	 * Stays null until setBottomBarItemClickListener is called; every handler checks it, so taps
	 * before then only change the tapped button's color.
	 */
	private OnFreeCollageBottomBarItemClickListener mListener;

	public interface OnFreeCollageBottomBarItemClickListener {
		void OnFreeCollageBottomBarItemClick(FreeCollageBottomItem item);
	}

	/**
	 * Replaces any earlier listener; passing null stops notifications and also skips the reset of
	 * the other buttons' colors on tap.
	 */
	public void setBottomBarItemClickListener(
			OnFreeCollageBottomBarItemClickListener listener) {
		this.mListener = listener;
	}

	public ViewFreeBottomBar(Context context) {
		super(context);
		init(context);
	}

	public ViewFreeBottomBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * These rgb values are only defaults: field initializers run before the constructor body, so
	 * init overwrites both with the resource colors.
	 */
	int bootomSelectColor = Color.rgb(32, 32, 32);
	int bootomBgColor = Color.rgb(70, 70, 70);
	private View bt_scale;
	private View bt_frame;
	private View bt_sticker;
	private View bt_label;
	private View bt_bg;
	private View bt_common;

	/**
	 * Inflates the layout attached to this view, then finds the six buttons by id. Every handler
	 * runs reset, then highlight, then notify, so the listener sees the new highlight already
	 * applied.
	 */
	private void init(Context context) {
		LayoutInflater mInflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		mInflater.inflate(R.layout.view_freebottom_bar, this, true);
		this.bootomSelectColor = context.getResources().getColor(
				R.color.bottom_bg_select_color);
		this.bootomBgColor = context.getResources().getColor(
				R.color.bottom_bg_color);

		bt_bg = findViewById(R.id.bottom_bg);
		bt_bg.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (mListener != null) {
					// The reset must come before the highlight; in the reverse order the tapped
					// button would be repainted with the base color.
					resetBottomViewBg();
				}
				v.setBackgroundColor(bootomSelectColor);
				if (mListener != null) {
					mListener
							.OnFreeCollageBottomBarItemClick(FreeCollageBottomItem.Background);
				}
			}
		});

		bt_common = findViewById(R.id.bottom_common);
		bt_common.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (mListener != null) {
					resetBottomViewBg();
				}
				v.setBackgroundColor(bootomSelectColor);
				if (mListener != null) {
					mListener
							.OnFreeCollageBottomBarItemClick(FreeCollageBottomItem.Common);
				}
			}
		});

		bt_scale = findViewById(R.id.bottom_scale);
		bt_scale.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (mListener != null) {
					resetBottomViewBg();
				}
				v.setBackgroundColor(bootomSelectColor);
				if (mListener != null) {
					mListener
							.OnFreeCollageBottomBarItemClick(FreeCollageBottomItem.Scale);
				}
			}
		});

		bt_frame = findViewById(R.id.bottom_frame);
		bt_frame.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (mListener != null) {
					resetBottomViewBg();
				}
				v.setBackgroundColor(bootomSelectColor);
				if (mListener != null) {
					mListener
							.OnFreeCollageBottomBarItemClick(FreeCollageBottomItem.Frame);
				}
			}
		});

		bt_sticker = findViewById(R.id.bottom_sticker);
		bt_sticker.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (mListener != null) {
					resetBottomViewBg();
				}
				v.setBackgroundColor(bootomSelectColor);
				if (mListener != null) {
					mListener
							.OnFreeCollageBottomBarItemClick(FreeCollageBottomItem.Sticker);
				}
			}
		});

		bt_label = findViewById(R.id.bottom_label);
		bt_label.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (mListener != null) {
					resetBottomViewBg();
				}
				v.setBackgroundColor(bootomSelectColor);
				if (mListener != null) {
					mListener
							.OnFreeCollageBottomBarItemClick(FreeCollageBottomItem.Label);
				}
			}
		});
	}

	/**
	 * Assumes init has found all six buttons, which both constructors do before returning.
	 */
	public void resetBottomViewBg() {
		bt_bg.setBackgroundColor(bootomBgColor);
		bt_common.setBackgroundColor(bootomBgColor);
		bt_scale.setBackgroundColor(bootomBgColor);
		bt_frame.setBackgroundColor(bootomBgColor);
		bt_sticker.setBackgroundColor(bootomBgColor);
		bt_label.setBackgroundColor(bootomBgColor);
	}
}
