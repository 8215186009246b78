/*
 * Builds the background group tabs and the page count for each background mode. The constructor
 * fills resList with three built-in asset groups in mode 0, then adds one icon item for each
 * online resource whose content exists. In the same pass it counts the digit-named entries in each
 * resource directory to get that group's page count. The counts go into the static pagerCounts,
 * which getPagerCount reads without an instance, so the most recently built manager sets the
 * counts for all modes.
 */
package com.beltabex.mirrorart.widget.bg;

import android.content.Context;

import com.beltabex.lib.onlinestore.resource.WBMaterialRes;
import com.beltabex.lib.resource.WBImageRes;
import com.beltabex.lib.resource.WBRes;
import com.beltabex.lib.resource.manager.WBManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 主页tab管理器，集合可能类型的tab资源
 *
 */
public class BgGroupManager implements WBManager{
	//资源列表
	private List<WBRes> resList = new ArrayList<WBRes>();
	//上下文对象
	private Context mContext;
	//模式
	private int mMode;
	//每个模式下tab的页面总数
	private static List<Integer> pagerCounts = new ArrayList<Integer>();
	/**
	 * 构造函数，初始化tab资源列表
	 * @param context 上下文
	 * @param mode 模式
	 */
	public BgGroupManager(Context context,int mode,List<WBMaterialRes> wbRes){
		mContext = context;
		mMode = mode;
		resList.clear();
		// pagerCounts is static, so clearing it here replaces the counts that an earlier instance
		// left behind.
		pagerCounts.clear();

		// Indices 0, 1 and 2 hold the page counts of the three built-in modes, and online groups
		// append theirs from index 3 onward.
		pagerCounts.add(3);
		pagerCounts.add(2);
		pagerCounts.add(2);

		if(mMode == 0){
			//添加内置的单色、渐变、图案分组
			resList.add(initAssetItem(mContext,"color","bg/total/color.png","bg/total/color.png"));
			resList.add(initAssetItem(mContext,"gradient","bg/total/gradient.png","bg/total/grid.png"));
			resList.add(initAssetItem(mContext,"dot","bg/total/basic.png","bg/total/basic.png"));
		}
		if(wbRes != null){
			//添加网络背景资源分组，并按每页10项计算页数
			for(WBMaterialRes res : wbRes){
				bgGroupResListAdapter(res);
				File file = new File(res.getContentFilePath());
				String[] fileNames = file.list();
				int count = 0;
				if(fileNames != null){
					for (String name : fileNames) {	
						if(isNumeric(name)){
							++count;
						}
					}
					// Rounds up to whole pages of 10 items. For example, 23 entries give 2.3,
					// which truncates to 2 and is then raised to 3; 20 entries give exactly 2; 0
					// entries give 0 pages.
					float fpCount = count / 10.0f;
					int pCount = (int)fpCount;
					if(fpCount > pCount){
						++pCount;
					}
					pagerCounts.add(pCount);
				}
			}
		}
	}
	/**
	 * 判断是否是数字
	 * @param str 字符串
	 * @return true:是数字
	 */
	private boolean isNumeric(String str){
		// Walks backwards and returns false at the first non-digit; an empty string passes because
		// the loop body never runs.
		for(int i=str.length();--i>=0;){   
		      if(!Character.isDigit(str.charAt(i))){
		         return false;
		      }
		   }
		return true;  
	}
	/**
	 * 将网络资源添加入tab资源列表
	 * @param res 网络背景资源
	 */
	private void bgGroupResListAdapter(WBMaterialRes res) {
		// Only resources whose content is on disk get a tab. Their icon is group_icon.pdata inside
		// the content directory and is marked CACHE, so BgRes decodes it from the file path
		// instead of from assets.
		if (res.isContentExist()) {
			BgRes bgRes = initAssetItem(mContext, res.getUniqueName() + "_group_icon", res.getContentFilePath() + "/group_icon.pdata", res.getContentFilePath() + "/group_icon.pdata");
			bgRes.setImageType(WBRes.LocationType.CACHE);
			bgRes.setIconType(WBRes.LocationType.CACHE);
			resList.add(bgRes);
		}
	}
	//生成asset目录下的资源项
	protected BgRes initAssetItem(Context cotext,
			String name,
			String iconName,
			String imageName){
		BgRes item = new BgRes();
		item.setContext(mContext);
		item.setName(name);
		item.setIconFileName(iconName);
		item.setIconType(WBRes.LocationType.ASSERT);
		item.setImageFileName(imageName);
		item.setImageType(WBRes.LocationType.ASSERT);
		return item;
	}
	protected BgRes initAssetItem(String name,WBImageRes.FitType type,String iconName,String imageName){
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
	/**
	 * 获取tab指定模式下页面总数
	 * @param mode 模式
	 * @return 总页面数
	 */
	public static int getPagerCount(int mode){
		// Modes beyond the end of the list fall back to 2 pages. With one online group the size is
		// 4, so mode 3 reads its computed count while mode 7 gets 2.
		return pagerCounts.size() > mode ? pagerCounts.get(mode) : 2;
	}
	//获取对应tab资源列表的实际项目数
	@Override
	public int getCount() {
		return resList.size();
	}
	//获取指定下标的tab资源
	@Override
	public WBRes getRes(int pos) {
		return resList.get(pos);
	}
	//获取指定名称的tab资源
	@Override
	public WBRes getRes(String name) {
		WBRes res = null;
		for(int i = 0; i<resList.size(); i++){
			WBRes r = resList.get(i);
			// Linear search that returns the first exact name match, or null when nothing matches.
			if(r.getName().compareTo(name) == 0){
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
	//获取当前所处的模式
	public int getMode(){
		return mMode;
	}
}
