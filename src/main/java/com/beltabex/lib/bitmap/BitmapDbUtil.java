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
		try (Cursor c = ctx.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null)) {
			if (c != null && c.moveToFirst())
				return c.getString(0);
		} catch (Exception e) {
		}
		return null;
	}

	/* Callers hold no Context here: the assets are read through the application's. */
	public static Bitmap getImageFromAssetsFile(String assetPath) {
		return BitmapUtil.getImageFromAssetsFile(MirrorArtApplication.getContext().getResources(), assetPath);
	}
}
