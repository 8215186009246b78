package com.beltabex.instatextview.textview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.beltabex.instatextview.R;
import com.beltabex.instatextview.labelview.EditLabelView;
import com.beltabex.instatextview.labelview.LabelSticker;
import com.beltabex.instatextview.labelview.ListLabelView;
import com.beltabex.lib.text.TextDrawer;

import java.util.List;

/**
 * The overlay that owns text editing: the label list, the text editor and the
 * view that puts the resulting LabelStickers on the sticker canvas.
 */
public abstract class InstaTextView extends FrameLayout {
	private static List<Typeface> tfList;

	private ShowTextStickerView showTextView;
	private EditLabelView editLabelView;
	private ListLabelView listLabelView;
	private FinishEditTextCall finishEditTextCall;
	private FinishEditLabelCall finishEditLabelCall;
	private OnDoubleClickListener onDoubleClickListener;
	private RectF textRect;
	private LabelSticker editSticker;

	public InstaTextView(Context context) {
		super(context);
		iniView();
	}

	public InstaTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		iniView();
	}

	private void iniView() {
		LayoutInflater.from(getContext()).inflate(R.layout.insta_text_view, this, true);
		showTextView = (ShowTextStickerView) findViewById(R.id.show_text_view);
		showTextView.instaTextView = this;
		editLabelView = new EditLabelView(getContext(), this);
		addView(editLabelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public static void setTfList(List<Typeface> list) {
		tfList = list;
	}

	public static List<Typeface> getTfList() {
		return tfList;
	}

	public abstract ListLabelView createListLabelView();

	public ShowTextStickerView getShowTextView() {
		return showTextView;
	}

	public void setFinishEditTextCall(FinishEditTextCall call) {
		finishEditTextCall = call;
	}

	public void setFinishEditLabelCall(FinishEditLabelCall call) {
		finishEditLabelCall = call;
	}

	public void setOnDoubleClickListener(OnDoubleClickListener listener) {
		onDoubleClickListener = listener;
	}

	/** The picture's rectangle on the sticker canvas; new texts are centred in it. */
	public void setTextSize(RectF rect) {
		textRect = rect;
	}

	public void addLabel() {
		if (listLabelView == null) {
			listLabelView = createListLabelView();
			listLabelView.setInstaTextView(this);
			listLabelView.setShowTextStickerView(showTextView);
			listLabelView.setEditLabelView(editLabelView);
			addView(listLabelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
		editSticker = null;
		listLabelView.showLabelList();
		if (finishEditLabelCall != null)
			finishEditLabelCall.startEditing();
	}

	public void addText() {
		editSticker = null;
		editLabelView.editText(new TextDrawer(getContext(), ""));
		if (finishEditTextCall != null)
			finishEditTextCall.startEditing();
	}

	/** Re-edits a text sticker (double tap). */
	void editLabel(LabelSticker sticker) {
		editSticker = sticker;
		editLabelView.editText(sticker.getTextDrawer());
		if (onDoubleClickListener != null)
			onDoubleClickListener.onDoubleClick();
	}

	/** Called by the editor when it closes; td is null when nothing is to be added. */
	public void finishEdit(TextDrawer td) {
		if (td != null) {
			if (editSticker != null)
				showTextView.updateTextSticker(editSticker);
			else
				showTextView.addTextSticker(td, textRect);
		}
		editSticker = null;
		// the label list stays (hidden) under the editor only when the edit began from it
		if (listLabelView != null) {
			releaseLabelView();
			callFinishEditLabel();
		} else if (finishEditTextCall != null)
			finishEditTextCall.findshEditing();
	}

	public void releaseLabelView() {
		if (listLabelView != null)
			removeView(listLabelView);
		listLabelView = null;
	}

	public void callFinishEditLabel() {
		if (finishEditLabelCall != null)
			finishEditLabelCall.findshEditing();
	}

	/** Closes the editor or the label list without adding anything. */
	public void backKey() {
		if (editLabelView.getVisibility() == View.VISIBLE)
			editLabelView.hide();
		if (listLabelView != null) {
			listLabelView.setVisibility(View.INVISIBLE);
			releaseLabelView();
		}
		editSticker = null;
	}

	/** The stickers and texts of the canvas as a new bitmap of its size, or null when it holds none. */
	public Bitmap getResultBitmap() {
		if (showTextView.getStickerCount() <= 0)
			return null;
		return showTextView.surfaceView.getResultBitmap();
	}

	public interface FinishEditTextCall {
		void startEditing();

		void findshEditing();
	}

	public interface FinishEditLabelCall {
		void startEditing();

		void findshEditing();
	}

	public interface OnDoubleClickListener {
		void onDoubleClick();
	}
}
