/*
 * Colour picker strip built on a Gallery of ColorSelectAdapter items. It starts centred in the
 * colour list and reports each later selection to an OnColorChangedListener as a colour value. The
 * first selection event, which the initial setSelection produces, is swallowed through iniFlag, so
 * the listener only hears selections made after start-up.
 */
package com.beltabex.photoeditor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Gallery;

import com.beltabex.lib.widget.listener.OnColorChangedListener;
import com.beltabex.photoeditor.R;
import com.beltabex.photoeditor.sticker.StickerColors;

public class ColorSelectBarView extends FrameLayout {
	private Gallery mGallery;
	private ColorSelectAdapter mColorAdapter;
	private OnColorChangedListener mOnColorChangedListener;
	/**
	 * True until the first onItemSelected call. That call only clears it and does not notify.
	 */
	private boolean iniFlag = true;

	public ColorSelectBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		iniView();
	}

	private void iniView() {
		LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.view_photoeditr_color_select_bar, this, true);

		mColorAdapter = new ColorSelectAdapter(getContext());
		mGallery = (Gallery) findViewById(R.id.gallery);
		mGallery.setAdapter(mColorAdapter);
		mGallery.setUnselectedAlpha(1.1f);
		// This runs before the gallery lays out its children, so every item gets the 60 by 40 dp
		// size.
		mColorAdapter.setItemSize(60, 40);
		mGallery.setSpacing(0);
		// Starts at the middle colour. For example, with 9 colours, 9 / 2 = 4, the fifth entry.
		mGallery.setSelection(StickerColors.length / 2);
		mGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// A selection while no listener is set also clears iniFlag. That event is lost,
				// and later ones are reported once a listener is attached.
				if (mOnColorChangedListener != null && !iniFlag) {
					mOnColorChangedListener.onColorChanged(StickerColors.getColor(position));
				} else {
					iniFlag = false;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	public OnColorChangedListener getmOnColorChangedListener() {
		return mOnColorChangedListener;
	}

	public void setmOnColorChangedListener(OnColorChangedListener mOnColorChangedListener) {
		this.mOnColorChangedListener = mOnColorChangedListener;
	}
}
