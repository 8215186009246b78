/*
 * A bottom strip around a vertically centred ResImageLayout. loadAdapter creates its item adapter
 * and shows the bar, and clearAdapter disposes the adapter and hides the bar.
 */
package com.beltabex.photoeditor.crop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.beltabex.lib.resource.adapter.ResImageAdapter;
import com.beltabex.lib.resource.view.ResImageLayout;

public class CropBottomBar extends RelativeLayout {
	private final ResImageLayout imgLayout;
	private ResImageAdapter adapter;

	public CropBottomBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		imgLayout = new ResImageLayout(context);
		imgLayout.setGravity(Gravity.CENTER_VERTICAL);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		addView(imgLayout, lp);
	}

	public void loadAdapter() {
		// Disposing the old adapter first means repeated loads leave only the newest one alive.
		if (adapter != null) {
			adapter.dispose();
		}
		adapter = new CropBottomAdapter(getContext());
		adapter.setImageItemSize(32, 32);
		imgLayout.setAdapter(adapter);
		this.setVisibility(VISIBLE);
	}

	public void clearAdapter() {
		if (adapter != null) {
			adapter.dispose();
			adapter = null;
			imgLayout.setAdapter(null);
		}
		// Hidden even when nothing was loaded; INVISIBLE keeps the bar's space in the layout.
		this.setVisibility(INVISIBLE);
	}

	public void setItemClickListener(ResImageLayout.OnItemClickListener listener) {
		imgLayout.setOnItemClickListener(listener);
	}
}
