/*
 * Supplies the fixed list of border resources shown to the user. The constructor fills the list
 * with seven entries. The first, "ori", has only an icon; the other six are image borders read
 * from asset files, each with its own outer and inner margin, colour and alpha. Callers fetch
 * entries by index. Lookup by name returns null for every name, and isRes returns false.
 */
package com.beltabex.photoeditor.manager;

import android.content.Context;
import android.graphics.Color;

import com.beltabex.lib.border.res.WBBorderRes;
import com.beltabex.lib.resource.WBRes;
import com.beltabex.lib.resource.manager.WBManager;
import com.beltabex.photoeditor.res.BorderWBImageRes;

import java.util.ArrayList;
import java.util.List;

public class BorderManager implements WBManager{

	/**
	 * List order is display order; index 0 is the "ori" entry.
	 */
	private List<BorderWBImageRes> mFrameBorderResList = new ArrayList<BorderWBImageRes>();
	
	private Context mContext;
	
	public BorderManager(Context context){
		mContext = context;
		// The list is built in the constructor, so getCount and getRes are valid as soon as the
		// manager exists.
		initResources();
	}
	
	@Override
	public int getCount() {
		return mFrameBorderResList.size();
	}

	@Override
	public WBRes getRes(int pos) {
		// There is no bounds check: an index outside 0..6 makes List.get throw
		// IndexOutOfBoundsException.
		return mFrameBorderResList.get(pos);
	}

	@Override
	public WBRes getRes(String name) {
		return null;
	}

	@Override
	public boolean isRes(String name) {
		return false;
	}
	
	private void initResources(){
		BorderWBImageRes res;
		
		// Only the icon is given here; all eight edge and corner paths are null.
		res = withAssetNinePitchBorderRes("ori", "F0", "border/border00/icon.png", null, null, null, null, null, null,
				null, null);
		mFrameBorderResList.add(res);

		// The arguments follow the parameter order outMargin, outColor, outAlpha, insideMargin,
		// insideColor, insideAlpha. Here that means no outer margin, white outer colour at alpha
		// 0, and an inner margin of 0 with an opaque #f5f5f5 inner colour.
		res = iniBorderRes("img_border_bd_1", "F1", "border/icon01.png",
				"border/01.png",
				0, Color.WHITE,
				0, 0,
				Color.parseColor("#f5f5f5"), 255);
		mFrameBorderResList.add(res);

		res = iniBorderRes("img_border_bd_2", "F2", "border/icon02.png",
				"border/02.png",
				0, Color.WHITE,
				0, 0,
				Color.parseColor("#f5f5f5"), 255);
		mFrameBorderResList.add(res);

		// Unlike the others, this entry has real margins: an outer margin of 3 in opaque #f5f5f5,
		// and an inner margin of 13 in black at alpha 204, which is 204/255, or 80% opacity.
		res = iniBorderRes("img_border_bd_3", "F3", "border/icon03.png",
				"border/03.png",
				3, Color.parseColor("#f5f5f5"),
				255, 13,
				Color.BLACK, 204);
		mFrameBorderResList.add(res);

		res = iniBorderRes("img_border_bd_4", "F4", "border/icon04.png",
				"border/04.png",
				0, Color.BLACK,
				0, 0,
				Color.BLACK, 255);
		mFrameBorderResList.add(res);

		res = iniBorderRes("img_border_bd_5", "F5", "border/icon05.png",
				"border/05.png",
				0, Color.BLACK,
				0, 0,
				Color.BLACK, 255);
		mFrameBorderResList.add(res);

		res = iniBorderRes("img_border_bd_6", "F6", "border/icon06.png",
				"border/06.png",
				 0, Color.BLACK,
				0, 0,
				Color.parseColor("#f5f5f5"), 255);
		mFrameBorderResList.add(res);
	}
	
	/**
	 * Builds an asset image border without margins, colours or alphas, so those keep the defaults
	 * of BorderWBImageRes.
	 */
	private BorderWBImageRes withAssetGradientImageBorderRes(String name, String showName, String icon,
			String image ){
		BorderWBImageRes bd1 = new BorderWBImageRes();
		bd1.setContext(mContext);
		bd1.setName(name);
		bd1.setShowText(showName);
		bd1.setIconType(WBRes.LocationType.ASSERT);
		bd1.setIconFileName(icon);
		bd1.setImageType(WBRes.LocationType.ASSERT);
		bd1.setImageFileName(image);
		bd1.setBorderType(WBBorderRes.BorderType.IMAGE);
		bd1.setIsShowText(true);
		return bd1;
	}
	
	/**
	 * Icon and border image both come from assets, and the border type is IMAGE. Each margin,
	 * colour and alpha is copied straight from the arguments.
	 */
	private BorderWBImageRes iniBorderRes(String name, String showName, String icon, String image,
			int outMargin, int outColor, int outAlpha,
 int insideMargin, int insideColor, int insideAlpha) {
		BorderWBImageRes bd1 = new BorderWBImageRes();
		bd1.setContext(mContext);
		bd1.setName(name);
		bd1.setShowText(showName);
		bd1.setIconType(WBRes.LocationType.ASSERT);
		bd1.setIconFileName(icon);
		bd1.setImageType(WBRes.LocationType.ASSERT);
		bd1.setImageFileName(image);
		bd1.setBorderType(WBBorderRes.BorderType.IMAGE);
		bd1.setOutMargin(outMargin);
		bd1.setOutAlpha(outAlpha);
		bd1.setOutColor(outColor);
		bd1.setInsideMargin(insideMargin);
		bd1.setInsideColor(insideColor);
		bd1.setInsideAlpha(insideAlpha);
		bd1.setIsShowText(true);
		return bd1;
	}

	/**
	 * Builds a resource from separate edge and corner paths. No border image or border type is set
	 * here.
	 */
	private BorderWBImageRes withAssetNinePitchBorderRes(String name, String showName, String icon, String left,
			String right, String top, String bottom, String leftTopCorner, String leftBottomCorner,
			String rightTopCorner, String rightBottomCorner) {
		BorderWBImageRes bd1 = new BorderWBImageRes();
		bd1.setContext(mContext);
		bd1.setName(name);
		bd1.setShowText(showName);
		bd1.setIconType(WBRes.LocationType.ASSERT);
		bd1.setIconFileName(icon);
		bd1.setLeftUri(left);
		bd1.setRightUri(right);
		bd1.setTopUri(top);
		bd1.setBottomUri(bottom);
		bd1.setLeftTopCornorUri(leftTopCorner);
		bd1.setLeftBottomCornorUri(leftBottomCorner);
		bd1.setRightTopCornorUri(rightTopCorner);
		bd1.setRightBottomCornorUri(rightBottomCorner);
		bd1.setIsShowText(true);
		return bd1;

	}
	
	
}
