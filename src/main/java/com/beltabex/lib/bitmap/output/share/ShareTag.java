/*
 * Builds hashtag strings for sharing from localized string resources, and picks a default hashtag
 * from the running app's package name. The static fields start as null and are filled by initTag.
 */
package com.beltabex.lib.bitmap.output.share;

import android.app.Activity;
import android.content.Context;

import com.beltabex.lib.packages.AppPackages;
import com.beltabex.lib.sysutillib.R;

/**
 * 
 * 用于分享时，添加到EditText中的默认的Hashtag标签
 */
public class ShareTag {
  public static String caesarApp = null;
  public static String squareartTag = null;
  public static String mirrorartTag = null;
  /**                          
   * 初始化 caesarApp, squareartTag and mirrorartTag
   */
  public static void initTag(Context context){
    // A null caesarApp marks that initTag has not yet run, because getDefaultTag checks only this
    // field.
    caesarApp = context.getResources().getString(R.string.tag_app_from) + "@sampleapp ";

    String tag_made_with = context.getResources().getString(R.string.tag_made_with);
    // The resource text goes inside the brackets, so the result is "(" + tag_made_with +
    // "#squareart )".
    squareartTag = "(" + tag_made_with + "#squareart )";
    mirrorartTag = "(" + tag_made_with + "#mirrorart )";
  }
  
  public static String getDefaultTag(Activity activity){
    String mPkg = activity.getPackageName();
    // The fields are filled only on the first call, and only when initTag has not already run.
    if(caesarApp == null){
      initTag( activity );
    }
    AppPackages appPackages = new AppPackages();
    if( mPkg.equals(appPackages.getSquareArtPackage()) ){
      return "#squareart";
    }else if( mPkg.equals(appPackages.getPhotomirrorPackage())){
      return "#photomirror";
    }else{
      // Any package that matches neither app gets an empty tag.
      return "";
    }
  }
}
