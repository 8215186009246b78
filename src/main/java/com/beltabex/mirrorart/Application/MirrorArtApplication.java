/*
 * Holds process-wide state for the app. onCreate sorts the device into a memory class, which the
 * static flags and getBestBitmapConfig expose to other code, and hands InstaTextView one typeface
 * for each FontManager entry. Fields with getters and setters keep objects passed between screens:
 * a swap bitmap, the current puzzle and a single shared window layout params instance. The static
 * context and memory flags are only filled once onCreate has run.
 */
package com.beltabex.mirrorart.Application;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.WindowManager;

import com.beltabex.instatextview.resource.FontRes;
import com.beltabex.instatextview.resource.manager.FontManager;
import com.beltabex.instatextview.textview.InstaTextView;
import com.beltabex.lib.puzzle.Puzzle;
import com.google.android.gms.ads.AdView;

import java.util.LinkedList;
import java.util.List;

public class MirrorArtApplication extends Application{

	int memoryVolume;
	/**
	 * Assigned in onCreate, so getContext returns null if it is called before the application has
	 * been created.
	 */
	static Context context;
	private Puzzle mCurPuzzle;
	private Bitmap swapBitmap;
	
	private boolean showAdBannerFlag = true;
	

	private WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();

    public static AdView adView;
    
    // Memory class flags of the device
    public static boolean isLowMemoryDevice = false;
    public static boolean islargeMemoryDevice = false;
    public static boolean isMiddleMemoryDevice = false;
	@Override
    public void onCreate() {
		super.onCreate();
        context = getApplicationContext();
        
		// Check memory
		ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
		// getMemoryClass is the per-app heap limit in megabytes. 32 or less counts as low, 33 to
		// 63 as middle and 64 or more as large, so a 48 MB device sets only isMiddleMemoryDevice.
		memoryVolume=am.getMemoryClass();
		isLowMemoryDevice=am.getMemoryClass()<=32?true:false;
		
		if (am.getMemoryClass()>32&&am.getMemoryClass()<64) {
			isMiddleMemoryDevice = true;
		}
		islargeMemoryDevice=am.getMemoryClass()<64?false:true;
        
        // One typeface is built per FontManager entry, in index order, so InstaTextView receives
        // every font already loaded.
        List<Typeface> tfList = new LinkedList<Typeface>();
        FontManager fManager = new FontManager();
        int len = fManager.getCount();
        for(int i = 0;i < len;i++) {
            FontRes res = fManager.getRes(i);
            tfList.add(res.getFontTypeface(getApplicationContext()));
        }
        InstaTextView.setTfList(tfList);
	}
	public static Context getContext(){
        return context;
    }
	public Bitmap getSwapBitmap() {
		return swapBitmap;
	}

	public void setSwapBitmap(Bitmap swapBitmap) {
		this.swapBitmap = swapBitmap;
	}
	
	public static boolean isLowMeoryDevice(){
		return isLowMemoryDevice;
	}
	
	public static boolean isLargeMemoryDevice(){
		return islargeMemoryDevice;
	}
	
	/**
	 * RGB_565 takes 2 bytes per pixel against 4 for ARGB_8888 and drops alpha, so a 1000x1000
	 * bitmap shrinks from about 4 MB to 2 MB on low-memory devices.
	 */
	public static Bitmap.Config getBestBitmapConfig(){
		return isLowMemoryDevice?Bitmap.Config.RGB_565:Bitmap.Config.ARGB_8888;
	}

	
	public boolean isShowAdBannerFlag() {
		return showAdBannerFlag;
	}

	public void setShowAdBannerFlag(boolean showAdBannerFlag) {
		this.showAdBannerFlag = showAdBannerFlag;
	}

	public Puzzle getCurrentPuzzle(){
		return mCurPuzzle;
	}
	
	public void setCurrentPuzzle(Puzzle puzzle){
		mCurPuzzle = puzzle;
	}
	
	public WindowManager.LayoutParams getMywmParams(){
		return wmParams;
	}
	
	


}
