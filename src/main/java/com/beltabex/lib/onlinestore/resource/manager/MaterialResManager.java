package com.beltabex.lib.onlinestore.resource.manager;

import android.content.Context;

import com.beltabex.lib.onlinestore.resource.WBMaterialRes;
import com.beltabex.lib.resource.WBRes;
import com.beltabex.lib.resource.manager.WBManager;

import java.util.ArrayList;
import java.util.List;

public class MaterialResManager implements WBManager{
	
	Context context;
	private List<WBMaterialRes> materialRess;
	
    public MaterialResManager(Context context){
    	this.context = context;
    	materialRess = new ArrayList<WBMaterialRes>();
    }
    
	@Override
	public int getCount() {
		return materialRess.size();
	}

	@Override
	public WBRes getRes(int pos) {
		return materialRess!=null && materialRess.size()>pos ? materialRess.get(pos) : null;
	}

	@Override
	public WBRes getRes(String name) {
		WBRes res = null;
		int i=0;
		for (i=0; i<materialRess.size() && name!=null; i++) {
			WBRes r = materialRess.get(i);
			if (r.getName().compareTo(name)==0) {
				res = r;
				break;
			}
		}
		return res;
	}
	
	@Override
	public boolean isRes(String name) {
		return false;
	}
	
	public List<WBMaterialRes> getMaterialRess() {
		return materialRess;
	}

	public void setMaterialRess(List<WBMaterialRes> materialRess) {
		this.materialRess = materialRess;
	}
}
