/*
 * Collects app-wide settings and device-dependent size limits, mostly as static helpers. Image
 * sizes come either from a stored preference or from the process heap class reported by
 * ActivityManager, turned into a pixel edge length and capped. Collage crop sizes reuse the same
 * heap estimate with a table keyed by photo count. The network check queries Wi-Fi and mobile
 * state, and the material URL builder picks a server at random and appends locale and device
 * fields. Several methods read MirrorArtApplication's static context, so that context must be set
 * before they run.
 */
package com.beltabex.mirrorart.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.beltabex.lib.store.StoreUtil;
import com.beltabex.lib.sysutillib.PreferencesUtil;
import com.beltabex.lib.sysutillib.ScreenInfoUtil;
import com.beltabex.mirrorart.Application.MirrorArtApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class SysConfig {

	public static final boolean isRelease = true;
	public static final String facebook_bannerad_id = "YOUR_FACEBOOK_BANNER_AD_ID";
	public static final String facebook_nativead_chart_id = "YOUR_FACEBOOK_NATIVE_AD_ID";
	public static final String admob_id = "";
	public static final String admob_meida_id = "";
	public static final String saved_folder = "PhotoMirror";

	/**
	 * Preference file and key shared by setSavePix and getSavePix; the value is kept as a decimal
	 * string.
	 */
	static final String prefsName = "Config";
	static final String key_save_pix = "key_save_pix";

	public void setSavePix(Context context, int value) {
		PreferencesUtil.save(context, prefsName, key_save_pix, String.valueOf(value));
	}

	/**
	 * Reads the saved pixel size, falling back to 612 when nothing is stored or the stored text
	 * isn't an integer.
	 */
	public int getSavePix(Context context) {
		int rt = 612;
		String value = PreferencesUtil.get(context, prefsName, key_save_pix);
		if (value != null) {
			try {
				rt = Integer.parseInt(value);
			}
			catch (Exception e) {
	
			}
		}
		return rt;
	}

	public static String getAppid() {
		return "com.baiwang.stylephotomirror.activity";
	}

	/**
	 * Reads the ImgQuality entry from the Setting store; a missing or non-numeric entry leaves the
	 * default of 960.
	 */
	public static int getImageQuality() {
		int rt = 960;
		String value = StoreUtil.get(MirrorArtApplication.getContext(), "Setting", "ImgQuality");
		if (value != null) {
			try {
				rt = Integer.parseInt(value);
			}
			catch (Exception e) {

			}
		}
		return rt;
	}

	/**
	 * Below SDK 14 the result comes from the quality name and the application's memory flags, so
	 * quality must not be null there; from SDK 14 on, the name is ignored and the size follows the
	 * heap class.
	 */
	public static int getImageQuality(String quality) {
		int rt = 800;

		if (getAndroidSDKVersion() < 14) {
			if (quality.equals("high")) {
				if (MirrorArtApplication.isLowMemoryDevice) {
					rt = 800;
				}
				else if (MirrorArtApplication.islargeMemoryDevice) {
					rt = 1280;
				}
				else {
					rt = 960;
				}
			}
			else if (quality.equals("middle")) {
				// With neither memory flag set, this branch leaves the initial 800 in place.
				if (MirrorArtApplication.isLowMemoryDevice) {
					rt = 600;
				}
				else if (MirrorArtApplication.islargeMemoryDevice) {
					rt = 960;
				}
			}
			else if (quality.equals("lower")) {
				if (MirrorArtApplication.isLowMemoryDevice) {
					rt = 480;
				}
				else if (MirrorArtApplication.islargeMemoryDevice) {
					rt = 720;
				}
				else {
					rt = 612;
				}
			}
			else {
				// Any other quality name falls back to 960.
				rt = 960;
			}
		}
		else {
			ActivityManager activityManager = (ActivityManager) MirrorArtApplication.getContext().getSystemService(
					Context.ACTIVITY_SERVICE);
			// Memory class is the per-app heap limit in megabytes. Worked example: 64 gives
			// sqrt(64 × 0.084 / 4 × 1,000,000) ≈ 1159; 256 gives about 2318, which the cap below
			// cuts to 2000; 48 or less skips the formula and uses 800.
			int activityMemory = activityManager.getMemoryClass();
			double size;
			if (activityMemory <= 48) {
				size = 800;
			}
			else {
				// edge length of a square ARGB image using a fixed share of the app heap
				size = Math.sqrt(activityMemory * 0.084f / 4 * 1000000);
			}
			if (size > 2000) {
				size = 2000;
			}
			rt = (int) size;
		}
		return rt;
	}

	public static boolean isPadScreenMode(Context context) {
		// Counts as pad mode when the screen height is at least 800 dp.
		if (ScreenInfoUtil.screenHeightDp(context) >= 800) {
			return true;
		}
		return false;
	}

	public static int getAndroidSDKVersion() {
		int version = 0;
		try {
			// Parses the string SDK field; if it isn't numeric the method returns 0, which callers
			// comparing against 14 treat as an old platform.
			version = Integer.valueOf(android.os.Build.VERSION.SDK);
		}
		catch (NumberFormatException e) {

		}
		return version;
	}

	/**
	 * Picks a crop edge for a collage of num photos. The heap estimate, computed with the same
	 * formula as getImageQuality, chooses one of two tables, and the low-memory flag chooses the
	 * smaller column; counts outside 1 to 9 keep 612.
	 */
	public static int getCollageCropSize(int quality, int num) {
		int croppixsize = 612;

		boolean isHighMemory = false;
		if (!MirrorArtApplication.isLowMeoryDevice()) {
			isHighMemory = true;
		}

		double size;
		ActivityManager activityManager = (ActivityManager) MirrorArtApplication.getContext().getSystemService(
				Context.ACTIVITY_SERVICE);
		int activityMemory = activityManager.getMemoryClass();

		if (activityMemory <= 48) {
			size = 800;
		}
		else {
			size = Math.sqrt(activityMemory * 0.084f / 4 * 1000000);
		}

		// Size exceeds 2000 only with a memory class of about 191 MB or more. This table is one
		// step larger than the other, so two photos on a device that isn't low-memory get 960 here
		// and 800 below.
		if (size > 2000) {
			switch (num) {
				case 1:
					croppixsize = isHighMemory ? 1200 : 960;
					break;
				case 2:
					croppixsize = isHighMemory ? 960 : 612;
					break;
				case 3:
					croppixsize = isHighMemory ? 800 : 600;
					break;
				case 4:
					croppixsize = isHighMemory ? 700 : 500;
					break;
				case 5:
					croppixsize = isHighMemory ? 640 : 400;
					break;
				case 6:
					croppixsize = isHighMemory ? 600 : 350;
					break;
				case 7:
					croppixsize = isHighMemory ? 550 : 300;
					break;
				case 8:
					croppixsize = isHighMemory ? 500 : 280;
					break;
				case 9:
					croppixsize = isHighMemory ? 400 : 260;
					break;
			}
		}
		else {
			switch (num) {
				case 1:
					croppixsize = isHighMemory ? 960 : 612;
					break;
				case 2:
					croppixsize = isHighMemory ? 800 : 600;
					break;
				case 3:
					croppixsize = isHighMemory ? 700 : 500;
					break;
				case 4:
					croppixsize = isHighMemory ? 640 : 400;
					break;
				case 5:
					croppixsize = isHighMemory ? 600 : 350;
					break;
				case 6:
					croppixsize = isHighMemory ? 550 : 300;
					break;
				case 7:
					croppixsize = isHighMemory ? 500 : 280;
					break;
				case 8:
					croppixsize = isHighMemory ? 400 : 260;
					break;
				case 9:
					croppixsize = isHighMemory ? 360 : 240;
					break;
			}
		}

		return croppixsize;
	}

	/**
	 * Returns true when either the Wi-Fi or the mobile network is connected or connecting; a null
	 * context, a missing ConnectivityManager, or both network infos being null give false.
	 */
	public static boolean checkNetwork(Context context) {
		boolean netstate = false;
		if (context != null) {
			ConnectivityManager con = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (con != null) {
				NetworkInfo networkinfo = con.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				NetworkInfo mobileNetwork = con.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				boolean isone = false;
				boolean istwo = false;
				if (networkinfo != null) {
					isone = networkinfo.isConnectedOrConnecting();
				}
				if (mobileNetwork != null) {
					istwo = mobileNetwork.isConnectedOrConnecting();
				}
				netstate = (isone | istwo);
			}
		}

		return netstate;
	}

	/**
	 * Builds the material query URL: a randomly chosen server base ending in language=, then the
	 * language code, country group and device details as &&-joined parameters.
	 */
	public static String getMaterialUrlBase() {
		String path = null;
		String url = "http://s1.material-server.example/aurona_material_src/public/material_all?app_name=photomirror&&fun_name=fragment&&language=";
		String url1 = "http://s2.material-server.example/aurona_material_src/public/material_all?app_name=photomirror&&fun_name=fragment&&language=";
		String url2 = "http://s3.material-server.example/aurona_material_src/public/material_all?app_name=photomirror&&fun_name=fragment&&language=";
		String url3 = "http://s4.material-server.example/aurona_material_src/public/material_all?app_name=photomirror&&fun_name=fragment&&language=";
		String url4 = "http://s5.material-server.example/aurona_material_src/public/material_all?app_name=photomirror&&fun_name=fragment&&language=";

		List<String> urlBaseStringList = new ArrayList<String>();
		urlBaseStringList.add(url);
		 urlBaseStringList.add(url1);
		 urlBaseStringList.add(url2);
		 urlBaseStringList.add(url3);
		 urlBaseStringList.add(url4);
		Random random = new Random();
		int idx = random.nextInt(urlBaseStringList.size());
		if (idx >= urlBaseStringList.size()) {
			idx = 0;
		}
		path = urlBaseStringList.get(idx);
		// the system property material_server_base (e.g. http://127.0.0.1:8080) replaces the host
		if (System.getProperty("material_server_base") != null) path = System.getProperty("material_server_base") + path.substring(path.indexOf("/aurona_material_src"));
		Locale loc = Locale.getDefault();
		String language = loc.getLanguage();
		String country = loc.getCountry().toLowerCase();
		// Completes the language parameter: 1 for zh in mainland China, 2 for zh in Taiwan, 0 for
		// every other locale; for example, zh_TW appends 2 and then the statue parameter.
		if ("zh".equals(language)) {
			if ("cn".equals(country)) {
				path += 1 + "&&statue=2";
			}
			else if ("tw".equals(country)) {
				path += 2 + "&&statue=2";
			}
			else {
				path += 0 + "&&statue=2";
			}
		}
		else {
			path += 0 + "&&statue=2";
		}
		// Country group is 1 for cn, 2 for the listed Asian region codes and 0 otherwise; the
		// country was lowercased above, so the matches ignore case.
		if (country.equals("cn")) {
			path += "&&country_code=1";
		}
		else if (country.equals("hk") || country.equals("mo") || country.equals("tw") || country.equals("th") || country.equals("my")
				|| country.equals("sg") || country.equals("id") || country.equals("ph") || country.equals("jp") || country.equals("kp")
				|| country.equals("in")) {
			path += "&&country_code=2";
		}
		else {
			path += "&&country_code=0";
		}
		path += "&&country_name=" + country;
		path += "&&language_name=" + language;
		path += "&&version_name=" + getVersion();
		path += "&&plat_type=" + "android";
		path += "&&phone_model=" + Build.MODEL.replaceAll(" ", "");
		// SERIAL was added in API level 9, so older platforms omit this parameter.
		if (android.os.Build.VERSION.SDK_INT >= 9) {
			path += "&&phone_sdk_version=" + android.os.Build.SERIAL;
		}
		path += "&&phone_sys_version=" + Build.VERSION.RELEASE;
		path += "&&package_name=" + MirrorArtApplication.getContext().getPackageName();
		return path;
	}
	
	/**
	 * Returns the installed versionName, or an empty string when the package lookup fails.
	 */
	private static String getVersion() {
		String version = "";
		try {
			PackageInfo pi = MirrorArtApplication.getContext().getPackageManager().getPackageInfo(MirrorArtApplication.getContext().getPackageName(), 0);
			version = pi.versionName;
		}
		catch (PackageManager.NameNotFoundException e) {

		}
		return version;
	}

}
