/*
 * Supplies the sticker pager with its data for one mode: the page count comes from
 * StickerGroupManager for the stored mode, and each request builds a fresh StickerManager over the
 * disk-stored "sticker" materials.
 */
package com.beltabex.mirrorart.widget.sticker;

import android.content.Context;
import android.util.Log;

import com.beltabex.lib.onlinestore.resource.manager.MaterialResDiskManager;

public class StickerSelectOperation {
    private Context mContext;
    private int mMode;

    public StickerSelectOperation(Context context) {
        this.mMode = 0;
        this.mContext = context;
    }

    public StickerSelectOperation(Context context, int mode) {
        this.mMode = 0;
        this.mContext = context;
        this.mMode = mode;
    }

    public int getPageCount() {
        return StickerGroupManager.getPagerCount(mMode);
    }

    public String getPageTitleByIndex(int index) {
        return "";
    }

    /**
     * The page argument is not read; id alone picks the StickerManager, and every call builds a
     * new one rather than reusing an earlier instance.
     */
    public StickerManager getManagerByPage(int page, int id) {
        Log.d("MyTextView","mode "+id);
        return new StickerManager(mContext, id, MaterialResDiskManager.getDisRess("sticker"));
    }
}
