/*
 * Static analytics session hook taking an activity and an id; the method body is empty.
 */
package com.beltabex.lib.flurry;

import android.app.Activity;

public class Flurry {

    public static void startSession(Activity activity, String id){
    }
}
