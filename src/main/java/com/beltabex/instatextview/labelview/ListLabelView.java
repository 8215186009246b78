package com.beltabex.instatextview.labelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.beltabex.instatextview.textview.InstaTextView;
import com.beltabex.instatextview.textview.ShowTextStickerView;
import com.beltabex.lib.text.TextDrawer;

/** The list of ready-made labels; the app supplies its look by overriding every member. */
public abstract class ListLabelView extends FrameLayout {

	public ListLabelView(Context context) {
		super(context);
		iniView();
	}

	public ListLabelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		iniView();
	}

	public abstract void iniView();

	public abstract void showLabelList();

	/** Hides the list and opens the editor on the chosen label. */
	public abstract void editText(TextDrawer textDrawer);

	public abstract EditLabelView getEditLabelView();

	public abstract void setEditLabelView(EditLabelView editLabelView);

	public abstract InstaTextView getInstaTextView();

	public abstract void setInstaTextView(InstaTextView instaTextView);

	public abstract ShowTextStickerView getShowTextStickerView();

	public abstract void setShowTextStickerView(ShowTextStickerView showTextStickerView);
}
