/*
 * Builds a fixed, ordered list of 15 puzzle templates, each read from its own asset folder, and
 * serves them by position or by name. Each template is set to take two photos with mode 1 and the
 * manager's ratio. The five-argument initItem gives eight of them (p1–p5, t2, t4, t5) the folder's
 * "aurona.png" icon, and the other seven get "icon.png". The list order is the display order that
 * EffectGridAdapter uses for positions.
 */
package com.beltabex.effect.data;

import android.content.Context;

import com.beltabex.lib.onlinestore.resource.WBMaterialRes;
import com.beltabex.lib.resource.WBRes;
import com.beltabex.lib.resource.manager.WBManager;
import com.beltabex.mirrorart.manager.resource.PuzzleRes;

import java.util.ArrayList;
import java.util.List;

public class EffectMaterialManager implements WBManager {
	
	private List<PuzzleRes> resList = new ArrayList<PuzzleRes>();
	private int mRatio ;
	private Context mContext;

	public EffectMaterialManager(Context context,List<WBMaterialRes> wbRess) {
		// Must be set before the initItem calls below, because each template copies the ratio when
		// it is created.
		mRatio = 1;
		mContext = context;

		resList.clear();

        resList.add(initItem("S1", "fragment/S1/", 2, 1));
        resList.add(initItem("S4", "fragment/S4/", 2, 1));
        resList.add(initItem("S3", "fragment/S3/", 2, 1));
        resList.add(initItem("S5", "fragment/S5/", 2, 1));
        resList.add(initItem("p1", "fragment/p1/", 2, 1, true));
        resList.add(initItem("p2", "fragment/p2/", 2, 1, true));
        resList.add(initItem("p3", "fragment/p3/", 2, 1, true));
        resList.add(initItem("p4", "fragment/p4/", 2, 1, true));
        resList.add(initItem("p5", "fragment/p5/", 2, 1, true));

        resList.add(initItem("t2", "fragment/t2/", 2, 1, true));
        resList.add(initItem("t4", "fragment/t4/", 2, 1, true));
        resList.add(initItem("t5", "fragment/t5/", 2, 1, true));
        resList.add(initItem("L2", "fragment/L2/", 2, 1));
        resList.add(initItem("t3", "fragment/t3/", 2, 1));
        resList.add(initItem("t6", "fragment/t6/", 2, 1));
	}

	public PuzzleRes initItem(String name, String path, int photoAmount, int mode){
		PuzzleRes item=new PuzzleRes();

		item.setContext(mContext);
		item.setName(name);
		item.setPuzzlePath(path);
		item.setIconType(WBRes.LocationType.ASSERT);
		item.setPhotoAmount(photoAmount);
        item.setMode(mode);
		item.setRatio(mRatio);

		// For example, "fragment/S1/" gives the asset "fragment/S1/icon.png".
		item.setIconFileName(path + "icon.png");

		return item;
	}

	// Same as above, but uses the "aurona.png" icon of the template folder
	public PuzzleRes initItem(String name, String path, int photoAmount, int mode,boolean isOricon){
		PuzzleRes item=new PuzzleRes();

		item.setContext(mContext);
		item.setName(name);
		item.setPuzzlePath(path);
		item.setIconType(WBRes.LocationType.ASSERT);
		item.setPhotoAmount(photoAmount);
		item.setMode(mode);
		item.setRatio(mRatio);

		// For example, "fragment/p1/" gives "fragment/p1/aurona.png". The flag itself does not
		// change the result; choosing this overload is what picks the icon.
		item.setIconFileName(path + "aurona.png");

		return item;
	}

	@Override
	public boolean isRes(String resName) {
		// Reports false for every name, whether or not getRes(String) would find it.
		return false;
	}

	@Override
	public int getCount() {
		return resList.size();
	}

	@Override
	public WBRes getRes(int pos) {
		// Valid positions are 0 to 14; any other value throws IndexOutOfBoundsException.
		return resList.get(pos);
	}

	@Override
	public WBRes getRes(String resName) {
		// This is a linear search that returns the first template whose name matches exactly, so
		// "s1" does not find "S1". It returns null for a null name or when nothing matches.
		WBRes ret = null;
		for (int i = 0; i < resList.size(); i++) {
			if (resName == null) {
				break;
			}
			WBRes res = resList.get(i);
			if (res.getName().compareTo(resName) == 0) {
				ret = res;
				break;
			}
		}
		return ret;
	}

}
