package com.beltabex.mirrorart.filter;

import android.content.Context;

/** the mirror screens use the photo editor's filter list */
public class FilterArtManager extends com.beltabex.photoeditor.manager.FilterArtManager {

    public FilterArtManager(Context context) {
        super(context);
    }
}
