/*
 * Holds one store material's parsed list entry and maps it onto its folder under the type root,
 * named by the sanitised unique name. setInfo fixes the paths. writeInfo saves the entry as
 * info.json before any download so the folder can be listed later, and downloadFileOnlineRes
 * stamps it with the download time. upZip, deleteZip and the del methods then move the folder
 * through downloaded, unpacked and removed states.
 */
package com.beltabex.lib.onlinestore.resource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.beltabex.lib.fragmentonlinestore.asyncload.AsyncDownloadFileLoad;
import com.beltabex.lib.resource.WBRes;
import com.beltabex.lib.zip.TZipUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipException;

/**
 * One online material (a sticker or background pack). On disk it is the folder
 * root/uniqueName holding info.json (its list entry plus download_time), icon.png,
 * the zip while it downloads, and content/ (the unpacked zip).
 */
public class WBMaterialRes extends WBRes {
	protected JSONObject info;
	protected String rootPath;
	protected String uniqueName;
	protected String funName;
	protected long downloadTime;

	/** Fills this material from its list entry; false when it has no unique_name. */
	protected boolean setInfo(JSONObject obj, String type, File root) {
		info = obj;
		rootPath = root.getAbsolutePath();
		// Every character outside letters, digits, underscore, dot and hyphen becomes an
		// underscore, so cat pack/1 becomes cat_pack_1 and the name stays one path segment.
		uniqueName = obj.optString("unique_name").replaceAll("[^A-Za-z0-9_.-]", "_");
		funName = obj.optString("fun_name", type);
		// 0 when absent, as for entries fresh from the server; fromDir sorts these first.
		downloadTime = obj.optLong("download_time");
		setName(obj.optString("name", uniqueName));
		// Names made only of one or two dots are refused, since they would resolve to the root or
		// its parent.
		return uniqueName.length() > 0 && !uniqueName.matches("\\.{1,2}");
	}

	public String getUniqueName() {
		return uniqueName;
	}

	public String getFunName() {
		return funName;
	}

	private String getMaterialPath() {
		return rootPath + "/" + uniqueName;
	}

	public String getContentFilePath() {
		return getMaterialPath() + "/content";
	}

	private File getZipFile() {
		return new File(getMaterialPath(), uniqueName + ".zip");
	}

	public boolean isContentExist() {
		String[] files = new File(getContentFilePath()).list();
		// list() returns null for a missing folder, so absent and empty both count as not
		// downloaded.
		return files != null && files.length > 0;
	}

	public Object[] getBackups() {
		JSONArray backups = info == null ? null : info.optJSONArray("backups");
		Object[] ret = new Object[backups == null ? 0 : backups.length()];
		for (int i = 0; i < ret.length; i++) {
			ret[i] = backups.optString(i);
		}
		return ret;
	}

	@Override
	public Bitmap getIconBitmap() {
		Bitmap bmp = BitmapFactory.decodeFile(getMaterialPath() + "/icon.png");
		// Falls back to group_icon.pdata inside the unpacked content, so a downloaded pack without
		// icon.png can still show an icon.
		return bmp != null ? bmp : BitmapFactory.decodeFile(getContentFilePath() + "/group_icon.pdata");
	}

	private void writeInfo(boolean downloading) {
		try {
			File file = new File(getMaterialPath(), "info.json");
			// Without a download the existing file is kept, so fetching an icon never clears a
			// saved download_time.
			if (file.exists() && !downloading) {
				return;
			}
			if (downloading) {
				info.put("download_time", System.currentTimeMillis());
			}
			file.getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(file);
			try {
				out.write(info.toString().getBytes("UTF-8"));
			} finally {
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void downloadIconOnlineRes(Context context, AsyncDownloadFileLoad.AsyncDownloadFileListener listener) {
		writeInfo(false);
		new AsyncDownloadFileLoad(info.optString("icon_url"), getMaterialPath() + "/icon.png", listener).start();
	}

	public void downloadFileOnlineRes(Context context, AsyncDownloadFileLoad.AsyncDownloadFileListener listener) {
		// Stamps download_time before the zip download starts; fromDir orders materials by that
		// value.
		writeInfo(true);
		new AsyncDownloadFileLoad(info.optString("zip_url"), getZipFile().getPath(), listener).start();
	}

	public void upZip() throws ZipException, IOException {
		// With no zip the check below still passes if content already holds files.
		if (getZipFile().exists()) {
			TZipUtil.unZip(getZipFile().getPath(), getContentFilePath());
		}
		if (!isContentExist()) {
			throw new ZipException("no content unpacked from " + getZipFile());
		}
	}

	public void deleteZip() {
		getZipFile().delete();
	}

	public void delContentFromFile() {
		WBMaterialFactory.delFile(new File(getContentFilePath()));
		deleteZip();
	}

	public void delMaterialFromFile() {
		WBMaterialFactory.delFile(new File(getMaterialPath()));
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof WBMaterialRes && String.valueOf(uniqueName).equals(((WBMaterialRes) o).uniqueName);
	}

	@Override
	public int hashCode() {
		return String.valueOf(uniqueName).hashCode();
	}
}
