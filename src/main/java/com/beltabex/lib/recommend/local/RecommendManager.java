/*
 * Builds the recommendation list from the packages RecAppPacks gives for the host app's package
 * name. Each entry is a map holding the package name and a localized "open" label (when installed)
 * or "install" label (when not). Uninstalled packages come before installed ones.
 * setIsRecommendInstaSquare must be called before getData to take effect.
 */
package com.beltabex.lib.recommend.local;

import android.content.Context;

import com.beltabex.lib.otherapp.OtherApp;
import com.beltabex.lib.packages.AppPackages;
import com.beltabex.lib.sysoperation.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Title: 获取推荐列表数据: one map per recommended package, the ones not installed first.
 */
public class RecommendManager {
	private Context mContext;
	/**
	 * Defaults to true, so the square-art package is recommended unless it is switched off.
	 */
	private boolean isRecInstaSquare = true;

	public RecommendManager(Context context) {
		mContext = context;
	}

	public void setIsRecommendInstaSquare(boolean flag) {
		isRecInstaSquare = flag;
	}

	public List<Map<String, Object>> getData() {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		List<Map<String, Object>> installList = new ArrayList<Map<String, Object>>();
		for (String packageName : RecAppPacks.getPackages(mContext.getPackageName())) {
			// Skipped only when recommendation of the square-art package has been turned off.
			if (!isRecInstaSquare && packageName.equals(AppPackages.getSquareArtPackage()))
				continue;
			boolean isInstall = OtherApp.isInstalled(mContext, packageName);
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("packageName", packageName);
			map.put("txt_install", mContext.getResources().getString(isInstall ? R.string.recommend_open : R.string.recommend_install));
			(isInstall ? installList : list).add(map);
		}
		// Appending the installed group last keeps uninstalled packages first, each group in
		// RecAppPacks order.
		list.addAll(installList);
		return list;
	}
}
