/*
 * Builds the list of sticker group resources and records how many pages each group needs. Mode 0
 * starts with three built-in asset groups. Each downloaded group whose content exists then adds an
 * icon item read from its cache directory. Page counts live in a static list that every
 * construction clears and refills, so getPagerCount answers for the most recently built manager.
 */
package com.beltabex.mirrorart.widget.sticker;

import android.content.Context;

import com.beltabex.lib.onlinestore.resource.WBMaterialRes;
import com.beltabex.lib.resource.WBImageRes;
import com.beltabex.lib.resource.WBRes;
import com.beltabex.lib.resource.manager.WBManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StickerGroupManager implements WBManager{
	/**
	 * Entries 0 to 2 are fixed at 7, 4 and 3. Later entries are appended one per downloaded group
	 * whose directory can be listed.
	 */
	private static List<Integer> pagerCounts=new ArrayList<Integer>();
	
	private List<WBRes> resList = new ArrayList<WBRes>();
	
	private int mMode;
	
	private Context mContext;
	
	public StickerGroupManager(Context context, int mode, List<WBMaterialRes> wbRes) {
		mContext = context;
		mMode = mode;
		resList.clear();
		pagerCounts.clear();
		
		pagerCounts.add(7);
		pagerCounts.add(4);
		pagerCounts.add(3);
		
		if(mMode == 0) {
			// built-in asset groups
			resList.add(initAssetItem(mContext, "emoji_1", "sticker/twemojiface/icon/t1.png", "sticker/twemojiface/icon/t1.png"));
			resList.add(initAssetItem(mContext, "5tag", "sticker/5tag/tag1.png", "sticker/5tag/tag1.png"));
			resList.add(initAssetItem(mContext, "tag", "sticker/tag/tag2.png", "sticker/tag/tag2.png"));
		}
		
		// downloaded groups in cache
		if(wbRes!=null){
		for(WBMaterialRes res: wbRes) {
			stickerGroupResListAdapter(res);
			
			// one page per 10 numerically named files
			File file = new File(res.getContentFilePath());
			int pCount=0;
			// A null list, such as a missing directory, adds no page-count entry for that group.
			String list[]=file.list();
			if(list!=null)
			{
				int i=0;
				for(String s:list)
				{
					boolean bs=isNumeric(s);
					if(bs)
					{
						i++;
					}
					
				}
				// This is ceiling division by 10 pages: 23 digit-only names give 2.3, truncated to
				// 2 and then raised to 3. 20 names give exactly 2, and none give 0.
				float f =i/10f;
				pCount=(int)f;
				if(f>pCount) pCount++;
				pagerCounts.add(pCount);
			}
		}
		}
	
	}
	
	/**
	 * Groups whose content is missing are left out of resList. Existing groups take their icon and
	 * image from group_icon.pdata in their content directory, with both locations switched to
	 * CACHE.
	 */
	private void stickerGroupResListAdapter(WBMaterialRes res) {
		if(res.isContentExist()){
			StickerRes _r=initAssetItem(mContext, res.getUniqueName()+"_group_icon", res.getContentFilePath()+"/group_icon.pdata", res.getContentFilePath()+"/group_icon.pdata");
			_r.setImageType(WBRes.LocationType.CACHE);
			_r.setIconType(WBRes.LocationType.CACHE);
			resList.add(_r);
		}
	}
	
	private boolean isNumeric(String str){
		   // Checks characters from the end and returns true only if all are digits; an empty name
		   // also returns true.
		   int i=str.length();  
		  while (--i>=0){   
		  if (!Character.isDigit(str.charAt(i))){   
		   return false;   
		  }  
		  }  
		  return true;  
		 }
	
	protected StickerRes initAssetItem(Context cotext,String name,String iconName,String imageName) {
		StickerRes item = new StickerRes();
		// The item is given mContext, not the cotext argument.
		item.setContext(mContext);
		item.setName(name);
		
		item.setIconFileName(iconName);
		item.setIconType(WBRes.LocationType.ASSERT);
		item.setImageFileName(imageName);
		item.setImageType(WBRes.LocationType.ASSERT);
		return item;
	}

	protected StickerRes initAssetItem(String name, WBImageRes.FitType type, String iconName, String imageName) {
		StickerRes item = new StickerRes();
		item.setContext(mContext);
		item.setName(name);
		
		item.setIconFileName(iconName);
		item.setIconType(WBRes.LocationType.ASSERT);
		item.setImageFileName(imageName);
		item.setImageType(WBRes.LocationType.ASSERT);
		item.setScaleType(type);
		return item;
	}
	public static int getPagerCount(int mode) {
		// An index past the recorded counts falls back to 2 pages.
		return ((pagerCounts.size()>mode)?(pagerCounts.get(mode)):2);
	}
	
	@Override
	public int getCount() {
		return resList.size();
	}

	@Override
	public WBRes getRes(int pos) {
		return resList.get(pos);
	}

	@Override
	public WBRes getRes(String name) {
		WBRes rt = null;
		
		for(int i=0; i<resList.size(); i++) {
			WBRes r = resList.get(i);
			// Returns the first resource whose name equals the one given, or null when none
			// matches.
			if(r.getName().compareTo(name) == 0) {
				rt = r;
				break;
			}
		}
		
		return rt;
	}

	@Override
	public boolean isRes(String name) {
		return false;
	}
	public int getMode() {
		return mMode;
	}
}
