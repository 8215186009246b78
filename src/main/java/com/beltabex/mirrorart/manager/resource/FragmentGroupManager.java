/*
 * Builds the list of fragment groups offered for selection. The constructor first adds six
 * built-in groups with asset icons. It then appends one group for each material group that
 * WBMaterialFactory derives from the downloaded materials. List order is insertion order:
 * groupOrder is stored on each entry but nothing here sorts by it. The unique group names, such as
 * "s_photomirror_fragment_11_4", are the same keys FragmentPuzzleManager assigns to its built-in
 * puzzles.
 */
package com.beltabex.mirrorart.manager.resource;

import android.content.Context;

import com.beltabex.lib.fragmentonlinestore.resource.WBMaterialFactory;
import com.beltabex.lib.fragmentonlinestore.resource.WBMaterialGroupRes;
import com.beltabex.lib.fragmentonlinestore.resource.WBMaterialRes;
import com.beltabex.lib.resource.WBRes;
import com.beltabex.lib.resource.manager.WBManager;
import com.beltabex.mirrorart.R;

import java.util.ArrayList;
import java.util.List;

public class FragmentGroupManager implements WBManager {
	private Context mContext;
	
	List<FragmentGroupRes> resList=new ArrayList<FragmentGroupRes>();
	
	public FragmentGroupManager(Context con,List<WBMaterialRes> materialList) {
		mContext=con;
		
		resList.clear();
		// Arguments are name, unique group key, localized display name, order and asset icon path.
		// The template and mip groups share the same icon file.
		resList.add(initAssetItem(mContext,"android_s_g_n", "s_photomirror_fragment_11_4", mContext.getString(R.string.fragment_square), 1, "fragment/group/f_i_square.png"));
		resList.add(initAssetItem(mContext,"android_s_g_s", "2", mContext.getString(R.string.fragment_heart), 2, "fragment/group/f_i_heart.png"));
		resList.add(initAssetItem(mContext,"android_s_g_6", "s_photomirror_fragment_11_3", mContext.getString(R.string.fragment_mip), 6, "fragment/group/f_i_color.png"));
		resList.add(initAssetItem(mContext,"android_s_g_5", "s_photomirror_fragment_11_5", mContext.getString(R.string.fragment_template), 5, "fragment/group/f_i_color.png"));
		resList.add(initAssetItem(mContext,"android_s_g_i", "s_photomirror_fragment_11_1", mContext.getString(R.string.fragment_circle), 3, "fragment/group/f_i_cricle.png"));
		resList.add(initAssetItem(mContext,"android_s_g_4", "s_photomirror_fragment_11_2", mContext.getString(R.string.fragment_other), 4, "fragment/group/f_i_other.png"));
		
		if(materialList!=null){
			List<WBMaterialGroupRes> groupList= WBMaterialFactory.getGroupResFromAllRess(materialList);
			// With no derived groups the constructor stops here, leaving only the six built-in
			// entries.
			if(groupList==null)return;
			FragmentGroupRes groupRes;
			for(WBMaterialGroupRes res:groupList){
				// Downloaded groups get no icon file name or icon location, unlike the built-in
				// ones.
				groupRes=initAssetItem(res.getName(), res.getUniqueGroupName(), res.getGroupName(),res.getGroupOrder());
				// contains() relies on FragmentGroupRes.equals, which compares only the unique
				// group key. A downloaded group whose key matches a built-in one is therefore
				// dropped, as is any group keyed "s_photomirror_fragment_11_2".
				if((resList.contains(groupRes)==false)&&
						(groupRes.getGroupUniqueName().equals("s_photomirror_fragment_11_2")==false)){
					resList.add(groupRes);
				}
			}
		}
		
	}
	
	protected FragmentGroupRes initAssetItem(String name,String uniqueName,String groupName,int order) {
		FragmentGroupRes item=new FragmentGroupRes();
		item.setName(name);
		item.setGroupUniqueName(uniqueName);
		item.setGroupName(groupName);
		item.setGroupOrder(order);
		return item;
	}
	
	protected FragmentGroupRes initAssetItem(Context cotext,String name,String uniqueName,String groupName,int order
			,String iconName) {
		FragmentGroupRes item=new FragmentGroupRes();
		item.setName(name);
		item.setGroupUniqueName(uniqueName);
		item.setGroupName(groupName);
		item.setGroupOrder(order);
		item.setIconFileName(iconName);
		item.setIconType(WBRes.LocationType.ASSERT);
		return item;
	}
	
	@Override
	public int getCount() {
		return resList.size();
	}

	@Override
	public FragmentGroupRes getRes(int pos) {
		// Plain index into the list, so a position outside 0..getCount()-1 throws
		// IndexOutOfBoundsException.
		return resList.get(pos);
	}

	@Override
	public WBRes getRes(String name) {
		WBRes res=null;
		// Linear scan that returns the first entry whose name matches exactly, or null when none
		// does.
		for(int i=0;i<resList.size();i++){
			WBRes r=resList.get(i);
			if(r.getName().compareTo(name)==0){
				res=r;
				break;
			}
		}
		return res;
	}

	@Override
	public boolean isRes(String name) {
		// Returns false for every name.
		return false;
	}

}
