/*
 * Builds a focusable popup menu from an inflated layout and wires each row to an action: showing a
 * rating dialog, sharing app text through ShareOtherApp, opening an Instagram profile, or starting
 * AboutActivity. The constructor must call initView before setContentView, because initView
 * creates the root FrameLayout that becomes the popup content. Every row handler uses the host
 * Activity kept at construction to look up strings and services and to start intents.
 */
package com.beltabex.mirrorart.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TableRow;

import com.beltabex.lib.feedback.Feedback;
import com.beltabex.lib.rate.pop.AppRate;
import com.beltabex.lib.share.ShareOtherApp;
import com.beltabex.lib.sysutillib.ScreenInfoUtil;
import com.beltabex.mirrorart.R;
import com.beltabex.mirrorart.activity.AboutActivity;

public class MenuPopWindow extends PopupWindow{	
	/**
	 * Activity used as the Context for inflation, string lookup and every startActivity call made
	 * by the rows.
	 */
	private Activity hostActivity;
	private ImageView img_warn;
	//布局中的条目视图
	private TableRow shareFrameLayout,feedbackFrameLayout,adjustFrameLayout,aboutFrameLayout,followFrameLayout;
	private FrameLayout mFrameout;
	private LayoutInflater inflater;
	private Feedback feedback;
	private boolean hasOpenFeedbackAlready = false;
	
	public MenuPopWindow(Activity context, final Feedback feedback, boolean hasOpenFeedbackAlready) {
		super(context);
		this.hostActivity = context;
		this.feedback = feedback;
		this.hasOpenFeedbackAlready = hasOpenFeedbackAlready;
		// Must run first: it assigns mFrameout, which setContentView below needs; calling it later
		// would pass null content.
		initView();
		
		
		//设置弹出窗体的View
        this.setContentView(mFrameout);
        //设置弹出窗体的宽
        this.setWidth(ScreenInfoUtil.dip2px(context, 210));
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可获得焦点
        this.setFocusable(true);
        // Together with focusable, lets a touch outside the popup dismiss it; the empty background
        // drawable below is what PopupWindow relies on for outside touches and the back key to
        // close it.
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        
	}
	
	public void initView(){
		inflater = (LayoutInflater) hostActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);   //实例化LayoutInflater对象
		mFrameout = (FrameLayout) inflater.inflate(R.layout.menu_popwindow, null);
		mFrameout.setFocusable(true);
		// Focus in touch mode lets the content view receive key events, so the menu key listener
		// below can fire.
		mFrameout.setFocusableInTouchMode(true);
		// 按菜单键时关闭弹出窗体
		mFrameout.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Acts only on key down, so one menu press dismisses once; returning false leaves
				// the event unconsumed for other handlers.
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					if (keyCode == KeyEvent.KEYCODE_MENU) {
						if(isShowing()){
							dismiss();
						}
					}
				}
				return false;
			}
		});
		adjustFrameLayout = (TableRow) mFrameout.findViewById(R.id.adjust_us);
		adjustFrameLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				    // Builds a fresh rating dialog on every tap, fills its texts from string
				    // resources, then shows it.
				    AppRate mAppRate=new AppRate(hostActivity);
					mAppRate.setMessage(hostActivity.getString(R.string.rate_msg));
					mAppRate.setBtOkText(hostActivity.getString(R.string.rate_ok));
					mAppRate.setBtCandelText(hostActivity.getString(R.string.rate_dismiss));
					mAppRate.setTitle(hostActivity.getString(R.string.rate_title));
					mAppRate.showRate();
				
			}
		});
		
		shareFrameLayout = (TableRow) mFrameout.findViewById(R.id.tr_shareapp);
		shareFrameLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Passes the app name and a promotional message to the sharing helper.
				ShareOtherApp.toOtherApp(hostActivity, null, "PhotoMirror", "PhotoMirror:the best app for photo's mirror effect.Get it from Google play:https://play.google.com/store/apps/details?id=com.example.mirrorapp");
			}
		});
		followFrameLayout = (TableRow) mFrameout.findViewById(R.id.follow_us);
		followFrameLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String string = "http://instagram.com/_u/exampleapp";
				// With Instagram installed, the intent is first pinned to its package; if that
				// launch throws, the same URI is opened without a package so any matching app can
				// handle it. Without Instagram, it goes straight to the unpinned intent.
				boolean isInstall = ShareOtherApp.isInstagramInstall(hostActivity);
				if(isInstall){
					try {
						Intent likeIng = new Intent(Intent.ACTION_VIEW,Uri.parse(string));
						likeIng.setPackage("com.instagram.android");
						hostActivity.startActivity(likeIng);
					} catch (Exception e) {
						Uri uri = Uri.parse(string);
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						hostActivity.startActivity(intent);
					}
				}else{
					Uri uri = Uri.parse(string);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					hostActivity.startActivity(intent);
				}
			}
		});
		aboutFrameLayout = (TableRow) mFrameout.findViewById(R.id.about_us);
		aboutFrameLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Explicit intent to AboutActivity, started from the host so the new screen stacks
				// on top of it.
				Intent intent = new Intent(hostActivity, AboutActivity.class);
				hostActivity.startActivity(intent);
			}
		});
	}
	
}
