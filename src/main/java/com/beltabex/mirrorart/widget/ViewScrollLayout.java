/*
 * Wraps an ImageLayout, takes ownership of the ImageAdapter given to it, and forwards item clicks
 * from the inner layout to one outer listener. The adapter is disposed when it is replaced or when
 * dispose is called.
 */
package com.beltabex.mirrorart.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.beltabex.mirrorart.R;
import com.beltabex.mirrorart.view.custome.ImageAdapter;
import com.beltabex.mirrorart.view.custome.ImageLayout;

public class ViewScrollLayout extends FrameLayout {
	OnScrollLayoutListener mListener;
	private ImageLayout imgLayout;
	private ImageAdapter adapter;
	public ViewScrollLayout(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_collage_scrolllayout, this, true);
		imgLayout = (ImageLayout) findViewById(R.id.ImageLayout);
		imgLayout.mitemListener = new OnImageLayoutItemClickListener();
	}
	
	/**
	 * Inflates a different layout from the one-argument constructor. Both layouts must contain a
	 * view with id ImageLayout; otherwise imgLayout is null and the next line fails.
	 */
	public ViewScrollLayout(Context context, AttributeSet attrs){
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_template_frame, this, true);
		imgLayout = (ImageLayout) findViewById(R.id.ImageLayout);
		imgLayout.mitemListener = new OnImageLayoutItemClickListener();
	}

	/**
	 * Disposes the currently held adapter first. Passing null leaves no adapter held and gives
	 * imgLayout nothing new.
	 */
	public void setAdapter(ImageAdapter adapter) {
		if(this.adapter != null) {
			this.adapter.dispose();
			this.adapter = null;
		}
		if(adapter != null) {
			this.adapter = adapter;
			imgLayout.setAdapter(adapter);
		}
	}
	public void setOnScrollLayoutListener(OnScrollLayoutListener listener) {
		mListener = listener;
	}


	public void dispose() {
		if(adapter != null) {
			adapter.dispose();
			adapter = null;
		}
	}

	public interface OnScrollLayoutListener {
		void ItemClick(View vw, String strMessage);
	}

	/**
	 * An inner class rather than a static one, so it reads mListener at click time: a listener set
	 * after construction still receives clicks, and when none is set the click is dropped.
	 */
	public class OnImageLayoutItemClickListener implements ImageLayout.OnItemClickListener {
		@Override
		public void ItemClick(View vw, String strMessage) {
			if(mListener != null) {
				mListener.ItemClick(vw, strMessage);
			}
		}
	}
	
}
