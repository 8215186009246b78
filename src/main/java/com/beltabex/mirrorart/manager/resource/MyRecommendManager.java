/*
 * Supplies the recommendation data for the RecommendManager base class. Each getData call rebuilds
 * one shared list holding a single fixed entry: package, launch activity, type, description, asset
 * image paths and a localized install label. The private helpers check whether a package is
 * installed through OtherApp. From that they choose ordering, a type value or a button label, and
 * getDescText maps a flag to a localized description.
 */
package com.beltabex.mirrorart.manager.resource;

import android.content.Context;

import com.beltabex.lib.otherapp.OtherApp;
import com.beltabex.lib.packages.AppPackages;
import com.beltabex.lib.recommend.local.RecommendManager;
import com.beltabex.mirrorart.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyRecommendManager extends RecommendManager{
	
	private Context mContext;
	
	/**
	 * Set through setIsRecommendInstaSquare.
	 */
	private boolean isRecInstaSquare=true;
	
	/**
	 * Created once in the constructor and reused by every getData call.
	 */
	private List<Map<String,Object>> list=null;

	public MyRecommendManager(Context con) {
		super(con);
		mContext=con;
		list=new ArrayList<Map<String,Object>>();
	}

	@Override
	public void setIsRecommendInstaSquare(boolean flag)
	{
		isRecInstaSquare=flag;
	}
	
	@Override
	public List<Map<String, Object>> getData() {
		
		// The same list instance is cleared and returned each time, so a caller still holding an
		// earlier result sees it refilled.
		list.clear();
		new AppPackages();
		Map<String,Object> map_photomirror=new HashMap<String, Object>();
		map_photomirror.put("packageName", "com.pixite.fragment");
		map_photomirror.put("startActivityName", "com.pixite.fragment.HomeActivity");
		// The type value is stored as an Integer while every other value in the map is a String.
		map_photomirror.put("type", 1);
		map_photomirror.put("txt_desc", "Create one-of-a-kind prismatic art");
		map_photomirror.put("image_icon", "recommend/fragment_icon.png");
		map_photomirror.put("image_main", "recommend/fragment_pic.png");
		map_photomirror.put("txt_install", mContext.getResources().getString(R.string.recommend_install));
		list.add(map_photomirror);
		
		
		
		return list;	
	}
	
	/**
	 * Reorders the list in place, not-installed apps first and installed apps after, each keeping
	 * its original relative order. For example, [A installed, B not, C not] becomes [B, C, A].
	 * Returns the same list object, or null when the input is null or empty.
	 */
	private List<Map<String,Object>> orderByList(List<Map<String,Object>> list)
	{
		if(list!=null&&list.size()>0)
		{
			List<Map<String,Object>> installList=new ArrayList<Map<String,Object>>();
			List<Map<String,Object>> notInstallList=new ArrayList<Map<String,Object>>();
			Map<String,Object> map;
			for(int i=0;i<list.size();i++)
			{
				map=list.get(i);
				// String.valueOf turns a missing packageName into the text "null" rather than
				// throwing.
				String packageName=String.valueOf(map.get("packageName"));
				boolean isInstall=OtherApp.isInstalled(mContext, packageName);
				if(isInstall)
				{
					installList.add(map);
				}
				else 
				{ 
					notInstallList.add(map);
				}
			}
			list.clear();
			for (int i = 0; i < notInstallList.size(); i++) {
				list.add(notInstallList.get(i));
			}
			notInstallList.clear();
			for(int i=0;i<installList.size();i++)
			{
				list.add(installList.get(i));
			}
			installList.clear();
			
			return list;
		}
		return null;
		
		
	}
	
	private String getDescText(int flag)
	{
		String desc="";
		// Flags 0 through 4 select a localized description; any other flag leaves the empty
		// string.
		switch (flag) {
		case 0:
			desc=mContext.getResources().getString(R.string.recommend_lidow);
			break;
		case 1:
			desc=mContext.getResources().getString(R.string.recommend_blendpic);
			break;
		case 2:
			desc=mContext.getResources().getString(R.string.recommend_photomirror);
			break;
		case 3:
			desc=mContext.getResources().getString(R.string.recommend_instabox);
			break;
		case 4:
			desc=mContext.getResources().getString(R.string.recommend_instasquare);
			break;
		}
		return desc;
	}
	
	/**
	 * Returns 0 when the package is installed and 1 when it is not.
	 */
	private int getInstallType(String packageName)
	{
		boolean isInstall=OtherApp.isInstalled(mContext, packageName);
		if(isInstall)
			return 0;
		else 
			return 1;
	}
	
	/**
	 * Picks the localized "open" label for an installed package and the "install" label otherwise.
	 */
	private String getInstallText(String packageName)
	{
		boolean isInstall=OtherApp.isInstalled(mContext, packageName);
		if(isInstall)
			return mContext.getResources().getString(R.string.recommend_open);
		else 
			return mContext.getResources().getString(R.string.recommend_install);
	}

}
