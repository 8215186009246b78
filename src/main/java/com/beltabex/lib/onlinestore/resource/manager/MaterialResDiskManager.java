/*
 * Caches, per type, the materials on disk that have content, read through
 * WBMaterialFactory.CreateMaterialFromFilesDir. UpdateDiskMaterialRes refreshes one type and
 * records the application context. getDisRess loads a type lazily only after some update has
 * stored that context; otherwise it returns a fresh empty list that is not cached. Overloads
 * without a type use sticker.
 */
package com.beltabex.lib.onlinestore.resource.manager;

import android.content.Context;

import com.beltabex.lib.onlinestore.resource.WBMaterialFactory;
import com.beltabex.lib.onlinestore.resource.WBMaterialRes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** The downloaded materials of each type (sticker, background), oldest download first. */
public class MaterialResDiskManager {
	private static Context mContext;
	private static Map<String, List<WBMaterialRes>> disRess = new HashMap<String, List<WBMaterialRes>>();

	public static void UpdateDiskMaterialRes(Context context) {
		UpdateDiskMaterialRes(context, "sticker");
	}

	public static void UpdateDiskMaterialRes(Context context, String type) {
		// The application context is kept rather than the caller, so this static field does not
		// hold an activity.
		mContext = context.getApplicationContext();
		List<WBMaterialRes> ress = WBMaterialFactory.CreateMaterialFromFilesDir(mContext, type);
		Iterator<WBMaterialRes> iterator = ress.iterator();
		while (iterator.hasNext()) {
			if (!iterator.next().isContentExist()) {
				iterator.remove();
			}
		}
		disRess.put(type, ress);
	}

	public static List<WBMaterialRes> getDisRess() {
		return getDisRess("sticker");
	}

	public static List<WBMaterialRes> getDisRess(String type) {
		if (!disRess.containsKey(type) && mContext != null) {
			UpdateDiskMaterialRes(mContext, type);
		}
		List<WBMaterialRes> ress = disRess.get(type);
		return ress != null ? ress : new ArrayList<WBMaterialRes>();
	}

	public static boolean isNotDownload() {
		return isNotDownload("sticker");
	}

	public static boolean isNotDownload(String type) {
		return getDisRess(type).isEmpty();
	}

	public static void clearList() {
		// After clearing, the next getDisRess reloads from disk using the context kept by the last
		// update.
		disRess.clear();
	}
}
