/*
 * Draws a crop frame: a rectangle split into a three-by-three grid, a round handle on each corner
 * and, in free mode, a handle at the middle of each side. setBounds(Rect) grows the rectangle it
 * is given by half a corner handle on every side. draw shrinks the stored bounds back by the same
 * amount, so the grid lands exactly on the caller's rectangle and the corner handles, centered on
 * its corners, stay inside the drawable's bounds. The three point drawables are loaded once and
 * have their bounds reset before each draw.
 */
package com.beltabex.mirrorart.view.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.beltabex.mirrorart.R;

public class FloatDrawable extends Drawable {
	private Context 		mContext;
	private Paint           mLinePaint; 
	private Drawable        mCropPointDrawable;         // Corner point, drawn at the 4 corners
	private Drawable        mCropHPointDrawable;		// Extend point
	private Drawable        mCropVPointDrawable;		// Extend point
	
	private boolean			isFreeMode = false;			// free mode also draws the side points
	
	public FloatDrawable(Context context) {
		// The setColor call below replaces this ARGB value, alpha included, so grid lines come out
		// opaque white and one pixel wide.
		mLinePaint = new Paint();
		mLinePaint.setARGB(200, 50, 50, 50); 
		mLinePaint.setStrokeWidth(1F); 
		mLinePaint.setStyle(Paint.Style.STROKE); 
		mLinePaint.setAntiAlias(true); 
		mLinePaint.setColor(Color.WHITE);
		
		// mContext must be set before init, which reads the point drawables through it.
		mContext = context;
		init();
	}
	
	private void init() {
		mCropPointDrawable   = mContext.getResources().getDrawable(R.drawable.ui_crop_clip_point);
		mCropHPointDrawable  = mContext.getResources().getDrawable(R.drawable.ui_crop_clip_hpoint);
		mCropVPointDrawable  = mContext.getResources().getDrawable(R.drawable.ui_crop_clip_vpoint);
	}
	
	/**
	 * Return clip rect drawable width
	 */
	public int getClipRectWidth() {
		// The side handle's size, which draw divides by three to size the free-mode side handles.
		return mCropHPointDrawable.getIntrinsicWidth();
	}

	/**
	 * Get clip rect drawable height
	 */
	public int getClipRectHeight() {
		return mCropHPointDrawable.getIntrinsicHeight();
	}
	
	public int getCirleWidth() {
		return mCropPointDrawable.getIntrinsicWidth();
	}
	
	public int getCirleHeight() {
		return mCropPointDrawable.getIntrinsicHeight();
	}

	public void setFreeMode(boolean model) {
		isFreeMode = model;		
	}
	
	public boolean getFreeMode() {
		return isFreeMode;		
	}

	@Override
	public void draw(Canvas canvas) {
		//Draw the outer frame
		int left   = this.getBounds().left;
		int top    = this.getBounds().top;
		int right  = this.getBounds().right;
		int bottom = this.getBounds().bottom;
		
		// Undo the half-handle margin added in setBounds: with a 40x40 corner handle,
		// setBounds(100,100,400,300) stores 80,80,420,320, and these lines give back
		// 100,100,400,300.
		int rectLeft   = left   + mCropPointDrawable.getIntrinsicWidth()/2;
		int rectTop    = top    + mCropPointDrawable.getIntrinsicHeight()/2;
		int rectRight  = right  - mCropPointDrawable.getIntrinsicWidth()/2;
		int rectBottom = bottom - mCropPointDrawable.getIntrinsicHeight()/2;
		
		int totalWidth  = rectRight  - rectLeft;
		int totalHeight = rectBottom - rectTop;
		Rect mRect = new Rect(rectLeft, rectTop, rectRight, rectBottom);
		canvas.drawRect(mRect, mLinePaint);
		
		//Draw the vertical lines
		canvas.drawLine(totalWidth/3+rectLeft,   rectTop, totalWidth/3+rectLeft,   rectBottom, mLinePaint);
		// Integer division places the lines, so a 300 by 200 frame at 100,100 gets vertical lines
		// at x 200 and 300 and horizontal lines at y 166 and 233.
		canvas.drawLine(totalWidth*2/3+rectLeft, rectTop, totalWidth*2/3+rectLeft, rectBottom, mLinePaint);
		//Draw the horizontal lines
		canvas.drawLine(rectLeft, totalHeight/3+rectTop,   rectRight, totalHeight/3+rectTop,   mLinePaint);
		canvas.drawLine(rectLeft, totalHeight*2/3+rectTop, rectRight, totalHeight*2/3+rectTop, mLinePaint);
		
		//Draw the top two controllable points
		mCropPointDrawable.setBounds(left, top, left+mCropPointDrawable.getIntrinsicWidth(),
				top+mCropPointDrawable.getIntrinsicHeight());
		// One drawable serves all four corners, so each draw must follow its own setBounds; each
		// copy sits flush in a corner of the full bounds.
		mCropPointDrawable.draw(canvas);
		mCropPointDrawable.setBounds(right-mCropPointDrawable.getIntrinsicWidth(), top,
				right, top+mCropPointDrawable.getIntrinsicHeight());
		mCropPointDrawable.draw(canvas);
		
		//Draw the lower two control points	
		mCropPointDrawable.setBounds(left, bottom-mCropPointDrawable.getIntrinsicHeight(),
				left+mCropPointDrawable.getIntrinsicWidth(), bottom);
		mCropPointDrawable.draw(canvas);
        mCropPointDrawable.setBounds(right-mCropPointDrawable.getIntrinsicWidth(), 
                bottom-mCropPointDrawable.getIntrinsicHeight(), right, bottom);
        mCropPointDrawable.draw(canvas);
        
        if(isFreeMode) {
        	// Side handles take their size from the horizontal handle: a 60x30 image gives
        	// hClipRectW 20 and hClipRectH 10, so top and bottom handles are 40 wide and 20 tall,
        	// centered on the edge midpoints.
        	int midWidthPoint = (rectLeft+rectRight)/2;
        	int midHeightPoint= (rectTop +rectBottom)/2;
        	int hClipRectW    = getClipRectWidth()/3;
        	int hClipRectH    = getClipRectHeight()/3;
        	
        	//Draw the top side point
    		mCropHPointDrawable.setBounds(midWidthPoint-hClipRectW,
    				rectTop-hClipRectH, midWidthPoint+hClipRectW,
				    rectTop+hClipRectH);
    		mCropHPointDrawable.draw(canvas);
    		//Draw the bottom side point  
    		mCropHPointDrawable.setBounds(midWidthPoint-hClipRectW,
    				rectBottom-hClipRectH, midWidthPoint+hClipRectW, 
                    rectBottom+hClipRectH);
            mCropHPointDrawable.draw(canvas);
    		
            //Draw the left and right side points
            mCropVPointDrawable.setBounds(rectLeft-hClipRectH,
            		midHeightPoint-hClipRectW, rectLeft+hClipRectH,
            		midHeightPoint+hClipRectW);
            // Left and right handles swap the two half-sizes, 20 wide and 40 tall in the same
            // example.
            mCropVPointDrawable.draw(canvas);
            
            mCropVPointDrawable.setBounds(rectRight-hClipRectH, 
            		midHeightPoint-hClipRectW, rectRight+hClipRectH,
            		midHeightPoint+hClipRectW);
            mCropVPointDrawable.draw(canvas);
        }
	}

	/**
	 * Alpha and color filter requests are ignored; the line paint and point drawables keep their
	 * own settings.
	 */
	@Override
	public void setAlpha(int alpha) {  
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
	}

	@Override
	public int getOpacity() {
		return 0;
	}
	
	@Override
	public void setBounds(Rect bounds) {
		// Only this Rect overload adds the margin; bounds set through the four-int setBounds are
		// stored as given, and draw still pulls the frame inward by half a handle.
		Rect newRect = new Rect(bounds.left-mCropPointDrawable.getIntrinsicWidth()/2,
				bounds.top-mCropPointDrawable.getIntrinsicHeight()/2,
				bounds.right+mCropPointDrawable.getIntrinsicWidth()/2,
				bounds.bottom+mCropPointDrawable.getIntrinsicHeight()/2);
		super.setBounds(newRect);
    }
}
