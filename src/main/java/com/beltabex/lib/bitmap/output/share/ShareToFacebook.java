/*
 * Sends the bitmap to the package in OtherAppPackages.facebookPackage with the default hashtag as
 * text; ShareToNoTagApp.share does the rest.
 */
package com.beltabex.lib.bitmap.output.share;

import android.app.Activity;
import android.graphics.Bitmap;

import com.beltabex.lib.packages.OtherAppPackages;

public final class ShareToFacebook {
	private ShareToFacebook() {
	}

	public static void shareImage(Activity act, Bitmap bmp) {
		ShareToNoTagApp.share(act, OtherAppPackages.facebookPackage, bmp, ShareTag.getDefaultTag(act));
	}
}
