/*
 * Builds the border catalogue in a fixed display order. The first entry is "b00", which has an
 * icon but no edge images and zero insets. Next come 19 image-folder frames ("fNN") and eleven
 * piece borders b01 to b11. Each piece border is assembled by getBorderresItem from per-edge and
 * corner asset files plus the inset row in borderArray. Position and name lookups read the same
 * list.
 */
package com.beltabex.mirrorart.manager.resource;

import android.content.Context;

import com.beltabex.lib.border.EResType;
import com.beltabex.lib.border.TBorderRes;
import com.beltabex.lib.resource.WBImageRes;
import com.beltabex.lib.resource.WBRes;
import com.beltabex.lib.resource.manager.WBManager;

import java.util.ArrayList;
import java.util.List;

public class FrameIconManager implements WBManager {

	/**
	 * Row i-1 holds the inner insets of border i, in the order px1, py1, px2, py2. There are
	 * eleven rows, so only i = 1..11 are valid; for example, border 8 reads {80, 70, 80, 70}.
	 */
	public static final int[][] borderArray = { 
		{ 20, 30, 20, 30 },
		{ 14, 14, 14, 14 },
		{ 8, 8, 8, 8 },
		{ 10, 4, 10, 4 },
		{ 4, 4, 4, 4 },
		{ 15, 15, 15, 15 },
		{ 40, 40, 40, 40 },
		{ 80, 70, 80, 70 },
		{ 28, 28, 28, 28 },
		{ 30, 30, 30, 30 },
		{ 64, 64, 64, 64 },
	 };

	List<TBorderRes> resList = new ArrayList<TBorderRes>();

	Context mContext;

	public FrameIconManager(Context con) {
		mContext = con;

		
		// Every edge and corner path is an empty string and every inset is 0; only the icon is
		// real.
		TBorderRes tr = borderresItem(
				con, 
				"b00",
				"border/border00/icon.png", 
				"",
				"",
				"",
				"",
				"",
				"",
				"",
				"",
				0,0,0,0);
		resList.add(tr);
        resList.add(borderresImageItem(con, "f12", "border/image/12/icon.png", "border/image/12/"));
        resList.add(borderresImageItem(con, "f13", "border/image/13/icon.png", "border/image/13/"));
        resList.add(borderresImageItem(con, "f10", "border/image/10/icon.png", "border/image/10/"));
        resList.add(borderresImageItem(con, "f11", "border/image/11/icon.png", "border/image/11/"));
        resList.add(borderresImageItem(con, "f20", "border/image/20/icon.png", "border/image/20/"));
                // Border 11 sits among the image frames, because the order of these add calls is
                // the display order.
                resList.add(getBorderresItem(11));
        resList.add(borderresImageItem(con, "f07", "border/image/7/icon.png", "border/image/7/"));
        resList.add(borderresImageItem(con, "f08", "border/image/8/icon.png", "border/image/8/"));
        resList.add(borderresImageItem(con, "f06", "border/image/6/icon.png", "border/image/6/"));
        resList.add(borderresImageItem(con, "f09", "border/image/9/icon.png", "border/image/9/"));
        resList.add(borderresImageItem(con, "f01", "border/image/1/icon.png", "border/image/1/"));
        resList.add(borderresImageItem(con, "f02", "border/image/2/icon.png", "border/image/2/"));
        resList.add(borderresImageItem(con, "f03", "border/image/3/icon.png", "border/image/3/"));
        resList.add(borderresImageItem(con, "f04", "border/image/4/icon.png", "border/image/4/"));
        resList.add(borderresImageItem(con, "f05", "border/image/5/icon.png", "border/image/5/"));
		resList.add(borderresImageItem(con, "f14", "border/image/14/icon.png", "border/image/14/"));
		resList.add(borderresImageItem(con, "f15", "border/image/15/icon.png", "border/image/15/"));
		resList.add(borderresImageItem(con, "f16", "border/image/16/icon.png", "border/image/16/"));
		resList.add(borderresImageItem(con, "f18", "border/image/18/icon.png", "border/image/18/"));
		resList.add(borderresImageItem(con, "f19", "border/image/19/icon.png", "border/image/19/"));

        // The remaining piece borders follow the image frames, in the order 9, 10, then 1 through
        // 8.
        resList.add(getBorderresItem(9));
        resList.add(getBorderresItem(10));       
		resList.add(getBorderresItem(1));
		resList.add(getBorderresItem(2));
		resList.add(getBorderresItem(3));
		resList.add(getBorderresItem(4));
		resList.add(getBorderresItem(5));
		resList.add(getBorderresItem(6));
		resList.add(getBorderresItem(7));
	    resList.add(getBorderresItem(8));
	}

	/**
	 * Numbers below 10 get a leading zero: 3 becomes "03", giving the name "b03", the left edge
	 * "border/border03/l.png" and so on, while 11 stays "11". Any i outside 1..11 throws
	 * ArrayIndexOutOfBoundsException at borderArray[i - 1].
	 */
	private TBorderRes getBorderresItem(int i) {
		String resIds = "";
		if (i < 10)
			resIds = "0";
		resIds += String.valueOf(i);

		int px1, py1, px2, py2;
		px1 = borderArray[i - 1][0];
		py1 = borderArray[i - 1][1];

		px2 = borderArray[i - 1][2];
		py2 = borderArray[i - 1][3];

		TBorderRes tr = borderresItem(
				mContext, 
				"b"+resIds,
				"border/border" + resIds + "/icon.png",
				"border/border" + resIds + "/l.png",
				"border/border" + resIds + "/r.png",
				"border/border" + resIds + "/t.png",
				"border/border" + resIds + "/b.png",
				"border/border" + resIds + "/l-t.png",
				"border/border" + resIds + "/r-t.png",
				"border/border" + resIds + "/l-b.png",
				"border/border" + resIds + "/r-b.png", 
				px1, py1, px2, py2);
		

		return tr;
	}

	/**
	 * Builds a WBImageRes whose icon is read from assets under the given file name.
	 */
	protected WBImageRes initAssetItem(String name, WBImageRes.FitType fit, String iconName) {
		WBImageRes item = new WBImageRes();
		item.setName(name);
		item.setIconFileName(iconName);
		item.setIconType(WBRes.LocationType.ASSERT);
		return item;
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
		WBRes res = null;
		for (int i = 0; i < resList.size(); i++) {
			WBRes r = resList.get(i);
			// Returns the first border whose name matches exactly, or null when none does.
			if (r.getName().compareTo(name) == 0) {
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
	 * Creates a border drawn from separate asset images: four edges and four corners, with the
	 * icon and images loaded from assets. The corner arguments arrive as left-top, right-top,
	 * left-bottom, right-bottom, matching the l-t, r-t, l-b and r-b files that getBorderresItem
	 * passes in that order. The four ints become the inner insets.
	 */
	private TBorderRes borderresItem(Context context,String name,
			String icon,String left,String right,String top,String bottom,
			String leftTopCornor, String rightTopCornor,
			String leftBottomCornor, String rightBottomCornor,
			int px1, int py1, int px2, int py2)
	{
		TBorderRes border = new TBorderRes(context);
		border.setResType(EResType.ASSET);
		border.setName(name);
		border.setIconFileName(icon);
		border.setIconType(WBRes.LocationType.ASSERT);
		border.setImageType(WBRes.LocationType.ASSERT);

		border.setLeftUri(left);
		border.setRightUri(right);
		border.setTopUri(top);
		border.setBottomUri(bottom);
		
		border.setLeftTopCornorUri(leftTopCornor);
		border.setLeftBottomCornorUri(leftBottomCornor);
		border.setRightTopCornorUri(rightTopCornor);
		border.setRightBottomCornorUri(rightBottomCornor);
		
		border.setInnerPx(px1);
		border.setInnerPy(py1);
		border.setInnerPx2(px2);
		border.setInnerPy2(py2);
		
		return border;
	}
	
	
	/**
	 * Creates an IMAGE-type border read from a whole asset folder; dirString ends with "/". No
	 * edge URIs or insets are set on this kind.
	 */
	private TBorderRes borderresImageItem(Context context,
			String name,String icon,String dirString)
	{
		TBorderRes	border = new TBorderRes(context);
        border.setResType(EResType.ASSET);
        border.setName(name);
        border.setIconFileName(icon);
        border.setIconType(WBRes.LocationType.ASSERT);
        border.setImageType(WBRes.LocationType.ASSERT);
        
        border.setFrameImageDir(dirString);
        border.setBorderType(TBorderRes.BorderType.IMAGE);
        
		return border;
	}
}
