/*
 * Shows a rating prompt whose title, message and button texts come from the setters.
 */
package com.beltabex.lib.rate.pop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.beltabex.lib.rate.RateAgent;

/* Asks the user to rate the app; OK rates through RateAgent, cancel just closes. */
public class AppRate {
	private final Activity activity;
	private String title, message, btOkText, btCancelText;

	public AppRate(Activity activity) {
		this.activity = activity;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setBtOkText(String text) {
		btOkText = text;
	}

	public void setBtCandelText(String text) {
		btCancelText = text;
	}

	/**
	 * Each call builds a new dialog from the current texts, so setters must run first; a text
	 * never set is passed as null.
	 */
	public void showRate() {
		new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
				.setPositiveButton(btOkText, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						RateAgent.rate(activity);
					}
				}).setNegativeButton(btCancelText, null).show();
	}
}
