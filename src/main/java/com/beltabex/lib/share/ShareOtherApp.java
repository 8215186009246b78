/*
 * Static helpers for sharing. They check whether a package is installed, save a bitmap under the
 * public Pictures folder and tell the media scanner, and send plain text to a given app or a
 * system chooser. Failures come back as false or are ignored rather than thrown.
 */
package com.beltabex.lib.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.beltabex.lib.packages.OtherAppPackages;

import java.io.File;
import java.io.FileOutputStream;

public final class ShareOtherApp {
	private ShareOtherApp() {
	}

	public static boolean isAppInstall(Context ctx, String packageName) {
		try {
			// getPackageInfo throws NameNotFoundException for a package that is not installed.
			ctx.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static boolean isInstagramInstall(Context ctx) {
		return isAppInstall(ctx, OtherAppPackages.instagramPackage);
	}

	public static boolean saveToCameraRoll(Activity act, String folder, String fileName, Bitmap bmp) {
		return saveToCameraRoll(act, folder, fileName, bmp, Bitmap.CompressFormat.JPEG);
	}

	/* Writes exactly Pictures/<folder>/<fileName>; the gallery hears of it unless the folder is hidden. */
	public static boolean saveToCameraRoll(Activity act, String folder, String fileName, Bitmap bmp, Bitmap.CompressFormat fmt) {
		File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder);
		File file = new File(dir, fileName);
		try {
			// If the folder cannot be made, opening the stream throws and the method answers
			// false.
			dir.mkdirs();
			FileOutputStream out = new FileOutputStream(file);
			// Quality 100 is the maximum for JPEG; PNG ignores the quality value.
			boolean done = bmp.compress(fmt, 100, out);
			out.close();
			if (!done)
				return false;
		} catch (Exception e) {
			return false;
		}
		if (!folder.startsWith("."))
			act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
		return true;
	}

	/* Sends a text to the given app, or through a chooser when packageName is null. */
	public static void toOtherApp(Activity act, String packageName, String subject, String text) {
		Intent it = new Intent(Intent.ACTION_SEND);
		it.setType("text/plain");
		it.putExtra(Intent.EXTRA_SUBJECT, subject);
		it.putExtra(Intent.EXTRA_TEXT, text);
		try {
			if (packageName != null) {
				// The intent is limited to that app; if it is absent, startActivity throws and the
				// catch below drops the share.
				it.setPackage(packageName);
				act.startActivity(it);
			} else {
				act.startActivity(Intent.createChooser(it, subject));
			}
		} catch (Exception e) {
		}
	}
}
