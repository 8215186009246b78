package com.beltabex.mirrorart.activity;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.beltabex.lib.activity.FragmentActivityTemplate;

/** A screen with no title bar and no status bar; subclasses set their content view. */
public class FullSizeScreenActivity extends FragmentActivityTemplate {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
	}
}
