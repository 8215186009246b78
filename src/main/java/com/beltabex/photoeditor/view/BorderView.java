/*
 * Draws a picture border as two stroked rectangles, an outer ring and an inner ring, with the
 * border bitmap stretched into the area they leave free. changeRes copies margins, colours and
 * alphas from a resource and then loads or builds the border bitmap. onDraw lays these out for the
 * view size, and drawResultBitmap repeats the layout scaled onto an output bitmap. Horizontal
 * scrolls, handled only while touchFlag is set, change the inner margin within limits.
 */
package com.beltabex.photoeditor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.MotionEvent;
import android.view.View;

import com.beltabex.lib.bitmap.BitmapUtil;
import com.beltabex.lib.border.process.WBBorderProcess;
import com.beltabex.lib.border.res.WBBorderRes;
import com.beltabex.lib.sysutillib.PreferencesUtil;
import com.beltabex.lib.sysutillib.ScreenInfoUtil;
import com.beltabex.photoeditor.res.BorderWBImageRes;

public class BorderView extends View {

	private Bitmap bitmap = null;
	private boolean isResChange = false;
	/**
	 * Created once and then overwritten on every draw; drawResultBitmap shares it and leaves it
	 * holding output coordinates until the next onDraw resets it.
	 */
	Rect dstRect;
	Paint p = new Paint();
	Matrix m = new Matrix();
	/**
	 * Last drawn view size, refreshed only in onDraw. changeRes sizes the border bitmap from these
	 * values and drawResultBitmap scales margins by them, so the view should have been drawn
	 * before either is called.
	 */
	public int width;
	public int height;
	
	private GestureDetector touchDetector;
	private boolean touchFlag;
	private Bitmap promptBmp;
	
	private Rect maskOutRect;
	private Rect maskInsideRect;
	private Paint outPaint;
	private Paint insidePaint;
	
	private BorderWBImageRes res;
	private Context mContext;
	private int outMargin = 0;
	private int outColor = Color.BLACK;
	private int outAlpha = 255;
	
	private int insideMargin = 0;
	private int insideColor = Color.YELLOW;
	private int insideAlpha = 255;

	/**
	 * The direction of a gesture is fixed at its first scroll event and stays fixed until
	 * ACTION_UP; driFlag true means vertical, which is ignored.
	 */
	private boolean scrollDriLock;
	private boolean driFlag;
	
	public BorderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.mContext = context;
		iniView();
	}
	
	public BorderView(Context context) {
		super(context);
		
		this.mContext = context;
		iniView();
	}
	
	private void iniView() {
		
		maskOutRect = new Rect();
		maskInsideRect = new Rect();
		
		outPaint = new Paint();
		outPaint.setAntiAlias(true);
		outPaint.setColor(outColor);
		
		insidePaint = new Paint();
		insidePaint.setColor(insideColor);
		insidePaint.setAntiAlias(true);
		
		touchDetector = new GestureDetector(getContext(), new MyGestureDetectorListener());
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		this.width = getWidth();
		this.height = getHeight();
		
		if(bitmap != null && !bitmap.isRecycled()) {
			if(dstRect == null) {
				dstRect = new Rect(0, 0, this.width, this.height);
			}
			
			// Strokes are centred on the rect edge, so an inset of half the margin keeps the outer
			// ring inside the view. With outMargin 10 the inset is (int)(5 + 0.5) = 5 and the
			// stroke is 11 wide, covering about 0 to 10.5 px from each edge.
			maskOutRect.set(0 + (int)((outMargin / 2.0f) + 0.5f), 0 + (int)((outMargin / 2.0f) + 0.5f), this.width - (int)((outMargin / 2.0f) + 0.5f), this.height - (int)((outMargin / 2.0f) + 0.5f));
			
			//外层画笔
			outPaint.setStyle(Style.STROKE);
			outPaint.setStrokeWidth(outMargin + 1);
			
			outPaint.setColor(outColor);
			outPaint.setAlpha(outAlpha);
			
			maskInsideRect.left = maskOutRect.left + (int)((insideMargin / 2.0f) + 0.5f);  
			maskInsideRect.top = maskOutRect.top + (int)((insideMargin / 2.0f) + 0.5f);  
			maskInsideRect.right = maskOutRect.right - (int)((insideMargin / 2.0f) + 0.5f);
			maskInsideRect.bottom = maskOutRect.bottom - (int)((insideMargin / 2.0f) + 0.5f);
			
			//内层画笔
			insidePaint.setStyle(Style.STROKE);
			insidePaint.setStrokeWidth(insideMargin + 1);
			
			insidePaint.setColor(insideColor);
			insidePaint.setAlpha(insideAlpha);
			//画内层border
			canvas.drawRect(maskInsideRect, insidePaint);
			//画外层border
			canvas.drawRect(maskOutRect, outPaint);
			
			// The bitmap fills what is left, inset by insideMargin plus half of outMargin. With
			// insideMargin 20 and outMargin 10, a 1000 px wide view draws it from 25 to 975.
			dstRect.left = 0 + insideMargin + (int)((outMargin / 2.0f) + 0.5f);
			dstRect.right = this.width - insideMargin - (int)((outMargin / 2.0f) + 0.5f);
			dstRect.top = 0 + insideMargin + (int)((outMargin / 2.0f) + 0.5f);
			dstRect.bottom = this.height - insideMargin - (int)((outMargin / 2.0f) + 0.5f);
			
			canvas.drawBitmap(bitmap, null, dstRect, null);
		}
		
		if (touchFlag && promptBmp != null && !promptBmp.isRecycled()) {
			// The prompt goes in a centred square whose side is min(width, height); a 1080 by 1920
			// view gives size 1080, x 0 and y 420.
			int size = (getWidth() > getHeight()) ? getHeight() : getWidth();
			int x =((getWidth() - size) / 2 );
			int y = ((getHeight() - size) /2 );
			canvas.drawBitmap(promptBmp, null, new Rect(x, y, size + x, size + y),
					null);
		}
	}
	
	//外部调用，更换res方法
	public void changeRes(BorderWBImageRes newRes, boolean isLowMemDevice) {
		res = newRes;
		
		// The previous bitmap is recycled first, so with a null res onDraw draws neither the rings
		// nor the image.
		if(bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
		bitmap = null;
		
		if(res == null) {
			invalidate();
		} else {
			// Resource margins are dip values and are converted to pixels, the unit that onDraw,
			// setInsideMargin and the scroll handler work in.
			outMargin = ScreenInfoUtil.dip2px(getContext(), res.getOutMargin());
			outColor = res.getOutColor();
			outAlpha = res.getOutAlpha();
			
			insideMargin = ScreenInfoUtil.dip2px(getContext(), res.getInsideMargin());
			insideColor = res.getInsideColor();
			insideAlpha = res.getInsideAlpha();
			
			if(newRes.getBorderType() != null && newRes.getBorderType() == WBBorderRes.BorderType.IMAGE) {
				
				// Image borders are resampled against the current view width. The original is
				// recycled only when the helper returns a different object, so a bitmap passed
				// straight through stays usable.
				Bitmap bmp = newRes.getLocalImageBitmap();
				bitmap = BitmapUtil.sampeZoomFromBitmap(bmp, this.width);
				if (bmp != bitmap && !bmp.isRecycled()) {
					bmp.recycle();
				}
			} else {
				bitmap = WBBorderProcess.processNinePathBorderOuter(
						mContext, this.width, this.height, newRes, null);
			}
			
			isResChange = true;
			
			// The prompt is loaded only while the preference written by onTouchEvent is still
			// absent.
			if (PreferencesUtil.get(getContext(), ".temp", "photoedit_border_prompt") == null) {
				promptBmp = BitmapUtil.getImageFromAssetsFile(getResources(),
						"border/prompt/gesture.png");
			}
			invalidate();
		}
	}
	
	public void setInsideMargin(int insideMargin) {
		if(res != null) {
			// The value arrives in pixels and is checked in dip: img_border_bd_3 accepts 16 to 40
			// dip and every other resource accepts 0 to 40. Values out of range, and calls made
			// with no resource, leave the margin unchanged.
			if(res.getName().equals("img_border_bd_3")) {
				//设置内层boder一个最大值和最小值的范围
				if(ScreenInfoUtil.px2dip(getContext(), insideMargin) >= 16 && ScreenInfoUtil.px2dip(getContext(), insideMargin) <= 40) {
					this.insideMargin = insideMargin;
				}
			} else {
				if(ScreenInfoUtil.px2dip(getContext(), insideMargin) >= 0 && ScreenInfoUtil.px2dip(getContext(), insideMargin) <= 40) {
					this.insideMargin = insideMargin;
				}
			}
			
		}
	}
	
	public WBBorderRes getCurrentRes() {
		return this.res;
	}
	
	public Bitmap getBitmap() {
		return bitmap;
	}
	
	public boolean isTouchFlag() {
		return touchFlag;
	}

	public void setTouchFlag(boolean touchFlag) {
		this.touchFlag = touchFlag;
	}

	/**
	 * 将BorderView所画边框(上面的this.bitmap)再次绘制到srcBitmap上
	 * @param srcBitmap 绘制目标bitmap
	 */
	public void drawResultBitmap(Bitmap srcBitmap) {
		if(srcBitmap == null || srcBitmap.isRecycled() || this.bitmap == null || this.bitmap.isRecycled()) {
			return;
		}
		Canvas canvas = new Canvas(srcBitmap);
		
		int rWidth = srcBitmap.getWidth();
		int rHight = srcBitmap.getHeight();
		// Margins are scaled by output width over view width in integer arithmetic; for example,
		// insideMargin 20 on a 1000 px view with a 2000 px output gives 40.
		int rInsideMargin = insideMargin * rWidth / this.width;
		int rOutMargin = outMargin * rWidth / this.width;
	
		if(bitmap != null && !bitmap.isRecycled()) {
			if(dstRect == null) {
				dstRect = new Rect(0, 0, rWidth, rHight);
			}
			
			maskOutRect.set(0 + (int)((rOutMargin / 2.0f) + 0.5f), 0 + (int)((rOutMargin / 2.0f) + 0.5f), rWidth - (int)((rOutMargin / 2.0f) + 0.5f), rHight - (int)((rOutMargin / 2.0f) + 0.5f));
			
			//外层画笔
			outPaint.setStyle(Style.STROKE);
			// Only stroke style and width are set here; colour and alpha stay as the last onDraw
			// left these shared paints.
			outPaint.setStrokeWidth(rOutMargin + 1);
			
			maskInsideRect.left = maskOutRect.left + (int)((rInsideMargin / 2.0f) + 0.5f);  
			maskInsideRect.top = maskOutRect.top + (int)((rInsideMargin / 2.0f) + 0.5f);  
			maskInsideRect.right = maskOutRect.right - (int)((rInsideMargin / 2.0f) + 0.5f);
			maskInsideRect.bottom = maskOutRect.bottom - (int)((rInsideMargin / 2.0f) + 0.5f);
			
			//内层画笔
			insidePaint.setStyle(Style.STROKE);
			insidePaint.setStrokeWidth(rInsideMargin + 1);
			//画内层border
			canvas.drawRect(maskInsideRect, insidePaint);
			//画外层border
			canvas.drawRect(maskOutRect, outPaint);
			
			dstRect.left = 0 + rInsideMargin + (int)((rOutMargin / 2.0f) + 0.5f);
			dstRect.right = rWidth - rInsideMargin - (int)((rOutMargin / 2.0f) + 0.5f);
			dstRect.top = 0 + rInsideMargin + (int)((rOutMargin / 2.0f) + 0.5f);
			dstRect.bottom = rHight - rInsideMargin - (int)((rOutMargin / 2.0f) + 0.5f);
			
			//画边框
			canvas.drawBitmap(bitmap, null, dstRect, null);
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent e) {

		// Touches are consumed even when touchFlag is off, but only with the flag on do they
		// dismiss the prompt and reach the gesture detector.
		if(touchFlag) {
			if (promptBmp != null && !promptBmp.isRecycled()) {
				promptBmp.recycle();
				promptBmp = null;
				PreferencesUtil.save(getContext(), ".temp",
						"photoedit_border_prompt", "yes");
			}
			
			touchDetector.onTouchEvent(e);

			int action = e.getAction();
			if (action == MotionEvent.ACTION_UP){			
				scrollDriLock = false;
			}
		}
		return true;
	}
	
	public void dispose() {
		if(bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
		bitmap = null;
		
		if(promptBmp != null && !promptBmp.isRecycled()) {
			promptBmp.recycle();
		}
		promptBmp = null;
		
		res = null;
	}
	
	//手势监听
	public class MyGestureDetectorListener extends SimpleOnGestureListener {
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			if(null == e1 || null == e2 || getContext() == null) {
				return false;
			}
			
			if(!scrollDriLock) {	
				if(Math.abs(distanceX) > Math.abs(distanceY)) {
					driFlag = false;
					scrollDriLock = true;
				} else {
					driFlag = true;
					scrollDriLock = true;
				}
				
			}
			
			if(!driFlag) {
				
				// distanceX is the previous position minus the current one, so dragging 15 px
				// right gives +3 and (int)(0.5 + 3) = 3. The cast truncates toward zero, so -3
				// becomes (int)(-2.5) = -2.
				float scrollUpdate = -distanceX * 0.2f;
				
				setInsideMargin( insideMargin + (int)(0.5f + scrollUpdate));
				invalidate();
			}

			return false;
		}
	}
}
