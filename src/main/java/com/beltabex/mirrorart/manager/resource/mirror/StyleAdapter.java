/*
 * Fills the inherited ImageAdapter with a fixed list of 21 style entries, passing one map per
 * entry to addObject in the written order. Each map has an "image" path under cltl and a "text"
 * value. For most entries the text is the file name without folder or extension. The six g4 images
 * are instead paired with style_4_ texts, so neither string can be derived from the other for
 * them.
 */
package com.beltabex.mirrorart.manager.resource.mirror;

import android.content.Context;

import com.beltabex.mirrorart.view.custome.ImageAdapter;

import java.util.HashMap;
import java.util.Map;

public class StyleAdapter extends ImageAdapter {
    public StyleAdapter(Context c) {
        super(c);
        // The first eight entries have text equal to the image file name, for example
        // cltl/style_leftright.png with style_leftright.
        Map<String, String> map = new HashMap<String, String>();
        map.put("image", "cltl/style_leftright.png");
        map.put("text", "style_leftright");
        this.addObject(map);
        Map<String, String> map1 = new HashMap<String, String>();
        // The reflcation entries use the same spelling in path and text, so the two must change
        // together.
        map1.put("image", "cltl/style_reflcation_left.png");
        map1.put("text", "style_reflcation_left");
        this.addObject(map1);
        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("image", "cltl/style_reflcation_right.png");
        map2.put("text", "style_reflcation_right");
        this.addObject(map2);
        Map<String, String> map3 = new HashMap<String, String>();
        map3.put("image", "cltl/style_reflcation_leftright.png");
        map3.put("text", "style_reflcation_leftright");
        this.addObject(map3);
        Map<String, String> map4 = new HashMap<String, String>();
        map4.put("image", "cltl/style_reflcation_rightleft.png");
        map4.put("text", "style_reflcation_rightleft");
        this.addObject(map4);
        Map<String, String> map5 = new HashMap<String, String>();
        map5.put("image", "cltl/style_rightleft.png");
        map5.put("text", "style_rightleft");
        this.addObject(map5);
        Map<String, String> map6 = new HashMap<String, String>();
        map6.put("image", "cltl/style_topbottom.png");
        map6.put("text", "style_topbottom");
        this.addObject(map6);
        Map<String, String> map7 = new HashMap<String, String>();
        map7.put("image", "cltl/style_bottomtop.png");
        map7.put("text", "style_bottomtop");
        this.addObject(map7);

        // Entries 9 to 12 use g4 numbers 1, 2, 5 and 6. Image g4_N.png goes with text style_4_N,
        // so cltl/g4_5.png is paired with style_4_5.
        Map<String, String> map8 = new HashMap<String, String>();
        map8.put("image", "cltl/g4_1.png");
        map8.put("text", "style_4_1");
        this.addObject(map8);
        Map<String, String> map9 = new HashMap<String, String>();
        map9.put("image", "cltl/g4_2.png");
        map9.put("text", "style_4_2");
        this.addObject(map9);
        Map<String, String> map10 = new HashMap<String, String>();
        map10.put("image", "cltl/g4_5.png");
        map10.put("text", "style_4_5");
        this.addObject(map10);
        Map<String, String> map11 = new HashMap<String, String>();
        map11.put("image", "cltl/g4_6.png");
        map11.put("text", "style_4_6");
        this.addObject(map11);
        // Entries 13 to 15 return to text equal to the file name.
        Map<String, String> map12 = new HashMap<String, String>();
        map12.put("image", "cltl/style_leftleft.png");
        map12.put("text", "style_leftleft");
        this.addObject(map12);
        Map<String, String> map13 = new HashMap<String, String>();
        map13.put("image", "cltl/style_fourleftleft.png");
        map13.put("text", "style_fourleftleft");
        this.addObject(map13);
        Map<String, String> map14 = new HashMap<String, String>();
        map14.put("image", "cltl/style_fourrightright.png");
        map14.put("text", "style_fourrightright");
        this.addObject(map14);

        // Entries 16 to 19 follow the same file-name rule.
        Map<String, String> map15 = new HashMap<String, String>();
        map15.put("image", "cltl/style_toptop.png");
        map15.put("text", "style_toptop");
        this.addObject(map15);
        Map<String, String> map16 = new HashMap<String, String>();
        map16.put("image", "cltl/style_rightright.png");
        map16.put("text", "style_rightright");
        this.addObject(map16);
        Map<String, String> map17 = new HashMap<String, String>();
        map17.put("image", "cltl/style_leftbottom.png");
        map17.put("text", "style_leftbottom");
        this.addObject(map17);
        Map<String, String> map18 = new HashMap<String, String>();
        map18.put("image", "cltl/style_topright.png");
        map18.put("text", "style_topright");
        this.addObject(map18);

        // g4_3 and g4_4 come last, as entries 20 and 21, apart from the other g4 entries, so the
        // g4 entries are not in numeric order.
        Map<String, String> map19 = new HashMap<String, String>();
        map19.put("image", "cltl/g4_3.png");
        map19.put("text", "style_4_3");
        this.addObject(map19);
        Map<String, String> map20 = new HashMap<String, String>();
        map20.put("image", "cltl/g4_4.png");
        map20.put("text", "style_4_4");
        this.addObject(map20);
    }
}
