/*
 * Holds one shared static list so OnlineGroupActivity can hand a group's materials to
 * OnlineStoreActivity without putting them in the Intent.
 */
package com.beltabex.lib.fragmentonlinestore.activity;

import com.beltabex.lib.fragmentonlinestore.resource.WBMaterialRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 主要用于存储选择的群类
 *
 */
public class MaterialResSwapManager {
	//选择的素材
	private static List<WBMaterialRes> ress = new ArrayList<WBMaterialRes>();
	public static void setSelectedMaterialRes(List<WBMaterialRes> _ress) {
		// Keeps the caller's list object itself, so clearList later empties that same list.
		ress = _ress;
	}
	public static List<WBMaterialRes> getDisRess() {
		return ress;
	}
	public static void clearList(){
		if (null != ress) {
			ress.clear();
		}
	}
}
