/*
 * Builds the filter picker's fourteen entries for ImageAdapter. Each entry is a map with an
 * "image" asset path under filter/icon/ and a "text" key, passed to addObject in the order
 * written. The icon folder is chosen from the default locale once, during construction, so the
 * icons do not follow a later locale change.
 */
package com.beltabex.mirrorart.manager.resource.mirror;

import android.content.Context;

import com.beltabex.mirrorart.view.custome.ImageAdapter;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FilterAdapter extends ImageAdapter{

    public FilterAdapter(Context context){
        super(context);
        // en/ is the fallback for every language other than Chinese.
        String strLanguage = "en/";
        String strCode = Locale.getDefault().getLanguage();
        String strCountryCode = Locale.getDefault().getCountry();
        // Chinese defaults to tw/, and only the country CN switches it to cn/. For example, zh_CN
        // gives filter/icon/cn/yuan_tu.png, zh_TW and zh_HK give the tw/ path, and fr_FR gives
        // en/. The country is only checked when the language is zh.
        if((strCode.compareTo("zh")==0)){
            strLanguage = "tw/";
            if((strCountryCode.compareTo("CN")==0)){
                strLanguage = "cn/";
            }
        }
        // Only the image path depends on the locale; the text keys are the same in every language.
        // The entry with key filter_no takes position 0 and the rest follow in this order, so
        // inserting an entry shifts the positions of every later filter.
        Map<String, String> scale = new HashMap<String, String>();
        scale.put("image","filter/icon/" + strLanguage + "yuan_tu.png");
        scale.put("text","filter_no");
        this.addObject(scale);

        Map<String, String> scale1 = new HashMap<String, String>();
        scale1.put("image","filter/icon/" + strLanguage + "zi_ran.png");
        scale1.put("text","filter_amaro");
        this.addObject(scale1);

        Map<String, String> scale2 = new HashMap<String, String>();
        scale2.put("image","filter/icon/" + strLanguage + "lan_diao.png");
        scale2.put("text","filter_rise");
        this.addObject(scale2);

        Map<String, String> scale3 = new HashMap<String, String>();
        scale3.put("image","filter/icon/" + strLanguage + "a_bao.png");
        scale3.put("text","filter_abao");
        this.addObject(scale3);

        Map<String, String> scale4 = new HashMap<String, String>();
        scale4.put("image","filter/icon/" + strLanguage + "xiao_zhen.png");
        scale4.put("text","filter_hudson");
        this.addObject(scale4);

        Map<String, String> scale5 = new HashMap<String, String>();
        scale5.put("image","filter/icon/" + strLanguage + "lomo.png");
        scale5.put("text","filter_willow");
        this.addObject(scale5);

        Map<String, String> scale6 = new HashMap<String, String>();
        scale6.put("image","filter/icon/" + strLanguage + "ri_xi.png");
        scale6.put("text","filter_rixi");
        this.addObject(scale6);

        Map<String, String> scale7 = new HashMap<String, String>();
        scale7.put("image","filter/icon/" + strLanguage + "hei_bai.png");
        scale7.put("text","filter_xpro2");
        this.addObject(scale7);

        Map<String, String> scale8 = new HashMap<String, String>();
        scale8.put("image","filter/icon/" + strLanguage + "wei_mei.png");
        scale8.put("text","filter_brannan");
        this.addObject(scale8);

        Map<String, String> scale9 = new HashMap<String, String>();
        scale9.put("image","filter/icon/" + strLanguage + "shen_lan.png");
        scale9.put("text","filter_toaster");
        this.addObject(scale9);

        Map<String, String> scale10 = new HashMap<String, String>();
        scale10.put("image","filter/icon/" + strLanguage + "qing_xin.png");
        scale10.put("text","filter_inkwell");
        this.addObject(scale10);

        Map<String, String> scale11 = new HashMap<String, String>();
        scale11.put("image","filter/icon/" + strLanguage + "fen_nen.png");
        scale11.put("text","filter_kelvin");
        this.addObject(scale11);

        Map<String, String> scale12 = new HashMap<String, String>();
        scale12.put("image","filter/icon/" + strLanguage + "qiu_se.png");
        scale12.put("text","filter_1977");
        this.addObject(scale12);

        Map<String, String> scale13 = new HashMap<String, String>();
        scale13.put("image","filter/icon/" + strLanguage + "hui_yi.png");
        // Last entry, at position 13.
        scale13.put("text","filter_huiyi");
        this.addObject(scale13);
    }

}
