/*
 * Sticker image resource that loads asset images at reduced colour depth and can carry a placement
 * for the sticker, made of a rect plus a rotation.
 */
package com.beltabex.photoeditor.res;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;

import com.beltabex.lib.bitmap.BitmapUtil;
import com.beltabex.lib.resource.WBImageRes;
import com.beltabex.lib.resource.WBRes;

public class StickerImageRes extends WBImageRes{

	public static final int baseWidth = 960;
	public static final int baseHeight = 960;
	
	private StickerLocation stickerLocation;
	
	public static class StickerLocation {
		public RectF locationRect;
		public float rotate;
	}

	@Override
	public Bitmap getIconBitmap() {
		Bitmap loadImage;
		if(getImageType() != WBRes.LocationType.ONLINE) {
			// Every type except ONLINE reads the icon straight from the image file in assets;
			// online icons come from the superclass.
			loadImage = BitmapUtil.getImageFromAssetsFile(getResources(), getImageFileName(), 2);
		} else {
			loadImage = super.getIconBitmap();
		}
		return loadImage;
 	}
	
	@Override
	public Bitmap getLocalImageBitmap() {
		Bitmap loadImage = null;
		if(imageType != null) {
			if(imageType == WBRes.LocationType.ASSERT){
				BitmapFactory.Options opts = new BitmapFactory.Options();
				// ARGB_4444 stores 16 bits per pixel, half of ARGB_8888, which trades colour depth
				// for memory on full-size sticker images.
				opts.inPreferredConfig = Bitmap.Config.ARGB_4444;
				loadImage = BitmapUtil.getImageFromAssetsFile(getResources(), imageFileName, opts);
			} else {
				loadImage = super.getLocalImageBitmap();
			}
		}
		return loadImage;
 	}
	public StickerLocation  getStickerLocation() {
		return stickerLocation;
	}
	public void setStickerLocation(StickerLocation  stickerLocation) {
		this.stickerLocation = stickerLocation;
	}
}
