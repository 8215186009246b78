// Stand-in for the maker's ad library (com.beltabex.sysad.lib): its loader loads nothing and
// hides the banner container it is given.
package com.beltabex.sysad.lib;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class AdLoaderFactory {
	private static final AdLoader loader = new AdLoader() {
		public void loadAdView(Activity activity, ViewGroup container, String adId) {
			if (container != null)
				container.setVisibility(View.GONE);
		}

		public void clearAdView() {
		}
	};

	public static AdLoader getDefaultAdLoader() {
		return loader;
	}
}
