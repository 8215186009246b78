/*
 * Inflates view_bottom_bar into itself and wires eight buttons so that a click paints that button
 * with the selected color and reports a matching MirrorBottomItem to the listener. Template and
 * None are never sent from here. The other buttons go back to the normal color only when a
 * listener is set, so without one earlier highlights remain. resetBottomViewBg is public, letting
 * callers clear the highlight from outside.
 */
package com.beltabex.mirrorart.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.beltabex.mirrorart.R;

public class BottomBar extends LinearLayout {
	private OnMirrorBottomBarItemClickListener mListener;

	private View bt_style2d;
	private View bt_style3d;
	private View bt_scale;
	private View bt_edit;
	private View bt_filter;
	private View bt_frame;
	private View bt_sticker;
	private View bt_label;

	public enum MirrorBottomItem {Template, Edit,Filter,Frame,None,Sticker,Label,TwoD,ThreeD,Scale};
	public void setBottomBarItemClickListener(OnMirrorBottomBarItemClickListener listener) {
		mListener = listener;
	}
	public interface OnMirrorBottomBarItemClickListener {
		public void OnMirrorBottomBarItemClick(MirrorBottomItem item);
	};

	public BottomBar(Context context) {
		super(context);
		init(context);
	}

	public BottomBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * These defaults never reach the screen: field initializers run before the constructor body
	 * calls init, which loads the color resources over them.
	 */
	int bootomSelectColor = Color.rgb(32, 32, 32);
	int bootomBgColor = Color.rgb(70, 70, 70);

	private void init(Context context) {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Attaching the inflated layout to this bar is what lets the findViewById calls below find
		// the buttons.
		inflater.inflate(R.layout.view_bottom_bar, this, true);

		bootomSelectColor = context.getResources().getColor(
				R.color.bottom_bg_select_color);
		bootomBgColor = context.getResources()
				.getColor(R.color.bottom_bg_color);

		bt_style2d = findViewById(R.id.bottom_style2d);
		bt_style2d.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing every button first and then painting this one leaves exactly one
				// highlighted before the listener hears TwoD.
				if (mListener != null) {
					resetBottomViewBg();
				}
				v.setBackgroundColor(bootomSelectColor);
				if (mListener != null) mListener.OnMirrorBottomBarItemClick(MirrorBottomItem.TwoD);
			}
		});

		bt_style3d = findViewById(R.id.bottom_style3d);
		bt_style3d.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					resetBottomViewBg();
				}
				v.setBackgroundColor(bootomSelectColor);
				// Same reset, highlight, report order as the 2D button, reporting ThreeD.
				if (mListener != null) mListener.OnMirrorBottomBarItemClick(MirrorBottomItem.ThreeD);
			}
		});

		bt_scale = findViewById(R.id.bottom_scale);
		bt_scale.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					resetBottomViewBg();
				}
				v.setBackgroundColor(bootomSelectColor);
				if (mListener != null) mListener.OnMirrorBottomBarItemClick(MirrorBottomItem.Scale);
			}
		});

		bt_edit = findViewById(R.id.bottom_edit);
		bt_edit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					resetBottomViewBg();
				}
				v.setBackgroundColor(bootomSelectColor);
				if (mListener != null) mListener.OnMirrorBottomBarItemClick(MirrorBottomItem.Edit);
			}
		});

		bt_filter = findViewById(R.id.bottom_filter);
		bt_filter.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					resetBottomViewBg();
				}
				v.setBackgroundColor(bootomSelectColor);
				// Filter follows the same order; it is also among the eight buttons
				// resetBottomViewBg repaints.
				if (mListener != null) mListener.OnMirrorBottomBarItemClick(MirrorBottomItem.Filter);
			}
		});

		bt_frame = findViewById(R.id.bottom_frame);
		bt_frame.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					resetBottomViewBg();
				}
				v.setBackgroundColor(bootomSelectColor);
				if (mListener != null) mListener.OnMirrorBottomBarItemClick(MirrorBottomItem.Frame);
			}
		});

		bt_sticker = findViewById(R.id.bottom_sticker);
		bt_sticker.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					resetBottomViewBg();
				}
				v.setBackgroundColor(bootomSelectColor);
				if (mListener != null) mListener.OnMirrorBottomBarItemClick(MirrorBottomItem.Sticker);
			}
		});

		bt_label = findViewById(R.id.bottom_label);
		bt_label.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					resetBottomViewBg();
				}
				v.setBackgroundColor(bootomSelectColor);
				// Label is the last button wired; a click on any of the eight reaches the listener
				// only when one is set.
				if (mListener != null) mListener.OnMirrorBottomBarItemClick(MirrorBottomItem.Label);
			}
		});
	}

	/**
	 * Paints all eight buttons with the normal background color, whether or not one was selected.
	 */
	public void resetBottomViewBg() {
		bt_style2d.setBackgroundColor(bootomBgColor);
		bt_style3d.setBackgroundColor(bootomBgColor);
		bt_scale.setBackgroundColor(bootomBgColor);
		bt_edit.setBackgroundColor(bootomBgColor);
		bt_frame.setBackgroundColor(bootomBgColor);
		bt_sticker.setBackgroundColor(bootomBgColor);
		bt_label.setBackgroundColor(bootomBgColor);
		bt_filter.setBackgroundColor(bootomBgColor);
	}

}
