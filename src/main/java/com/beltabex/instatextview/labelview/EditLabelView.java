/*
 * Full-screen overlay for editing one TextDrawer: editText loads its text, resets the font and
 * colour choices, and shows the view and the keyboard; tapping a font sample or colour swatch
 * records the choice and dims the rest. Done or Cancel runs finish, which hides the view and hands
 * InstaTextView.finishEdit either the same drawer, updated in place, or null. The view starts
 * hidden, so finish only runs after editText has stored a drawer.
 */
package com.beltabex.instatextview.labelview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltabex.instatextview.R;
import com.beltabex.instatextview.textview.InstaTextView;
import com.beltabex.lib.sysutillib.ScreenInfoUtil;
import com.beltabex.lib.text.TextDrawer;

import java.util.List;

/** The text editor: the text, a font and a colour. Done with some text hands it back to InstaTextView. */
public class EditLabelView extends FrameLayout {
	/**
	 * Swatch colours; none is 0, the value that means no colour chosen.
	 */
	private static final int[] COLORS = { Color.WHITE, Color.BLACK, 0xFFE53935, 0xFFFFC107, 0xFF43A047,
			0xFF1E88E5, 0xFFEC407A, 0xFF8E24AA };

	private InstaTextView instaTextView;
	private EditText editText;
	private LinearLayout fontList, colorList;
	private TextDrawer textDrawer;
	private Typeface typeface;
	private int color;

	public EditLabelView(Context context, InstaTextView instaTextView) {
		super(context);
		this.instaTextView = instaTextView;
		setBackgroundColor(0x99000000);
		// A clickable overlay consumes touches, so taps do not reach the views beneath it.
		setClickable(true);
		LayoutInflater.from(context).inflate(R.layout.edit_label_view, this, true);
		editText = (EditText) findViewById(R.id.edit_text);
		fontList = (LinearLayout) findViewById(R.id.font_list);
		colorList = (LinearLayout) findViewById(R.id.color_list);
		findViewById(R.id.btn_edit_done).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish(true);
			}
		});
		findViewById(R.id.btn_edit_cancel).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish(false);
			}
		});
		int size = ScreenInfoUtil.dip2px(context, 40);
		for (final int c : COLORS) {
			View swatch = new View(context);
			swatch.setBackgroundColor(c);
			swatch.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					color = c;
					select(colorList, v);
				}
			});
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
			lp.setMargins(4, 4, 4, 4);
			colorList.addView(swatch, lp);
		}
		setVisibility(View.GONE);
	}

	/**
	 * Shows selected at full opacity and the others at 0.4; a null selected makes every child
	 * opaque, which clears the highlight.
	 */
	private static void select(LinearLayout list, View selected) {
		for (int i = 0; i < list.getChildCount(); i++) {
			View v = list.getChildAt(i);
			v.setAlpha(selected == null || v == selected ? 1f : 0.4f);
		}
	}

	public void editText(TextDrawer td) {
		textDrawer = td;
		// Both are reset on each call, so a choice from an earlier edit never carries over; null
		// and 0 mean the drawer keeps its own font and colour.
		typeface = null;
		color = 0;
		List<Typeface> fonts = InstaTextView.getTfList();
		// Font samples are built once, on the first call that finds the list empty and a font list
		// set.
		if (fontList.getChildCount() == 0 && fonts != null) {
			for (final Typeface tf : fonts) {
				TextView sample = new TextView(getContext());
				sample.setText("Aa");
				sample.setTextSize(24);
				sample.setTextColor(Color.WHITE);
				sample.setTypeface(tf);
				sample.setPadding(20, 8, 20, 8);
				sample.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						typeface = tf;
						select(fontList, v);
					}
				});
				fontList.addView(sample);
			}
		}
		select(fontList, null);
		select(colorList, null);
		editText.setText(td.getText());
		// Puts the cursor after the last character.
		editText.setSelection(editText.length());
		setVisibility(View.VISIBLE);
		editText.requestFocus();
		((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
	}

	/** Closes the editor and its keyboard. */
	public void hide() {
		((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		setVisibility(View.GONE);
	}

	private void finish(boolean done) {
		hide();
		String text = editText.getText().toString();
		// Cancel, or text that is empty or only whitespace, adds nothing: finishEdit gets null and
		// the drawer is left unchanged.
		if (!done || text.trim().length() == 0) {
			instaTextView.finishEdit(null);
			return;
		}
		textDrawer.setText(text);
		if (typeface != null)
			textDrawer.setTypeface(typeface);
		if (color != 0)
			textDrawer.setTextColor(color);
		instaTextView.finishEdit(textDrawer);
	}
}
