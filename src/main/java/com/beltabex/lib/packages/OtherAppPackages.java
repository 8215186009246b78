/*
 * Holds the Android package identifiers of the store app and several social and messaging apps as
 * public static strings.
 */
package com.beltabex.lib.packages;

public class OtherAppPackages {
    /**
     * None of these fields is final, so any code can reassign one and every later reader sees the
     * new value.
     */
    public static String googleplayPackage = "com.android.vending";
    public static String instagramPackage = "com.instagram.android";
    public static String facebookPackage = "com.facebook.katana";
    public static String twitterPackage = "com.twitter.android";
    public static String linePackage = "jp.naver.line.android";
    public static String whatsappPackage = "com.whatsapp";
    public static String tumblrPackage = "com.tumblr";
    public static String weiboPackage = "com.sina.weibo";
    public static String qqPackage = "com.tencent.mobileqq";
    public static String qzonePackage = "com.qzone";
    public static String weChat = "com.tencent.mm";
}
