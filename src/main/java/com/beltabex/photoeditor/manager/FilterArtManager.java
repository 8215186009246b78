/*
 * Builds the fixed list of filter presets once, when the manager is constructed, with one
 * GPUFilterRes per entry of three parallel arrays. It serves them by position or by name to
 * WBManager callers. Each icon is an asset in a language folder chosen from the default locale at
 * that moment.
 */
package com.beltabex.photoeditor.manager;

import android.content.Context;

import com.beltabex.instafilter.resource.GPUFilterRes;
import com.beltabex.lib.resource.WBRes;
import com.beltabex.lib.resource.manager.WBManager;
import com.beltabex.mirrorart.filter.PhotoMirrorFilterType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** the filter presets, "ori" (no filter) first, in the order of the mirror FilterAdapter */
public class FilterArtManager implements WBManager {

	/**
	 * NAMES, ICONS and TEXTS are read at the same index, so they must keep the same length and
	 * order; the loop runs over NAMES.length.
	 */
	private static final String[] NAMES = { "ori", "amaro", "rise", "abao", "hudson", "willow", "rixi", "xpro2",
			"brannan", "toaster", "inkwell", "kelvin", "1977", "huiyi" };
	private static final String[] ICONS = { "yuan_tu", "zi_ran", "lan_diao", "a_bao", "xiao_zhen", "lomo", "ri_xi",
			"hei_bai", "wei_mei", "shen_lan", "qing_xin", "fen_nen", "qiu_se", "hui_yi" };
	private static final String[] TEXTS = { "Original", "Natural", "Blues", "Abao", "Town", "Lomo", "Japan", "B&W",
			"Dreamy", "Deep blue", "Fresh", "Pink", "Autumn", "Memory" };

	private List<GPUFilterRes> resList = new ArrayList<GPUFilterRes>();

	public FilterArtManager(Context context) {
		String language = "en/";
		// Only Chinese is split by country: zh_CN uses cn/, any other zh country such as zh_HK
		// uses tw/, and every other language uses en/.
		if (Locale.getDefault().getLanguage().equals("zh")) {
			language = Locale.getDefault().getCountry().equals("CN") ? "cn/" : "tw/";
		}
		for (int i = 0; i < NAMES.length; i++) {
			GPUFilterRes res = new GPUFilterRes();
			res.setContext(context);
			res.setName(NAMES[i]);
			res.setFilterType(PhotoMirrorFilterType.getFilterTypeFromString(NAMES[i]));
			res.setIconType(WBRes.LocationType.ASSERT);
			res.setIconFileName("filter/icon/" + language + ICONS[i] + ".png");
			res.setShowText(TEXTS[i]);
			res.setIsShowText(true);
			resList.add(res);
		}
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
		// Linear search that returns the first match, or null when no preset has the name, which
		// isRes turns into false.
		for (GPUFilterRes res : resList) {
			if (res.getName().equals(name)) return res;
		}
		return null;
	}

	@Override
	public boolean isRes(String name) {
		return getRes(name) != null;
	}
}
