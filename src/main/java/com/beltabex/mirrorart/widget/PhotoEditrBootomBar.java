/*
 * Recolors the inherited bottom-bar buttons so the selected button uses a darker resource color
 * and the others use the normal one. selectBtn first calls the inherited clearing step and then
 * paints only the button that matches the mode.
 */
package com.beltabex.mirrorart.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.beltabex.mirrorart.R;
import com.beltabex.photoeditor.widget.BottomBarView;

public class PhotoEditrBootomBar extends BottomBarView{
	int bootomSelectColor=Color.rgb(32, 32, 32);
	int bootomBgColor=Color.rgb(70, 70, 70);

	public PhotoEditrBootomBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		bootomSelectColor= context.getResources().getColor(R.color.bottom_bg_select_color);
		bootomBgColor= context.getResources().getColor(R.color.bottom_bg_color);
	}
	
	/**
	 * Sets all six inherited buttons to the normal color; it does not call clearBtnsSelectState.
	 */
	public void resetBottomViewBg(){
		filterBtn.setBackgroundColor(bootomBgColor);
		editBtn.setBackgroundColor(bootomBgColor);
		adjustBtn.setBackgroundColor(bootomBgColor);
		vignettingBtn.setBackgroundColor(bootomBgColor);
		stickerBtn.setBackgroundColor(bootomBgColor);
		borderBtn.setBackgroundColor(bootomBgColor);
	}

	@Override
	public void selectBtn(BottomBarMode mode) {
		clearBtnsSelectState();
		switch (mode) {
		case BOTTOM_FILTER :
			filterBtn.setBackgroundColor(bootomSelectColor);
			break;
		case BOTTOM_EDIT :
			editBtn.setBackgroundColor(bootomSelectColor);
			break;
		case BOTTOM_ADJUST :
			adjustBtn.setBackgroundColor(bootomSelectColor);
			break;
		case BOTTOM_VIGNETTING :
			vignettingBtn.setBackgroundColor(bootomSelectColor);
			break;
		case BOTTOM_STICKER :
			stickerBtn.setBackgroundColor(bootomSelectColor);
			break;
		case BOTTOM_BORDER :
			borderBtn.setBackgroundColor(bootomSelectColor);
			break;
		// For any other mode, every button stays as clearBtnsSelectState left it and none is
		// painted.
		default :
			break;
		}
	}

}
