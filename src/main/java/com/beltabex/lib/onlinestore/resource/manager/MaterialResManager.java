/*
 * Backs BgListAdapter: the store screens swap in a filtered list with setMaterialRess, and the
 * adapter reads its count and rows from it.
 */
package com.beltabex.lib.onlinestore.resource.manager;

import android.content.Context;

import com.beltabex.lib.onlinestore.resource.WBMaterialRes;
import com.beltabex.lib.resource.WBRes;
import com.beltabex.lib.resource.manager.WBManager;

import java.util.ArrayList;
import java.util.List;

/** The store list's materials: the list given is kept, so removing from it shows in the list. */
public class MaterialResManager implements WBManager {
	private List<WBMaterialRes> materialRess = new ArrayList<WBMaterialRes>();

	public MaterialResManager(Context context) {
	}

	@Override
	public int getCount() {
		return materialRess.size();
	}

	@Override
	public WBMaterialRes getRes(int pos) {
		// A position past the end yields null instead of throwing.
		return pos < materialRess.size() ? materialRess.get(pos) : null;
	}

	@Override
	public WBRes getRes(String name) {
		for (WBMaterialRes res : materialRess) {
			// Matches on display name, which defaults to the unique name; the first match wins.
			if (res.getName().equals(name)) {
				return res;
			}
		}
		return null;
	}

	@Override
	public boolean isRes(String name) {
		return false;
	}

	public void setMaterialRess(List<WBMaterialRes> materialRess) {
		this.materialRess = materialRess;
	}
}
