/*
 * Base class for sticker sources. The constructor calls the subclass hook initManagerLibrary,
 * which fills resList, typically with items built by initAssetItem. Because that hook runs inside
 * this constructor, subclass field initializers have not run yet when it executes.
 */
package com.beltabex.photoeditor.manager;

import android.content.Context;

import com.beltabex.lib.resource.WBRes;
import com.beltabex.lib.resource.manager.WBManager;
import com.beltabex.photoeditor.res.StickerImageRes;

import java.util.ArrayList;
import java.util.List;

public  abstract class StickerManager implements WBManager {

	protected List<StickerImageRes> resList = new ArrayList<StickerImageRes>();
	
	protected Context context;
	
	public StickerManager(Context context){
		this.context = context;
		initManagerLibrary();
	}
	@Override
	public int getCount() {
		return resList.size();
	}

	protected abstract void initManagerLibrary();
	

	/**
	 * Only builds the item; the caller has to add it to resList.
	 */
	protected StickerImageRes initAssetItem(String name, String fileName) {
		StickerImageRes item = new StickerImageRes();
		item.setContext(context);
		item.setName(name);
		item.setImageFileName(fileName);
		item.setImageType(WBRes.LocationType.ASSERT);
		return item;
	}
	
	@Override
	public StickerImageRes getRes(int pos) {
		// An index at or past the end returns null, but a negative index still makes List.get
		// throw.
		return pos < resList.size() ? resList.get(pos) : null;
	}

	@Override
	public WBRes getRes(String name) {
		return null;
	}

	@Override
	public boolean isRes(String name) {
		return false;
	}

}
