/*
 * Describes a puzzle layout resource: its puzzle path, photo count, mode, ratio and group name,
 * all kept as plain fields with setters. It also loads its own icon. Icons stored as CACHE are
 * decoded straight from the file system, and every other location type falls back to WBImageRes.
 */
package com.beltabex.mirrorart.manager.resource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.beltabex.lib.resource.WBImageRes;
import com.beltabex.lib.resource.WBRes;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PuzzleRes extends WBImageRes {

	private String mPuzzlePath = "";
	private int mPhotoAmount = 1;
	private String uniqueGroupName;
	private int mMode = 1;
	private int mRatio = 1;

	public String getPuzzlePath() {
		return mPuzzlePath;
	}

	public void setPuzzlePath(String puzzlePath) {
		this.mPuzzlePath = puzzlePath;
	}

	public int getPhotoAmount() {
		return mPhotoAmount;
	}
	
	public void setPhotoAmount(int photoAmount) {
		this.mPhotoAmount = photoAmount;
	}

	public int getMode() {
		return mMode;
	}

	public void setMode(int mode) {
		mMode = mode;
	}
	
	public int getRatio() {
		return mRatio;
	}
	
	public void setRatio(int ratio) {
		this.mRatio = ratio;
	}

	/**
	 * Returns the value stored by setUniqueGroupName. ScrollBarGroupAdapter uses it as the prefix
	 * of a preferences key.
	 */
	public String getUniqueName() {
		return this.uniqueGroupName;
	}

	public void setUniqueGroupName(String _unique_group_name) {
		this.uniqueGroupName = _unique_group_name;
	}

	/**
	 * A null icon file name gives a null bitmap. For CACHE icons the file name is treated as a
	 * file path and decoded at full size, with sample size 1.
	 */
	@Override
	public Bitmap getIconBitmap() {
		if (getIconFileName() == null) {
			return null;
		} else if (getIconType() == WBRes.LocationType.CACHE) {
			return getCacheBitmap(context, getIconFileName(), 1);
		}
		return super.getIconBitmap();
	}

	/**
	 * Returns null if the file cannot be opened or decoded. An IOException, which includes a
	 * missing file, is printed and not thrown. The finally block closes the stream on paths where
	 * it was not closed above.
	 */
	private Bitmap getCacheBitmap(Context context, String fileName,
			int sampleSize) {
		Bitmap image = null;
		InputStream is = null;
		try {
			is = new FileInputStream(fileName);
			if (is != null) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inSampleSize = sampleSize;
				options.inPurgeable = true;
				options.inInputShareable = true;
				options.inPreferredConfig = Bitmap.Config.ARGB_8888;
				image = BitmapFactory.decodeStream(is, null, options);
				is.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return image;
	}

}
