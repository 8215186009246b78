/*
 * Fills the sticker list with one asset item per file under sticker/text, named "Text Sticker "
 * plus the file name; a listing failure is only printed.
 */
package com.beltabex.photoeditor.manager;

import android.content.Context;

import java.io.IOException;

public class StickerTextManager extends StickerManager{

	public StickerTextManager(Context context) {
		super(context);
	}

	@Override
	protected void initManagerLibrary() {
		
		try {
			String[] list_image = context.getAssets().list("sticker/text");

			for(String name : list_image) {
				resList.add(initAssetItem("Text Sticker " + name, "sticker/text/" + name));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
