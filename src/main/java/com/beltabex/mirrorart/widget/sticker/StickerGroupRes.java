/*
 * Image resource type that adds nothing to WBImageRes.
 */
package com.beltabex.mirrorart.widget.sticker;

import com.beltabex.lib.resource.WBImageRes;

public class StickerGroupRes extends WBImageRes{
	
	public StickerGroupRes() {
		super();
	}
}
