/*
 * Lays out every item of an ImageAdapter as a child in one horizontal row and forwards clicks on
 * them, with the item's "text" value, to mitemListener. Children are built only inside setAdapter,
 * so items added to the adapter later show up only when setAdapter runs again.
 */
package com.beltabex.mirrorart.view.custome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Map;

public class ImageLayout extends LinearLayout {
	private ImageAdapter adapter;
	private Context context;

	public OnItemClickListener mitemListener;

	public ImageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public void setAdapter(ImageAdapter adapter) {
		// Passing the same adapter just rebuilds the row; a different adapter or null disposes the
		// old one first.
		if (this.adapter != null && this.adapter != adapter) {
			this.adapter.dispose();
		}
		this.adapter = adapter;
		this.removeAllViews();
		if (adapter != null) {
			for (int p = 0; p < adapter.getCount(); p++) {
				final Map<String, String> map = adapter.getItem(p);
				View itemView = adapter.getView(p, null, null);

				itemView.setPadding(20, 10, 20, 5);
				itemView.setOnClickListener(new OnClickListener() {
					public void onClick(View view) {
						if (mitemListener != null) {
							mitemListener.ItemClick(view,map.get("text").toString());
						}
					}
				});

				this.setOrientation(LinearLayout.HORIZONTAL);
				this.addView(itemView, new LinearLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT));
			}
		}
	}

	public interface OnItemClickListener {
		public void ItemClick(View v, String extraStr);
	}
}
