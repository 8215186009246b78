/*
 * Base activity whose onCreate starts a Flurry session with this app's ID, then calls the
 * subclass's initViews and LoadAD in that order.
 */
package com.beltabex.lib.operation.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.beltabex.lib.activity.FragmentActivityTemplate;
import com.beltabex.lib.flurry.Flurry;
import com.beltabex.lib.flurry.FlurryAppIDs;

public abstract class ActivityTemplate extends FragmentActivityTemplate {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Flurry.startSession(this, FlurryAppIDs.getFlurryID(this));
        // Views are built first so that getADLinearLayout, reached through LoadAD, can return a
        // layout that already exists.
        initViews();
        LoadAD();
    }

    protected abstract void initViews();

    protected void LoadAD() {
        getADLinearLayout();
    }

    protected abstract LinearLayout getADLinearLayout();
}
