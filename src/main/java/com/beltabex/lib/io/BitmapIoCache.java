package com.beltabex.lib.io;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.beltabex.lib.file.FileCache;

import java.io.File;

/* Swap files kept by FileCache under <external>/.tmp, the key being the file name. */
public final class BitmapIoCache {
	private BitmapIoCache() {
	}

	/* The absolute path written, or null. */
	public static String putJPG(String key, Bitmap bmp) {
		try {
			return FileCache.getInstance().cacheJPG(key, bmp);
		} catch (Exception e) {
			return null;
		}
	}

	public static String putPNG(String key, Bitmap bmp) {
		try {
			return FileCache.getInstance().stPutPNG(key, bmp);
		} catch (Exception e) {
			return null;
		}
	}

	public static Bitmap getBitmap(String key) {
		File f = new File(FileCache.cachDir(), key);
		return f.exists() ? BitmapFactory.decodeFile(f.getAbsolutePath()) : null;
	}

	public static void remove(String key) {
		new File(FileCache.cachDir(), key).delete();
	}
}
