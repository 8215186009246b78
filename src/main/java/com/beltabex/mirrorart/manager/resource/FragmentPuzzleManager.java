/*
 * Holds the catalogue of puzzle layouts. The constructor adds 33 built-in asset puzzles in the S,
 * L, C, O, T and P series, each tagged with a group key. It then adds one cache-backed entry for
 * each non-null downloaded material. Every item is created with photo amount 2, mode 1 and the
 * ratio in mRatio. Callers pass a group key to getGroupResList to get that group's puzzles, sorted
 * by the number in their names.
 */
package com.beltabex.mirrorart.manager.resource;

import android.content.Context;

import com.beltabex.lib.fragmentonlinestore.resource.WBMaterialRes;
import com.beltabex.lib.resource.WBRes;
import com.beltabex.lib.resource.manager.WBManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FragmentPuzzleManager implements WBManager {
	private Context mContext;
	private List<PuzzleRes> resList = new ArrayList<PuzzleRes>();
	/**
	 * Read by both initItem overloads and copied into every item. Nothing in this class changes
	 * it, so every item gets ratio 1.
	 */
	private int mRatio = 1;

	public FragmentPuzzleManager(Context con, List<WBMaterialRes> materialList) {
		mContext = con;
		resList.clear();

		// The group key ties each series to a group in FragmentGroupManager: S goes to the square
		// group, L to the heart group ("2"), C to circle, O to other, T to template and P to mip.
		resList.add(initItem("S1", "fragment/S1/", 2, 1,
				"s_photomirror_fragment_11_4"));
		resList.add(initItem("S2", "fragment/S2/", 2, 1,
				"s_photomirror_fragment_11_4"));
		resList.add(initItem("S3", "fragment/S3/", 2, 1,
				"s_photomirror_fragment_11_4"));
		resList.add(initItem("S4", "fragment/S4/", 2, 1,
				"s_photomirror_fragment_11_4"));
		resList.add(initItem("S5", "fragment/S5/", 2, 1,
				"s_photomirror_fragment_11_4"));
		resList.add(initItem("L1", "fragment/L1/", 2, 1, "2"));
		resList.add(initItem("L2", "fragment/L2/", 2, 1, "2"));
		resList.add(initItem("L3", "fragment/L3/", 2, 1, "2"));
		resList.add(initItem("L4", "fragment/L4/", 2, 1, "2"));
		resList.add(initItem("L5", "fragment/L5/", 2, 1, "2"));
		resList.add(initItem("C1", "fragment/C1/", 2, 1,
				"s_photomirror_fragment_11_1"));
		resList.add(initItem("C2", "fragment/C2/", 2, 1,
				"s_photomirror_fragment_11_1"));
		resList.add(initItem("C3", "fragment/C3/", 2, 1,
				"s_photomirror_fragment_11_1"));
		resList.add(initItem("C4", "fragment/C4/", 2, 1,
				"s_photomirror_fragment_11_1"));
		resList.add(initItem("C5", "fragment/C5/", 2, 1,
				"s_photomirror_fragment_11_1"));
		resList.add(initItem("C6", "fragment/C6/", 2, 1,
				"s_photomirror_fragment_11_1"));
		resList.add(initItem("O1", "fragment/O1/", 2, 1,
				"s_photomirror_fragment_11_2"));
		resList.add(initItem("O2", "fragment/O2/", 2, 1,
				"s_photomirror_fragment_11_2"));
		resList.add(initItem("O3", "fragment/O3/", 2, 1,
				"s_photomirror_fragment_11_2"));
		resList.add(initItem("O4", "fragment/O4/", 2, 1,
				"s_photomirror_fragment_11_2"));
		resList.add(initItem("O5", "fragment/O5/", 2, 1,
				"s_photomirror_fragment_11_2"));
		resList.add(initItem("O6", "fragment/O6/", 2, 1,
				"s_photomirror_fragment_11_2"));
		// T and P paths use lowercase folder names while item names stay uppercase. Names drive
		// sorting and lookup; paths locate the asset files.
		resList.add(initItem("T1", "fragment/t1/", 2, 1,
				"s_photomirror_fragment_11_5"));
		resList.add(initItem("T2", "fragment/t2/", 2, 1,
				"s_photomirror_fragment_11_5"));
		resList.add(initItem("T3", "fragment/t3/", 2, 1,
				"s_photomirror_fragment_11_5"));
		resList.add(initItem("T4", "fragment/t4/", 2, 1,
				"s_photomirror_fragment_11_5"));
		resList.add(initItem("T5", "fragment/t5/", 2, 1,
				"s_photomirror_fragment_11_5"));
		resList.add(initItem("T6", "fragment/t6/", 2, 1,
				"s_photomirror_fragment_11_5"));
		resList.add(initItem("P1", "fragment/p1/", 2, 1,
				"s_photomirror_fragment_11_3"));
		resList.add(initItem("P2", "fragment/p2/", 2, 1,
				"s_photomirror_fragment_11_3"));
		resList.add(initItem("P3", "fragment/p3/", 2, 1,
				"s_photomirror_fragment_11_3"));
		resList.add(initItem("P4", "fragment/p4/", 2, 1,
				"s_photomirror_fragment_11_3"));
		resList.add(initItem("P5", "fragment/p5/", 2, 1,
				"s_photomirror_fragment_11_3"));

		if (materialList != null) {
			PuzzleRes resPuzzle;
			for (WBMaterialRes materialRes : materialList) {
				// Null materials are skipped instead of producing an entry.
				if (materialRes != null) {
					// A downloaded material keeps its own name and group key, and its content
					// folder serves as the puzzle path. The icon set by initItem is then replaced
					// by "<content path>/icon.pdata", loaded from cache.
					resPuzzle = initItem(materialRes.getName(),
							materialRes.getContentFilePath(), 2, 1,
							materialRes.getGroupUniqueName());
					resPuzzle.setIconType(WBRes.LocationType.CACHE);
					resPuzzle.setImageType(WBRes.LocationType.CACHE);
					resPuzzle.setIconFileName(materialRes.getContentFilePath()
							+ "/" + "icon.pdata");
					resList.add(resPuzzle);
				}
			}
		}
	}

	/**
	 * This overload places the item in group "1". Otherwise it builds the item the same way as the
	 * five-argument version.
	 */
	public PuzzleRes initItem(String name, String path, int amount, int mode) {
		PuzzleRes item = new PuzzleRes();
		item.setContext(mContext);
		item.setName(name);
		item.setPuzzlePath(path);
		item.setIconType(WBRes.LocationType.ASSERT);
		item.setPhotoAmount(amount);
		item.setMode(mode);
		item.setRatio(mRatio);
		item.setUniqueGroupName("1");
		// The icon name is appended directly to path, so path must end with "/", as every built-in
		// path does.
		item.setIconFileName(path + "aurona.png");

		return item;
	}

	/**
	 * Used for every entry the constructor creates. The groupName argument becomes the item's
	 * unique group name, which getGroupResList filters on.
	 */
	PuzzleRes initItem(String name, String path, int amount, int mode,
			String groupName) {
		PuzzleRes item = new PuzzleRes();
		item.setContext(mContext);
		item.setName(name);
		item.setPuzzlePath(path);
		item.setIconType(WBRes.LocationType.ASSERT);
		item.setPhotoAmount(amount);
		item.setMode(mode);
		item.setRatio(mRatio);
		item.setUniqueGroupName(groupName);
		item.setIconFileName(path + "aurona.png");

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
			if (r.getName().compareTo(name) == 0) {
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

	/**
	 * Keeps the items whose getUniqueName() equals the given key, then sorts them by the integer
	 * after the first character of their names. For example, "C10" and "C2" compare as 10 and 2,
	 * so C2 comes first, unlike string order. An unknown key yields an empty list.
	 */
	public List<PuzzleRes> getGroupResList(String uniqueGroupName) {
		List<PuzzleRes> layerList = new ArrayList<PuzzleRes>();
		for (PuzzleRes layerRes : resList) {
			if (layerRes.getUniqueName().equals(uniqueGroupName)) {
				layerList.add(layerRes);
			}
		}
		Collections.sort(layerList, new Comparator<PuzzleRes>() {

			@Override
			public int compare(PuzzleRes obj1, PuzzleRes obj2) {
				// When either name lacks a numeric suffix (for example a downloaded material's
				// name), parsing throws. The exception is printed and the pair compares as equal.
				try {
					String s1 = obj1.getName().substring(1,
							obj1.getName().length());
					String s2 = obj2.getName().substring(1,
							obj2.getName().length());
					int n1 = Integer.valueOf(s1);
					int n2 = Integer.valueOf(s2);

					if (n1 > n2)
						return 1;
					else if (n1 < n2)
						return -1;
				} catch (Exception e) {
					e.printStackTrace();
				}
				return 0;
			}
		});
		return layerList;
	}
}
