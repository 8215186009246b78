/*
 * Draws borderBitmap stretched over the rectangle from the origin to width and height, which the
 * caller sets and which are not the measured size. Nothing is drawn while the bitmap is null or
 * recycled.
 */
package com.beltabex.lib.frames;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class FramesViewProcess extends View {

    public Bitmap borderBitmap;
    public int width,height;

    @Override
    protected void onDraw(Canvas canvas) {
        if(borderBitmap!=null && !borderBitmap.isRecycled()) {
            super.onDraw(canvas);
            Rect dstRect=new Rect(0,0,width,height);
            canvas.drawBitmap(borderBitmap, null, dstRect, null);
        }
    }

    public FramesViewProcess(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FramesViewProcess(Context context) {
        super(context);
    }
}
