package com.beltabex.lib.resource.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.beltabex.lib.resource.adapter.ResImageAdapter;

import java.io.InputStream;
import java.util.Map;

/** A row of tool icons; the clicked one shows its selected-state icon. */
public class ResImageLayout extends LinearLayout {
	private int selIndex = -1;
	private Bitmap selBitmap;

	public OnItemClickListener mitemListener;

	public ResImageLayout(Context context) {
		super(context);
		setOrientation(LinearLayout.HORIZONTAL);
	}

	public ResImageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.HORIZONTAL);
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		mitemListener = listener;
	}

	public void setSelectImageLocation(int index) {
		if (selIndex >= 0 && selIndex < getChildCount()) showIcon(selIndex, false);
		selIndex = index;
		if (selIndex >= 0 && selIndex < getChildCount()) showIcon(selIndex, true);
	}

	public void setAdapter(final ResImageAdapter adapter) {
		removeAllViews();
		releaseSel();
		if (adapter == null) return;
		for (int p = 0; p < adapter.getCount(); p++) {
			final int pos = p;
			final Map<String, Object> map = adapter.getItem(p);
			View itemView = adapter.getView(p, null, this);
			itemView.setOnClickListener(new OnClickListener() {
				public void onClick(View view) {
					setSelectImageLocation(pos);
					if (mitemListener != null) {
						Object id = map.get("id");
						Object text = map.get("text");
						mitemListener.ItemClick(view, id instanceof Integer ? (Integer) id : pos,
								text == null ? null : text.toString());
					}
				}
			});
			itemView.setTag(map);
			addView(itemView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		if (selIndex >= 0 && selIndex < getChildCount()) showIcon(selIndex, true);
	}

	@SuppressWarnings("unchecked")
	private void showIcon(int index, boolean selected) {
		View item = getChildAt(index);
		Map<String, Object> map = (Map<String, Object>) item.getTag();
		ImageView img = (ImageView) ((ViewGroup) item).getChildAt(0);
		if (selected) {
			Bitmap bmp = null;
			Object file = map.get("imageSelAssetFile");
			if (file != null) {
				try {
					InputStream in = getContext().getAssets().open(file.toString());
					bmp = BitmapFactory.decodeStream(in);
					in.close();
				} catch (Exception e) {
					bmp = null;
				}
			}
			if (bmp == null) return;
			img.setImageBitmap(bmp);
			releaseSel();
			selBitmap = bmp;
		} else {
			img.setImageBitmap((Bitmap) map.get("image"));
		}
	}

	private void releaseSel() {
		if (selBitmap != null && !selBitmap.isRecycled()) selBitmap.recycle();
		selBitmap = null;
	}

	public interface OnItemClickListener {
		void ItemClick(View v, int id, String strMessage);
	}
}
