/*
 * Lists eleven ratio templates for ImageAdapter. Each is a map with an "image" asset path under
 * cltl/ and a "text" key, passed to addObject in the order written. The keys and icon paths match
 * the names and icons that ScaleTemplateManager registers for indexes 0 to 10, in the same order.
 * A position here therefore lines up with ScaleTemplateManager.getRes(position) for as long as
 * both lists keep this order.
 */
package com.beltabex.mirrorart.manager.resource.mirror;

import android.content.Context;

import com.beltabex.mirrorart.view.custome.ImageAdapter;

import java.util.HashMap;
import java.util.Map;

public class ScaleAdapter extends ImageAdapter{

    public ScaleAdapter(Context context){
        super(context);
        // Each text value is the icon file name without its folder and extension. It is the same
        // string ScaleTemplateManager uses as the resource name, so getRes(String) can find the
        // template by it.
        Map<String, String> scale1 = new HashMap<String, String>();
        scale1.put("image","cltl/s1_1.png");
        scale1.put("text","s1_1");
        this.addObject(scale1);

        Map<String, String> scale2 = new HashMap<String, String>();
        scale2.put("image","cltl/s2_3.png");
        scale2.put("text","s2_3");
        this.addObject(scale2);

        Map<String, String> scale3 = new HashMap<String, String>();
        scale3.put("image","cltl/s3_2.png");
        scale3.put("text","s3_2");
        this.addObject(scale3);

        Map<String, String> scale4 = new HashMap<String, String>();
        scale4.put("image","cltl/s3_4.png");
        scale4.put("text","s3_4");
        this.addObject(scale4);

        Map<String, String> scale5 = new HashMap<String, String>();
        scale5.put("image","cltl/s4_3.png");
        scale5.put("text","s4_3");
        this.addObject(scale5);

        Map<String, String> scale6 = new HashMap<String, String>();
        scale6.put("image","cltl/s3_5.png");
        scale6.put("text","s3_5");
        this.addObject(scale6);

        Map<String, String> scale7 = new HashMap<String, String>();
        scale7.put("image","cltl/s5_3.png");
        scale7.put("text","s5_3");
        this.addObject(scale7);

        Map<String, String> scale8 = new HashMap<String, String>();
        scale8.put("image","cltl/s5_7.png");
        scale8.put("text","s5_7");
        this.addObject(scale8);

        Map<String, String> scale9 = new HashMap<String, String>();
        scale9.put("image","cltl/s7_5.png");
        scale9.put("text","s7_5");
        this.addObject(scale9);

        Map<String, String> scale10 = new HashMap<String, String>();
        scale10.put("image","cltl/s9_16.png");
        scale10.put("text","s9_16");
        this.addObject(scale10);

        Map<String, String> scale11 = new HashMap<String, String>();
        scale11.put("image","cltl/s16_9.png");
        // Last entry, at position 10, matching the final template ScaleTemplateManager adds.
        scale11.put("text","s16_9");
        this.addObject(scale11);
    }

}
