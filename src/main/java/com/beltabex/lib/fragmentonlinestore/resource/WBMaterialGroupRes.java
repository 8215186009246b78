/*
 * Represents one group of fragment templates. It is built from the group's first material, copying
 * its names, order, icon url and icon path, while the factory counts the members into
 * contentCount. The icon is downloaded on request to its path and decoded from there.
 */
package com.beltabex.lib.fragmentonlinestore.resource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.beltabex.lib.fragmentonlinestore.asyncload.AsyncDownloadFileLoad;
import com.beltabex.lib.fragmentonlinestore.widget.GroupRes;

/** A group of online fragment templates, with its card image cached in root/group_icons. */
public class WBMaterialGroupRes extends GroupRes {
	/**
	 * Package-private so that WBMaterialFactory can increment it while grouping.
	 */
	int contentCount;
	private String groupIconUrl;
	private String groupIconPath;

	WBMaterialGroupRes(WBMaterialRes res) {
		// The name is set to the unique group name, not the display name.
		setName(res.groupUniqueName);
		setGroupName(res.groupName);
		setGroupUniqueName(res.groupUniqueName);
		setGroupOrder(res.groupOrder);
		groupIconUrl = res.groupIconUrl;
		groupIconPath = res.groupIconPath;
	}

	public String getUniqueGroupName() {
		return getGroupUniqueName();
	}

	public int getContentCount() {
		return contentCount;
	}

	public Bitmap getGroupIconBitmap() {
		// Decodes from disk on every call; returns null until the icon has been downloaded, or if
		// decoding fails.
		return BitmapFactory.decodeFile(groupIconPath);
	}

	public void downloadGroupIconOnlineGroupRes(Context context, AsyncDownloadFileLoad.AsyncDownloadFileListener listener) {
		// The context is not used; the outcome is reported only to the listener.
		new AsyncDownloadFileLoad(groupIconUrl, groupIconPath, listener).start();
	}
}
