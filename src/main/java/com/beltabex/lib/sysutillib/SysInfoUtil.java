package com.beltabex.lib.sysutillib;

import android.content.Context;
import android.webkit.CookieManager;

public final class SysInfoUtil {
	private SysInfoUtil() {
	}

	/* True when a WebView (used by ad banners) probably cannot be created: loading its provider fails. */
	public static boolean isWebViewMayNotOpen(Context ctx) {
		try {
			CookieManager.getInstance();
			return false;
		} catch (Throwable e) {
			return true;
		}
	}
}
