/*
 * Gives fragments an Activity-like API. onCreateView stores the inflater and container, then runs
 * three subclass hooks in a fixed order and returns whatever view they inflated. setContentView
 * and findViewById work on that root view, and finish removes the fragment from its host activity
 * after a short delay.
 */
package com.beltabex.photoeditor.crop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class LidowFragmentFather extends Fragment {

	private int requestCode = -1;
	private int resultCode = -1;
	private Handler handler;
	private Intent intent;
	private ViewGroup container;
	private LayoutInflater inflater;
	protected View rootView;
	protected int screenWidthDp;
	protected int screenHeightDp;
	protected int imageContentWidth;
	protected int imageContentHeight;

	public LidowFragmentFather() {
		// The no-argument Handler is bound to the looper of the thread that constructs the
		// fragment, normally the main thread, so finish's delayed removal runs there.
		handler = new Handler();
	}

	public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
		this.inflater = inflater;
		this.container = container;
		// The order matters: initContentView must call setContentView, or rootView stays null and
		// onCreateView returns no view; measureNoAd runs after the views exist.
		initIntentParam();
		initContentView();
		measureNoAd();
		return rootView;
	}

	protected abstract void initIntentParam();
	protected abstract void initContentView();
	protected abstract void measureNoAd();

	/**
	 * The inflater is only set inside onCreateView, so this must be called from the hooks.
	 * attachToRoot is false because the fragment manager attaches the returned view itself.
	 */
	protected void setContentView(int layoutResId) {
		this.rootView = inflater.inflate(layoutResId, container, false);
	}

	protected Intent getIntent() {
		return intent;
	}

	public void setIntentAndResult(Intent intent, int requestCode) {
		this.intent = intent;
		this.requestCode = requestCode;
	}

	public void setIntent(Intent intent) {
		this.intent = intent;
	}

	/**
	 * Returns null until setContentView has run.
	 */
	protected View findViewById(int id) {
		if (rootView != null) {
			return rootView.findViewById(id);
		}
		return null;
	}

	protected void setResult(int resultCode, Intent intent) {
		this.resultCode = resultCode;
	}

	protected void finish() {
		// The activity is captured now because getActivity() can return null once the fragment is
		// detached, before the delayed runnable runs.
		final FragmentActivity activity = getActivity();
		if (resultCode != -1) {

		}

		if (handler != null) {
			// Removal happens 200 ms later. Any exception from the transaction, such as committing
			// after the activity saved its state, is printed and swallowed.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					try {
						FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
						ft.remove(LidowFragmentFather.this);
						ft.commit();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}, 200);
		}
	}

	protected void  showProcessDialog() {
	}

	protected void dismissProcessDialog() {
	}
}
