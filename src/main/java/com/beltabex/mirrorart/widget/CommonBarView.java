/*
 * Inflates a bar of five tappable items and turns each tap into one integer mode code sent to a
 * single listener. init connects every item to its constant through setItemOnClickListener, so the
 * listener can be set or replaced at any time after construction, and a tap with no listener does
 * nothing. The bar also holds a preview image and an add indicator, which callers update directly
 * through the public setters.
 */
package com.beltabex.mirrorart.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.beltabex.mirrorart.R;

public class CommonBarView extends RelativeLayout{
	/**
	 * Mode codes passed to CommonClicked, one per item; the item with id item_color sends
	 * COMMON_COLOR.
	 */
	public static final int COMMON_RESET=0;
	public static final int COMMON_COLOR=1;
	public static final int COMMON_BLUR=2;
	public static final int COMMON_GRADIENT=3;
	public static final int COMMON_SHADOW=4;
	public OnCommonClickedListener mListener;
	private View item_reset;
	private View item_straw;
	private View item_blur;
	private View item_gradient;
	private View item_shadow;
	private ImageView img_blur;
	private View img_add;

	public CommonBarView(Context context) {
		super(context);
		init(context);
	}
	
	public CommonBarView(Context context, AttributeSet attrs){
		super(context, attrs);
		init(context);
	}
	public void setOnCommonClickedListener(OnCommonClickedListener listener) {
		mListener = listener;
	}

	private void init(Context context){
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_collage_common, this, true);
		item_reset=findViewById(R.id.item_reset);
		setItemOnClickListener(item_reset, COMMON_RESET);
		item_straw=findViewById(R.id.item_color);
		setItemOnClickListener(item_straw, COMMON_COLOR);
		item_blur=findViewById(R.id.item_blur);
		setItemOnClickListener(item_blur, COMMON_BLUR);
		item_gradient=findViewById(R.id.item_gradient);
		setItemOnClickListener(item_gradient, COMMON_GRADIENT);
		item_shadow=findViewById(R.id.item_shadow);
		setItemOnClickListener(item_shadow, COMMON_SHADOW);
		img_blur=(ImageView) findViewById(R.id.img_blur);
		img_add=findViewById(R.id.img_add);
		
	}
	
	/**
	 * mode is captured separately for each item, while mListener is read when the tap happens
	 * rather than when the handler is attached, so a listener set after init still receives taps.
	 */
	private void setItemOnClickListener(View v,final int mode) {
		v.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mListener!=null){
					mListener.CommonClicked(mode);
				}
			}
		});
	}
	public void setBlurImage(Bitmap bmp){
		img_blur.setImageBitmap(bmp);
	}
	/**
	 * Uses INVISIBLE rather than GONE, so hiding the indicator keeps its space in the layout.
	 */
	public void setImgAddVisible(boolean value){
		if(value){
			img_add.setVisibility(View.VISIBLE);
		}else {
			img_add.setVisibility(View.INVISIBLE);
		}
	}
	public interface OnCommonClickedListener {
		void CommonClicked(int mode);
	}
}
