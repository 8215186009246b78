/*
 * Reads the group fields and the publish time from one JSON material entry, then lets the base
 * class parse the rest.
 */
package com.beltabex.lib.fragmentonlinestore.resource;

import org.json.JSONObject;

import java.io.File;

/** An online fragment template: a store material with its group and publish time (utc). */
public class WBMaterialRes extends com.beltabex.lib.onlinestore.resource.WBMaterialRes {
	String groupName;
	String groupUniqueName;
	int groupOrder;
	String groupIconUrl;
	String groupIconPath;
	private String utc;

	@Override
	protected boolean setInfo(JSONObject obj, String type, File root) {
		groupName = obj.optString("group_name");
		groupUniqueName = obj.optString("group_unique_name");
		groupOrder = obj.optInt("group_order");
		groupIconUrl = obj.optString("group_icon_url");
		// Characters outside letters, digits, underscore, dot and dash become underscores, so "a
		// b/c" gives the file a_b_c.png.
		groupIconPath = root + "/group_icons/" + groupUniqueName.replaceAll("[^A-Za-z0-9_.-]", "_") + ".png";
		// This is null, not empty, when the key is absent, so the factory's parse skips the item.
		utc = obj.optString("utc", null);
		// The base class's result decides whether the material is accepted.
		return super.setInfo(obj, type, root);
	}

	public String getGroupUniqueName() {
		return groupUniqueName;
	}

	public String getMaterialUTC() {
		return utc;
	}
}
