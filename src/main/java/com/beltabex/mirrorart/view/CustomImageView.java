/*
 * Extends ImageView with a second drawing mode: a bitmap given with isReflection true is scaled to
 * the view's width and faded by a vertical alpha gradient, instead of being drawn by ImageView.
 * The same scaling and fade can be rendered off screen into a new bitmap at any width through
 * getDispalyImage.
 */
package com.beltabex.mirrorart.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CustomImageView extends ImageView {
	private String strNameString = "";
	/**
	 * Bitmap for the gradient mode only; it is not handed to ImageView, so the plain drawing path
	 * never shows it.
	 */
	Bitmap mBitmap = null;
	boolean mIsReflection = false;

	public CustomImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CustomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomImageView(Context context) {
		super(context);
	}

	public void setName(String strName) {
		strNameString = strName;
	}

	/**
	 * True keeps the bitmap for the custom drawing in onDraw; false clears the mode and falls back
	 * to ImageView. The previous mBitmap is kept either way, but onDraw ignores it once the flag
	 * is false.
	 */
	public void setImageBitmap(Bitmap bm, boolean isReflection) {
		if (isReflection) {
			mBitmap = bm;
			mIsReflection = true;
		} else {
			mIsReflection = false;
			super.setImageBitmap(bm);
		}
	}
	@Override
	public void setImageBitmap(Bitmap bm) {
		mIsReflection = false;
		super.setImageBitmap(bm);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		try {
				if (mIsReflection && mBitmap != null && !mBitmap.isRecycled()) {
					// Uniform scale from the view width, e.g. a 540 px view over a 1080 px bitmap
					// gives 0.5, so the height scales by the same factor and may run past or short
					// of the view.
					float fw_scale = (float) getWidth() / mBitmap.getWidth();
					Matrix matrix = new Matrix();
					matrix.postScale(fw_scale, fw_scale);
					canvas.drawBitmap(mBitmap, matrix, null);

					// fade the drawn bitmap with a vertical alpha gradient
					{
						Paint shaderPaint = new Paint();
						LinearGradient shader = new LinearGradient(0, 0, 0,
								getHeight(), 0xBCFFFFFF, 0x22FFFFFF,
								Shader.TileMode.MIRROR);
						shaderPaint.setShader(shader);

						// DST_IN keeps the already drawn bitmap pixels and multiplies their alpha
						// by the gradient's alpha, fading the image top to bottom without tinting
						// it.
						shaderPaint.setXfermode(new PorterDuffXfermode(
								PorterDuff.Mode.DST_IN));
						canvas.drawRect(0, 0, getWidth(), getHeight(),
								shaderPaint);
					}
				} else {
					super.onDraw(canvas);
				}

		} catch (Exception e) {
		}catch (Throwable e) {
		}
	}

	/**
	 * Reads mBitmap directly, so it needs a bitmap set through the gradient path and a laid-out
	 * view with nonzero width.
	 */
	public Bitmap getDispalyImage(int width) {
        // Keeps the view's aspect ratio, rounded: width 600 on a 300x400 view gives 800.5,
        // truncated to 800.
        int height = (int)((float)width * getHeight() / getWidth() + 0.5f);
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        
        // Inverse ratio; e.g. a 1200 px bitmap at width 600 gives 2, so the matrix scales by 0.5
        // to fit the bitmap to the output width.
        float fw_scale = (float) mBitmap.getWidth() / width;
        Matrix matrix = new Matrix();
        matrix.postScale(1/fw_scale, 1/fw_scale);
        canvas.drawBitmap(mBitmap, matrix, null);
        
        
        Paint shaderPaint = new Paint();
        LinearGradient shader = new LinearGradient(0, 0, 0,
        		height, 0xBCFFFFFF, 0x22FFFFFF,
                Shader.TileMode.MIRROR);
        shaderPaint.setShader(shader);

        shaderPaint.setXfermode(new PorterDuffXfermode(
                PorterDuff.Mode.DST_IN));
        canvas.drawRect(0, 0, width, height, shaderPaint);
		return bmp;
	}
}
