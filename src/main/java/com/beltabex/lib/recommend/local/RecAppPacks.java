/*
 * Both methods return a new, empty, modifiable ArrayList whatever the argument, so
 * CardRecommendManager starts with no package names to prune.
 */
package com.beltabex.lib.recommend.local;

import com.beltabex.lib.packages.AppPackages;

import java.util.ArrayList;
import java.util.List;

public class RecAppPacks {


    public static List<String> getPackages(String appPackage) {
        List<String> recommends = new ArrayList<String>();
        AppPackages appPackages = new AppPackages();
        return recommends;
    }

    public static List<String> getXSplashPackages() {

        List<String> recommends = new ArrayList<String>();
        AppPackages appPackages = new AppPackages();
        return recommends;
    }
}
