/*
 * Static helpers over the default AdLoader: one shows the given layout and loads a banner for an
 * ad id into it, the other clears the loader's ad view.
 */
package com.beltabex.mirrorart.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.beltabex.sysad.lib.AdLoader;
import com.beltabex.sysad.lib.AdLoaderFactory;

public class AdWithClass {

	/**
	 * 显示横幅广告
	 */
	public static void loadBannerAd(Activity activty, ViewGroup layout, String adid) {
		layout.setVisibility(View.VISIBLE);
		AdLoader adLoader = AdLoaderFactory.getDefaultAdLoader();
		adLoader.loadAdView(activty, layout, adid);
	}

	public static void clearBannerAd() {

		AdLoader adLoader = AdLoaderFactory.getDefaultAdLoader();
        adLoader.clearAdView();
	}
}
