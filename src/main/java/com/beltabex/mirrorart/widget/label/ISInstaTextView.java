/*
 * Subclasses the text view so that the label list it creates is an ISListLabelView built on this
 * view's own context. Both constructors only hand their arguments to the parent class.
 */
package com.beltabex.mirrorart.widget.label;

import android.content.Context;
import android.util.AttributeSet;

import com.beltabex.instatextview.labelview.ListLabelView;
import com.beltabex.instatextview.textview.InstaTextView;

public class ISInstaTextView extends InstaTextView {

	public ISInstaTextView(Context context) {
		super(context);
	}

	public ISInstaTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public ListLabelView createListLabelView() {
		return new ISListLabelView(this.getContext());
	}

}
