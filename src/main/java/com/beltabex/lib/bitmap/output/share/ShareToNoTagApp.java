package com.beltabex.lib.bitmap.output.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.beltabex.lib.file.FileCache;
import com.beltabex.lib.share.ShareOtherApp;
import com.beltabex.lib.sysutillib.R;

import java.io.File;

/* Shares the image with no hashtag; holds the helper the other ShareTo* classes use. */
public final class ShareToNoTagApp {
	private ShareToNoTagApp() {
	}

	public static void shareImage(Activity act, String packageName, Bitmap bmp) {
		share(act, packageName, bmp, null);
	}

	/* Any app, through a chooser. */
	public static void shareImage(Activity act, Bitmap bmp) {
		share(act, null, bmp, null);
	}

	/*
	 * Sends bmp as a JPEG stream (.tmp/share.jpg through the app's FileProvider, authority
	 * <package>.fileprovider) to packageName, or through a chooser when it is null; text, if any, as EXTRA_TEXT.
	 */
	static void share(Activity act, String packageName, Bitmap bmp, String text) {
		try {
			if (packageName != null && !ShareOtherApp.isAppInstall(act, packageName))
				throw new ActivityNotFoundException(packageName);
			File f = new File(FileCache.getInstance().cacheJPG("share.jpg", bmp));
			Intent it = new Intent(Intent.ACTION_SEND);
			it.setType("image/*");
			it.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(act, act.getPackageName() + ".fileprovider", f));
			it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			if (text != null)
				it.putExtra(Intent.EXTRA_TEXT, text);
			if (packageName == null) {
				act.startActivity(Intent.createChooser(it, null));
			} else {
				it.setPackage(packageName);
				act.startActivity(it);
			}
		} catch (ActivityNotFoundException e) {
			Toast.makeText(act, R.string.warning_no_installed, Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			Toast.makeText(act, R.string.warning_failed_save, Toast.LENGTH_SHORT).show();
		}
	}
}
