/*
 * Border resource that holds settings for two stroked rings, an outer and an inner one, each with
 * a margin, colour and alpha, alongside the border image. getLocalImageBitmap picks where to read
 * the image from by imageType. For online images it uses a private helper that finds the
 * downloaded file under the app's files directory.
 */
package com.beltabex.photoeditor.res;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.beltabex.lib.bitmap.BitmapUtil;
import com.beltabex.lib.border.res.WBBorderRes;
import com.beltabex.lib.resource.WBRes;

import java.io.File;

public class BorderWBImageRes extends WBBorderRes{
	
	/**
	 * Drawable resource id, used only when imageType is RES.
	 */
	private int imageID;
	/**
	 * Margins are in dip, and BorderView converts them to pixels; alphas run from 0 to 255 and
	 * start opaque.
	 */
	private int outMargin = 0;
	private int outColor = 0;
	private int outAlpha = 255;

	private int insideMargin = 0;
	private int insideColor = 0;
	private int insideAlpha = 255;
	
	@Override
	public Bitmap getLocalImageBitmap() {
		Bitmap loadImage = null;
		if(imageType != null) {
			if(imageType == WBRes.LocationType.RES) {
				loadImage = BitmapUtil.getImageFromResourceFile(getResources(), imageID);
			} else if(imageType == WBRes.LocationType.ASSERT){
				loadImage = BitmapUtil.getImageFromAssetsFile(getResources(), imageFileName);
			} else if(imageType == WBRes.LocationType.ONLINE){
				String onlineImageResLocalFile = onlineImageResLocalFile(context);
				loadImage = BitmapFactory.decodeFile(onlineImageResLocalFile);
			}
		}
		// A null imageType, or a type other than the three checked, yields null.
		return loadImage;
 	}
	
	private String onlineImageResLocalFile(Context context) {
		String path = null;
		File filesDir = context.getFilesDir();
		path = filesDir.getAbsolutePath();
		// The material directory is created if it is missing, but the per-resource folder is not.
		String m_path = path + "/" + "material" + "";
		File dir = new File(m_path);
		if(!dir.exists()){
			dir.mkdir();				
		}
		
		String path_dir = path + "/" + "material" + "/" + getName();
		File res_dir = new File(path_dir);
		if(res_dir.exists()) {
			// Downloaded files live at <filesDir>/material/<name>/<name>; null is returned unless
			// both that folder and that file exist.
			String path_file = path + "/" + "material" + "/" + getName() + "/" + getName();
			File file = new File(path_file);
			if(file.exists()) 
				return path_file;
		}
		return null;
	}

	
	public int getOutMargin() {
		return outMargin;
	}
	public void setOutMargin(int outMargin) {
		this.outMargin = outMargin;
	}
	public int getOutColor() {
		return outColor;
	}
	public void setOutColor(int outColor) {
		this.outColor = outColor;
	}
	public int getOutAlpha() {
		return outAlpha;
	}
	public void setOutAlpha(int outAlpha) {
		this.outAlpha = outAlpha;
	}
	public int getInsideMargin() {
		return insideMargin;
	}
	public void setInsideMargin(int insideMargin) {
		this.insideMargin = insideMargin;
	}
	public int getInsideColor() {
		return insideColor;
	}
	public void setInsideColor(int insideColor) {
		this.insideColor = insideColor;
	}
	public int getInsideAlpha() {
		return insideAlpha;
	}
	public void setInsideAlpha(int insideAlpha) {
		this.insideAlpha = insideAlpha;
	}
	
	
	
}
