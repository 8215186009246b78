package com.beltabex.lib.recommend.local;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/** Back control of the recommend screens: finishes the activity the clicked view belongs to. */
public class BtnBackOnClickListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		Context context = v.getContext();
		while (!(context instanceof Activity) && context instanceof ContextWrapper)
			context = ((ContextWrapper) context).getBaseContext();
		if (context instanceof Activity)
			((Activity) context).finish();
	}
}
