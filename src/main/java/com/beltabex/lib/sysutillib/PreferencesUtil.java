/*
 * Reads and writes single string values in named private SharedPreferences files, and does nothing
 * when no Context is given.
 */
package com.beltabex.lib.sysutillib;

import android.content.Context;

public final class PreferencesUtil {
	private PreferencesUtil() {
	}

	public static String get(Context ctx, String prefsName, String key) {
		// A null context gives null, the same as a missing key.
		if (ctx == null)
			return null;
		return ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, null);
	}

	public static void save(Context ctx, String prefsName, String key, String value) {
		if (ctx == null)
			return;
		// commit() writes before returning, on the calling thread.
		ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}
}
