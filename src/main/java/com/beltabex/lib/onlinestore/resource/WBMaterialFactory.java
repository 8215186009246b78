/*
 * Builds WBMaterialRes lists either from the server's JSON list or from the folders under
 * filesDir/material/<type>, and deletes folder trees. Both paths create each item reflectively and
 * keep it only when setInfo accepts its JSON, so a material's folder name and identity come from
 * the same sanitised unique_name whichever way it was loaded.
 */
package com.beltabex.lib.onlinestore.resource;

import android.content.Context;

import com.beltabex.mirrorart.activity.SysConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WBMaterialFactory {

	/** The materials of one type kept under filesDir/material/type, oldest download first. */
	public static List<WBMaterialRes> CreateMaterialFromFilesDir(Context context, String type) {
		return fromDir(WBMaterialRes.class, type, getRoot(context, type));
	}

	public static List<WBMaterialRes> CreateMaterialsFromJSON(Context context, String json, String type) {
		return fromJSON(WBMaterialRes.class, json, type, getRoot(context, type));
	}

	/** The material server's list url for an app and a function (sticker, background...). */
	public static String buildListUrl(String appName, String funName) {
		// Swaps the default app and function pair in the base URL; for example appName photomirror
		// and funName sticker give app_name=photomirror&&fun_name=sticker. A base URL without that
		// exact text is returned unchanged.
		return SysConfig.getMaterialUrlBase().replace("app_name=photomirror&&fun_name=fragment",
				"app_name=" + appName + "&&fun_name=" + funName);
	}

	private static File getRoot(Context context, String type) {
		return new File(context.getFilesDir(), "material/" + type);
	}

	/** Parses the server's list ({"status":1,"list":[...]}); never throws. */
	public static <T extends WBMaterialRes> List<T> fromJSON(Class<T> cls, String json, String type, File root) {
		List<T> list = new ArrayList<T>();
		try {
			JSONObject value = new JSONObject(json);
			// A missing status counts as 1; any other status, or a missing list, leaves the result
			// empty.
			JSONArray array = value.optInt("status", 1) == 1 ? value.optJSONArray("list") : null;
			for (int i = 0; array != null && i < array.length(); i++) {
				JSONObject obj = array.optJSONObject(i);
				// newInstance needs a no-argument constructor on cls; a failure here or a parse
				// error ends the loop, returning the entries added so far.
				T res = cls.newInstance();
				if (obj != null && res.setInfo(obj, type, root)) {
					list.add(res);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** Reads root/NAME/info.json under each root; a copy whose content exists wins a duplicate. */
	public static <T extends WBMaterialRes> List<T> fromDir(Class<T> cls, String type, File... roots) {
		List<T> list = new ArrayList<T>();
		for (File root : roots) {
			File[] dirs = root.listFiles();
			for (int i = 0; dirs != null && i < dirs.length; i++) {
				try {
					FileInputStream in = new FileInputStream(new File(dirs[i], "info.json"));
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] buf = new byte[4096];
					int n;
					while ((n = in.read(buf)) > 0) {
						out.write(buf, 0, n);
					}
					in.close();
					T res = cls.newInstance();
					if (!res.setInfo(new JSONObject(out.toString("UTF-8")), type, root)) {
						continue;
					}
					// indexOf matches on unique name through WBMaterialRes.equals, not on folder
					// name, so two folders whose info.json share a unique_name also collapse here.
					int index = list.indexOf(res);
					if (index < 0) {
						list.add(res);
					} else if (res.isContentExist()) {
						list.set(index, res);
					}
				} catch (Exception e) {
					// no readable info.json: not a material
				}
			}
		}
		// Materials with no download_time sort as 0, ahead of downloaded ones; the sort is stable,
		// so ties keep listFiles order.
		Collections.sort(list, new Comparator<T>() {
			@Override
			public int compare(T a, T b) {
				return a.downloadTime < b.downloadTime ? -1 : (a.downloadTime > b.downloadTime ? 1 : 0);
			}
		});
		return list;
	}

	public static void delFile(File file) {
		// Children go first because File.delete fails on a non-empty directory; for a plain file
		// or a missing path listFiles returns null, so only the final delete runs.
		File[] files = file.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			delFile(files[i]);
		}
		file.delete();
	}
}
