/*
 * Builds a fixed catalog of 28 style entries by passing one map per style to the inherited
 * addObject, in the order written here. Each map pairs an "image" path under the cltl asset folder
 * with a "text" value. That value is always the file name without folder or .png extension. The
 * first twenty entries come in pairs that differ only in leftright versus rightleft; the final
 * eight are numbered fourscreen entries. Nothing here reads the maps back, so their order and keys
 * matter only to ImageAdapter and its callers.
 */
package com.beltabex.mirrorart.manager.resource.mirror;

import android.content.Context;

import com.beltabex.mirrorart.view.custome.ImageAdapter;

import java.util.HashMap;
import java.util.Map;

public class Style3DAdapter extends ImageAdapter {

    /**
     * The context goes straight to the ImageAdapter constructor before any entry is added.
     */
    public Style3DAdapter(Context ctx) {
        super(ctx);
        // Each entry is a fresh HashMap with exactly the "image" and "text" keys. Because the text
        // mirrors the file name, renaming an asset means changing both strings.
        Map<String, String> map = new HashMap<String, String>();
        map.put("image", "cltl/style_heartleftright.png");
        map.put("text", "style_heartleftright");
        this.addObject(map);
        Map<String, String> map1 = new HashMap<String, String>();
        map1.put("image", "cltl/style_heartrightleft.png");
        map1.put("text", "style_heartrightleft");
        this.addObject(map1);
        // The _t variants keep the same left/right pairing as the two entries before them.
        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("image", "cltl/style_heartleftright_t.png");
        map2.put("text", "style_heartleftright_t");
        this.addObject(map2);
        Map<String, String> map3 = new HashMap<String, String>();
        map3.put("image", "cltl/style_heartrightleft_t.png");
        map3.put("text", "style_heartrightleft_t");
        this.addObject(map3);
        // The db and taoxin pairs continue the pattern, with leftright placed before rightleft in
        // each pair.
        Map<String, String> map4 = new HashMap<String, String>();
        map4.put("image", "cltl/style_heartdbleftright.png");
        map4.put("text", "style_heartdbleftright");
        this.addObject(map4);
        Map<String, String> map5 = new HashMap<String, String>();
        map5.put("image", "cltl/style_heartdbrightleft.png");
        map5.put("text", "style_heartdbrightleft");
        this.addObject(map5);
        Map<String, String> map6 = new HashMap<String, String>();
        map6.put("image", "cltl/style_taoxinleftright.png");
        map6.put("text", "style_taoxinleftright");
        this.addObject(map6);
        Map<String, String> map7 = new HashMap<String, String>();
        map7.put("image", "cltl/style_taoxinrightleft.png");
        map7.put("text", "style_taoxinrightleft");
        this.addObject(map7);

        // The heart2d pair is entries 9 and 10. Blank lines group entries here but do not affect
        // the order passed to addObject.
        Map<String, String> map8 = new HashMap<String, String>();
        map8.put("image", "cltl/style_heart2dleftright.png");
        map8.put("text", "style_heart2dleftright");
        this.addObject(map8);
        Map<String, String> map9 = new HashMap<String, String>();
        map9.put("image", "cltl/style_heart2drightleft.png");
        map9.put("text", "style_heart2drightleft");
        this.addObject(map9);

        // The page and book pairs are the 11th to 14th entries (map10 to map13).
        Map<String, String> map10 = new HashMap<String, String>();
        map10.put("image", "cltl/style_pageleftright.png");
        map10.put("text", "style_pageleftright");
        this.addObject(map10);
        Map<String, String> map11 = new HashMap<String, String>();
        map11.put("image", "cltl/style_pagerightleft.png");
        map11.put("text", "style_pagerightleft");
        this.addObject(map11);
        Map<String, String> map12 = new HashMap<String, String>();
        map12.put("image", "cltl/style_bookleftright.png");
        map12.put("text", "style_bookleftright");
        this.addObject(map12);
        Map<String, String> map13 = new HashMap<String, String>();
        map13.put("image", "cltl/style_bookrightleft.png");
        map13.put("text", "style_bookrightleft");
        this.addObject(map13);

        // The butterfly and bat pairs are entries 15 to 18.
        Map<String, String> map14 = new HashMap<String, String>();
        map14.put("image", "cltl/style_butterflyleftright.png");
        map14.put("text", "style_butterflyleftright");
        this.addObject(map14);
        Map<String, String> map15 = new HashMap<String, String>();
        map15.put("image", "cltl/style_butterflyrightleft.png");
        map15.put("text", "style_butterflyrightleft");
        this.addObject(map15);
        Map<String, String> map16 = new HashMap<String, String>();
        map16.put("image", "cltl/style_batleftright.png");
        map16.put("text", "style_batleftright");
        this.addObject(map16);
        Map<String, String> map17 = new HashMap<String, String>();
        map17.put("image", "cltl/style_batrightleft.png");
        map17.put("text", "style_batrightleft");
        this.addObject(map17);

        // The leaf pair closes the paired styles as entries 19 and 20.
        Map<String, String> map18 = new HashMap<String, String>();
        map18.put("image", "cltl/style_leafleftright.png");
        map18.put("text", "style_leafleftright");
        this.addObject(map18);
        Map<String, String> map19 = new HashMap<String, String>();
        map19.put("image", "cltl/style_leafrightleft.png");
        map19.put("text", "style_leafrightleft");
        this.addObject(map19);

        // Eight fourscreen entries, numbered 1 to 8 in order, with no rightleft counterparts.
        // map20 holds number 1, so each map suffix is the number plus 19.
        Map<String, String> map20 = new HashMap<String, String>();
        map20.put("image", "cltl/style_fourscreen1.png");
        map20.put("text", "style_fourscreen1");
        this.addObject(map20);
        Map<String, String> map21 = new HashMap<String, String>();
        map21.put("image", "cltl/style_fourscreen2.png");
        map21.put("text", "style_fourscreen2");
        this.addObject(map21);
        Map<String, String> map22 = new HashMap<String, String>();
        map22.put("image", "cltl/style_fourscreen3.png");
        map22.put("text", "style_fourscreen3");
        this.addObject(map22);
        Map<String, String> map23 = new HashMap<String, String>();
        map23.put("image", "cltl/style_fourscreen4.png");
        map23.put("text", "style_fourscreen4");
        this.addObject(map23);
        Map<String, String> map24 = new HashMap<String, String>();
        map24.put("image", "cltl/style_fourscreen5.png");
        map24.put("text", "style_fourscreen5");
        this.addObject(map24);
        Map<String, String> map25 = new HashMap<String, String>();
        map25.put("image", "cltl/style_fourscreen6.png");
        map25.put("text", "style_fourscreen6");
        this.addObject(map25);
        Map<String, String> map26 = new HashMap<String, String>();
        map26.put("image", "cltl/style_fourscreen7.png");
        map26.put("text", "style_fourscreen7");
        this.addObject(map26);
        // This is the last entry, the 28th; anything added after it lands at the end of the
        // catalog.
        Map<String, String> map27 = new HashMap<String, String>();
        map27.put("image", "cltl/style_fourscreen8.png");
        map27.put("text", "style_fourscreen8");
        this.addObject(map27);
    }
}
