package com.beltabex.lib.bitmap;

import android.app.ActivityThread;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

public final class BitmapDbUtil {
	private BitmapDbUtil() {
	}

	/* The file path MediaStore holds for a content Uri, or null. */
	public static String imagelPathFromURI(Context ctx, Uri uri) {
		try (Cursor c = ctx.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null)) {
			if (c != null && c.moveToFirst())
				return c.getString(0);
		} catch (Exception e) {
		}
		return null;
	}

	/* Callers hold no Context here: the assets are read through the running application. */
	public static Bitmap getImageFromAssetsFile(String assetPath) {
		Context ctx = ActivityThread.currentApplication();
		return ctx == null ? null : BitmapUtil.getImageFromAssetsFile(ctx.getResources(), assetPath);
	}
}
