/*
 * Builds the ordered list of stickers for one sticker group and serves it through the WBManager
 * lookup calls. The constructor picks the source from the mode. Modes 0, 1 and 2 each add a fixed
 * set of items whose files ship as app assets. A mode of 3 or more selects a downloaded material
 * and reads its numbered sub-folders from storage. Every item is created by initAssetItem, which
 * marks icon and image as asset-located, and the material path then switches both to cache. After
 * construction the list is only read, by position or by name, and getMode reports which group was
 * built.
 */
package com.beltabex.mirrorart.widget.sticker;

import android.content.Context;

import com.beltabex.lib.onlinestore.resource.WBMaterialRes;
import com.beltabex.lib.resource.WBImageRes;
import com.beltabex.lib.resource.WBRes;
import com.beltabex.lib.resource.manager.WBManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StickerManager implements WBManager{
	/** List of the resources */
	private List<WBRes> resList = new ArrayList<WBRes>();
	/**
	 * Context handed to each StickerRes; initAssetItem reads this field rather than its own
	 * Context parameter, so it must be set before any item is built.
	 */
	private Context mContext;
	
	/**
	 * Group selector kept for getMode: 0 to 2 pick built-in sets, while 3 and up index into the
	 * material list offset by 3.
	 */
	private int mMode;
	
	/**
	 * wbRes is consulted only when mode is 3 or more; when no branch matches (for example a null
	 * wbRes or a mode beyond the material count) the manager stays empty and getCount returns 0.
	 */
	public StickerManager(Context context, int mode, List<WBMaterialRes> wbRes)
	{
		// Assigned first because initAssetItem copies mContext, not its argument, into each item.
		mContext = context;
		resList.clear();
		mMode = mode;
		if(mMode == 0)
		{
			// Counter i drives the name and both paths, so entry n is named "tw_n", with its icon
			// at sticker/twemojiface/icon/tn.png and its full image at sticker/twemojiface/tn.png.
			int i = 1;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			// After the 44 entries above, i is 45; this extra step moves it to 46, so no item
			// numbered 45 is created and the next six use 46 through 51, giving 50 items in all.
			i+=1;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));i++;
			// The last entry has no trailing increment because i is not read afterwards.
			this.resList.add(initAssetItem(mContext, "tw_"+String.valueOf(i), "sticker/twemojiface/icon/t"+String.valueOf(i)+".png", "sticker/twemojiface/t"+String.valueOf(i)+".png"));
		}
		else if(mMode == 1)
		{
			// 32 fixed entries; each folder n under sticker/5tag holds icon.png and main.png, and
			// up to folder 29 the name is the folder number minus one, zero-padded to four digits,
			// e.g. folder 1 gives "5tag_0000".
			this.resList.add(initAssetItem(mContext, "5tag_0000", "sticker/5tag/1/icon.png", "sticker/5tag/1/main.png"));
			this.resList.add(initAssetItem(mContext, "5tag_0001", "sticker/5tag/2/icon.png", "sticker/5tag/2/main.png"));
			this.resList.add(initAssetItem(mContext, "5tag_0002", "sticker/5tag/3/icon.png", "sticker/5tag/3/main.png"));
			this.resList.add(initAssetItem(mContext, "5tag_0003", "sticker/5tag/4/icon.png", "sticker/5tag/4/main.png"));
			this.resList.add(initAssetItem(mContext, "5tag_0004", "sticker/5tag/5/icon.png", "sticker/5tag/5/main.png"));
			this.resList.add(initAssetItem(mContext, "5tag_0005", "sticker/5tag/6/icon.png", "sticker/5tag/6/main.png"));
			this.resList.add(initAssetItem(mContext, "5tag_0006", "sticker/5tag/7/icon.png", "sticker/5tag/7/main.png"));
			this.resList.add(initAssetItem(mContext, "5tag_0007", "sticker/5tag/8/icon.png", "sticker/5tag/8/main.png"));
			this.resList.add(initAssetItem(mContext, "5tag_0008", "sticker/5tag/9/icon.png", "sticker/5tag/9/main.png"));
			this.resList.add(initAssetItem(mContext, "5tag_0009", "sticker/5tag/10/icon.png", "sticker/5tag/10/main.png"));
			this.resList.add(initAssetItem(mContext, "5tag_0010", "sticker/5tag/11/icon.png", "sticker/5tag/11/main.png"));
			this.resList.add(initAssetItem(mContext, "5tag_0011", "sticker/5tag/12/icon.png", "sticker/5tag/12/main.png"));
			this.resList.add(initAssetItem(mContext, "5tag_0012", "sticker/5tag/13/icon.png", "sticker/5tag/13/main.png"));
			this.resList.add(initAssetItem(mContext, "5tag_0013", "sticker/5tag/14/icon.png", "sticker/5tag/14/main.png"));
			this.resList.add(initAssetItem(mContext, "5tag_0014", "sticker/5tag/15/icon.png", "sticker/5tag/15/main.png"));
			this.resList.add(initAssetItem(mContext, "5tag_0015", "sticker/5tag/16/icon.png", "sticker/5tag/16/main.png"));
			this.resList.add(initAssetItem(mContext, "5tag_0016", "sticker/5tag/17/icon.png", "sticker/5tag/17/main.png"));
			this.resList.add(initAssetItem(mContext, "5tag_0017", "sticker/5tag/18/icon.png", "sticker/5tag/18/main.png"));
			this.resList.add(initAssetItem(mContext, "5tag_0018", "sticker/5tag/19/icon.png", "sticker/5tag/19/main.png"));
			this.resList.add(initAssetItem(mContext, "5tag_0019", "sticker/5tag/20/icon.png", "sticker/5tag/20/main.png"));
			this.resList.add(initAssetItem(mContext, "5tag_0020", "sticker/5tag/21/icon.png", "sticker/5tag/21/main.png"));
			this.resList.add(initAssetItem(mContext, "5tag_0021", "sticker/5tag/22/icon.png", "sticker/5tag/22/main.png"));
			this.resList.add(initAssetItem(mContext, "5tag_0022", "sticker/5tag/23/icon.png", "sticker/5tag/23/main.png"));
			this.resList.add(initAssetItem(mContext, "5tag_0023", "sticker/5tag/24/icon.png", "sticker/5tag/24/main.png"));
			this.resList.add(initAssetItem(mContext, "5tag_0024", "sticker/5tag/25/icon.png", "sticker/5tag/25/main.png"));
			this.resList.add(initAssetItem(mContext, "5tag_0025", "sticker/5tag/26/icon.png", "sticker/5tag/26/main.png"));
			this.resList.add(initAssetItem(mContext, "5tag_0026", "sticker/5tag/27/icon.png", "sticker/5tag/27/main.png"));
			this.resList.add(initAssetItem(mContext, "5tag_0027", "sticker/5tag/28/icon.png", "sticker/5tag/28/main.png"));
			this.resList.add(initAssetItem(mContext, "5tag_0028", "sticker/5tag/29/icon.png", "sticker/5tag/29/main.png"));
			// From folder 30 on, the name number equals the folder number, so no item is named
			// "5tag_0029" and getRes("5tag_0029") returns null.
			this.resList.add(initAssetItem(mContext, "5tag_0030", "sticker/5tag/30/icon.png", "sticker/5tag/30/main.png"));
			this.resList.add(initAssetItem(mContext, "5tag_0031", "sticker/5tag/31/icon.png", "sticker/5tag/31/main.png"));
			this.resList.add(initAssetItem(mContext, "5tag_0032", "sticker/5tag/32/icon.png", "sticker/5tag/32/main.png"));
		}
		else if(mMode == 2)
		{
			// 24 entries pairing the thumbnail in tag_icon_54 with the full image in tag_main_512
			// by the same file number n, each named "tag_n".
			this.resList.add(initAssetItem(mContext, "tag_1", "sticker/tag/tag_icon_54/1.png", "sticker/tag/tag_main_512/1.png"));
			this.resList.add(initAssetItem(mContext, "tag_2", "sticker/tag/tag_icon_54/2.png", "sticker/tag/tag_main_512/2.png"));
			this.resList.add(initAssetItem(mContext, "tag_3", "sticker/tag/tag_icon_54/3.png", "sticker/tag/tag_main_512/3.png"));
			this.resList.add(initAssetItem(mContext, "tag_4", "sticker/tag/tag_icon_54/4.png", "sticker/tag/tag_main_512/4.png"));
			this.resList.add(initAssetItem(mContext, "tag_5", "sticker/tag/tag_icon_54/5.png", "sticker/tag/tag_main_512/5.png"));
			this.resList.add(initAssetItem(mContext, "tag_6", "sticker/tag/tag_icon_54/6.png", "sticker/tag/tag_main_512/6.png"));
			this.resList.add(initAssetItem(mContext, "tag_7", "sticker/tag/tag_icon_54/7.png", "sticker/tag/tag_main_512/7.png"));
			this.resList.add(initAssetItem(mContext, "tag_8", "sticker/tag/tag_icon_54/8.png", "sticker/tag/tag_main_512/8.png"));
			this.resList.add(initAssetItem(mContext, "tag_9", "sticker/tag/tag_icon_54/9.png", "sticker/tag/tag_main_512/9.png"));
			this.resList.add(initAssetItem(mContext, "tag_10", "sticker/tag/tag_icon_54/10.png", "sticker/tag/tag_main_512/10.png"));
			this.resList.add(initAssetItem(mContext, "tag_11", "sticker/tag/tag_icon_54/11.png", "sticker/tag/tag_main_512/11.png"));
			this.resList.add(initAssetItem(mContext, "tag_12", "sticker/tag/tag_icon_54/12.png", "sticker/tag/tag_main_512/12.png"));
			this.resList.add(initAssetItem(mContext, "tag_13", "sticker/tag/tag_icon_54/13.png", "sticker/tag/tag_main_512/13.png"));
			this.resList.add(initAssetItem(mContext, "tag_14", "sticker/tag/tag_icon_54/14.png", "sticker/tag/tag_main_512/14.png"));
			this.resList.add(initAssetItem(mContext, "tag_15", "sticker/tag/tag_icon_54/15.png", "sticker/tag/tag_main_512/15.png"));
			this.resList.add(initAssetItem(mContext, "tag_16", "sticker/tag/tag_icon_54/16.png", "sticker/tag/tag_main_512/16.png"));
			this.resList.add(initAssetItem(mContext, "tag_17", "sticker/tag/tag_icon_54/17.png", "sticker/tag/tag_main_512/17.png"));
			this.resList.add(initAssetItem(mContext, "tag_18", "sticker/tag/tag_icon_54/18.png", "sticker/tag/tag_main_512/18.png"));
			this.resList.add(initAssetItem(mContext, "tag_19", "sticker/tag/tag_icon_54/19.png", "sticker/tag/tag_main_512/19.png"));
			this.resList.add(initAssetItem(mContext, "tag_20", "sticker/tag/tag_icon_54/20.png", "sticker/tag/tag_main_512/20.png"));
			this.resList.add(initAssetItem(mContext, "tag_21", "sticker/tag/tag_icon_54/21.png", "sticker/tag/tag_main_512/21.png"));
			this.resList.add(initAssetItem(mContext, "tag_22", "sticker/tag/tag_icon_54/22.png", "sticker/tag/tag_main_512/22.png"));
			this.resList.add(initAssetItem(mContext, "tag_23", "sticker/tag/tag_icon_54/23.png", "sticker/tag/tag_main_512/23.png"));
			this.resList.add(initAssetItem(mContext, "tag_24", "sticker/tag/tag_icon_54/24.png", "sticker/tag/tag_main_512/24.png"));
		}
		else if(wbRes != null && mMode < wbRes.size() + 3)
		{
			// Mode 3 maps to the first material, mode 4 to the second and so on; the guard
			// requires mMode - 3 to be below wbRes.size(), e.g. with 2 materials modes 3 and 4 are
			// accepted and mode 5 adds nothing.
			stickerResListAdapter(wbRes.get(mMode - 3));			
		}
		
	}
	
	/**
	 * Adds one item per numeric sub-folder of the material's content directory, in ascending
	 * numeric order; adds nothing when the content is reported absent or the directory can't be
	 * listed.
	 */
	private void stickerResListAdapter(WBMaterialRes res)
	{
		if(res.isContentExist())
		{
			File file = new File(res.getContentFilePath());
			// File.list returns null when the path is not a directory or reading fails, which the
			// null check below turns into an empty result.
			String[] fileNames = file.list();
			List<Integer> nameList = new ArrayList<Integer>();
			if(fileNames != null)
			{
				for (String name : fileNames) {
					// Entries whose names are not all digits are skipped, so only numbered item
					// folders become stickers.
					if(isNumeric(name))
					{
						nameList.add(Integer.valueOf(name));
					}
				}
				// Sorting the integers rather than the raw names keeps the order numeric: 2, 9, 10
				// instead of "10", "2", "9".
				Collections.sort(nameList);
				for (int name : nameList) {
					// The name joins the material's unique name, "_name_" and the folder number,
					// e.g. unique name X and folder 3 give "X_name_3"; the two paths point at
					// icon.pdata and main.pdata inside that folder.
					StickerRes stickerRes = initAssetItem(mContext, res.getUniqueName()+"_name_"+String.valueOf(name), 
							res.getContentFilePath()+"/"+String.valueOf(name)+"/"+"icon.pdata", 
							res.getContentFilePath()+"/"+String.valueOf(name)+"/"+"main.pdata");
					// initAssetItem marks both files as assets; these two calls switch them to
					// CACHE because the paths are file-system paths under the content directory.
					stickerRes.setImageType(WBRes.LocationType.CACHE);
					stickerRes.setIconType(WBRes.LocationType.CACHE);
					resList.add(stickerRes);
				}
			}
		}
				
	
	}
	
	/**
	 * Returns true only when every character is a digit by Character.isDigit; an empty string also
	 * returns true because the loop body never runs.
	 */
	private boolean isNumeric(String str){
		// The pre-decrement in the condition makes i run from length - 1 down to 0, checking
		// characters from last to first.
		for(int i=str.length();--i>=0;){
			if(!Character.isDigit(str.charAt(i))){
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Builds one item with both icon and image located as assets; the Context argument is not
	 * read, and the item gets mContext instead.
	 */
	protected StickerRes initAssetItem(Context cotext, String name, String iconFileName ,String imageFileName)
	{
		StickerRes item = new StickerRes();
		item.setContext(mContext);
		item.setName(name);
		item.setIconFileName(iconFileName);
		item.setIconType(WBRes.LocationType.ASSERT);
		item.setImageFileName(imageFileName);
		item.setImageType(WBRes.LocationType.ASSERT);
		return item;		
	}
	/**
	 * Same as the other overload but also sets the fit type used when scaling the image; it takes
	 * no Context and uses mContext.
	 */
	protected StickerRes initAssetItem(String name, WBImageRes.FitType type, String iconFileName ,String imageFileName)
	{
		StickerRes item = new StickerRes();
		item.setContext(mContext);
		item.setName(name);
		item.setIconFileName(iconFileName);
		item.setIconType(WBRes.LocationType.ASSERT);
		item.setImageFileName(imageFileName);
		item.setImageType(WBRes.LocationType.ASSERT);
		item.setScaleType(type);
		return item;		
	}
	@Override
	public int getCount() {
		// Number of items built by the constructor; 0 when no branch added any.
		return resList.size();
	}

	@Override
	public WBRes getRes(int pos) {
		// Positions follow insertion order; an out-of-range position throws
		// IndexOutOfBoundsException from ArrayList.
		return resList.get(pos);
	}

	/**
	 * Linear search returning the first item whose name matches exactly (compareTo of 0), or null
	 * when none does; with the mode 1 naming, "5tag_0028" finds the item from folder 29.
	 */
	@Override
	public WBRes getRes(String name) {
		WBRes res = null;
		int i = 0;
		for (i = 0; i < resList.size(); i++)
		{
			WBRes r = resList.get(i);
			if (r.getName().compareTo(name) == 0) {
				res = r;
				break;
			}
		}
		return res;
	}

	@Override
	public boolean isRes(String name) {
		// Reports false for every name without looking at resList.
		return false;
	}
	
	public int getMode()
	{
		// Returns the mode passed to the constructor, unchanged.
		return mMode;
	}
}
