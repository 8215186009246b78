/*
 * Wraps a StickerCanvasView inflated into this FrameLayout and places each new ColorSticker scaled
 * and centred on that canvas. The canvas's selection callbacks are forwarded to an optional
 * StickerSelectListener. The edit button callback deletes the selected sticker, and
 * getResultBitmap renders the stickers only when at least one exists.
 */
package com.beltabex.photoeditor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.beltabex.lib.sticker.core.Sticker;
import com.beltabex.lib.sticker.drawonview.StickerCanvasView;
import com.beltabex.lib.sticker.util.StickerStateCallback;
import com.beltabex.lib.sysutillib.ScreenInfoUtil;
import com.beltabex.photoeditor.R;
import com.beltabex.photoeditor.sticker.ColorSticker;

public class StickerView extends FrameLayout implements StickerStateCallback {
	private StickerCanvasView sCanvasView;
	/**
	 * Counts the stickers added through addSticker; removing a sticker does not lower it.
	 */
	private int stickerSum;
	private StickerSelectListener stickerSelectListener;
	
	public StickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		iniView();
	}

	private void iniView() {
		LayoutInflater li = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.view_photoeditr_sticker, this, true);
		sCanvasView = (StickerCanvasView) findViewById(R.id.sticker_canvas_view);
		// 开启渲染
		sCanvasView.startRender();
		// 添加回调内容
		sCanvasView.setStickerCallBack(this);
		sCanvasView.setVisibility(View.VISIBLE);
	}
	
	public void addSticker(Bitmap bitmap) {
		// 此处添加贴纸代码
		if (sCanvasView != null) {
			// 贴纸位置与缩放应根据需求进行变化，在此处做一处通用性的处理
			final int cWidth = sCanvasView.getWidth();
			final int cHeight = sCanvasView.getHeight();
			
			ColorSticker paster  = new ColorSticker(getContext(), cWidth, bitmap);

			float bmWidth = paster.getWidth();
			float bmHeight = paster.getHeight();
			
			// create sticker matrix
			Matrix rotateTrans = new Matrix();
			Matrix panTrans = new Matrix();
			Matrix scaleTrans = new Matrix();
			
			float newBmWidth = bmWidth,newBmHeight = bmHeight;
			// Width shrinks in steps of 6 to fit three quarters of the canvas, height follows the
			// aspect ratio and may shrink again, then width is recomputed. Example: an 800 by 600
			// canvas and a 1000 by 500 sticker give width 598 and height 299, so dx 101, dy 150.5
			// and scale 0.598.
			if(bmWidth != 0 && bmHeight != 0){
				float bmWH = bmWidth/bmHeight;
				while(newBmWidth > cWidth-cWidth/4f){
					newBmWidth -= 6;
				}
				newBmHeight = newBmWidth/bmWH;
				while(newBmHeight > cHeight-cHeight/4f){
					newBmHeight -= 6;
				}
				newBmWidth = newBmHeight*bmWH;
			}
			float dx = (cWidth-newBmWidth)/2;
			// If the fitted size still exceeds the canvas, the offset falls back to 5 dp
			// horizontally or half the canvas height vertically.
			if(dx<0){
				dx = ScreenInfoUtil.dip2px(getContext(), 5);
			}
			float dy = (cHeight-newBmHeight)/2;
			if(dy<0){
				dy = cHeight/2;
			}
			// The uniform scale maps the original sticker size to the fitted size, while the
			// rotate and scale matrices stay identity.
			float s = newBmWidth/bmWidth;
			panTrans.setScale(s, s);
			panTrans.postTranslate(dx, dy);
			sCanvasView.addSticker(paster, rotateTrans, panTrans, scaleTrans);
			stickerSum++;
			// 使控件获得焦点
			sCanvasView.setFocusable(true);
			sCanvasView.replaceCurrentStickerSize((int)bmWidth, (int)bmHeight);
			if (sCanvasView.getVisibility() != View.VISIBLE)
				sCanvasView.setVisibility(View.VISIBLE);
			if (this.getVisibility() != View.VISIBLE)
				this.setVisibility(View.VISIBLE);
			
			sCanvasView.onShow();
			sCanvasView.invalidate();
		}
		
	}
	
	public void setSelectedStickerColor(int color){
		// The cast holds for stickers added by addSticker, which are all ColorSticker instances.
		ColorSticker seletedSticker = (ColorSticker) sCanvasView.getCurRemoveSticker();
		if(null != seletedSticker){
			seletedSticker.setColor(color);
			sCanvasView.invalidate();
		}
	}
	
	public Bitmap getResultBitmap(){
		// Returns null for an empty canvas, which the fragment skips when composing the result.
		return sCanvasView.getStickersCount() > 0 ? sCanvasView.getResultBitmap() : null;
	}

	@Override
	public void onImageDown(Sticker downItem) {
	}

	@Override
	public void onDoubleClicked() {
	}

	@Override
	public void stickerSelected(Sticker seletedItem) {
		if(stickerSelectListener != null) stickerSelectListener.selectedSticker();
	}

	@Override
	public void editButtonClicked() {
		// The edit button removes a sticker: its image is released first, then the sticker is
		// removed from the canvas.
		ColorSticker seletedSticker = (ColorSticker) sCanvasView.getCurRemoveSticker();
		if(seletedSticker != null){
			seletedSticker.releaseImage();
		}
		sCanvasView.removeCurSelectedSticker();
	}

	@Override
	public void noStickerSelected() {
		if(stickerSelectListener != null) stickerSelectListener.noSelectedSticker();
	}

	public int getStickerSum() {
		return stickerSum;
	}

	public StickerSelectListener getStickerSelectListener() {
		return stickerSelectListener;
	}

	public void setStickerSelectListener(StickerSelectListener stickerSelectListener) {
		this.stickerSelectListener = stickerSelectListener;
	}

	public interface StickerSelectListener{
		public void noSelectedSticker();
		public void selectedSticker();
	}
}
