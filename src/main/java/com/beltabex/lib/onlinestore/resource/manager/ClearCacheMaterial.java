/*
 * Delegates the time check and a first clean to the class of the same name in fragmentonlinestore.
 * It then scans the sticker and background roots and deletes every material folder whose content
 * is missing or empty, such as one made only to hold info.json and an icon. Any exception stops
 * the rest of the clean and is only printed.
 */
package com.beltabex.lib.onlinestore.resource.manager;

import android.content.Context;

import com.beltabex.lib.onlinestore.activity.OnlineBgStoreActivity;
import com.beltabex.lib.onlinestore.resource.WBMaterialFactory;
import com.beltabex.lib.onlinestore.resource.WBMaterialRes;

/** Weekly clean of the online stores: materials whose content was never downloaded. */
public class ClearCacheMaterial {

	public static boolean isFitTimeConditon(Context context) {
		return com.beltabex.lib.fragmentonlinestore.resource.manager.ClearCacheMaterial.isFitTimeConditon(context);
	}

	public static void clearCache(Context context) {
		try {
			com.beltabex.lib.fragmentonlinestore.resource.manager.ClearCacheMaterial.clearCache(context);
			for (String type : new String[] { "sticker", OnlineBgStoreActivity.BgMaterialType }) {
				for (WBMaterialRes res : WBMaterialFactory.CreateMaterialFromFilesDir(context, type)) {
					if (!res.isContentExist()) {
						res.delMaterialFromFile();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
