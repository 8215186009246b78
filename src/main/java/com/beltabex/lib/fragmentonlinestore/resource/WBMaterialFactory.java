/*
 * Builds the fragment template lists either from the store's JSON or from files already on disk,
 * using external storage when it is writable and app-private storage otherwise. Parsing is
 * delegated to the generic store factory with this module's type name and root. The class also
 * groups templates for display, and can record the newest publish time seen in preferences.
 */
package com.beltabex.lib.fragmentonlinestore.resource;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.beltabex.lib.sysutillib.PreferencesUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Fragment templates of the material store, kept under <base>/material/fragment. */
public class WBMaterialFactory {
	private static final String FUN_NAME = "fragment";

	private static File getFilesRoot(Context context) {
		// The app-private files folder.
		return new File(context.getFilesDir(), "material/" + FUN_NAME);
	}

	private static File getSDRoot() {
		// The external folder, used only when isSDAvailable holds.
		return new File(Environment.getExternalStorageDirectory(), ".photomirror_fragments/material/" + FUN_NAME);
	}

	/** When markSeen, the newest utc listed is saved as seen: the store's NEW badge then hides. */
	public static List<WBMaterialRes> CreateMaterialsFromJSON(Context context, String json, boolean markSeen) {
		List<WBMaterialRes> list = com.beltabex.lib.onlinestore.resource.WBMaterialFactory.fromJSON(WBMaterialRes.class,
				json, FUN_NAME, isSDAvailable() ? getSDRoot() : getFilesRoot(context));
		if (!markSeen) {
			return list;
		}
		// -1 means no utc could be parsed, in which case nothing is saved.
		int newest = -1;
		for (WBMaterialRes res : list) {
			try {
				// A missing or non-numeric utc throws, and that item is skipped.
				newest = Math.max(newest, Integer.parseInt(res.getMaterialUTC()));
			} catch (Exception e) {
				// no usable utc
			}
		}
		if (newest >= 0) {
			// Saved as a string: utc values "100" and "250" save "250".
			PreferencesUtil.save(context, "photomirror_utc", "photomirror_utc_time", String.valueOf(newest));
		}
		return list;
	}

	public static List<WBMaterialRes> CreateMaterialFromFilesDir(Context context) {
		// Reading scans the private root first, then the external one, so templates saved under
		// either are found.
		File[] roots = isSDAvailable() ? new File[] { getFilesRoot(context), getSDRoot() } : new File[] { getFilesRoot(context) };
		return com.beltabex.lib.onlinestore.resource.WBMaterialFactory.fromDir(WBMaterialRes.class, FUN_NAME, roots);
	}

	/** One group per group_unique_name, counting its materials, sorted by group_order. */
	public static List<WBMaterialGroupRes> getGroupResFromAllRess(List<WBMaterialRes> ress) {
		List<WBMaterialGroupRes> groups = new ArrayList<WBMaterialGroupRes>();
		for (int i = 0; ress != null && i < ress.size(); i++) {
			WBMaterialRes res = ress.get(i);
			WBMaterialGroupRes group = null;
			for (WBMaterialGroupRes g : groups) {
				// This is a linear search, so grouping is quadratic in the list size; the first
				// material seen for a name supplies the group's name, order and icon.
				if (g.getGroupUniqueName().equals(res.getGroupUniqueName())) {
					group = g;
				}
			}
			if (group == null) {
				group = new WBMaterialGroupRes(res);
				groups.add(group);
			}
			// Counted after the lookup, so a new group starts at 1.
			group.contentCount++;
		}
		Collections.sort(groups, new Comparator<WBMaterialGroupRes>() {
			@Override
			public int compare(WBMaterialGroupRes a, WBMaterialGroupRes b) {
				// Ascending group_order; groups with equal orders keep their first-seen order,
				// because Collections.sort is stable.
				return a.getGroupOrder() - b.getGroupOrder();
			}
		});
		return groups;
	}

	public static boolean isSDAvailable() {
		// On API 29 and up this is always false, so only private storage is used.
		return Build.VERSION.SDK_INT < 29
				&& Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
				&& Environment.getExternalStorageDirectory().canWrite();
	}
}
