/*
 * Opens LocalRecommendActivity with the top bar color as a decimal string extra under "topcolor";
 * any Exception or Throwable from starting it is swallowed.
 */
package com.beltabex.lib.recommend;

import android.app.Activity;
import android.content.Intent;

import com.beltabex.lib.recommend.local.LocalRecommendActivity;

public class RecommendApps {

    public static void recommend(Activity activity, int topBarColor) {
        try{
            Intent localRecIntent = new Intent(activity, LocalRecommendActivity.class);
            localRecIntent.putExtra("topcolor", String.valueOf(topBarColor));
            activity.startActivity(localRecIntent);
        }catch (Exception e){

        }catch(Throwable tha){

        }
    }

}
