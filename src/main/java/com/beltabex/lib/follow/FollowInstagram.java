/*
 * Opens a fixed Instagram profile so the user can follow it. follow prefers an intent pinned to
 * the Instagram app package when ShareOtherApp reports the app installed. If the app is missing,
 * or starting that intent throws, it falls back to a plain VIEW intent for the same URI that any
 * handler, such as a browser, can take. Every failure to start an activity is swallowed, so follow
 * never throws from startActivity.
 */
package com.beltabex.lib.follow;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.beltabex.lib.packages.OtherAppPackages;
import com.beltabex.lib.share.ShareOtherApp;

public class FollowInstagram {

    public static Intent instagramIntent(){
        Intent followIntent = new Intent(Intent.ACTION_VIEW).

                setData(Uri.parse("http://instagram.com/_u/exampleapp"));

        // Pinning the package makes the view resolve only inside Instagram; if no such activity
        // exists, startActivity throws and follow falls back to browserIntent.
        followIntent.setPackage(OtherAppPackages.instagramPackage);

        return followIntent;
    }

    public static Intent browserIntent(){
        Uri uri = Uri.parse("http://instagram.com/_u/exampleapp");
        Intent webIntent = new Intent(Intent.ACTION_VIEW, uri);

        return webIntent;
    }

    public static void follow(FragmentActivity activity){
        boolean instagram = ShareOtherApp.isInstagramInstall(activity);

        if (instagram) {
            try {
                activity.startActivity(instagramIntent());
            } catch (Throwable e) {
                try {
                    activity.startActivity(browserIntent());
                } catch (Throwable e1) {
                }
            }
        } else {
            try {
                activity.startActivity(browserIntent());
            } catch (Throwable e) {
            }
        }
    }
}
