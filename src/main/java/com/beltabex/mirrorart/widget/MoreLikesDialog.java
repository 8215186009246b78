/*
 * Shows a dialog without a title bar for editing a caption text, prefilled from stored settings,
 * and reports the result to a callback. Confirming passes the text to back and saves it under
 * "morelikes". Declining calls no and stores "isnoneed" as "yes". Both paths then dismiss the
 * dialog. Once the views are set up, a one-shot timer opens the soft keyboard on the text field.
 */
package com.beltabex.mirrorart.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.beltabex.lib.store.StoreUtil;
import com.beltabex.mirrorart.Application.MirrorArtApplication;
import com.beltabex.mirrorart.R;

import java.util.Timer;
import java.util.TimerTask;

public class MoreLikesDialog extends Dialog {
EditText etlikes;
	private OnCustomDialogListener customDialogListener;
	
	/**
	 * The callback receives the text before it is saved, and dismiss runs last.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			customDialogListener.back(String.valueOf(etlikes.getText()));
			StoreUtil.save(MirrorArtApplication.getContext(), "Setting", "morelikes", String.valueOf(etlikes.getText()));
			dismiss();
			
		}
	};

	/**
	 * The name argument is not stored; only the callback is kept.
	 */
	public MoreLikesDialog(Context context, String name, OnCustomDialogListener customDialogListener) {
		super(context);
		this.customDialogListener = customDialogListener;
		
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must come before setContentView, because requesting a window feature after the content
		// is set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_more_likes);
		
		etlikes = (EditText) findViewById(R.id.edit);
		
		Button clickBtn = (Button) findViewById(R.id.clickbtn);
		clickBtn.setOnClickListener(clickListener);
		Button noBtn = (Button) findViewById(R.id.nobtn);
		noBtn.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				customDialogListener.no();
				StoreUtil.save(MirrorArtApplication.getContext(), "Setting", "isnoneed", "yes");
				dismiss();
				
			}
		});
		etlikes.setFocusable(true);
		etlikes.setFocusableInTouchMode(true);
		etlikes.requestFocus();
		String strvalue=StoreUtil.get(MirrorArtApplication.getContext(), "Setting", "morelikes");
		// A null or empty stored value falls back to a built-in default caption, so the field
		// always opens with text.
		if(strvalue==null||strvalue.equals("")){
			strvalue="(Made with#photomirror )App from@exampledev#like#emoji#followme#tagsforlikes#selfie#follow4follow#repost#instasquare#lidow#followback#makeup#shoutout";
		}
		etlikes.setText(strvalue);
		// The task runs once after 118 ms on the timer's own thread; cancelling the timer inside
		// run ends that thread after the single call.
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {				

	        @Override
	        public void run()
	        {
	            InputMethodManager inputManager = (InputMethodManager)
	            		etlikes.getContext().
	                    getSystemService(Context.INPUT_METHOD_SERVICE);
	            inputManager.showSoftInput(etlikes, 0);
	            timer.cancel();

	        }
	    }, 118);
	}
	

	
	public interface OnCustomDialogListener {
		public void back(String str);
		public void no();
	}
}
