/*
 * Builds the list of edit tools shown through ImageAdapter. Each tool is a map whose "image" value
 * is an asset path under cltl/ and whose "text" value is a key, and the maps are passed to
 * addObject in the order written. The two constructors build the same sequence, except that the
 * boolean one can add two reversal entries right after crop.
 */
package com.beltabex.mirrorart.manager.resource.mirror;

import android.content.Context;

import com.beltabex.mirrorart.view.custome.ImageAdapter;

import java.util.HashMap;
import java.util.Map;

public class EditAdapter extends ImageAdapter{

    /**
     * With isAddReversal true the order is crop, left-right reversal, up-down reversal, zoom,
     * narrow, right, left, down, up, which is nine entries. With false it is the seven entries of
     * the one-argument constructor. Every tool after crop therefore sits two positions later when
     * reversal is on; zoom, for example, moves from position 1 to position 3.
     */
    public EditAdapter(Context context,boolean isAddReversal){
        super(context);

        Map<String, String> crop = new HashMap<>();
        crop.put("image","cltl/edit_crop.png");
        crop.put("text","edit_crop");
        this.addObject(crop);

        // Added right after crop so that crop stays at position 0 in both forms.
        if(isAddReversal) {
            Map<String, String> reversal_LR = new HashMap<>();
            reversal_LR.put("image", "cltl/edit_reversal_leftright.png");
            reversal_LR.put("text", "edit_reversal_leftright");
            this.addObject(reversal_LR);

            Map<String, String> reversal_UD = new HashMap<>();
            reversal_UD.put("image", "cltl/edit_reversal_updown.png");
            reversal_UD.put("text", "edit_reversal_updown");
            this.addObject(reversal_UD);
        }

        Map<String, String> zoom = new HashMap<>();
        zoom.put("image","cltl/edit_zoom.png");
        zoom.put("text","edit_zoom");
        this.addObject(zoom);

        Map<String, String> narrow = new HashMap<>();
        narrow.put("image","cltl/edit_narrow.png");
        narrow.put("text","edit_narrow");
        this.addObject(narrow);

        Map<String, String> right = new HashMap<>();
        right.put("image","cltl/edit_right.png");
        right.put("text","edit_right");
        this.addObject(right);

        Map<String, String> left = new HashMap<>();
        left.put("image","cltl/edit_left.png");
        left.put("text","edit_left");
        this.addObject(left);

        Map<String, String> down = new HashMap<>();
        down.put("image","cltl/edit_down.png");
        down.put("text","edit_down");
        this.addObject(down);

        Map<String, String> up = new HashMap<>();
        up.put("image","cltl/edit_up.png");
        up.put("text","edit_up");
        this.addObject(up);
    }

    /**
     * Always yields seven entries, in the order crop, zoom, narrow, right, left, down, up. This is
     * the same list the boolean constructor builds when isAddReversal is false.
     */
    public EditAdapter(Context context){
        super(context);

        Map<String, String> crop = new HashMap<>();
        crop.put("image","cltl/edit_crop.png");
        crop.put("text","edit_crop");
        this.addObject(crop);

        Map<String, String> zoom = new HashMap<>();
        zoom.put("image","cltl/edit_zoom.png");
        zoom.put("text","edit_zoom");
        this.addObject(zoom);

        Map<String, String> narrow = new HashMap<>();
        narrow.put("image","cltl/edit_narrow.png");
        narrow.put("text","edit_narrow");
        this.addObject(narrow);

        Map<String, String> right = new HashMap<>();
        right.put("image","cltl/edit_right.png");
        right.put("text","edit_right");
        this.addObject(right);

        Map<String, String> left = new HashMap<>();
        left.put("image","cltl/edit_left.png");
        left.put("text","edit_left");
        this.addObject(left);

        Map<String, String> down = new HashMap<>();
        down.put("image","cltl/edit_down.png");
        down.put("text","edit_down");
        this.addObject(down);

        Map<String, String> up = new HashMap<>();
        up.put("image","cltl/edit_up.png");
        up.put("text","edit_up");
        this.addObject(up);
    }
}
