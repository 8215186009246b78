/*
 * Provides background resource managers. Each getManagerByPage call builds a fresh BgManager over
 * the on-disk list of background materials. getPageCount asks BgGroupManager using the mode given
 * to the constructor, which defaults to 0.
 */
package com.beltabex.mirrorart.widget.bg;

import android.content.Context;

import com.beltabex.lib.onlinestore.activity.OnlineBgStoreActivity;
import com.beltabex.lib.onlinestore.resource.manager.MaterialResDiskManager;

public class BgSelectOperation {
	private Context mContext;

	private int mMode = 0;

	public BgSelectOperation(Context context) {
		this.mContext = context;
	}

	public BgSelectOperation(Context context, int mode) {
		this.mContext = context;
		this.mMode = mode;
	}

	public int getPageCount() {
		return BgGroupManager.getPagerCount(mMode);
	}

	public String getPageTitleByIndex(int i) {
		return "";
	}

	/**
	 * The page argument is ignored, and the mode parameter, not mMode, picks the manager.
	 */
	public BgManager getManagerByPage(int page, int mode) {
		return new BgManager(mContext, mode,
				MaterialResDiskManager
						.getDisRess(OnlineBgStoreActivity.BgMaterialType));
	}
}
