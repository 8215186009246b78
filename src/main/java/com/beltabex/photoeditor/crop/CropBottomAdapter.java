/*
 * Fills a crop-option list for the photo editor. The constructor builds one map per choice and
 * hands each to addObject; each map holds a loaded icon bitmap, a label, an integer id and the
 * asset path of a selected-state icon. Seven entries are added in a fixed order: original, free,
 * 1:1, 4:3, 3:4, 16:9 and 9:16, so list position and id both follow that order.
 */
package com.beltabex.photoeditor.crop;

import android.content.Context;
import android.graphics.Bitmap;

import com.beltabex.lib.bitmap.multi.BitmapDbUtil;
import com.beltabex.lib.resource.adapter.ResImageAdapter;
import com.beltabex.photoeditor.R;

import java.util.HashMap;
import java.util.Map;

public class CropBottomAdapter extends ResImageAdapter
{
	/**
	 * Ids stored under the "id" key; each added entry uses a different one, so a chosen entry can
	 * be matched back to its ratio.
	 */
	public final static int ORIGIN = 1;
	public final static int FREE = 2;
	public final static int B_1_1 = 3;
	public final static int B_4_3 = 4;
	public final static int B_3_4 = 5;
	public final static int B_16_9 = 6;
	public final static int B_9_16 = 7;
	public final static int B_0618 = 8;
	
	public CropBottomAdapter(Context context)
	{
		super(context);
		
		Map<String, Object> map;
		String text;
		Bitmap bitmap;
		
		map = new HashMap<String, Object>();
		text = context.getResources().getString(R.string.crop_origin);
		bitmap = BitmapDbUtil.getImageFromAssetsFile(context, "crop/crop_ori_1.png");
		// Only the normal icon is decoded here; the selected icon is kept as an asset path string
		// under "imageSelAssetFile", not as a bitmap.
		map.put("image", bitmap);
		map.put("text", text);
		map.put("id", ORIGIN);
		map.put("imageSelAssetFile", "crop/crop_ori_2.png");
		addObject(map);
		
		// The first two labels come from string resources, while the ratio entries below use
		// literal text such as "4:3".
		text = context.getResources().getString(R.string.crop_free);
		map = new HashMap<String, Object>();
		bitmap = BitmapDbUtil.getImageFromAssetsFile(context, "crop/crop_free_1.png");
		map.put("image", bitmap);
		map.put("text", text);
		map.put("id", FREE);
		map.put("imageSelAssetFile", "crop/crop_free_2.png");
		addObject(map);
		
		// Each entry gets a fresh map rather than a refilled copy of the previous one.
		map = new HashMap<String, Object>();
		bitmap = BitmapDbUtil.getImageFromAssetsFile(context, "crop/crop_11_1.png");
		map.put("image", bitmap);
		map.put("text", "1:1");
		map.put("id", B_1_1);
		map.put("imageSelAssetFile", "crop/crop_11_2.png");
		addObject(map);
		
		map = new HashMap<String, Object>();
		bitmap = BitmapDbUtil.getImageFromAssetsFile(context, "crop/crop_43_1.png");
		map.put("image", bitmap);
		map.put("text", "4:3");
		map.put("id", B_4_3);
		map.put("imageSelAssetFile", "crop/crop_43_2.png");
		addObject(map);
		
		map = new HashMap<String, Object>();
		bitmap = BitmapDbUtil.getImageFromAssetsFile(context, "crop/crop_34_1.png");
		map.put("image", bitmap);
		map.put("text", "3:4");
		map.put("id", B_3_4);
		map.put("imageSelAssetFile", "crop/crop_34_2.png");
		addObject(map);
		
		map = new HashMap<String, Object>();
		bitmap = BitmapDbUtil.getImageFromAssetsFile(context, "crop/crop_169_1.png");
		map.put("image", bitmap);
		map.put("text", "16:9");
		map.put("id", B_16_9);
		map.put("imageSelAssetFile", "crop/crop_169_2.png");
		addObject(map);
		
		map = new HashMap<String, Object>();
		bitmap = BitmapDbUtil.getImageFromAssetsFile(context, "crop/crop_916_1.png");
		map.put("image", bitmap);
		map.put("text", "9:16");
		map.put("id", B_9_16);
		map.put("imageSelAssetFile", "crop/crop_916_2.png");
		addObject(map);
	}
}
