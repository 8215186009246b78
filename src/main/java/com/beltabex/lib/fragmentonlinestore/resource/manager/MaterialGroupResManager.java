/*
 * Holds the ordered list of material groups behind the WBManager interface, so the group grid
 * adapter can read a count and look up entries by position or by name. The list starts empty and
 * setGroupMaterialRess replaces it as a whole.
 */
package com.beltabex.lib.fragmentonlinestore.resource.manager;

import android.content.Context;

import com.beltabex.lib.fragmentonlinestore.resource.WBMaterialGroupRes;
import com.beltabex.lib.resource.WBRes;
import com.beltabex.lib.resource.manager.WBManager;

import java.util.ArrayList;
import java.util.List;

public class MaterialGroupResManager implements WBManager {
	Context context;
	private List<WBMaterialGroupRes> materialGroupRess;
	
    public MaterialGroupResManager(Context context){
    	this.context = context;
    	materialGroupRess = new ArrayList<WBMaterialGroupRes>();
    }
    
	@Override
	public int getCount() {
		// The null check covers a null list passed to the setter.
		return materialGroupRess==null ? 0 : materialGroupRess.size();
	}

	@Override
	public WBRes getRes(int pos) {
		// A position past the end returns null instead of throwing. A negative position still
		// reaches get and throws.
		return materialGroupRess!=null && materialGroupRess.size()>pos ? materialGroupRess.get(pos) : null;
	}

	@Override
	public WBRes getRes(String name) {
		WBRes res = null;
		int i=0;
		for (i=0; i<materialGroupRess.size() && name!=null; i++) {
			WBRes r = materialGroupRess.get(i);
			if (r.getName().compareTo(name)==0) {
				res = r;
				break;
			}
		}
		return res;
	}

	@Override
	public boolean isRes(String name) {
		// Returns false for any name.
		return false;
	}
	
	public List<WBMaterialGroupRes> getMaterialGroupRess() {
		return materialGroupRess;
	}

	/**
	 * Stores the caller's list reference, so later changes the caller makes to that list show
	 * through this manager.
	 */
	public void setGroupMaterialRess(List<WBMaterialGroupRes> materialGroupRess) {
		this.materialGroupRess = materialGroupRess;
	}
}
