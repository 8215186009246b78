/*
 * Opens another app or its store page. openIntentOrInMarket checks installation through
 * ShareOtherApp, tries the named activity and falls back to the launcher intent. It sends apps
 * that are not installed to openInMarket, which tries the market scheme and then the web page.
 * Every launch goes through start, and any failure is swallowed.
 */
package com.beltabex.lib.otherapp;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.beltabex.lib.share.ShareOtherApp;

public final class OtherApp {
	private OtherApp() {
	}

	public static boolean isInstalled(Context ctx, String packageName) {
		return ShareOtherApp.isAppInstall(ctx, packageName);
	}

	/* The app's store page: the market app, else the web page. */
	public static void openInMarket(Context ctx, String packageName) {
		try {
			start(ctx, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
		} catch (ActivityNotFoundException e) {
			try {
				start(ctx, new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
			} catch (Exception e1) {
			}
		} catch (Exception e) {
		}
	}

	/* Opens the app at startActivityName (or its launcher) when installed, else its store page. */
	public static void openIntentOrInMarket(Context ctx, String packageName, String startActivityName) {
		if (!isInstalled(ctx, packageName)) {
			openInMarket(ctx, packageName);
			return;
		}
		try {
			Intent it = new Intent(Intent.ACTION_VIEW);
			it.setComponent(new ComponentName(packageName, startActivityName));
			start(ctx, it);
		} catch (Exception e) {
			// May be null when the package has no launcher activity, in which case nothing opens.
			Intent it = ctx.getPackageManager().getLaunchIntentForPackage(packageName);
			try {
				if (it != null)
					start(ctx, it);
			} catch (Exception e1) {
			}
		}
	}

	private static void start(Context ctx, Intent it) {
		// Starting an activity from a context that is not an Activity needs
		// FLAG_ACTIVITY_NEW_TASK.
		if (!(ctx instanceof Activity))
			it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(it);
	}
}
