/*
 * Static entry points that open CardRecommendActivity. They pass the top bar color, plus either a
 * text color or a native ad id, as Intent string extras; any failure to start the activity is
 * caught and not rethrown.
 */
package com.beltabex.lib.recommend;

import android.app.Activity;
import android.content.Intent;

import com.beltabex.lib.recommend.local.CardRecommendActivity;

public class CardRecommendApps {

    public static void recommend(Activity activity, int topBarColor, int topColorTextColor) {
        try{
            Intent cardIntent = new Intent(activity, CardRecommendActivity.class);
            // Colors are sent as decimal strings, so 0xff000000 travels as "-16777216" and
            // Integer.parseInt in the activity reads it back unchanged.
            cardIntent.putExtra("topcolor", String.valueOf(topBarColor));
            cardIntent.putExtra("textcolor", String.valueOf(topColorTextColor));
            activity.startActivity(cardIntent);
        }catch(Exception e){
            e.printStackTrace();
        }catch(Throwable tha){

        }
    }

    public static void recommend(Activity activity, int topBarColor) {
        try{
            Intent cardIntent = new Intent(activity, CardRecommendActivity.class);
            cardIntent.putExtra("topcolor", String.valueOf(topBarColor));
            activity.startActivity(cardIntent);
        }catch(Exception e){
            e.printStackTrace();
        }catch(Throwable tha){

        }
    }

    /**
     * Unlike the other two, this method swallows failures without printing a stack trace.
     */
    public static void recommendWithFacebookAd(Activity activity, int topBarColor, String facebookNativeAdId) {
        try{
            Intent cardIntent = new Intent(activity, CardRecommendActivity.class);
            cardIntent.putExtra("topcolor", String.valueOf(topBarColor));
            cardIntent.putExtra("nativeAdId", facebookNativeAdId);
            activity.startActivity(cardIntent);

        }catch (Exception e){

        }catch(Throwable tha){

        }
    }
}
