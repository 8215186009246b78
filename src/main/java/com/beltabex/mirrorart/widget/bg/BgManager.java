/*
 * Builds the selectable backgrounds for one tab, chosen by mode. Mode 0 gives solid colors from
 * color resources, 1 gives two-color gradients and 2 gives bundled asset patterns; any other mode
 * maps to the online resource at index mode minus 3. The constructor fills resList once through
 * the init helpers, and getCount, getRes and getMode only read it afterwards. Online items point
 * at files inside a downloaded content directory and are marked CACHE so BgRes decodes them from
 * disk, while built-in items load from assets.
 */
package com.beltabex.mirrorart.widget.bg;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.beltabex.lib.onlinestore.resource.WBMaterialRes;
import com.beltabex.lib.resource.WBColorRes;
import com.beltabex.lib.resource.WBImageRes;
import com.beltabex.lib.resource.WBRes;
import com.beltabex.lib.resource.manager.WBManager;
import com.beltabex.mirrorart.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 背景功能模式管理器
 *
 */
public class BgManager implements WBManager{
	//资源列表
	private List<WBRes> resList = new ArrayList<WBRes>();
	
	//上下文对象
	private Context mContext;
	//模式
	private int mMode;
	
	/**
	 * 构造函数，初始化模式下的资源列表
	 * @param context 上下文对象
	 * @param mode 模式
	 */
	public BgManager(Context context,int mode,List<WBMaterialRes> wbRes){
		mContext = context;
		resList.clear();

		mMode = mode;
		// Solid color mode adds thirty entries. Each stores a color resource ID, not a resolved
		// color value.
		if(mMode == 0){//如果是单色模式
			//添加单色资源
			resList.add(initItem(          "bg_fresh0",R.color.white));
			resList.add(initItem(         "bg_fresh30",R.color.black));
			resList.add(initItem(          "bg_fresh1",R.color.bg_fresh1));
			resList.add(initItem(          "bg_fresh2",R.color.bg_fresh2));
			resList.add(initItem(          "bg_fresh3",R.color.bg_fresh3));
			resList.add(initItem(          "bg_fresh4",R.color.bg_fresh4));
			resList.add(initItem(          "bg_fresh5",R.color.bg_fresh5));
			resList.add(initItem(          "bg_fresh6",R.color.bg_fresh6));
			resList.add(initItem(          "bg_fresh7",R.color.bg_fresh7));
			resList.add(initItem(          "bg_fresh8",R.color.bg_fresh8));
			resList.add(initItem(          "bg_fresh9",R.color.bg_fresh9));
			resList.add(initItem(         "bg_fresh10",R.color.bg_fresh10));
			resList.add(initItem(         "bg_fresh11",R.color.bg_fresh11));
			resList.add(initItem(         "bg_fresh12",R.color.bg_fresh12));
			resList.add(initItem(         "bg_fresh13",R.color.bg_fresh13));
			resList.add(initItem(         "bg_fresh14",R.color.bg_fresh14));
			resList.add(initItem(         "bg_fresh15",R.color.bg_fresh15));
			resList.add(initItem(         "bg_fresh16",R.color.bg_fresh16));
			resList.add(initItem(         "bg_fresh17",R.color.bg_fresh17));
			resList.add(initItem(         "bg_fresh18",R.color.bg_fresh18));
			resList.add(initItem(         "bg_fresh19",R.color.bg_fresh19));
			resList.add(initItem(         "bg_fresh20",R.color.bg_fresh20));
			resList.add(initItem(         "bg_fresh21",R.color.bg_fresh21));
			resList.add(initItem(         "bg_fresh22",R.color.bg_fresh22));
			resList.add(initItem(         "bg_fresh23",R.color.bg_fresh23));
			resList.add(initItem(         "bg_fresh24",R.color.bg_fresh24));
			resList.add(initItem(         "bg_fresh25",R.color.bg_fresh25));
			resList.add(initItem(         "bg_fresh27",R.color.bg_fresh27));
			resList.add(initItem(         "bg_fresh28",R.color.bg_fresh28));
			resList.add(initItem(         "bg_fresh29",R.color.bg_fresh29));
		}else if(mMode == 1){//如果是渐变模式
			//添加渐变资源
			resList.add(initGradientItem(	"gradient1","gradient/1.png", R.color.bg_gradient_1_1,
											R.color.bg_gradient_1_2,GradientDrawable.Orientation.TOP_BOTTOM,0));
			resList.add(initGradientItem(	"gradient2","gradient/2.png", R.color.bg_gradient_2_1,
											R.color.bg_gradient_2_2,GradientDrawable.Orientation.LEFT_RIGHT,0));
			resList.add(initGradientItem(	"gradient3","gradient/3.png", R.color.bg_gradient_3_2,
											R.color.bg_gradient_3_1,GradientDrawable.Orientation.TR_BL,0));
			resList.add(initGradientItem(	"gradient4","gradient/4.png", R.color.bg_gradient_4_1,
											R.color.bg_gradient_4_2,GradientDrawable.Orientation.TL_BR,0));
			resList.add(initGradientItem(	"gradient5","gradient/5.png", R.color.bg_gradient_5_2,
											R.color.bg_gradient_5_1,GradientDrawable.Orientation.TOP_BOTTOM,1));
			
			resList.add(initGradientItem(	"gradient6","gradient/6.png", R.color.bg_gradient_6_1,
											R.color.bg_gradient_6_2,GradientDrawable.Orientation.TOP_BOTTOM,0));
			resList.add(initGradientItem(	"gradient7","gradient/7.png", R.color.bg_gradient_7_1,
											R.color.bg_gradient_7_2,GradientDrawable.Orientation.LEFT_RIGHT,0));
			resList.add(initGradientItem(	"gradient8","gradient/8.png", R.color.bg_gradient_8_2,
											R.color.bg_gradient_8_1,GradientDrawable.Orientation.TR_BL,0));
			resList.add(initGradientItem(	"gradient9","gradient/9.png", R.color.bg_gradient_9_1,
											R.color.bg_gradient_9_2,GradientDrawable.Orientation.TL_BR,0));
			resList.add(initGradientItem(	"gradient10","gradient/10.png", R.color.bg_gradient_10_2,
											R.color.bg_gradient_10_1,GradientDrawable.Orientation.TOP_BOTTOM,1));
			
			resList.add(initGradientItem(	"gradient11","gradient/11.png", R.color.bg_gradient_11_1,
					R.color.bg_gradient_11_2,GradientDrawable.Orientation.TOP_BOTTOM,0));
			resList.add(initGradientItem(	"gradient12","gradient/12.png", R.color.bg_gradient_12_1,
					R.color.bg_gradient_12_2,GradientDrawable.Orientation.LEFT_RIGHT,0));
			resList.add(initGradientItem(	"gradient13","gradient/13.png", R.color.bg_gradient_13_2,
					R.color.bg_gradient_13_1,GradientDrawable.Orientation.TR_BL,0));
			resList.add(initGradientItem(	"gradient14","gradient/14.png", R.color.bg_gradient_14_1,
					R.color.bg_gradient_14_2,GradientDrawable.Orientation.TL_BR,0));
			resList.add(initGradientItem(	"gradient15","gradient/15.png", R.color.bg_gradient_15_2,
					R.color.bg_gradient_15_1,GradientDrawable.Orientation.TOP_BOTTOM,1));
			
			resList.add(initGradientItem(	"gradient16","gradient/16.png", R.color.bg_gradient_16_1,
					R.color.bg_gradient_16_2,GradientDrawable.Orientation.LEFT_RIGHT,0));
			resList.add(initGradientItem(	"gradient17","gradient/17.png", R.color.bg_gradient_17_1,
					R.color.bg_gradient_17_2,GradientDrawable.Orientation.TOP_BOTTOM,0));
			resList.add(initGradientItem(	"gradient18","gradient/18.png", R.color.bg_gradient_18_1,
					R.color.bg_gradient_18_2,GradientDrawable.Orientation.BL_TR,0));
			resList.add(initGradientItem(	"gradient19","gradient/19.png", R.color.bg_gradient_19_1,
					R.color.bg_gradient_19_2,GradientDrawable.Orientation.TL_BR,0));
			resList.add(initGradientItem(	"gradient20","gradient/20.png", R.color.bg_gradient_20_1,
					R.color.bg_gradient_20_2,GradientDrawable.Orientation.LEFT_RIGHT,0));
			resList.add(initGradientItem(	"gradient21","gradient/21.png", R.color.bg_gradient_21_1,
					R.color.bg_gradient_21_2,GradientDrawable.Orientation.TOP_BOTTOM,0));
			resList.add(initGradientItem(	"gradient22","gradient/22.png", R.color.bg_gradient_22_1,
					R.color.bg_gradient_22_2,GradientDrawable.Orientation.BL_TR,0));
		}else if(mMode == 2){//如果是插图模式
			//添加插图资源
			resList.add(initAssetItem(         "basic_main_1", WBImageRes.FitType.TITLE,"bg/basic/basic_icon_1.png","bg/basic/basic_main_1.png"));
			resList.add(initAssetItem(         "basic_main_2", WBImageRes.FitType.TITLE,"bg/basic/basic_icon_2.png","bg/basic/basic_main_2.png"));
			resList.add(initAssetItem(         "basic_main_3", WBImageRes.FitType.TITLE,"bg/basic/basic_icon_3.png","bg/basic/basic_main_3.png"));
			resList.add(initAssetItem(         "basic_main_4", WBImageRes.FitType.TITLE,"bg/basic/basic_icon_4.png","bg/basic/basic_main_4.png"));
			resList.add(initAssetItem(         "basic_main_5", WBImageRes.FitType.TITLE,"bg/basic/basic_icon_5.png","bg/basic/basic_main_5.png"));
			resList.add(initAssetItem(         "basic_main_6", WBImageRes.FitType.TITLE,"bg/basic/basic_icon_6.png","bg/basic/basic_main_6.png"));
			resList.add(initAssetItem(         "basic_main_7", WBImageRes.FitType.TITLE,"bg/basic/basic_icon_7.png","bg/basic/basic_main_7.png"));
			resList.add(initAssetItem(         "basic_main_8", WBImageRes.FitType.TITLE,"bg/basic/basic_icon_8.png","bg/basic/basic_main_8.png"));
			resList.add(initAssetItem(         "basic_main_9", WBImageRes.FitType.TITLE,"bg/basic/basic_icon_9.png","bg/basic/basic_main_9.png"));
			resList.add(initAssetItem(        "basic_main_10", WBImageRes.FitType.TITLE,"bg/basic/basic_icon_10.png","bg/basic/basic_main_10.png"));
			resList.add(initAssetItem(        "basic_main_11", WBImageRes.FitType.TITLE,"bg/basic/basic_icon_11.png","bg/basic/basic_main_11.png"));
			resList.add(initAssetItem(        "basic_main_12", WBImageRes.FitType.TITLE,"bg/basic/basic_icon_12.png","bg/basic/basic_main_12.png"));
			
			resList.add(initAssetItem(        "basic_main_13", WBImageRes.FitType.TITLE,"bg/basic/basic_icon_13.png","bg/basic/basic_main_13.png"));
			resList.add(initAssetItem(        "basic_main_14", WBImageRes.FitType.TITLE,"bg/basic/basic_icon_14.png","bg/basic/basic_main_14.png"));
			resList.add(initAssetItem(        "basic_main_15", WBImageRes.FitType.TITLE,"bg/basic/basic_icon_15.png","bg/basic/basic_main_15.png"));
			resList.add(initAssetItem(        "basic_main_16", WBImageRes.FitType.TITLE,"bg/basic/basic_icon_16.png","bg/basic/basic_main_16.png"));
			resList.add(initAssetItem(        "basic_main_17", WBImageRes.FitType.TITLE,"bg/basic/basic_icon_17.png","bg/basic/basic_main_17.png"));
			resList.add(initAssetItem(        "basic_main_18", WBImageRes.FitType.TITLE,"bg/basic/basic_icon_18.png","bg/basic/basic_main_18.png"));
			resList.add(initAssetItem(           "basic_018", WBImageRes.FitType.SCALE,"bg/basic/basic_18_i.jpg","bg/basic/basic_18.jpg"));
		}else{
			//添加网络背景资源
			if(wbRes != null && mMode < wbRes.size()+3){
				stickerResListAdapter(wbRes.get(mMode-3));
			}
		}
	}
	
	/**
	 * 将网络资源加入
	 * @param res 网络获取的背景资源
	 */
	private void stickerResListAdapter(WBMaterialRes res){
		// A resource whose content is not on disk adds nothing, so its tab has zero items.
		if(res.isContentExist()){
			File file = new File(res.getContentFilePath());
			// file.list() returns null when the path is not a readable directory, and in that case
			// no items are added.
			String[] fileNames = file.list();
			List<Integer> nameList = new ArrayList<Integer>();
			if(fileNames != null){
				for (String name : fileNames) {
					// Only entries named entirely by digits count as item folders, and any other
					// file in the directory is ignored.
					if(isNumeric(name)){
						nameList.add(Integer.valueOf(name));
					}
				}
				// Sorting the parsed integers gives numeric order, so folder 10 comes after 9
				// rather than between 1 and 2 as string order would put it.
				Collections.sort(nameList);
				for(int name : nameList){
					WBImageRes.FitType fitType = WBImageRes.FitType.SCALE;
					//backups[0] 为 "0" 时拉伸，为 "1" 时平铺
					Object[] backups = res.getBackups();
					if(backups != null && backups.length > 0){
						if(backups[0] != null && backups[0] instanceof String){
							if(isNumeric((String) backups[0]) && (Integer.valueOf((String) backups[0]) == 0)){
								fitType = WBImageRes.FitType.SCALE;
							}else if(isNumeric((String) backups[0]) && (Integer.valueOf((String) backups[0]) == 1)){
								fitType = WBImageRes.FitType.TITLE;
							}
						}
					}
					
					// Each item is named uniqueName_name_n and points at contentPath/n/icon.pdata
					// and contentPath/n/main.jdata; for example, folder 7 yields
					// uniqueName_name_7. initAssetItem marks both locations ASSERT, so the two
					// setters below must switch them to CACHE, or BgRes would look for these paths
					// in assets.
					BgRes bgRes = initAssetItem(res.getUniqueName() + "_name_" + name,fitType,res.getContentFilePath() + "/" + name + "/" + "icon.pdata",res.getContentFilePath() + "/" + name + "/" + "main.jdata");
					bgRes.setImageType(WBRes.LocationType.CACHE);
					bgRes.setIconType(WBRes.LocationType.CACHE);
					resList.add(bgRes);
				}
			}
			
		}
	}
	
	/**
	 * 判断字符串是否是数字
	 * @param str 需要判断的字符串
	 * @return true:是数字
	 */
	private boolean isNumeric(String str){
		// Checks each character from the end and rejects at the first non-digit, which keeps
		// Integer.valueOf away from names with letters or signs.
		for(int i=str.length();--i>=0;){   
		      if(!Character.isDigit(str.charAt(i))){
		         return false;
		      }
		   }
		return true;  
	}
	//生成asset目录下的资源项
	protected BgRes initAssetItem(
			String name,
			WBImageRes.FitType type,
			String iconName,
			String imageName){
		// Builds an image item with asset locations and the given fit; callers that load from a
		// cache directory switch both location types after this returns.
		BgRes item = new BgRes();
		item.setContext(mContext);
		item.setName(name);
		item.setIconFileName(iconName);
		item.setIconType(WBRes.LocationType.ASSERT);
		item.setImageFileName(imageName);
		item.setImageType(WBRes.LocationType.ASSERT);
		item.setScaleType(type);
		return item;
	}
	
	protected WBColorRes initItem(
			String name,
			int colorId){
		// Stores only the color resource ID without resolving it, unlike initGradientItem, which
		// reads actual color values while building.
		WBColorRes item = new WBColorRes();
		item.setContext(mContext);
		item.setName(name);
		item.setColorID(colorId);
		return item;
	}
	
	protected WBColorRes initItemValue(
			String name,
			int color){
		// Takes a ready color value instead of a resource ID and, unlike initItem, sets no context
		// on the item.
		WBColorRes item = new WBColorRes();
		item.setName(name);
		item.setColorValue(color);
		return item;
	}
	
	protected GradientRes initGradientItem(
			String name,
			String iconName,
			int color1id,
			int color2id,
			GradientDrawable.Orientation orient,
			int graType){
		int[] colors = new int[2];
		// Colors are read through mContext here, so the constructor needs a non-null context
		// before any gradient entry is built.
		colors[0] = mContext.getResources().getColor(color1id);
		colors[1] = mContext.getResources().getColor(color2id);
		GradientRes item = new GradientRes();
		item.setContext(mContext);
		item.setName(name);
		item.setIconFileName(iconName);
		item.setIconType(WBRes.LocationType.ASSERT);
		item.setColors(colors);
		item.setOrientation(orient);
		item.setGraType(graType);
		return item;
	}
	
	protected GradientRes initGradientItem(
			String name,
			String iconName,
			int[] colors,
			GradientDrawable.Orientation orient,
			int graType){
		// Same as the resource-ID variant, but takes colors that are already resolved, so it does
		// no Resources lookup.
		GradientRes item = new GradientRes();
		item.setContext(mContext);
		item.setName(name);
		item.setIconFileName(iconName);
		item.setIconType(WBRes.LocationType.ASSERT);
		item.setColors(colors);
		item.setOrientation(orient);
		item.setGraType(graType);
		return item;
	}
	
	//获取对应模式资源列表的实际项目数
	@Override
	public int getCount() {
		// The size is fixed at construction: 30 in mode 0, 22 in mode 1, 19 in mode 2, and for an
		// online mode the number of digit-named folders, or 0.
		return resList.size();
	}
	
	//获取指定下标的模式资源
	@Override
	public WBRes getRes(int pos) {
		return resList.get(pos);
	}
	
	//获取指定名称的模式资源
	@Override
	public WBRes getRes(String name) {
		WBRes res = null;
		for(int i = 0; i<resList.size(); i++){
			WBRes r = resList.get(i);
			// Exact name match where the first hit wins; returns null when no item has that name.
			if(r.getName().compareTo(name) == 0){
				res = r;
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
	
	/**
	 * 获取列表中当前所处的模式
	 * @return 当前模式
	 */
	public int getMode(){
		return mMode;
	}
}
