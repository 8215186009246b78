/*
 * Static lookup that returns an analytics app identifier for a context; the context argument is
 * never consulted.
 */
package com.beltabex.lib.flurry;

import android.content.Context;

public class FlurryAppIDs {
    public static String getFlurryID(Context activity) {
        String flurryID = "";
        return flurryID;
    }
}
