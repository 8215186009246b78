package com.beltabex.lib.bitmap;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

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
				if (c.moveToFirst())
					path = c.getString(0);
				c.close();
			}
		} catch (Exception e) {
		}
		return path;
	}

	/* Callers hold no Context here: the assets are read through the application's. */
	public static Bitmap getImageFromAssetsFile(String assetPath) {
		return BitmapUtil.getImageFromAssetsFile(MirrorArtApplication.getContext().getResources(), assetPath);
	}
}
