/*
 * A WBRes that carries an ordered list of ComposeLayoutInfo_Free entries. The list starts empty,
 * and addLayoutInfo appends to it, nulls included.
 */
package com.beltabex.mirrorart.manager.resource.collage;

import com.beltabex.lib.resource.WBRes;

import java.util.ArrayList;

public class FrameLayoutInfo_Free extends WBRes {
    public ArrayList<ComposeLayoutInfo_Free> layoutInfoes;

    public FrameLayoutInfo_Free(){
        layoutInfoes = new ArrayList<ComposeLayoutInfo_Free>();
    }

    public void addLayoutInfo(ComposeLayoutInfo_Free layoutInfo){
        this.layoutInfoes.add(layoutInfo);
    }
}
