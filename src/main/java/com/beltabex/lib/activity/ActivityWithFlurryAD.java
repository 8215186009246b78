/*
 * Starts a Flurry session, builds the views, then loads an ad, in that order, during onCreate.
 * Subclasses supply the views and the ad container.
 */
package com.beltabex.lib.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.beltabex.lib.flurry.Flurry;
import com.beltabex.lib.flurry.FlurryAppIDs;

/**
 * 方便使用Flurry的Activity框架模版
 *
 */
public abstract class ActivityWithFlurryAD extends FragmentActivityTemplate{
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The session starts before initViews, so anything a subclass does while building its views
    // already runs inside it.
    Flurry.startSession(this, FlurryAppIDs.getFlurryID(this));
    
    initViews();
    
    // This runs after initViews, so a view that getADLinearLayout returns can already exist.
    LoadAD();
  }
  
  protected abstract void initViews();
  
  protected void LoadAD(){
    // The layout that comes back is not kept, so a subclass must override LoadAD to fill it.
    getADLinearLayout();
  }

  protected abstract LinearLayout getADLinearLayout();
}
