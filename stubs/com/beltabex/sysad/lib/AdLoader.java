// Stand-in for the maker's ad library (com.beltabex.sysad.lib): the banner loader interface.
package com.beltabex.sysad.lib;

import android.app.Activity;
import android.view.ViewGroup;

public interface AdLoader {
	void loadAdView(Activity activity, ViewGroup container, String adId);

	void clearAdView();
}
