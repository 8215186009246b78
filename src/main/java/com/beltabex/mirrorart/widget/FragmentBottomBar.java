/*
 * Inflates a bottom bar of six section buttons, highlights the tapped one and reports it to a
 * listener as a FragmentBottomItem. Every button's click handler runs the same steps in the same
 * order: clear the highlights, paint the tapped view with the select color, then notify the
 * listener. Both colors are read from resources in init, so the rgb values written here are
 * replaced before any click can happen. No button sends None.
 */
package com.beltabex.mirrorart.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.beltabex.mirrorart.R;

public class FragmentBottomBar extends LinearLayout{
	private View bt_template;
	private View bt_edit;
	private View bt_filter;
	private View bt_frame;
	private View bt_sticker;
	private View bt_label;
	/**
	 * Fallback grays only; both fields are overwritten from R.color values during init.
	 */
	int bootomSelectColor=Color.rgb(32, 32, 32);
	int bootomBgColor=Color.rgb(70, 70, 70);
	public enum FragmentBottomItem{
		Template,
		Edit,
		Filter,
		Frame,
		None,
		Sticker,
		Label
	}
	public FragmentBottomBar(Context context){
		super(context);
		init(context);
	}
	private OnFragmentBottomBarItemClickListener mListener;

	public void setBottomBarItemClickListener(OnFragmentBottomBarItemClickListener listener){
		mListener=listener;
	}

	public FragmentBottomBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	private void init(Context context){
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_fragment_bottom_bar, this, true);
		bootomSelectColor= context.getResources().getColor(R.color.bottom_bg_select_color);
		bootomBgColor= context.getResources().getColor(R.color.bottom_bg_color);
		bt_template = findViewById(R.id.bottom_template);
		bt_template.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				// The clearing step runs only while a listener is set; with none, each tapped
				// button turns the select color and buttons tapped earlier keep that color.
				if (mListener != null) {
					resetBottomViewBg();
				}
				// Painting comes after the reset so that the tapped button is the one left
				// highlighted; doing the steps the other way round would clear it again.
				v.setBackgroundColor(bootomSelectColor);
				if (mListener != null) {
					mListener.OnFragmentBottomBarItemClick(FragmentBottomItem.Template);
				}
			}
		});
		bt_edit = findViewById(R.id.bottom_edit);
		bt_edit.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				if (mListener != null) {
					resetBottomViewBg();
				}
				v.setBackgroundColor(bootomSelectColor);
				if (mListener != null) {
					mListener.OnFragmentBottomBarItemClick(FragmentBottomItem.Edit);
				}
			}
		});
		bt_filter = findViewById(R.id.bottom_filter);
		bt_filter.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				if (mListener != null) {
					resetBottomViewBg();
				}
				v.setBackgroundColor(bootomSelectColor);
				if (mListener != null) {
					mListener.OnFragmentBottomBarItemClick(FragmentBottomItem.Filter);
				}
			}
		});
		bt_frame = findViewById(R.id.bottom_frame);
		bt_frame.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				if (mListener != null) {
					resetBottomViewBg();
				}
				v.setBackgroundColor(bootomSelectColor);
				if (mListener != null) {
					mListener.OnFragmentBottomBarItemClick(FragmentBottomItem.Frame);
				}
			}
		});
		bt_sticker = findViewById(R.id.bottom_sticker);
		bt_sticker.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				if (mListener != null) {
					resetBottomViewBg();
				}
				v.setBackgroundColor(bootomSelectColor);
				if (mListener != null) {
					mListener.OnFragmentBottomBarItemClick(FragmentBottomItem.Sticker);
				}
			}
		});
		bt_label=findViewById(R.id.bottom_label);
		bt_label.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				if (mListener != null) {
					resetBottomViewBg();
				}
				v.setBackgroundColor(bootomSelectColor);
				if (mListener != null) {
					mListener.OnFragmentBottomBarItemClick(FragmentBottomItem.Label);
				}
			}
		});
	}
	
	/**
	 * Public so an owner can clear the highlight without a tap; it sets all six buttons to the
	 * normal color and sends nothing to the listener.
	 */
	public void resetBottomViewBg(){
		bt_template.setBackgroundColor(bootomBgColor);
		bt_edit.setBackgroundColor(bootomBgColor);
		bt_frame.setBackgroundColor(bootomBgColor);
		bt_sticker.setBackgroundColor(bootomBgColor);
		bt_label.setBackgroundColor(bootomBgColor);
		bt_filter.setBackgroundColor(bootomBgColor);
	}
	
	/**
	 * Called after the highlight has been applied, so the listener sees the bar already updated
	 * for the chosen item.
	 */
	public interface OnFragmentBottomBarItemClickListener{
		void OnFragmentBottomBarItemClick(FragmentBottomItem mode);
	}
}
