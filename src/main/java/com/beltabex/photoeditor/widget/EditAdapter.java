/*
 * Builds the item list for the geometry edit bar. The constructor adds five items in this order:
 * crop, rotate left, rotate right, horizontal flip, vertical flip. They use the same map keys as
 * AdjustAdapter: a decoded normal-state bitmap under "image", a selected-state asset path under
 * "imageSelAssetFile", and an id constant under "id". The bar reports the id, not the list
 * position, so the order here can change without changing which action an item triggers.
 */
package com.beltabex.photoeditor.widget;

import android.content.Context;
import android.graphics.Bitmap;

import com.beltabex.lib.bitmap.BitmapUtil;
import com.beltabex.lib.resource.adapter.ResImageAdapter;

import java.util.HashMap;
import java.util.Map;

public class EditAdapter extends ResImageAdapter {

	public final static int LEFTROTATION = 0xFF01;
	public final static int RIGHTROTATION = 0xFF02;
	public final static int FLIPAROUND = 0xFF03;
	public final static int UPSIDEDOWN = 0xFF04;
	/**
	 * CROP has the largest value but is added first. Order in the list comes from the addObject
	 * sequence, not from these numbers.
	 */
	public final static int CROP = 0xFF05;
	
	
	public EditAdapter(Context context) {
		super(context);
		Map<String, Object> map;
		map = new HashMap<String, Object>();
		// Each item's unselected bitmap is decoded from assets during construction, so creating
		// the adapter reads five image files.
		Bitmap bmp = BitmapUtil.getImageFromAssetsFile(context.getResources(), "tools/edit_crop1.png");
		map.put("image", bmp);
		map.put("imageSelAssetFile", "tools/edit_crop2.png");
		map.put("id", CROP);
		this.addObject(map);
		
		
		// A new map is needed for each item. Reusing the previous one would overwrite the entries
		// of an item already added.
		map = new HashMap<String, Object>();
		bmp = BitmapUtil.getImageFromAssetsFile(context.getResources(), "tools/edit_left1.png");
		map.put("image", bmp); 
		map.put("imageSelAssetFile", "tools/edit_left2.png");
		map.put("id", LEFTROTATION);
		this.addObject(map);
		
		map = new HashMap<String, Object>();
		bmp = BitmapUtil.getImageFromAssetsFile(context.getResources(), "tools/edit_right1.png");
		map.put("image", bmp); 
		map.put("imageSelAssetFile", "tools/edit_right2.png");
		map.put("id", RIGHTROTATION);
		this.addObject(map);
		
	
		map = new HashMap<String, Object>();
		bmp = BitmapUtil.getImageFromAssetsFile(context.getResources(), "tools/edit_leftright1.png");
		map.put("image", bmp);
		map.put("imageSelAssetFile", "tools/edit_leftright2.png");
		map.put("id", FLIPAROUND);
		this.addObject(map);
		map = new HashMap<String, Object>();
		bmp = BitmapUtil.getImageFromAssetsFile(context.getResources(), "tools/edit_updown1.png");
		map.put("image", bmp);
		map.put("imageSelAssetFile", "tools/edit_updown2.png");
		map.put("id", UPSIDEDOWN);
		this.addObject(map);
	}
}
