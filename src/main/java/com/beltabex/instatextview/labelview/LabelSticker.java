/*
 * Renders the text held by a TextDrawer into an offscreen bitmap sized to its content plus
 * padding, then draws that bitmap as a sticker through the inherited transform matrix and alpha.
 * updateBitmap must run before drawing. Until it does, width and height report 0 and drawInCanvas
 * draws nothing. releaseImage recycles the bitmap and returns the sticker to that empty state.
 */
package com.beltabex.instatextview.labelview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;

import com.beltabex.instatextview.R;
import com.beltabex.lib.sticker.core.Sticker;
import com.beltabex.lib.sysutillib.ScreenInfoUtil;
import com.beltabex.lib.text.TextDrawer;

public class LabelSticker extends Sticker{
	private  Bitmap bitmap;
	private  Context context;
	private  TextDrawer textDrawer;
	/**
	 * Padding added on each side of the content rect; the constructor replaces this default with a
	 * dimension resource.
	 */
	private int textPadding = 50;
	
	public LabelSticker(Context context,TextDrawer drawer){
		super(50);
		this.context = context;
		this.textDrawer= drawer;
		textPadding = (int)context.getResources().getDimension(R.dimen.show_text_padding );
	}
	
	public void updateBitmap(){
		// Smaller screens render the text at a larger scale
		float zoom = 1.5F;
		int screenH=ScreenInfoUtil.screenHeightDp(textDrawer.getContext());
		
        // Thresholds are checked from loosest to strictest, so the smallest matching one wins: at
        // 250dp, both the <350 and <300 checks pass, giving 2.5.
        if(screenH<350){
        	zoom = 2.0F;
        }
        if(screenH<300){
        	zoom = 2.5F;
        }
        if(screenH<200){
        	zoom = 3.5F;
        }
		textDrawer.setTextSize(textDrawer.getTextSize()*zoom);
		int rectWith = textDrawer.getContentRect().width();
		int rectHeight = textDrawer.getContentRect().height();
		int rectWithText = textDrawer.getTextContentRect().right;
		int rectHeightText = textDrawer.getTextContentRect().bottom;
		// Example: a 200x80 content rect with padding 50 gives a 300x180 bitmap, and a text rect
		// right edge of 180 gives contentLeft (300-180)/2 = 60, which centres the text
		// horizontally.
		int w = rectWith+(textPadding*2);
	    int h = rectHeight+(textPadding*2);
	    int contentLeft = (w-rectWithText)/2;
	    int contentTop = (h-rectHeightText)/2;
	    // When either size is not positive, nothing is allocated and any earlier bitmap stays in
	    // place.
	    if(w>0&&h>0){
	    	 try{
		    	  bitmap = Bitmap.createBitmap(w,h,Bitmap.Config.ARGB_4444);
		       }catch(Throwable e){
		    	  // If the full-size allocation throws, it retries at half size and then at
		    	  // quarter size. The finally block falls back to 50x50, so the canvas below
		    	  // always gets a bitmap.
		    	  try{
		    	        bitmap = Bitmap.createBitmap(w/2,h/2,Bitmap.Config.ARGB_4444);
		    	        e.printStackTrace();
		    	    }catch(Throwable e0){
		    	    	try{
		    	    	      bitmap = Bitmap.createBitmap(w/4,h/4,Bitmap.Config.ARGB_4444);
		    	    	    }catch(Throwable e1){
		    	    	    	e1.printStackTrace();
		    	    	    }
		    	    	e.printStackTrace();
		    	    }
		    	  }finally{
		    		 if(bitmap==null){
		    			 bitmap = Bitmap.createBitmap(50,50,Bitmap.Config.ARGB_4444);
		    		 }
		    	  }
	    	     Canvas canvas = new Canvas(bitmap);
				 PaintFlagsDrawFilter drawFilter =  new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
			     canvas.setDrawFilter(drawFilter);
			     textDrawer.drawInCanvas(canvas, contentLeft, contentTop);  
	    	  } 
	}

	@Override
	public int getWidth() {
		return bitmap!=null?bitmap.getWidth():0;
	}

	@Override
	public int getHeight() {
		return bitmap!=null?bitmap.getHeight():0;
	}

	@Override
	public void drawInCanvas(Canvas canvas) {
		if(bitmap==null){
			return;
		}
		// This is the inherited matrix field itself, not a copy, so postScale below changes the
		// sticker's stored transform.
		Matrix stickyMatrix = transform;
		if(bitmap!=null){
			float widthScale = bitmap.getWidth()/bitmap.getWidth();
			float heightScale = bitmap.getHeight()/bitmap.getHeight();
			float scale = widthScale<heightScale?widthScale:heightScale;
			stickyMatrix.postScale(scale, scale);
		}
		PaintFlagsDrawFilter drawFilter =  new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		canvas.setDrawFilter(drawFilter);
	    Paint paint = new Paint();
	    paint.setAlpha(alpha);
	    paint.setAntiAlias(true);
	    if(bitmap!=null){
	      canvas.drawBitmap(bitmap,stickyMatrix,paint);
	    }
	}

	public void releaseImage(){
		// A bitmap is recycled only if it was not already recycled. Nulling the field makes
		// getWidth and getHeight return 0 until updateBitmap runs again.
		if(bitmap!=null&&!bitmap.isRecycled())
			bitmap.recycle();
		bitmap = null;
	}
	
	public TextDrawer getTextDrawer() {
		return textDrawer;
	}

	public void setTextDrawer(TextDrawer textDrawer) {
		this.textDrawer = textDrawer;
	}
}
