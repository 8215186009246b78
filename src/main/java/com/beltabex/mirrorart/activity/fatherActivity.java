/*
 * Base activity that keeps the single shared banner in MirrorArtApplication.adView in step with
 * the activity lifecycle and reports sessions to Umeng analytics. onPause always hides the banner,
 * while onResume shows it again only if isShowAd is true. ShowAd and HideAd update that flag, so
 * the choice survives a pause and resume.
 */
package com.beltabex.mirrorart.activity;

import android.view.View;

import com.beltabex.lib.activity.FragmentActivityTemplate;
import com.beltabex.mirrorart.Application.MirrorArtApplication;
import com.umeng.analytics.MobclickAgent;

public class fatherActivity extends FragmentActivityTemplate {
	/**
	 * Subclasses clear this to leave the banner as it is when they are destroyed.
	 */
	protected  boolean isDestroyHideAD = true;
	boolean isShowAd = true;
	@Override
	protected void onResume() {
		super.onResume();
		if (MirrorArtApplication.adView != null && isShowAd) {
			MirrorArtApplication.adView.setVisibility(View.VISIBLE);
		}
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (MirrorArtApplication.adView != null) {
			MirrorArtApplication.adView.setVisibility(View.INVISIBLE);
		}
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (MirrorArtApplication.adView != null && isDestroyHideAD) {
			MirrorArtApplication.adView.setVisibility(View.INVISIBLE);
		}
	}
	public void ShowAd(){
		if(MirrorArtApplication.adView != null){
		 MirrorArtApplication.adView.setVisibility(View.VISIBLE);
		 isShowAd = true;
		}

	}
	public void HideAd(){
		if (MirrorArtApplication.adView != null) {
			MirrorArtApplication.adView.setVisibility(View.INVISIBLE);
			isShowAd = false;
		}
	}
}
