package com.beltabex.lib.bitmap;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.beltabex.mirrorart.Application.MirrorArtApplication;

public final class BitmapDbUtil {
	private BitmapDbUtil() {
	}

	/* The file path MediaStore holds for a content Uri, or null. */
	public static String imagelPathFromURI(Context ctx, Uri uri) {
		String path = null;
		try {
			Cursor c = ctx.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
			if (c != null) {
				try {
					if (c.moveToFirst())
						path = c.getString(0);
				} finally {
					c.close();
				}
			}
		} catch (Exception e) {
			Log.w("BitmapDbUtil", "Could not read image path for " + uri, e);
		}
		return path;
	}

	/* Callers hold no Context here: the assets are read through the application's. */
	public static Bitmap getImageFromAssetsFile(String assetPath) {
		return BitmapUtil.getImageFromAssetsFile(MirrorArtApplication.getContext().getResources(), assetPath);
	}
}
