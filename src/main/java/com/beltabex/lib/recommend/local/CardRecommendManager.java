/*
 * Supplies recommendation entries as string maps, ordered so apps not yet installed come before
 * installed ones. It also holds package names from RecAppPacks, which removePacks can prune.
 * Ordering and install type use ShareOtherApp.isAppInstall, while the button label uses
 * OtherApp.isInstalled.
 */
package com.beltabex.lib.recommend.local;

import android.content.Context;

import com.beltabex.lib.otherapp.OtherApp;
import com.beltabex.lib.share.ShareOtherApp;
import com.beltabex.lib.sysoperation.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Title: 获取推荐列表数据
 */
public class CardRecommendManager {
    private Context mContext;
    private List<Map<String, String>> list;
    private List<String> packs;

    public CardRecommendManager(Context context) {
        mContext = context;
        // Starts empty; getData returns null whenever the list is empty, and the adapter's
        // getCount treats null as zero rows.
        list = new ArrayList<Map<String, String>>();
        packs = RecAppPacks.getPackages(mContext.getPackageName());
    }

    public List<Map<String, String>> getData() {
        list = orderByList(list);
        return list;
    }

    public void removePacks(List<String> pks) {
        String temp = "";
        // Each given name removes one matching entry from packs, so if a name is listed twice in
        // packs, one copy stays.
        for (int i = 0; i < pks.size(); i++) {
            temp = pks.get(i);
            if (packs.contains(temp)) {
                packs.remove(temp);
            }
        }
    }

    /**
     * Stable split by install state: [A installed, B not, C not] becomes [B, C, A], rebuilt inside
     * the same list object.
     */
    private List<Map<String, String>> orderByList(List<Map<String, String>> list) {
        if (list != null && list.size() > 0) {
            List<Map<String, String>> installList = new ArrayList<Map<String, String>>();
            List<Map<String, String>> notInstallList = new ArrayList<Map<String, String>>();
            for (int i = 0; i < list.size(); i++) {
                Map<String, String> map = list.get(i);
                // A missing key gives the string "null", which passes the null check in
                // HasInstallTheApp and is looked up as a package name.
                String packageName = String.valueOf(map.get("packageName"));
                boolean flag = HasInstallTheApp(packageName);
                if (flag) {
                    installList.add(map);
                } else {
                    notInstallList.add(map);
                }
            }
            list.clear();
            for (int i = 0; i < notInstallList.size(); i++) {
                list.add(notInstallList.get(i));
            }
            notInstallList.clear();
            for (int i = 0; i < installList.size(); i++) {
                list.add(installList.get(i));
            }
            installList.clear();

            return list;

        } else {
            return list = null;
        }
    }

    private String getDescText(int key) {
        String content = "";
        // Keys 1 to 5 pick a localized description; any other key gives an empty string.
        switch (key) {
            case 1:
                content = mContext.getResources().getString(
                        R.string.recommend_instasquare);
                break;
            case 2:
                content = mContext.getResources().getString(
                        R.string.recommend_lidow);
                break;
            case 3:
                content = mContext.getResources().getString(
                        R.string.recommend_blendpic);
                break;
            case 4:
                content = mContext.getResources().getString(
                        R.string.recommend_photomirror);
                break;
            case 5:
                content = mContext.getResources().getString(
                        R.string.recommend_instabox);
                break;
            default:

                break;
        }
        return content;
    }

    private int getInstallType(String packageName) {
        boolean flag = HasInstallTheApp(packageName);
        // 0 means installed and 1 means not installed.
        int temp = flag ? 0 : 1;
        return temp;
    }

    private boolean HasInstallTheApp(String packageName) {
        // Null is answered false without asking ShareOtherApp.
        if (packageName == null) {
            return false;
        }
        boolean flag = ShareOtherApp.isAppInstall(mContext, packageName);
        return flag;
    }

    private String getInstallText(String packageName) {
        String content = "";
        // Picks the open label for installed apps and the install label otherwise.
        Boolean flag = OtherApp.isInstalled(mContext, packageName);
        if (flag) {
            content = mContext.getResources().getString(R.string.recommend_open);
        } else {
            content = mContext.getResources().getString(
                    R.string.recommend_install);
        }
        return content;
    }

}
