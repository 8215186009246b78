/*
 * Builds the item list for the adjustment tool bar. The constructor adds six items: brightness,
 * contrast, saturation, exposure, temperature and sharpen. Each item is a map that the inherited
 * ResImageAdapter stores through addObject. Each map holds a bitmap decoded at once for the normal
 * state, only an asset path for the selected state, and an id constant. The bar that shows this
 * adapter reports that id back when an item is clicked.
 */
package com.beltabex.photoeditor.widget;

import android.content.Context;
import android.graphics.Bitmap;

import com.beltabex.lib.bitmap.BitmapUtil;
import com.beltabex.lib.resource.adapter.ResImageAdapter;

import java.util.HashMap;
import java.util.Map;

public class AdjustAdapter extends ResImageAdapter {

	/**
	 * These ids are distinct within this class, but EditAdapter reuses the same values. For
	 * example, 0xFF01 is both BRIGHTNESS and LEFTROTATION, so an id only has meaning together with
	 * the bar that reported it.
	 */
	public final static int BRIGHTNESS = 0xFF01;
	public final static int CONTRAST = 0xFF02;
	public final static int SATURATION = 0xFF03;
	public final static int EXPOSURE = 0xFF04;
	public final static int TEMPERATURE = 0xFF05;
	public final static int SHARPEN = 0xFF06;
	public final static int GAMMA = 0xFF07;
	public final static int HUE = 0xFF08;
	public final static int SHADOW = 0xFF09;
	public final static int HIGHLIGHT = 0xFF10;
	public final static int RCHANNEL = 0xFF11;
	public final static int GCHANNEL = 0xFF12;
	public final static int BCHANNEL = 0xFF13;
	public final static int VIGNEETE = 0xFF14;
	
	public AdjustAdapter(Context context) {
		super(context);
		// One map is reused as a variable but replaced with a new HashMap before each item.
		// Refilling the map instead would overwrite the entries of the item already added.
		Map<String, Object> map;
		map = new HashMap<String, Object>();
		// The unselected icon is decoded here, inside the constructor, so building this adapter
		// reads one asset per item up front.
		Bitmap bmp = BitmapUtil.getImageFromAssetsFile(context.getResources(), "adjust/adjust_brightness1.png");
		map.put("image", bmp); 
		// The selected-state picture is passed as an asset path string, not a bitmap, so it is not
		// decoded here.
		map.put("imageSelAssetFile", "adjust/adjust_brightness2.png");
		map.put("id", BRIGHTNESS);
		this.addObject(map);
		map = new HashMap<String, Object>();
		bmp = BitmapUtil.getImageFromAssetsFile(context.getResources(), "adjust/adjust_contrast1.png");
		map.put("image", bmp); 
		map.put("imageSelAssetFile", "adjust/adjust_contrast2.png");
		map.put("id", CONTRAST);
		this.addObject(map);
		map = new HashMap<String, Object>();
		bmp = BitmapUtil.getImageFromAssetsFile(context.getResources(), "adjust/adjust_saturation1.png");
		map.put("image", bmp); 
		map.put("imageSelAssetFile", "adjust/adjust_saturation2.png");
		map.put("id", SATURATION);
		this.addObject(map);
		map = new HashMap<String, Object>();
		bmp = BitmapUtil.getImageFromAssetsFile(context.getResources(), "adjust/adjust_exposure1.png");
		map.put("image", bmp); 
		map.put("imageSelAssetFile", "adjust/adjust_exposure2.png");
		map.put("id", EXPOSURE);
		this.addObject(map);
		map = new HashMap<String, Object>();
		bmp = BitmapUtil.getImageFromAssetsFile(context.getResources(), "adjust/adjust_temperature1.png");
		map.put("image", bmp); 
		map.put("imageSelAssetFile", "adjust/adjust_temperature2.png");
		map.put("id", TEMPERATURE);
		this.addObject(map);
		map = new HashMap<String, Object>();
		bmp = BitmapUtil.getImageFromAssetsFile(context.getResources(), "adjust/adjust_sharpen1.png");
		map.put("image", bmp); 
		map.put("imageSelAssetFile", "adjust/adjust_sharpen2.png");
		map.put("id", SHARPEN);
		this.addObject(map);
	}

	
}
