/*
 * Activity base with one lazily created, non-cancelable progress dialog; showProcessDialog and
 * dismissProcessDialog post to the UI thread, so either may be called from a worker thread.
 */
package com.beltabex.lib.activity;

import android.app.ProgressDialog;
import android.support.v4.app.FragmentActivity;

import com.beltabex.lib.sysutillib.R;

/**
 * Base of the app's screens: a FragmentActivity with one modal "processing" dialog.
 */
public class FragmentActivityTemplate extends FragmentActivity {
	private ProgressDialog dlg;

	public void showProcessDialog() {
		runOnUiThread(new Runnable() {
			public void run() {
				// Skips when finishing or already showing, so repeated calls never stack dialogs.
				if (isFinishing() || (dlg != null && dlg.isShowing()))
					return;
				if (dlg == null) {
					dlg = new ProgressDialog(FragmentActivityTemplate.this);
					dlg.setMessage(getString(R.string.dlg_processing));
					dlg.setCancelable(false);
				}
				dlg.show();
			}
		});
	}

	public void dismissProcessDialog() {
		runOnUiThread(new Runnable() {
			public void run() {
				try {
					if (dlg != null && dlg.isShowing())
						dlg.dismiss();
				} catch (Exception e) {
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		// On the UI thread this dismisses at once, before teardown.
		dismissProcessDialog();
		super.onDestroy();
	}
}
