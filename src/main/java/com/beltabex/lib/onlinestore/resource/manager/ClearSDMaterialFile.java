package com.beltabex.lib.onlinestore.resource.manager;

import android.content.Context;
import android.os.Environment;

import com.beltabex.lib.onlinestore.resource.WBMaterialFactory;

import java.io.File;

/** Removes, once, the sticker and background materials older builds kept on the SD card. */
public class ClearSDMaterialFile {

	public static void clearFile(Context context) {
		try {
			if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
				WBMaterialFactory.delFile(new File(Environment.getExternalStorageDirectory(), ".photomirror_onlinestore"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
