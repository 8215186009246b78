package com.beltabex.lib.bitmap.output.share;

import android.app.Activity;
import android.graphics.Bitmap;

import com.beltabex.lib.packages.OtherAppPackages;

public final class ShareToInstagram {
	private ShareToInstagram() {
	}

	/* withTag: add the app's default hashtag as the caption. */
	public static void shareImage(Activity act, Bitmap bmp, boolean withTag) {
		ShareToNoTagApp.share(act, OtherAppPackages.instagramPackage, bmp, withTag ? ShareTag.getDefaultTag(act) : null);
	}
}
