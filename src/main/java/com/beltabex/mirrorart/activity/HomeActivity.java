/*
 * Runs the app's home screen: a splash image that fades into a two-sided sliding layout, tiles
 * that open the photo picker in mirror, fragment or prettify mode, a collage tile, a gift tile, a
 * settings pop-up menu, and a grid of puzzle effects. onCreate builds the views through initView
 * and does one-time cache cleanup. onStart and onStop load and recycle the full-screen background
 * and splash bitmaps, so those bitmaps are held only while the screen is visible. The picker mode
 * travels as an enum ordinal in the "mode" extra. A chosen puzzle is handed over through the
 * application object rather than through the intent.
 */
package com.beltabex.mirrorart.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltabex.effect.data.EffectGridAdapter;
import com.beltabex.effect.data.EffectMaterialManager;
import com.beltabex.lib.activity.FragmentActivityTemplate;
import com.beltabex.lib.bitmap.BitmapUtil;
import com.beltabex.lib.feedback.Feedback;
import com.beltabex.lib.onlinestore.resource.manager.ClearCacheMaterial;
import com.beltabex.lib.onlinestore.resource.manager.ClearSDMaterialFile;
import com.beltabex.lib.puzzle.Puzzle;
import com.beltabex.lib.puzzle.PuzzleParser;
import com.beltabex.lib.rate.RateAgent;
import com.beltabex.lib.reqdata.RecData_Dynamic;
import com.beltabex.lib.share.ShareOtherApp;
import com.beltabex.lib.store.StoreUtil;
import com.beltabex.lib.sysutillib.PreferencesUtil;
import com.beltabex.lib.sysutillib.ScreenInfoUtil;
import com.beltabex.mirrorart.Application.MirrorArtApplication;
import com.beltabex.mirrorart.R;
import com.beltabex.mirrorart.manager.resource.PuzzleRes;
import com.beltabex.mirrorart.menu.MenuPopWindow;
import com.beltabex.mirrorart.view.BidirSlidingLayout;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.InputStream;

public class HomeActivity extends FragmentActivityTemplate{
	private ImageView img_gift;
	        
	private FrameLayout f_mirror,f_collage,f_fragment,f_prettify;

	private ImageView img_setting;
	/**
	 * Set in initView from the stored feedback_time value and passed to MenuPopWindow when the
	 * menu is built.
	 */
	private boolean hasOpenFeedbackAlready = false;
	
	/**
	 * The picker activity reads these values by ordinal in a 0/1/2 switch, so reordering or
	 * inserting constants changes which editor each tile opens.
	 */
	public enum ActivitySelectMode {
		MIRROR_PICK_IMAGE,
		FRAGMENT_PICK_IMAGE,
		PRETTIFY_PICK_IMAGE;
	}


	/**
	 * Main-thread handler used to delay the splash fade on the first resume.
	 */
	Handler handler = new Handler();

	private EffectGridAdapter mAdapter;
	private EffectMaterialManager resManager;
	private GridView gridview;

	BidirSlidingLayout bidirSldingLayout;


	private MenuPopWindow popMenu = null;
	private Feedback feedback;
	private TextView tx_version;

	/**
	 * Both bitmaps are decoded from assets and recycled in onStart and onStop; they are null while
	 * the activity is stopped.
	 */
	Bitmap bmpBg;
	Bitmap startpageBitmap;
	private ImageView img_bg;
	private ImageView vw_startpage;

	/**
	 * True only until the first onResume after onCreate, so the delayed splash fade runs once per
	 * activity instance.
	 */
	private boolean isCreate=true;
	/**
	 * Set from the "backhome" extra; when true, the splash view is hidden at once and its bitmap
	 * is never loaded in onStart.
	 */
	private boolean isShareBack=false;

	int mCurrentSelectPos = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		isCreate=true;
		setContentView(R.layout.activity_home_page_new);


		// A failure building Feedback is ignored and leaves feedback null; onResume checks for
		// null before using it.
		try{
			feedback = new Feedback(this);
			feedback.getMessage();

		}catch (Exception e) {
		}



		// Runs after Feedback is created because MenuPopWindow receives the feedback instance when
		// it is built here. It must also run before the next lines, since it assigns img_bg and
		// vw_startpage.
		initView();


		// load background
		bmpBg = BitmapUtil.getImageFromAssetsFile(getResources(),
				"main_page_bg.jpg");
		img_bg.setImageBitmap(bmpBg);
		
		
		isShareBack=getIntent().getBooleanExtra("backhome", false);
		if (isShareBack) {
			vw_startpage.setVisibility(View.INVISIBLE);
		}
		
		MirrorArtApplication app = (MirrorArtApplication)getApplication();
		app.isShowAdBannerFlag();

		 // clear effect and sticker online cache material
        if(ClearCacheMaterial.isFitTimeConditon(this))
        {
        	ClearCacheMaterial.clearCache(this);
        }
        
        // clear SD material files only once
        if (PreferencesUtil.get(this, "temp", "online_store_sd_material_clear") == null)
        {
        	ClearSDMaterialFile.clearFile(this);
        	PreferencesUtil.save(this, "temp", "online_store_sd_material_clear", "yes");
        }
	}

	
	
	@Override
	protected void onStart() {
		super.onStart();
		
		// onStart also runs after onCreate, so the background loaded there is released and decoded
		// again here. Each view is detached from its bitmap before recycle so it never draws a
		// recycled bitmap.
		img_bg.setImageBitmap(null);
		if (bmpBg != null && !bmpBg.isRecycled())
			bmpBg.recycle();
		bmpBg = null;
		
		vw_startpage.setImageBitmap(null);
		if (startpageBitmap != null && !startpageBitmap.isRecycled())
			startpageBitmap.recycle();
		startpageBitmap = null;

		// load background
		bmpBg = BitmapUtil.getImageFromAssetsFile(getResources(),
			"main_page_bg.jpg");
		img_bg.setImageBitmap(bmpBg);
		
		if (!isShareBack) {
			startpageBitmap = BitmapUtil.getImageFromAssetsFile(getResources(),
					"img_startpage.jpg");
			vw_startpage.setImageBitmap(startpageBitmap);
		}
		
		// Keeps the shared ad view hidden on this screen; the same check repeats in onResume and
		// onPause.
		if (MirrorArtApplication.adView != null)//没有广告的会是null
			MirrorArtApplication.adView.setVisibility(View.INVISIBLE);
	}

	
	@Override
	public void onDestroy() {
		
		
		try
		{
			
			// Each temp-file delete sits in its own try, so a failure on the first path does not
			// skip the second. Both blocks catch Throwable, so nothing here can stop
			// super.onDestroy from running.
			String path = Environment.getExternalStoragePublicDirectory(
					Environment.DIRECTORY_PICTURES).toString();
			path += "/.tmp/" + "imgtmp1280";
		
			File file = new File(path);

			if (file.exists()) {
				file.delete();
			}
		}
		catch (Exception e) {
		}
		catch (Throwable t) {
		}
		
		
		try
		{
		//delete camera file
		File fdeleteCamera = new File(Environment
				.getExternalStorageDirectory().getPath() + "/.tmpb/"
				+ "capture.jpg");
		if (fdeleteCamera != null && fdeleteCamera.exists()) {
			fdeleteCamera.delete();
		}
		}
		catch (Exception e) {
		}
		catch (Throwable t) {
		}
		
		
		super.onDestroy();
	}



	@Override
	protected void onStop() {
		super.onStop();
		
		// Mirrors onStart: releases both full-screen bitmaps while the activity is not visible,
		// and onStart reloads them.
		img_bg.setImageBitmap(null);
		if (bmpBg != null && !bmpBg.isRecycled())
			bmpBg.recycle();
		bmpBg = null;
		
		vw_startpage.setImageBitmap(null);
		if (startpageBitmap != null && !startpageBitmap.isRecycled())
			startpageBitmap.recycle();
		startpageBitmap = null;
	}



	@Override
	protected void onResume() {
		super.onResume();
		
		if (feedback != null) {
			feedback.getMessage();
		}
		
		RecData_Dynamic.loadRecData("android_MirrorArt",HomeActivity.this);


		// On the first resume: wait 1600 ms, fade the splash out over 800 ms, then open the left
		// panel of the sliding layout. Later resumes just hide the splash.
		if (isCreate) {
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					AlphaAnimation myAnimation_Alpha = new AlphaAnimation(1.0f, 0.0f);
					myAnimation_Alpha.setDuration(800); // ms
					vw_startpage.startAnimation(myAnimation_Alpha);
					vw_startpage.setVisibility(View.INVISIBLE);

					// Errors while opening the panel are swallowed so a layout failure cannot
					// crash the delayed callback.
					try {

						bidirSldingLayout.initShowLeftState();
						bidirSldingLayout.scrollToLeftMenu(-100);

					} catch (Exception e) {
					} catch (Throwable t) {
					}

				}
			}, 1600);
		} else {
			vw_startpage.setVisibility(View.INVISIBLE);
		}
		isCreate=false;
		

		// When there is no ad view yet, the application is asked again through isShowAdBannerFlag,
		// as onCreate does.
		if (MirrorArtApplication.adView != null)//没有广告的会是null
			MirrorArtApplication.adView.setVisibility(View.INVISIBLE);
		else {

			MirrorArtApplication app = (MirrorArtApplication)getApplication();
			app.isShowAdBannerFlag();
		}

		MobclickAgent.onResume(this);
	}


	@Override
	protected void onPause() {
		super.onPause();

		if (MirrorArtApplication.adView != null) //没有广告的会是null
			MirrorArtApplication.adView.setVisibility(View.INVISIBLE);

		MobclickAgent.onPause(this);
	}

	
	
	/**
	 * Opens the store page for appid with a market: URI and falls back to the web store page when
	 * no app handles that scheme; other exceptions are ignored.
	 */
	protected void loadAppStore(String appid) {
			try {
			        startActivity(new Intent(Intent.ACTION_VIEW, Uri
			                        .parse("market://details?id=" + appid)));
			}catch (ActivityNotFoundException e) {
			         startActivity(new Intent(Intent.ACTION_VIEW,
			                         Uri.parse
			                         ("http://play.google.com/store/apps/details?id="+appid)));
			}
			catch (Exception e) {
			}
		}

	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back with the left panel hidden opens the panel and returns without calling super, so
		// the press is absorbed; a back press while the panel is shown reaches the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if( !bidirSldingLayout.isLeftLayoutVisible() )
			{
				bidirSldingLayout.initShowLeftState();
				bidirSldingLayout.scrollToLeftMenu();
				return false;
			}
			else {
				return super.onKeyDown(keyCode, event);
			}
		}
		return super.onKeyDown(keyCode, event);
	}


	public void initView() {
		
			// The label shows "V" plus versionName, e.g. "V2.1" for versionName 2.1; it keeps its
			// layout text when getVersion returns null.
			tx_version = (TextView)findViewById(R.id.tx_version);
			String ver = getVersion();
			if(null!= ver)
				tx_version.setText("V"+ver);
		
			f_mirror = (FrameLayout) findViewById(R.id.f_mirror);
			f_mirror.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {

						// show dialog
						if (!RateAgent.active2(HomeActivity.this, feedback)) {
							Intent intent = new Intent(HomeActivity.this, MySinglePhotoSelectorActivity.class);
							intent.putExtra("mode", ActivitySelectMode.MIRROR_PICK_IMAGE.ordinal());
							startActivity(intent);
							}
				}
			});
			
			f_fragment = (FrameLayout) findViewById(R.id.f_fragment);
			f_fragment.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					
					// show dialog
					if (!RateAgent.active2(HomeActivity.this, feedback)) {
						Intent intent = new Intent(HomeActivity.this, MySinglePhotoSelectorActivity.class);
						intent.putExtra("mode", ActivitySelectMode.FRAGMENT_PICK_IMAGE.ordinal());
						startActivity(intent);
						}
				}
			});
			
			
			f_collage = (FrameLayout) findViewById(R.id.f_collage);
			f_collage.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// Collage skips the rating gate and the mode extra and opens its own
					// multi-photo selector.
					Intent intent = new Intent(HomeActivity.this, CollageMultiPhotoSelectorActivity.class);
					startActivity(intent);
				}
			});
			
			
			f_prettify = (FrameLayout) findViewById(R.id.f_prettify);
			f_prettify.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					
					// show dialog
					if (!RateAgent.active2(HomeActivity.this, feedback)) {
						Intent intent = new Intent(HomeActivity.this, MySinglePhotoSelectorActivity.class);
						intent.putExtra("mode", ActivitySelectMode.PRETTIFY_PICK_IMAGE.ordinal());
						startActivity(intent);
						}
				}
			});

			
			
			img_gift = (ImageView) findViewById(R.id.imgGift_temp);
			img_gift.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(HomeActivity.this, RecommendActivity.class);
					startActivity(intent);
				}
			});
			
			
			
			img_setting = (ImageView) findViewById(R.id.img_setting);
			img_setting.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Toggles the menu; when shown, it drops from the button shifted 2 dp right
					// and 240 dp up.
					if (popMenu.isShowing()) {
						popMenu.dismiss();
					} else {
						popMenu.showAsDropDown(v, ScreenInfoUtil.dip2px(HomeActivity.this, 2), -ScreenInfoUtil.dip2px(HomeActivity.this, 240));
						}
					}
			});
			
			img_bg = (ImageView) findViewById(R.id.img_bg);
			
			
			// The gift badge is hidden only when all four apps checked by HasInstallAllTheApp are
			// installed.
			ImageView img_giftwarn = (ImageView) findViewById(R.id.imgGift_warn);
			if (HasInstallAllTheApp())
				img_giftwarn.setVisibility(View.INVISIBLE);
			
			
			ImageView img_settingWarn = (ImageView) findViewById(R.id.imgSetting_warn);
			// A stored value equal to "Opend" marks feedback as already opened; that flag is
			// handed to MenuPopWindow below.
			String strvalue = StoreUtil
					.get(MirrorArtApplication.getContext(), "feedback_time", "saveValue");
			if (strvalue != null
					&& strvalue.compareTo("Opend") == 0) {
				img_settingWarn.setVisibility(View.INVISIBLE);
				hasOpenFeedbackAlready = true;
			} else {
				img_settingWarn.setVisibility(View.INVISIBLE);
				hasOpenFeedbackAlready = false;
			}
			
			popMenu = new MenuPopWindow(this, feedback, hasOpenFeedbackAlready);
			
			vw_startpage = (ImageView) findViewById(R.id.vw_startpage);
			
			
			
			// Toggles the left panel: slides back to the content when the panel is visible,
			// otherwise resets and opens it. bidirSldingLayout is read at click time, so assigning
			// it below is enough.
			View bt_back = findViewById(R.id.button_back);
			bt_back.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if( bidirSldingLayout.isLeftLayoutVisible() )
					{
						bidirSldingLayout.scrollToContentFromLeftMenu();
					}
					else
					{
						bidirSldingLayout.initShowLeftState();
						bidirSldingLayout.scrollToLeftMenu();
					}
				}

			});

			bidirSldingLayout = (BidirSlidingLayout) findViewById(R.id.bidirSldingLayout);

			gridview = (GridView) findViewById(R.id.effect_grid);
			// The grid shows the materials of resManager, and a tapped position is looked up at
			// the same index in it.
			resManager = new EffectMaterialManager(this, null);
			mAdapter = new EffectGridAdapter(this);
			mAdapter.setResManager(resManager);
			gridview.setAdapter(mAdapter);
			gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
	            	if (!RateAgent.active2(HomeActivity.this, feedback))
	            	{
	            		// The puzzle folder path is joined directly with the file name, so it must
	            		// end in a separator: a path of "puzzle/a/" opens
	            		// "puzzle/a/PuzzleInfo.xml".
	            		PuzzleRes puzzleRes = (PuzzleRes) resManager.getRes(position);
	            		// Any failure opening or parsing the info file is swallowed, and then no
	            		// picker is launched.
	            		try {
	            			// load Puzzle info
	            			
	            			InputStream puzzleStream = null;
	            			puzzleStream = getResources().getAssets().open(puzzleRes.getPuzzlePath() + "PuzzleInfo.xml");
	            			Puzzle puzzle = PuzzleParser.parse(puzzleStream);
	        				// set root path
	            			puzzle.setRootPath(puzzleRes.getPuzzlePath());
	            			
	            			// The parsed puzzle goes to the application object instead of the
	            			// intent; MySinglePhotoSelectorActivity sets it back to null in its
	            			// onDestroy.
	            			MirrorArtApplication application = (MirrorArtApplication)getApplication();
	            			application.setCurrentPuzzle(puzzle);
	            			// go to photo select
	            			Intent intent = new Intent(HomeActivity.this, MySinglePhotoSelectorActivity.class);
	            			intent.putExtra("mode", ActivitySelectMode.FRAGMENT_PICK_IMAGE.ordinal());
	            			startActivity(intent);
	            		} catch (Exception e) {
	            		}
	            	}
	            }
	        });
			
			bidirSldingLayout.setScrollEvent(gridview);
			
			// adjust the layout to the screen height
			if(ScreenInfoUtil.screenHeightDp(this)>481)
				findViewById(R.id.img_icon).setVisibility(View.VISIBLE);
			
			// The two thresholds leave a gap: at a height of 480 dp the icon keeps its layout
			// visibility and the center frame keeps its size. Below 479 dp the frame height is set
			// to 220 dp.
			if(ScreenInfoUtil.screenHeightDp(this)<479)
			{
				View fl_s_center=findViewById(R.id.fl_s_center);
				FrameLayout.LayoutParams flParams=(FrameLayout.LayoutParams)fl_s_center.getLayoutParams();
				flParams.height=ScreenInfoUtil.dip2px(this, 220);
				fl_s_center.setLayoutParams(flParams);
				fl_s_center.invalidate();
			}
			
	}
	
	/**
	 * Checks four fixed package names with the non-short-circuit &, so every check runs; the
	 * result is true only when all four are installed.
	 */
	private boolean HasInstallAllTheApp()
	{
		String packageName=null;
		
		Boolean b1,b2,b3,b4;
		
		packageName = "com.baiwang.PhotoFeeling";
		b1 = ShareOtherApp.isAppInstall(this, packageName);
		packageName = "com.baiwang.instablend";
		b2 = ShareOtherApp.isAppInstall(this, packageName);
		packageName = "com.baiwang.stylephotomirror";
		b3 = ShareOtherApp.isAppInstall(this, packageName);
		packageName = "com.baiwang.styleinstabox";
		b4 = ShareOtherApp.isAppInstall(this, packageName);
		
		
		return b1&b2&b3&b4;
		
	}
	
	/**
	 * Returns this app's versionName, or null if the package manager cannot find its own package.
	 */
	private String getVersion() {
			String version = null;
		    try {
		    	PackageInfo pInfo = getPackageManager().getPackageInfo(getApplication().getPackageName(),  0);
				 version = pInfo.versionName;
		    } catch (PackageManager.NameNotFoundException e) {
		        e.printStackTrace();
		    }
		    return version;
	}
	
	
	/**
	 * Same store launch as loadAppStore: the market URI first, then the web store page when no
	 * activity handles that URI.
	 */
	public void downloadOtherApp(String packageName) { 
		try {
			String uriString= "market://details?id=" + packageName;
			Intent intent = new Intent (Intent.ACTION_VIEW); 
			intent.setData(Uri.parse(uriString)); 
			startActivity(intent); 
			}catch (ActivityNotFoundException e) { 
				startActivity ( new Intent (Intent.ACTION_VIEW, Uri .parse ( "http://play.google.com/store/apps/details?id=" +packageName)));                              
			}    
			catch (Exception e) {
			}
	}
	
	/**
	 * Returns false for a null name instead of passing it to ShareOtherApp.
	 */
	private boolean HasInstallTheApp(String packageName)
	{
		if(packageName == null)
			return false;
		
		return ShareOtherApp.isAppInstall(this, packageName);
	}
}
