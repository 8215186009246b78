/*
 * Inflates view_collagebottom_bar into itself and wires eight buttons, each reporting one
 * CollageBottomItem: Background, Common, Scale, Edit, Template, Frame, Sticker or Label; None is
 * never sent. A click paints that button with the selected color. The other buttons are repainted
 * to the normal color first, but only when a listener is set, so without one several can stay
 * highlighted. resetBottomViewBg is public, letting callers clear the highlight.
 */
package com.beltabex.mirrorart.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.beltabex.mirrorart.R;

public class CollageBottomBar extends LinearLayout {

	private OnCollageBottomBarItemClickListener mListener;

	private View bt_bg;
	private View bt_common;
	private View bt_scale;
	private View bt_edit;
	private View bt_frame;
	private View bt_sticker;
	private View bt_label;
	private View bt_template;
	public enum CollageBottomItem {Edit,Template,Frame,None,Sticker,Label,Background,Common,Scale};
	
	public void setBottomBarItemClickListener(OnCollageBottomBarItemClickListener listener) {
		mListener = listener;
	}
	public interface OnCollageBottomBarItemClickListener {
		public void OnCollageBottomBarItemClick(CollageBottomItem item);
	};

	public CollageBottomBar(Context context) {
		super(context);
		init(context);
	}

	public CollageBottomBar(Context context, AttributeSet attrs) {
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
		inflater.inflate(R.layout.view_collagebottom_bar, this, true);
		
		bootomSelectColor = context.getResources().getColor(R.color.bottom_bg_select_color);
		bootomBgColor = context.getResources().getColor(R.color.bottom_bg_color);
		
		bt_bg = findViewById(R.id.bottom_bg);
		bt_bg.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing every button first and then painting this one leaves exactly one
				// highlighted before the listener hears Background.
				if(mListener != null) {
					resetBottomViewBg();
				}
				v.setBackgroundColor(bootomSelectColor);
				if(mListener != null) mListener.OnCollageBottomBarItemClick(CollageBottomItem.Background);
			}
		});

		bt_common = findViewById(R.id.bottom_common);
		bt_common.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mListener != null) {
					resetBottomViewBg();
				}
				v.setBackgroundColor(bootomSelectColor);
				// Same reset, highlight, report order, reporting Common.
				if(mListener != null) mListener.OnCollageBottomBarItemClick(CollageBottomItem.Common);
			}
		});
		
		bt_scale = findViewById(R.id.bottom_scale);
		bt_scale.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mListener != null) {
					resetBottomViewBg();
				}
				v.setBackgroundColor(bootomSelectColor);
				if(mListener != null) mListener.OnCollageBottomBarItemClick(CollageBottomItem.Scale);
			}
		});
		
		bt_edit = findViewById(R.id.bottom_edit);
		bt_edit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mListener != null) {
					resetBottomViewBg();
				}
				v.setBackgroundColor(bootomSelectColor);
				if(mListener != null) mListener.OnCollageBottomBarItemClick(CollageBottomItem.Edit);
			}
		});

		bt_template = findViewById(R.id.bottom_template);
		bt_template.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mListener != null) {
					resetBottomViewBg();
				}
				v.setBackgroundColor(bootomSelectColor);
				// Template is reported here even though it is declared second in the enum;
				// ordinals do not follow button order.
				if(mListener != null) mListener.OnCollageBottomBarItemClick(CollageBottomItem.Template);
			}
		});

		bt_frame = findViewById(R.id.bottom_frame);
		bt_frame.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mListener != null) {
					resetBottomViewBg();
				}
				v.setBackgroundColor(bootomSelectColor);
				if(mListener != null) mListener.OnCollageBottomBarItemClick(CollageBottomItem.Frame);
			}
		});

		bt_sticker = findViewById(R.id.bottom_sticker);
		bt_sticker.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mListener != null) {
					resetBottomViewBg(); 
				}
				v.setBackgroundColor(bootomSelectColor);
				if(mListener != null) mListener.OnCollageBottomBarItemClick(CollageBottomItem.Sticker);
			}
		});

		bt_label = findViewById(R.id.bottom_label);
		bt_label.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mListener != null) {
					resetBottomViewBg(); 
				}
				v.setBackgroundColor(bootomSelectColor);
				// Label is the last button wired; a click on any of the eight reaches the listener
				// only when one is set.
				if(mListener != null) mListener.OnCollageBottomBarItemClick(CollageBottomItem.Label);
			}
		});
	}
	

	
	/**
	 * Paints all eight buttons with the normal background color, whether or not one was selected.
	 */
	public void resetBottomViewBg() {
		bt_bg.setBackgroundColor(bootomBgColor);
		bt_common.setBackgroundColor(bootomBgColor);
		bt_scale.setBackgroundColor(bootomBgColor);
		bt_edit.setBackgroundColor(bootomBgColor);
		bt_frame.setBackgroundColor(bootomBgColor);
		bt_sticker.setBackgroundColor(bootomBgColor);
		bt_label.setBackgroundColor(bootomBgColor);
		bt_template.setBackgroundColor(bootomBgColor);
	}

}
