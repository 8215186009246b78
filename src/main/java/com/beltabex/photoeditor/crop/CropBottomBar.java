package com.beltabex.photoeditor.crop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.beltabex.lib.resource.adapter.ResImageAdapter;
import com.beltabex.lib.resource.view.ResImageLayout;

public class CropBottomBar extends RelativeLayout {
	private ResImageLayout imgLayout;
	private ResImageAdapter adapter;
	private Context mContext;
	public ResImageLayout.OnItemClickListener mListener;

	public CropBottomBar(Context context) {
		super(context);
		init(context);
	}

	public CropBottomBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		this.mContext = context;
		imgLayout = new ResImageLayout(context);
		imgLayout.setGravity(Gravity.CENTER_VERTICAL);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		addView(imgLayout, lp);
		imgLayout.setOnItemClickListener(new ResImageLayout.OnItemClickListener() {
			public void ItemClick(View vw, int id, String strMessage) {
				if (mListener != null) {
					mListener.ItemClick(vw, id, strMessage);
				}
			}
		});
	}

	public void loadAdapter() {
		if (adapter != null) {
			adapter.dispose();
			adapter = null;
		}
		adapter = new CropBottomAdapter(mContext);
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
		this.setVisibility(INVISIBLE);
	}

	public void setItemClickListener(ResImageLayout.OnItemClickListener listener) {
		this.mListener = listener;
	}
}
