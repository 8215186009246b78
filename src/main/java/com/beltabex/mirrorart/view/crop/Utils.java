package com.beltabex.mirrorart.view.crop;

import android.os.Build;

/**
 * Platform version checks for the crop views.
 */
public final class Utils {

    private Utils() {
    }

    public static boolean hasHoneycomb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }
}
