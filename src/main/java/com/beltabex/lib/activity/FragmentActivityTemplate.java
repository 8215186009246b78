package com.beltabex.lib.activity;

import android.app.ProgressDialog;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.beltabex.lib.sysutillib.R;

/**
 * Base of the app's screens: a FragmentActivity with one modal "processing" dialog.
 */
public class FragmentActivityTemplate extends FragmentActivity {
	private ProgressDialog dlg;

	public void showProcessDialog() {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			runOnUiThread(new Runnable() {
				public void run() {
					showProcessDialog();
				}
			});
			return;
		}
		if (isFinishing() || (dlg != null && dlg.isShowing()))
			return;
		if (dlg == null) {
			dlg = new ProgressDialog(this);
			dlg.setMessage(getString(R.string.dlg_processing));
			dlg.setCancelable(false);
		}
		dlg.show();
	}

	public void dismissProcessDialog() {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			runOnUiThread(new Runnable() {
				public void run() {
					dismissProcessDialog();
				}
			});
			return;
		}
		try {
			if (dlg != null && dlg.isShowing())
				dlg.dismiss();
		} catch (Exception e) {
		}
	}

	@Override
	protected void onDestroy() {
		dismissProcessDialog();
		super.onDestroy();
	}
}
