/*
 * Static pass-through to PreferencesUtil, so store settings are strings in named SharedPreferences
 * files.
 */
package com.beltabex.lib.store;

import android.content.Context;

import com.beltabex.lib.sysutillib.PreferencesUtil;

/* The store's settings share PreferencesUtil's storage. */
public final class StoreUtil {
	/**
	 * Not instantiable; only the static helpers are used.
	 */
	private StoreUtil() {
	}

	public static String get(Context ctx, String prefsName, String key) {
		return PreferencesUtil.get(ctx, prefsName, key);
	}

	public static void save(Context ctx, String prefsName, String key, String value) {
		PreferencesUtil.save(ctx, prefsName, key, value);
	}
}
