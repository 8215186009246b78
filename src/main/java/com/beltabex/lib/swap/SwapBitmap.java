/*
 * Two static Bitmap slots shared process-wide, null until code assigns them.
 */
package com.beltabex.lib.swap;

import android.graphics.Bitmap;

public class SwapBitmap {
	public static Bitmap swapIn;
	public static Bitmap swapOut;
}
