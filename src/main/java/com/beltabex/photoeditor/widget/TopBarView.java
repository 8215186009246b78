/*
 * Inflates a top bar layout and forwards taps on its done button to an optional ClickDoneListener.
 * The only constructor takes an AttributeSet, so the view is built from XML layouts.
 */
package com.beltabex.photoeditor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.beltabex.photoeditor.R;

public class TopBarView extends FrameLayout {

	public interface ClickDoneListener {
		public void onClickDone();
	}

	private ClickDoneListener clickDoneListener;

	public TopBarView(Context context, AttributeSet attrs) {
		super(context, attrs);

		iniView();
	}

	private void iniView() {
		LayoutInflater li = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.view_photoeditr_top_view, this, true);
		findViewById(R.id.top_btn_done).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						// A tap before any listener is set does nothing.
						if (clickDoneListener != null)
							clickDoneListener.onClickDone();
					}
				});
	}

	public ClickDoneListener getClickDoneListener() {
		return clickDoneListener;
	}

	/**
	 * Passing null turns the done button into a no-op.
	 */
	public void setClickDoneListener(ClickDoneListener clickDoneListener) {
		this.clickDoneListener = clickDoneListener;
	}

}
