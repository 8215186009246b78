/*
 * Converts between dp and pixels and reports the screen size, all from the context's display
 * metrics.
 */
package com.beltabex.lib.sysutillib;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenInfoUtil {
	private ScreenInfoUtil() {
	}

	private static DisplayMetrics dm(Context ctx) {
		return ctx.getResources().getDisplayMetrics();
	}

	public static int dip2px(Context ctx, float dp) {
		// Adding 0.5 before truncation rounds to the nearest pixel, e.g. 11 dp at density 1.5
		// gives 16.5 + 0.5 = 17.
		return (int) (dp * dm(ctx).density + 0.5f);
	}

	public static int px2dip(Context ctx, float px) {
		return (int) (px / dm(ctx).density + 0.5f);
	}

	public static int screenWidth(Context ctx) {
		return dm(ctx).widthPixels;
	}

	public static int screenHeight(Context ctx) {
		return dm(ctx).heightPixels;
	}

	public static int screenWidthDp(Context ctx) {
		// This truncates where dip2px rounds, e.g. 1080 px at density 2.75 gives 392.7, stored as
		// 392.
		return (int) (dm(ctx).widthPixels / dm(ctx).density);
	}

	public static int screenHeightDp(Context ctx) {
		return (int) (dm(ctx).heightPixels / dm(ctx).density);
	}
}
