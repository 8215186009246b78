package com.beltabex.lib.sticker.util;

import com.beltabex.lib.sticker.core.Sticker;

public interface StickerStateCallback {
	void onImageDown(Sticker sticker);

	void onDoubleClicked();

	void stickerSelected(Sticker sticker);

	/** The selection frame's edit (delete) button was pressed. */
	void editButtonClicked();

	void noStickerSelected();
}
