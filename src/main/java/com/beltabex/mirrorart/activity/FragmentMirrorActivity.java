/*
 * Shows one picture in a square puzzle layout that has sharp and blurred pieces. It lets the user
 * switch tool panels (template, frame, edit, filter, sticker, text label) and renders the result
 * for sharing. onCreate resolves the source Uri and builds the views; onResume decodes it into
 * oriBitmap and a blurred copy, then hands both to FragmentView through a puzzle read from
 * PuzzleInfo.xml. resetBarViewStats removes any open panel, and SetBrowerMode and SetEditMode
 * switch the mode field, title and toolbar, so each click handler first clears the old panel, then
 * adds its own. Filtering and cropping decode the source again, replace oriBitmap and rebuild the
 * puzzle through setPuzzle. The flags isCropedImage, filtering, croping and blnShareClicked keep
 * async callbacks and repeat clicks from starting the same work twice.
 */
package com.beltabex.mirrorart.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.beltabex.instafilter.GPUFilter;
import com.beltabex.instafilter.resource.GPUFilterRes;
import com.beltabex.instatextview.textview.AndroidBug5497Workaround;
import com.beltabex.instatextview.textview.InstaTextView;
import com.beltabex.lib.bitmap.AsyncBitmapCropExecute;
import com.beltabex.lib.bitmap.BitmapCrop;
import com.beltabex.lib.bitmap.BitmapDbUtil;
import com.beltabex.lib.bitmap.BitmapUtil;
import com.beltabex.lib.bitmap.OnBitmapCropListener;
import com.beltabex.lib.border.TBorderRes;
import com.beltabex.lib.filter.cpu.normal.FastBlurFilter;
import com.beltabex.lib.fragmentonlinestore.activity.OnlineGroupActivity;
import com.beltabex.lib.io.AsyncPutPng;
import com.beltabex.lib.io.BitmapIoCache;
import com.beltabex.lib.io.CameraTakenUri;
import com.beltabex.lib.io.FileLocation;
import com.beltabex.lib.onlinestore.activity.OnlineStickerStoreActivity;
import com.beltabex.lib.puzzle.PhotoPuzzlePiece;
import com.beltabex.lib.puzzle.Puzzle;
import com.beltabex.lib.puzzle.PuzzleParser;
import com.beltabex.lib.resource.WBImageRes;
import com.beltabex.lib.resource.WBRes;
import com.beltabex.lib.share.ShareOtherApp;
import com.beltabex.lib.sysutillib.ScreenInfoUtil;
import com.beltabex.mirrorart.Application.MirrorArtApplication;
import com.beltabex.mirrorart.R;
import com.beltabex.mirrorart.ad.AdWithClass;
import com.beltabex.mirrorart.filter.FilterBarView;
import com.beltabex.mirrorart.manager.resource.FragmentPuzzleManager;
import com.beltabex.mirrorart.manager.resource.PuzzleRes;
import com.beltabex.mirrorart.manager.resource.mirror.EditAdapter;
import com.beltabex.mirrorart.view.FragmentView;
import com.beltabex.mirrorart.view.custome.ImageAdapter;
import com.beltabex.mirrorart.view.custome.ImageLayout;
import com.beltabex.mirrorart.widget.FragmentBottomBar;
import com.beltabex.mirrorart.widget.ViewSelectorGroupLayer;
import com.beltabex.mirrorart.widget.ViewTemplateFrame;
import com.beltabex.mirrorart.widget.label.ISInstaTextView;
import com.beltabex.mirrorart.widget.label.ISShowTextStickerView;
import com.beltabex.mirrorart.widget.sticker.ViewStickerBar;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class FragmentMirrorActivity extends fatherActivity implements FragmentBottomBar.OnFragmentBottomBarItemClickListener{

	/**
	 * BROWSE and EDIT are the only values given to mode; onKeyDown checks for EDIT to decide
	 * whether Back closes the open panel or finishes the activity.
	 */
	public static final int BROWSE = 1;
	public static final int EDIT = 2;
	private int mode = BROWSE;
	private ISInstaTextView instaTextView;
	/**
	 * False makes onResume decode imageUri and build the puzzle; it becomes true once that
	 * succeeds, and onActivityResult request 1 sets it back to false so the next resume loads the
	 * new picture.
	 */
	boolean isCropedImage = false;
	private GPUFilterRes currentFilterRes;
	/**
	 * Name of the last chosen filter, emptied again when that filter is named "ori".
	 */
	String filterTypeString=""; // filter name
    /**
     * Set while setFilter's async decode runs, so a second filter pick is dropped until the first
     * finishes.
     */
    boolean filtering = false;
	/**
	 * Source decoded for display and filtering; after a crop it points at the saved temp file.
	 */
	Uri imageUri;
	/**
	 * Picture as first received (or as picked in request 1); cropping and the filter thumbnail
	 * decode from this, not from imageUri.
	 */
	Uri firstImageUri;
	/**
	 * Blurred 400 px wide copy of oriBitmap, placed in every puzzle piece whose getIsBlur() is
	 * true.
	 */
	Bitmap blurBitmap;
	/**
	 * Side lengths of the square preview, set in initView; maxSize for decoding is never smaller
	 * than containerWidth.
	 */
	int containerWidth = 0;
	int containerHeight = 0;
	float screenscale = 1f;
	boolean mDestroy = false;
    String fileName;
    boolean blnShareClicked = false;
	/**
	 * Set while cropProcessing is decoding and caching, so repeated crop taps start only one
	 * CropActivity.
	 */
	boolean croping = false;
	/**
	 * Record the last filter, template and frame names as "filter_", "Template_" and "Frame_" plus
	 * the resource name.
	 */
	private String useFilterString="";
	private String useTemplateString="";
	private String useFrameString="";
	MirrorArtApplication application;
    /**
     * Last frame chosen in the frame panel; it is passed to addFrame again when text or label
     * editing ends.
     */
    TBorderRes mBorderRes = null;
	/**
	 * Full-size working image; filters replace it with the filtered result.
	 */
	Bitmap oriBitmap;
	/**
	 * 130x130 thumbnail passed to FilterBarView, reused while it is not recycled.
	 */
	Bitmap oriSmallBitmap;
	/**
	 * Last rendered share image; the previous one is recycled before a new render and in
	 * onDestroy.
	 */
	Bitmap shareBitmap;
     
    /**
     * Created during field setup, so posted runnables run on the thread that built the activity.
     */
    Handler handler = new Handler();
    /**
     * True while a text label is being edited, so Back first forwards to instaTextView.backKey.
     */
    boolean isEditLable = false;
    int animationDuration = 300;
    /**
     * Layout currently shown; it may come from the application at start and is replaced when
     * setPuzzle parses a new one.
     */
    Puzzle mPuzzle;
    /**
     * Resource mPuzzle was loaded from; setPuzzle() with no argument reloads it after a filter or
     * crop.
     */
    PuzzleRes mPuzzleRes = null;
    
	private RelativeLayout rootLayout;
	private View bt_back;
	private View v_share;
	private TextView tx_title;
	private View scrollview;
	private FrameLayout tool_bar;
	private ImageAdapter adapter;
	private FragmentView mirrorView;
	private FragmentBottomBar bottombar;
	private ViewTemplateFrame viewFrameBar;
	private ViewSelectorGroupLayer viewFragmentBar;
	private FilterBarView filter_bottom_bar;
	/**
	 * Set before leaving for a store screen; onResume then rebuilds the template panel so newly
	 * added items show, and clears the flag.
	 */
	private boolean updateFragmentBarFlag;
	/**
	 * Same for the sticker panel; set by moreOnClick and by a 256 result code.
	 */
	private boolean updateStickerBarFlag;
	
	private ViewStickerBar mViewStickerBar;
    private ImageLayout imgLayout;
    
    /**
     * Pixel height left for the preview: screen height in dp minus 220 dp, converted to px.
     */
    int screenHeight;
    int screenWidth;
    
    private AdView adViewFacebook;
    /**
     * Set when the banner reports an error or loadAd throws.
     */
    private boolean isAdFacebookLoadFail = false;
    
	/**
	 * Fills imageUri and firstImageUri from the intent, builds the views, sets up or hides the
	 * banner, and opens the template panel.
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fragment_mirror);

		Intent it = getIntent();
		// The source is tried in order: an ACTION_SEND image share via EXTRA_STREAM, then a
		// "PicturePath" Uri extra, then a "uri" string extra.
		final Uri fileUri = it.getParcelableExtra("PicturePath");
		final String action = it.getAction();
		final String type = it.getType();
		
		application = (MirrorArtApplication)this.getApplication();
		// Layout chosen before this screen opened; may be null, in which case onResume falls back
		// to the default resource.
		mPuzzle = application.getCurrentPuzzle();
		
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if (type.startsWith("image/")) {
                imageUri = (Uri) it.getParcelableExtra(Intent.EXTRA_STREAM);
                // With no stream in the share intent, a warning is shown and the activity is
                // finished.
                if (imageUri == null) {
                    Toast.makeText(this, R.string.warning_no_image,	Toast.LENGTH_LONG).show();
                    this.finish();
                }
                firstImageUri = (Uri) it.getParcelableExtra(Intent.EXTRA_STREAM);
            }
        } else if (fileUri != null) {
            // firstImageUri is parsed from the string form, giving an equal Uri distinct from
            // imageUri.
            String fileUriTemp = fileUri.toString();
            imageUri = fileUri;
            firstImageUri = Uri.parse(fileUriTemp);
        } else {
            String fileUriTemp = it.getStringExtra("uri");
            imageUri = Uri.parse(fileUriTemp);
            firstImageUri = Uri.parse(fileUriTemp);
        }
        
		// initView must run first because iniInstaTextView reads mirrorView's sticker canvas.
		initView();
		iniInstaTextView();
		
		if(this.getApplication() instanceof MirrorArtApplication){
			MirrorArtApplication	application = (MirrorArtApplication)this.getApplication();
			if(application.isShowAdBannerFlag()){
				try {
					// Loads the AsyncTask class on this thread before any banner work; any
					// Throwable from this or the ad load is ignored so the screen still opens.
					Class.forName("android.os.AsyncTask");
					// The banner is only loaded when the shared static adView has not been created
					// yet.
					if(MirrorArtApplication.adView == null){
						loadAdView();
					}
				} catch(Throwable e) {
					//ignore
				}
				
			}else{
				// Without a banner, the ad strip is hidden and the layout moves down: the image's
				// bottom margin shrinks by 70 dp and the bottom bar and toolbar margins drop to
				// zero.
				LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ad_banner);
		        linearLayout.setVisibility(View.INVISIBLE);
				FrameLayout imLayout = (FrameLayout)findViewById(R.id.image);
				RelativeLayout.LayoutParams imLP = (RelativeLayout.LayoutParams) imLayout.getLayoutParams();
				imLP.bottomMargin = (int)getResources().getDimension(R.dimen.mirror_image_mbottom) - ScreenInfoUtil.dip2px(this, 70);
				imLayout.setLayoutParams(imLP);
				
				FrameLayout bBarLaout = (FrameLayout)findViewById(R.id.bottombar);
				RelativeLayout.LayoutParams bBarLP = (RelativeLayout.LayoutParams) bBarLaout.getLayoutParams();
				bBarLP.bottomMargin = 0;
				bBarLaout.setLayoutParams(bBarLP);  
				
				FrameLayout toolLaout = (FrameLayout)findViewById(R.id.toolbar);
				RelativeLayout.LayoutParams toolLP = (RelativeLayout.LayoutParams) toolLaout.getLayoutParams();
				toolLP.bottomMargin = 0;
				toolLaout.setLayoutParams(toolLP);
			}
		}
		
		// The screen opens with the template panel shown.
		TemplateClick();
	}
	
	/**
	 * Links the text layer and the view's sticker canvas both ways, then sets callbacks that close
	 * panels and re-add the frame when editing ends.
	 */
	private void iniInstaTextView(){
        instaTextView = (ISInstaTextView)findViewById(R.id.instaTextView);
        AndroidBug5497Workaround.assistActivity(this);
        
        // The text view draws onto mirrorView's sticker canvas, and the canvas reports sticker
        // events back to the text view; both links are needed for added stickers to appear and
        // respond.
        instaTextView.getShowTextView().setStickerCanvasView(mirrorView.getStickerCanvasView());
    	mirrorView.getStickerCanvasView().setStickerCallBack(instaTextView.getShowTextView());
    	
        // When text editing ends the panels close, browse mode returns, the bottom bar highlight
        // resets and mBorderRes is applied again.
        instaTextView.setFinishEditTextCall(new InstaTextView.FinishEditTextCall() {
			
			@Override
			public void startEditing() {

				HideAd();
			}
			
			@Override
			public void findshEditing() {

				resetBarViewStats();
				SetBrowerMode();
				if ( bottombar != null ) {
					bottombar.resetBottomViewBg();
				}
				mirrorView.addFrame(mBorderRes);
			}
		});
        
        // Ending a label edit restores the screen the same way as ending a text edit.
        instaTextView.setFinishEditLabelCall(new InstaTextView.FinishEditLabelCall() {

			@Override
			public void startEditing() {

			}

			@Override
			public void findshEditing() {
				resetBarViewStats();
				SetBrowerMode();
				if ( bottombar != null ) {
					bottombar.resetBottomViewBg();
				}
				mirrorView.addFrame(mBorderRes);
			}
		});
        
        // A double tap on the text layer hides the banner while the user interacts with it.
        instaTextView.setOnDoubleClickListener(new InstaTextView.OnDoubleClickListener() {
			
			@Override
			public void onDoubleClick() {
				
				HideAd();
			}
		});

	}

	/**
	 * Finds the views, hooks up the click listeners, and sizes mirrorView to a square that fits
	 * the free screen area.
	 */
	private void initView(){
		
		rootLayout=(RelativeLayout) findViewById(R.id.root_layout);
		bt_back = findViewById(R.id.vBack);
		bt_back.setOnClickListener(new BtnBackOnClickListener());
		v_share = findViewById(R.id.vshare);
		v_share.setOnClickListener(new BtnShareOnClickListener());
		tx_title = (TextView) findViewById( R.id.tx_title );
		mirrorView = (FragmentView) findViewById(R.id.size);
	
		
		// 220 dp are kept free for the title, bars and banner.
		screenHeight = ScreenInfoUtil.dip2px(this, (ScreenInfoUtil.screenHeightDp(this)-220));
		screenWidth = ScreenInfoUtil.screenWidth(this);
		tool_bar = (FrameLayout) findViewById(R.id.toolbar);
		bottombar = (FragmentBottomBar) findViewById(R.id.bottom_bar);
		bottombar.setBottomBarItemClickListener(this);
		scrollview = findViewById( R.id.scrollview );
		
		imgLayout = (ImageLayout)findViewById(R.id.ImageLayout);
		// Edit-panel items reach OnImageLayoutItemClickListener through this field.
		imgLayout.mitemListener = new OnImageLayoutItemClickListener();

		// The preview is a square whose side is the smaller of screenWidth and screenHeight; for
		// example 1080 px wide with 1500 px free gives 1080x1080, and with 900 px free gives
		// 900x900.
		if(screenHeight>(int)(screenWidth+0.5f)){
			FrameLayout.LayoutParams ly =(FrameLayout.LayoutParams) mirrorView.getLayoutParams();
			ly.width = screenWidth;
			ly.height = ((int)(screenWidth+0.5f));
			screenscale = 1.0f;
			containerWidth = ly.width;
			containerHeight = ly.height;
		}
		else
		{
			FrameLayout.LayoutParams ly =(FrameLayout.LayoutParams) mirrorView.getLayoutParams();
			ly.width = ((int)(screenHeight+0.5f));
			ly.height = screenHeight;
			screenscale = 1.0f;
			containerWidth = ly.width;
			containerHeight = ly.height;
		}
	}

	/**
	 * On first resume (or after a new pick) decodes imageUri asynchronously, makes the blurred
	 * copy and fills the puzzle; it then reopens a panel if a store screen requested it.
	 */
	@Override
	protected void onResume() {

		super.onResume();
		// Cleared here so callbacks after a return to this screen see the activity as live.
		mDestroy = false;
		if (isCropedImage == false) {
            
            showProcessDialog();
            int maxSize;
            // maxSize is the larger of the high-quality setting and the preview width, e.g.
            // setting 960 and width 1080 gives 1080.
            if(SysConfig.getImageQuality("high") > containerWidth){
        		 maxSize = SysConfig.getImageQuality("high");
        	}else{
        		 maxSize = containerWidth;
        	} 
            
            try{
	            
	            	// The callback does all puzzle setup, so nothing here may assume oriBitmap is
	            	// ready once this call returns.
	            	AsyncBitmapCropExecute.asyncBitmapCrop(this, imageUri, maxSize, new OnBitmapCropListener() {
	                    @Override
	                    public void onBitmapCropFinish(final Bitmap bitmap){
	                    	// Drops the old reference without recycling, then takes the new
	                    	// decode.
	                    	if(oriBitmap != bitmap && oriBitmap != null && !oriBitmap.isRecycled())
	                		{
		                		oriBitmap = null;
	                		}
	                		oriBitmap = bitmap;
	                		
	                		
	                		if(oriBitmap!=null){
	                			// Scales to 400 px wide keeping the aspect ratio, e.g. 1600x1200
	                			// becomes 400x300, then blurs it with radius 6.
	                			Bitmap bmp = BitmapCrop.cropCenterScaleBitmap( oriBitmap, 400, oriBitmap.getHeight() * 400/oriBitmap.getWidth() );
	                			
	                			blurBitmap = FastBlurFilter.blur( bmp, 6, false ); 
	                			
	                			// The 400 px copy is recycled only when neither the blur nor
	                			// oriBitmap is the same object.
	                			if( blurBitmap != bmp && oriBitmap != bmp && bmp != null && !bmp.isRecycled() ){
	                				bmp.recycle();
	                			}
	                		}

		    				if (bitmap != null  && mirrorView != null ) {
		    					List<Uri> mPhotoUris  = new ArrayList<Uri>();
		                    	List<Bitmap> mPhotos = new ArrayList<Bitmap>();

		    					// Starts from resource 0 and switches to any resource whose puzzle
		    					// path equals mPuzzle's root path; with several matches the last
		    					// one wins.
		    					FragmentPuzzleManager	mManager = new FragmentPuzzleManager( FragmentMirrorActivity.this ,null);
		    	                             
		    	                mPuzzleRes =(PuzzleRes)( mManager.getRes(0) );
		    	                for (int i = 0; mPuzzle != null && i < mManager.getCount(); i++) {
		    	                	PuzzleRes res = (PuzzleRes) mManager.getRes(i);
		    	                	if (res.getPuzzlePath().equals(mPuzzle.getRootPath())) {
		    	                		mPuzzleRes = res;
		    	                	}
		    	                }

		                        if(mPuzzle != null){
		                        	
		                            // Each piece gets the blurred or the sharp bitmap by its blur
		                            // flag, and the same source Uri; so a 3-piece layout with one
		                            // blur piece gets [blur, ori, ori] in piece order.
		                            for (int i = 0; i < mPuzzle.getPhotoPuzzlePieceArray().size(); i++) {
		                                PhotoPuzzlePiece photoPiece = (PhotoPuzzlePiece) mPuzzle.getPhotoPuzzlePieceArray().get(i);

		                               
		                                if (photoPiece.getIsBlur()) {
		                                	mPhotos.add(blurBitmap);
		    	    	                    
		    	    	                } else {
		    	    	                	mPhotos.add(oriBitmap);
		    	    	                }
		                                mPhotoUris.add(imageUri);
		                                
		                            }
		                            
		                            // The puzzle and the 1.2x zoom are posted 10 ms later, so they
		                            // run on a later message after setPhotos.
		                            mirrorView.setPhotos(mPhotos, mPhotoUris, true);
		                            handler.postDelayed(new Runnable() {
										
										@Override
										public void run() {
											mirrorView.setPuzzle(mPuzzle);
			  	        					mirrorView.viewItemScale(1.2f);
										}
									}, 10);
		                        	
		                        }else{
		                        	// With no preset layout, the chosen resource's XML is parsed
		                        	// and applied by setPuzzle.
		                        	handler.postDelayed(new Runnable() {
										
										@Override
										public void run() {

			                        		setPuzzle(mPuzzleRes);
										}
									}, 10);
		                        }
		                        
		            			// Marks the decode as done so later resumes skip it; on failure
		            			// the flag stays false and the next resume tries again.
		            			isCropedImage = true;
		            			dismissProcessDialog();
		    				}
		    				else
		    				{
		    					Toast.makeText(FragmentMirrorActivity.this, "The image does not exist!", Toast.LENGTH_LONG).show();
		    					dismissProcessDialog();
		    				}
	                    }
	            	});
	
	            }
	            catch(Exception e){
	            	Toast.makeText(FragmentMirrorActivity.this, "The image does not exist!", Toast.LENGTH_LONG).show();
	            	dismissProcessDialog();
	            }
	        }
		 // Reopens the sticker or template panel when returning from the store so new items are
		 // listed.
		 if ( updateStickerBarFlag ) {
	    		onStickerItemClicked();
	    		updateStickerBarFlag = false;
	    	}
	    	if ( updateFragmentBarFlag ) {
	    		resetBarViewStats();
	    		TemplateClick();
	    		updateFragmentBarFlag = false;
	    	}
	}
	
	
/**
 * Releases the banners, the view, the bitmaps and every panel, and marks the activity destroyed
 * before the superclass call.
 */
@Override
	protected void onDestroy() {
	
		AdWithClass.clearBannerAd();
		if (adViewFacebook != null) {
			adViewFacebook.destroy();
		}
		
		if(mirrorView != null)
			mirrorView.destroy();
		mirrorView = null;
		adapter = null;
		// The edit adapter is detached from imgLayout so it no longer holds a reference to it.
		imgLayout.setAdapter(null);

		// oriBitmap, shareBitmap and blurBitmap are each recycled only if present and not yet
		// recycled.
		if(oriBitmap != null && !oriBitmap.isRecycled())
		{
			oriBitmap.recycle();
			oriBitmap = null;
		}
		
		if ( shareBitmap != null && !shareBitmap.isRecycled() ) {
			shareBitmap.recycle();
			shareBitmap = null;
		}

		if ( blurBitmap != null && !blurBitmap.isRecycled() ) {
			blurBitmap.recycle();
			blurBitmap = null;
		}

		mDestroy = true;
		if ( viewFrameBar != null ) {
			tool_bar.removeView(viewFrameBar);
			viewFrameBar.dispose();
			viewFrameBar = null;
		}
		if ( mViewStickerBar != null ) {
			rootLayout.removeView( mViewStickerBar );
			mViewStickerBar.dispose();
			mViewStickerBar = null;
		}
		if ( viewFragmentBar != null ) {
			rootLayout.removeView(viewFragmentBar);
			viewFragmentBar.dispose();
			viewFragmentBar = null;
		}
		
		// SetBrowerMode still touches tool_bar, imgLayout and the title, so those views must stay
		// valid until here.
		SetBrowerMode();
		System.gc();
		
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Enters edit mode by showing the toolbar and title; callers set up the panel and title text
	 * themselves.
	 */
	private void SetEditMode()
	{
		mode=EDIT;
		
		tool_bar.setVisibility(View.VISIBLE);
		tx_title.setVisibility(View.VISIBLE);
	}
	/**
	 * Returns to browse mode: closes every panel, detaches and disposes the edit adapter, clears
	 * the label flag and shows the banner.
	 */
	private void SetBrowerMode()
	{
		resetBarViewStats();
		mode=BROWSE;
		v_share.setVisibility(View.VISIBLE);
		tool_bar.setVisibility(View.INVISIBLE);
		tx_title.setVisibility(View.INVISIBLE);
		
		imgLayout.setAdapter(null);
		if ( adapter != null ) {
			adapter.dispose();
			adapter = null;
		}
		
		isEditLable = false;
		
		ShowAd();
	}

	/**
	 * Removes and disposes whichever panels exist and nulls their fields; with none open it only
	 * makes the scroll view visible again.
	 */
	private void resetBarViewStats(){

		scrollview.setVisibility( View.VISIBLE );
		if ( viewFrameBar != null ) {
			tool_bar.removeView(viewFrameBar);
			viewFrameBar.dispose();
			viewFrameBar = null;
		}
		if ( filter_bottom_bar != null ) {
			tool_bar.removeView(filter_bottom_bar);
			filter_bottom_bar.dispose();
			filter_bottom_bar = null;
		}
		if ( mViewStickerBar != null ) {
			rootLayout.removeView( mViewStickerBar );
			mViewStickerBar.dispose();
			mViewStickerBar = null;
		}
		if ( viewFragmentBar != null ) {
			rootLayout.removeView(viewFragmentBar);
			viewFragmentBar.dispose();
			viewFragmentBar = null;
		}
	}  
	
	/**
	 * Request 1 takes a newly picked or camera picture; request 2 takes the cropped bitmap from
	 * CropActivity.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:{
                // The picked Uri comes from the data, or from the camera extras when the data has
                // none; with neither, the result is ignored.
                Uri uri = data.getData();
                if(uri == null)
                {
                	if (data.getExtras() != null) {
                        uri  =  CameraTakenUri.uriFromCamera(data);
                        if(uri==null)
                        {
                        	Toast.makeText(this, "The image does not exist!", Toast.LENGTH_LONG).show();
                        	return;
                        }
            		} else {
                		return;
            		}
                }

                imageUri = uri;
                firstImageUri = uri;
    	        if (uri.toString().startsWith("file://"))
    	        	fileName = imageUri.getPath();
    	        else
    	        	fileName = BitmapDbUtil.imagelPathFromURI(this, uri);
                // Forces onResume to decode and lay out the new picture.
                isCropedImage = false;
				}break;
			case 2:{
				// cropProcessing cached the image under this key before starting CropActivity, and
				// the cropped bitmap comes back under it.
				Bitmap bitmap = BitmapIoCache.getBitmap( "SWAP_CROP_FILE" );
				
				if(oriBitmap != bitmap && oriBitmap != null && !oriBitmap.isRecycled())
        		{
            		oriBitmap.recycle();
            		oriBitmap = null;
        		}
				oriBitmap = bitmap;

				// The cropped image is saved and imageUri is pointed at Pictures/.tmp/oriimgtmp,
				// so later filters decode the cropped image rather than the original.
				Savetofile(oriBitmap, ".tmp", "oriimgtmp");
				String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
				fileName = root + "/.tmp/" + "oriimgtmp";
				File file = new File(fileName);
				imageUri = Uri.fromFile(file);
				
				// Rebuilds the current layout with the new oriBitmap.
				setPuzzle();
			}
			break;
			default:
				break;
			}
			
			if ( resultCode == 256 ) {

				updateStickerBarFlag = true;
			}
		}
}
	
	/**
	 * Back in edit mode closes the label editor or panel and returns to browse mode; in browse
	 * mode it finishes. Every key returns false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){  
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(mode == EDIT){
				if(isEditLable)
				{
					instaTextView.backKey();
					SetBrowerMode();
				}
				else
				{	
					SetBrowerMode();
				}
				resetBarViewStats();
				if ( bottombar != null ) {
					bottombar.resetBottomViewBg();
				}
			}
			else{
				finish();
			}
    	}
	    	return false;
	}
	
	/*********************************************************************************/
	/*****save file*******************************************************************/
	/*********************************************************************************/
	protected Boolean Savetofile(Bitmap bmp,String filename) {
		boolean isSaved = ShareOtherApp.saveToCameraRoll(FragmentMirrorActivity.this, "PhotoMirror", filename, bmp);

			return isSaved;
			
	}
	/**
	 * Same as above but with a chosen folder and JPEG compression.
	 */
	protected Boolean Savetofile(Bitmap bmp,String folder,String filename) {
		boolean isSaved = ShareOtherApp.saveToCameraRoll(FragmentMirrorActivity.this, folder, filename, bmp, Bitmap.CompressFormat.JPEG);

			return isSaved;
	}

	/**
	 * Decodes the received picture again, caches it as a PNG and opens CropActivity with request
	 * 2; the croping flag blocks a second start until the PNG is written.
	 */
	public void cropProcessing(){

		if(croping == false)croping = true;
		else return;
		
		resetBarViewStats(); // close filterMenu if it is open.

		showProcessDialog();
		
    	int maxSize ;
    	
    	if(SysConfig.getImageQuality("high") > containerWidth){
    		 maxSize = SysConfig.getImageQuality("high");
    	}else{
    		 maxSize = containerWidth;
    	} 
    	
    	try {
	        // Decodes firstImageUri, so each crop starts from the picture as received rather than
	        // a previous crop or filter.
	        AsyncBitmapCropExecute.asyncBitmapCrop(this, firstImageUri, maxSize, new OnBitmapCropListener() {
	            @Override
	            public void onBitmapCropFinish(final Bitmap bitmap)
	            {
	            	// Save Change bitmap to cache file
	            	AsyncPutPng.asyncPutPng("SWAP_CROP_FILE", bitmap,false, new AsyncPutPng.OnPutPngListener() {
						@Override
						public void onPutPngProcessFinish(final Boolean result){
							// Call crop activity.
			    			dismissProcessDialog();
			    			// Cleared only after the PNG write finishes; on an exception only the
			    			// dialog is dismissed.
			    			croping = false;
							Intent it = new Intent( FragmentMirrorActivity.this, CropActivity.class);
			    			startActivityForResult(it, 2);
						}
					});
	            }
	        });
    	}catch (Exception e) {
    		dismissProcessDialog();
        }
	}
	
	/**
	 * Sends each bottom-bar item to its panel handler; unknown items do nothing.
	 */
	@Override
	public void OnFragmentBottomBarItemClick( FragmentBottomBar.FragmentBottomItem itemId ) {

		if ( itemId == FragmentBottomBar.FragmentBottomItem.Template ) {
			
			TemplateClick();
		
		} else if ( itemId == FragmentBottomBar.FragmentBottomItem.Frame ) {
			
			FrameClick();
			
		} else if ( itemId == FragmentBottomBar.FragmentBottomItem.Edit ) {
			
			EditClick();
			
		} else if ( itemId == FragmentBottomBar.FragmentBottomItem.Filter ) {
			
			FilterClick();
			
		} else if ( itemId == FragmentBottomBar.FragmentBottomItem.Sticker ) {
			
			onStickerItemClicked();
			
			
		} else if ( itemId == FragmentBottomBar.FragmentBottomItem.Label ) {
			
			onLabelItemClicked();
			
		}
	}
	
	/**
	 * Creates a fresh 200 dp sticker panel at the bottom, slides it in and switches to edit mode
	 * with the sticker title.
	 */
	private void onStickerItemClicked(){
		
		resetBarViewStats();
		HideAd();
		
		// Always built new, because resetBarViewStats just disposed any earlier panel.
		mViewStickerBar = new ViewStickerBar( this, null );
		RelativeLayout.LayoutParams lf = (RelativeLayout.LayoutParams) mViewStickerBar.getLayoutParams();
		int height = ScreenInfoUtil.dip2px(this, 200);
		if ( lf == null ) {
			lf = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height );
		} 
		lf.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM );
		
		mViewStickerBar.setLayoutParams(lf);
		rootLayout.addView( mViewStickerBar );
		
		mViewStickerBar.setStickerOnClickListener( new ViewStickerBar.OnStickerChangedListener() {
			
			@Override
	    	public void resourceChanged(WBRes res, String type) {
				
				// Each picked sticker image is loaded asynchronously and added to the text layer's
				// sticker view.
				WBImageRes imgRes = (WBImageRes)res;
				imgRes.getImageBitmap( FragmentMirrorActivity.this, new WBImageRes.OnResImageLoadListener() {
					
					@Override
					public void onImageLoadFinish(Bitmap bitmap) {
						if ( instaTextView != null ) {
							ISShowTextStickerView showView = (ISShowTextStickerView)instaTextView.getShowTextView();
			    			if (showView != null) {
			    				// At most 8 stickers; further picks only show a toast.
			    				if ( showView.getStickerCount() >= 8 ) {
			    					String toastText = getResources().getString(R.string.max_sticker_toast);
			    					Toast.makeText(FragmentMirrorActivity.this, toastText, Toast.LENGTH_LONG).show();
			    				} else {
			    					showView.addSticker(bitmap);
			    				}
			    				
			    			}
			    		}
					}
					
					@Override
					public void onImageLoadFaile() {
						Toast.makeText(FragmentMirrorActivity.this, "Resource Load faile !", Toast.LENGTH_LONG).show();

					}
				});
			}

			@Override
			public void moreOnClick() {
				
				SetBrowerMode();
				resetBarViewStats();
				// Set so onResume reopens this panel after the store closes.
				updateStickerBarFlag = true;
				Intent intent = new Intent(FragmentMirrorActivity.this, OnlineStickerStoreActivity.class);
				intent.putExtra("appName", "photomirror");
				intent.putExtra("functionName", "sticker");
		    	startActivityForResult(intent, 256);
			}

			// Browse mode also shows the banner, so the ShowAd here runs a second time.
			@Override
			public void backOnClick() {
				SetBrowerMode();

				if ( bottombar != null  ) {
					bottombar.resetBottomViewBg();
				}
				ShowAd();
			}
		} );
		startAnimation(mViewStickerBar, height);
		
		tx_title.setText(getString(R.string.title_sticker));
		mode = EDIT;
		tx_title.setVisibility(View.VISIBLE);
	}

	
	/**
	 * Puts a new EditAdapter into imgLayout, slides it up by the scroll view's height and enters
	 * edit mode.
	 */
	public void EditClick() {
		resetBarViewStats();
		if ( adapter != null ) {
			adapter.dispose();
			adapter = null;
		}

		adapter = new EditAdapter( this, true );
		tx_title.setText(getString(R.string.title_edit));
	    
        imgLayout.setAdapter(adapter);
        startAnimation( imgLayout, scrollview.getLayoutParams().height );
        
        SetEditMode();
	}
	
	/**
	 * Starts a new text label; SetBrowerMode runs first because it clears isEditLable and shows
	 * the banner, which are then set and hidden again here.
	 */
	private void onLabelItemClicked(){
		resetBarViewStats();
		SetBrowerMode();
		
		HideAd();
		
		isEditLable = true;
		if(instaTextView != null)
			instaTextView.addLabel();
		
		SetEditMode();
		// SetEditMode shows the toolbar, so it is hidden again here to keep the label editor
		// clear.
		tool_bar.setVisibility(View.INVISIBLE);
		tx_title.setText(getString(R.string.title_text));
	}
	
	/**
	 * Opens the filter panel in the toolbar with a 130 px thumbnail; picking a filter calls
	 * setFilter.
	 */
	public void FilterClick() {
		
		resetBarViewStats();
		if ( adapter != null ) {
			adapter.dispose();
			adapter = null;
		}

		if ( filter_bottom_bar != null ) {
			resetBarViewStats();
		} else {
			
			SetBrowerMode();
			
			scrollview.setVisibility(View.INVISIBLE);
			
			if ( filter_bottom_bar == null ) {
				
				// The thumbnail is cropped from oriBitmap when it is available, otherwise decoded
				// as a 130 px square from firstImageUri.
				if(oriSmallBitmap == null || oriSmallBitmap.isRecycled())
				{
	    			if(oriBitmap == null || oriBitmap.isRecycled())
	    			{
						oriSmallBitmap = BitmapCrop.CropSquareImage(this, firstImageUri, 130);
	    			}
					else
					oriSmallBitmap = BitmapCrop.cropCenterScaleBitmap(oriBitmap, 130,
							130
							);
				}
				filter_bottom_bar = new FilterBarView(this, oriSmallBitmap);
				filter_bottom_bar.setOnFilterBarViewListener(new FilterBarView.OnFilterBarViewListener() {

					@Override
					public void onFilterBarDisappear() {

					}

					@Override
					public void resourceFilterChanged(WBRes res, String typeString, int count, int pos) {

						if (res != null) {
							GPUFilterRes gpuFilterRes = (GPUFilterRes) res;
							// Stored before setFilter because its async callback reads the filter
							// type from currentFilterRes.
							currentFilterRes = gpuFilterRes;
							
							setFilter(gpuFilterRes);
						}

					}

				});
			}

			FrameLayout.LayoutParams lf = (FrameLayout.LayoutParams) filter_bottom_bar.getLayoutParams();
			
			if ( lf == null ) {
				lf = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT, (int)getResources().getDimension(R.dimen.mirror_bottom_tool_fl_h) );
			} 

			lf.width = FrameLayout.LayoutParams.MATCH_PARENT;
			// The panel is 10 dp taller than the toolbar dimension and pinned to the bottom.
			lf.height = (int)getResources().getDimension(R.dimen.mirror_bottom_tool_fl_h) + ScreenInfoUtil.dip2px(this, 10);
			lf.gravity = Gravity.BOTTOM;
			tool_bar.addView( filter_bottom_bar, lf );
			tx_title.setText(getString(R.string.title_filter));
			startAnimation(filter_bottom_bar, filter_bottom_bar.getLayoutParams().height);
		    
	        SetEditMode();
		}
	}
	
	/**
	 * Decodes imageUri again, applies the GPU filter chosen in currentFilterRes, replaces
	 * oriBitmap with the result and rebuilds the puzzle.
	 */
	public void setFilter(GPUFilterRes gpuFilterRes) {

    	filterTypeString = "";

		// While a filter is running the call returns right after clearing filterTypeString.
		if(filtering) return;filtering=true;
		
		showProcessDialog();

		useFilterString="filter_"+gpuFilterRes.getName();
		
		filterTypeString = gpuFilterRes.getName();

		if(filterTypeString.equals("ori"))filterTypeString="";
		
		int maxSize;

    	if(SysConfig.getImageQuality("high") > containerWidth){
    		 maxSize = SysConfig.getImageQuality("high");
    	}else{
    		 maxSize = containerWidth;
    	} 

    	try {
			// Decoding fresh from imageUri means filters never stack: picking A then B shows only
			// B applied to the source.
			AsyncBitmapCropExecute.asyncBitmapCrop(this, imageUri, maxSize, new OnBitmapCropListener() {
				@Override
                public void onBitmapCropFinish(Bitmap bitmap){
					// If the Uri decode gives null, the image is decoded from fileName instead.
					if(bitmap==null)
						bitmap = BitmapFactory.decodeFile(fileName);
					if(oriBitmap != null && !oriBitmap.isRecycled())
					{
						oriBitmap.recycle();
					}
					oriBitmap = null;

					oriBitmap = bitmap;

				     
					Bitmap result = GPUFilter.filterForType(FragmentMirrorActivity.this, oriBitmap,
							currentFilterRes.getFilterType());

					// The unfiltered decode is recycled only when the filter returned a different
					// bitmap.
					if(oriBitmap != result && oriBitmap != null && !oriBitmap.isRecycled())
	                {
	            		oriBitmap.recycle();
	            		oriBitmap = null;
	                }
					oriBitmap = result;
					
					setPuzzle();

					mirrorView.invalidate();
					dismissProcessDialog();
					filtering = false;
			     }
			});

    	}catch (Exception e) {
    		filtering = false;
    		dismissProcessDialog();
        }
	}
	
	/**
	 * Closes the template panel if it is open; otherwise builds a 150 dp one at the bottom, hides
	 * the banner and switches to edit mode.
	 */
	private void TemplateClick(){

		if ( viewFragmentBar != null ) {
			
			resetBarViewStats();
		} else {
			
			SetBrowerMode();
			HideAd();
			scrollview.setVisibility(View.INVISIBLE);
			
			if ( viewFragmentBar == null ) {
				viewFragmentBar = new ViewSelectorGroupLayer( this, null );
				viewFragmentBar.setOnFragmentChangeListener( new ViewSelectorGroupLayer.OnFragmentChangeListener() {
					
					@Override
					public void backOnClick() {

						SetBrowerMode();
						ShowAd();
						if ( bottombar != null ) {
							bottombar.resetBottomViewBg();
						}
					}
					
					@Override
					public void onLayerSelected(WBRes res) {

						
						// A picked template is parsed and applied at once, then zoomed to 1.2x.
						setPuzzle( (PuzzleRes)res );
						
						useTemplateString="Template_"+res.getName();
						mirrorView.viewItemScale(1.2f);
					}
				} );
				
				viewFragmentBar.setClickStoreListener(new ViewSelectorGroupLayer.ClickStoreListener() {
					
					@Override
					public void onClickStore() {
						// The store is started without a result; the flag makes onResume rebuild
						// this panel so new templates appear.
						updateFragmentBarFlag = true;
						Intent intent = new Intent();
						intent.setClass(FragmentMirrorActivity.this, OnlineGroupActivity.class);
						startActivity(intent);
					}
				});
				viewFragmentBar.update();
			}

			RelativeLayout.LayoutParams lf = (RelativeLayout.LayoutParams) viewFragmentBar.getLayoutParams();
			
			int height = ScreenInfoUtil.dip2px(this, 150);
			if ( lf == null ) {
				lf = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height );
			} 
			lf.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM );
			
			viewFragmentBar.setLayoutParams(lf);
			rootLayout.addView( viewFragmentBar );
			tx_title.setText(getString(R.string.fragment));
			startAnimation(viewFragmentBar, height);
			

			mode = EDIT;
			tx_title.setVisibility(View.VISIBLE);

		}
	}
	
	/**
	 * Slides the view up from height px below its place to its final position over
	 * animationDuration (300 ms); e.g. 200 dp at density 2 starts 400 px down.
	 */
	protected  void startAnimation( View view, int height ){
		TranslateAnimation myAnimation_Translate =
			       new TranslateAnimation(0.0f, 0.0f, height, 0.0f);
		myAnimation_Translate.setDuration( animationDuration );
		view.startAnimation(myAnimation_Translate);
	}
	
	
	/**
	 * Opens a new frame panel in the toolbar; each picked frame is drawn on mirrorView and kept in
	 * mBorderRes.
	 */
	private void FrameClick(){
		
		resetBarViewStats();
		
		SetBrowerMode();
		scrollview.setVisibility(View.INVISIBLE);
		
		if ( viewFrameBar == null ) {
			viewFrameBar = new ViewTemplateFrame( this, null );
			viewFrameBar.setOnTemplateFrameSeletorListener( new ViewTemplateFrame.OnTemplateFrameSeletorListener() {
				
				@Override
				public void onFrameChange(WBRes res) {

					TBorderRes borderRes = (TBorderRes) res;
					
					useFrameString="Frame_"+borderRes.getName();
					mirrorView.addFrame(borderRes);
					mBorderRes = borderRes;
				}

				@Override
				public void onFrameCancel() {
					
				}
			} );
		}
		FrameLayout.LayoutParams lf = (FrameLayout.LayoutParams) viewFrameBar.getLayoutParams();
		if ( lf == null ) {
			lf = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, (int)getResources().getDimension(R.dimen.mirror_bottom_tool_fl_h) );
		} 

		lf.width = FrameLayout.LayoutParams.MATCH_PARENT;
		// One pixel taller than the toolbar dimension and pinned to the bottom.
		lf.height = (int)getResources().getDimension(R.dimen.mirror_bottom_tool_fl_h) + 1;
		lf.gravity = Gravity.BOTTOM;
		tool_bar.addView( viewFrameBar, lf );
		tx_title.setText(getString(R.string.title_frame));
		startAnimation(viewFrameBar, viewFrameBar.getLayoutParams().height);
	    
        SetEditMode();
	}
	

	/**
	 * Reads PuzzleInfo.xml for the resource, parses it and, if parsing succeeded, refills the view
	 * with sharp and blurred pieces; any exception leaves the current layout as it was.
	 */
	private void setPuzzle( PuzzleRes puzzleRes ) {
		try{
			// Set before parsing, so even a failed load changes which resource setPuzzle() will
			// reload.
			mPuzzleRes = puzzleRes;
			InputStream  mInputStream;
			
		    //获取XML文件
        	if(puzzleRes.getImageType() == WBRes.LocationType.CACHE)
			{
        		// Cached layouts keep the XML inside the puzzle directory; asset paths are joined
        		// with no separator, so they must already end in one.
        		File file =  new File(puzzleRes.getPuzzlePath()+"/PuzzleInfo.xml");
        		mInputStream = new FileInputStream(file);
			}
			else
			{
				mInputStream = getResources().getAssets().open(puzzleRes.getPuzzlePath()  + "PuzzleInfo.xml");
			}
        	//解析XML文件
        	Puzzle puzzle = PuzzleParser.parse(mInputStream); 
	        
	        if(puzzle!=null){
	        	useTemplateString="Template_"+mPuzzleRes.getName();
	        	// A layout that parsed with failures is skipped; only the template name is
	        	// updated.
	        	if(!puzzle.getParseFailed()){
	        		mPuzzle = puzzle;
		        	puzzle.setRootPath(puzzleRes.getPuzzlePath());
		        	if(puzzleRes.getImageType() == WBRes.LocationType.CACHE)
		        		puzzle.setLocation(FileLocation.SDCARD);
		        	else
		        		puzzle.setLocation(FileLocation.ASSERT);
		            
		            /* load photos */
	                List<Uri> mPhotoUris  = new ArrayList<Uri>();
	                List<Bitmap> mPhotos = new ArrayList<Bitmap>();
	                // mPuzzle was just set to puzzle, so both refer to the same piece list.
	                for (int i = 0; i < mPuzzle.getPhotoPuzzlePieceArray().size(); i++) {
	                    PhotoPuzzlePiece photoPiece = (PhotoPuzzlePiece) puzzle.getPhotoPuzzlePieceArray().get(i);

	                    if (photoPiece.getIsBlur()) {
	                    	mPhotos.add(blurBitmap);
		                    
		                } else {
		                	mPhotos.add(oriBitmap);
		                }
	                    mPhotoUris.add(imageUri);
	                }
	                
	                if(mPuzzle != null ){

	                    mirrorView.setPhotos(mPhotos, mPhotoUris, false);
	                    mirrorView.setPuzzle(mPuzzle);
	                    
	                    
	                    if(handler==null){
	                    	handler = new Handler();
	                    }
	                    
	                    // The 1.2x zoom is posted 10 ms later so it runs after the new puzzle is
	                    // set.
	                    handler.postDelayed(new Runnable() {
							
							@Override
							public void run() {

	                            mirrorView.viewItemScale(1.2f);
							}
						}, 10);
	                       
	                }
	        	}
	        	
	            
	        }
		}catch ( Exception e ) {
			
		}

	}	
	/**
	 * Rebuilds the layout from mPuzzleRes, for use after oriBitmap changes; errors are ignored.
	 */
	private void setPuzzle(){

		try{
			setPuzzle(mPuzzleRes);
		}catch ( Exception e ) {
			
		}

	}
	
	/**
	 * Returns the screen to browse mode.
	 */
	protected class  BtnScrollCloseOnClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			
			SetBrowerMode();
		}
		
	}
	
	/**
	 * Back button: closes the screen without saving.
	 */
	protected class  BtnBackOnClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {

			FragmentMirrorActivity.this.finish();
		}
		
	}
	
	/**
	 * Renders the collage with the text layer, stores it in the application and a cache file, and
	 * opens ShareActivity.
	 */
	protected class  BtnShareOnClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) 
		{

			if (!blnShareClicked)
			{	
				try{
	        	if(useFrameString!=null){
	        	}
	        	if(useFilterString!=null){
	        	}
	        	if(useTemplateString!=null){
	        	}
				}catch (Exception e) {
					
				}
				// Panels are closed first so the render starts from browse mode.
				SetBrowerMode();
				bottombar.resetBottomViewBg();
			
				// Blocks further share taps until this one finishes or gives up.
				blnShareClicked = true;
				int intimagequarlity = SysConfig.getImageQuality("high");
				
				// The previous share image is recycled first to free memory before the new render.
				if (shareBitmap != null && !shareBitmap.isRecycled())
				{				
					BitmapUtil.ourBitmapRecycle(shareBitmap, true);
				}
				shareBitmap = null;

					
					try 
	                {
						shareBitmap = mirrorView.getCollageBitmap(intimagequarlity);
						
						// Draws the text layer over the collage with anti-aliasing and bitmap
						// filtering, so text scaled to the collage size stays smooth.
						Canvas fontCanvas = new Canvas(shareBitmap);
	                	fontCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
	                	
	                	Bitmap fontBitmap =instaTextView.getResultBitmap();
	        			
	                	if(fontBitmap != null){
	                		// The text bitmap is stretched to cover the whole collage and then
	                		// recycled.
	                		fontCanvas.drawBitmap(fontBitmap, new Rect(0, 0, fontBitmap.getWidth(), fontBitmap.getHeight()), 
	                				new RectF(0, 0, shareBitmap.getWidth(), shareBitmap.getHeight()), null );

		        			if (!fontBitmap.isRecycled()) {
		        				fontBitmap.recycle();
		        			}
	                	}
		            } 
	                catch (OutOfMemoryError e) 
	                {
	                	System.gc();
	            		// On each OutOfMemoryError the size drops by a tenth of the setting: with
	            		// 1000 the tries are 1000, 900, 800, 700 and 600.
	            		intimagequarlity = SysConfig.getImageQuality("high") * 9 / 10;
	            		try 
	                    {
							shareBitmap = mirrorView.getCollageBitmap(intimagequarlity);
							
							Canvas fontCanvas = new Canvas(shareBitmap);
		                	fontCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
		                	
		                	Bitmap fontBitmap = instaTextView.getResultBitmap();
	
		                	if(fontBitmap != null){
		                		fontCanvas.drawBitmap(fontBitmap, new Rect(0, 0, fontBitmap.getWidth(), fontBitmap.getHeight()), 
		                				new RectF(0, 0, shareBitmap.getWidth(), shareBitmap.getHeight()), null );
	
			        			if (!fontBitmap.isRecycled()) {
			        				fontBitmap.recycle();
			        			}
		                	}
			            } 
	                    catch (OutOfMemoryError e1) 
	                    {	
	                    	System.gc();
	                		intimagequarlity = SysConfig.getImageQuality("high") * 8 / 10 ;
		            		try 
		                    {
								shareBitmap = mirrorView.getCollageBitmap(intimagequarlity);
								Canvas fontCanvas = new Canvas(shareBitmap);
			                	fontCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
			                	
			                	Bitmap fontBitmap = instaTextView.getResultBitmap();
		
			                	if(fontBitmap != null){
			                		fontCanvas.drawBitmap(fontBitmap, new Rect(0, 0, fontBitmap.getWidth(), fontBitmap.getHeight()), 
			                				new RectF(0, 0, shareBitmap.getWidth(), shareBitmap.getHeight()), null );
		
				        			if (!fontBitmap.isRecycled()) {
				        				fontBitmap.recycle();
				        			}
			                	}
				            } 
		                    catch (OutOfMemoryError e2) 
		                    {
		                    	System.gc();
		                		intimagequarlity = SysConfig.getImageQuality("high") * 7 / 10;
			            		try 
			                    {
			            			shareBitmap = mirrorView.getCollageBitmap(intimagequarlity);
			            			
			            			Canvas fontCanvas = new Canvas(shareBitmap);
			                    	fontCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
			                    	
			                    	Bitmap fontBitmap = instaTextView.getResultBitmap();
		
			                    	if(fontBitmap != null){
			                    		fontCanvas.drawBitmap(fontBitmap, new Rect(0, 0, fontBitmap.getWidth(), fontBitmap.getHeight()), 
			                    				new RectF(0, 0, shareBitmap.getWidth(), shareBitmap.getHeight()), null );
		
					        			if (!fontBitmap.isRecycled()) {
					        				fontBitmap.recycle();
					        			}
			                    	}
				                } 
			                    catch (OutOfMemoryError e3) 
			                    {
			                    	System.gc();
			                		intimagequarlity = SysConfig.getImageQuality("high") * 6 / 10;
				            		try 
				                    {
				            			shareBitmap = mirrorView.getCollageBitmap(intimagequarlity);
				            			
				            			Canvas fontCanvas = new Canvas(shareBitmap);
				                    	fontCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
				                    	
				                    	Bitmap fontBitmap = instaTextView.getResultBitmap();
			
				                    	if(fontBitmap != null){
				                    		fontCanvas.drawBitmap(fontBitmap, new Rect(0, 0, fontBitmap.getWidth(), fontBitmap.getHeight()), 
				                    				new RectF(0, 0, shareBitmap.getWidth(), shareBitmap.getHeight()), null );
			
						        			if (!fontBitmap.isRecycled()) {
						        				fontBitmap.recycle();
						        			}
				                    	}
					                } 
				                    catch (OutOfMemoryError e4) 
				                    {
				                    	// If all five sizes fail, the share is given up and the
				                    	// button is enabled again.
				                    	dismissProcessDialog();
				                    	blnShareClicked = false;
				                    	Toast.makeText(FragmentMirrorActivity.this, "Not enough memory to create the image!", Toast.LENGTH_LONG).show();
				                    	return;
				                    }
		                    }
	                    }
	                }
					
				}
					MirrorArtApplication application = (MirrorArtApplication)FragmentMirrorActivity.this.getApplication();
					
					// The swap bitmap is cleared before the new one is set.
					application.setSwapBitmap(null);
			        application.setSwapBitmap(shareBitmap);
			        	
			        // The image is also written to the cache under "photomirror_share_img".
			        BitmapIoCache.putJPG("photomirror_share_img", shareBitmap );
					blnShareClicked = false; 
					Intent intent =new Intent(FragmentMirrorActivity.this, ShareActivity.class);
           		   	startActivity(intent);
			}
		}
	}
	
	/**
	 * Turns edit-panel messages into actions on mirrorView: crop, flips, 10 px moves and 1.1x or
	 * 0.9x zoom; messages starting with "filter" do nothing.
	 */
	public class OnImageLayoutItemClickListener implements ImageLayout.OnItemClickListener{ 

	    @Override 
	    public void ItemClick(View vw, String strMessage) { 

	    	if(strMessage.startsWith("filter")){

	    	}
	    	else{
	    		if(strMessage == "edit_crop"){
	    			cropProcessing();
	    		}else if(strMessage == "edit_reversal_leftright"){
	    			mirrorView.setImageMirrorHorizintal();
	    		}else if(strMessage == "edit_reversal_updown"){
	    			mirrorView.setImageMirrorVertical();
	    		}else if(strMessage == "edit_right"){
	    			mirrorView.viewItemTranslate(10, 0);
	    		}else if(strMessage == "edit_left"){
	    			mirrorView.viewItemTranslate(-10, 0);
	    		}else if(strMessage == "edit_down"){
	    			mirrorView.viewItemTranslate(0, 10);
	    		}else if(strMessage == "edit_up"){
	    			mirrorView.viewItemTranslate(0, -10);
	    		}else if(strMessage == "edit_zoom"){
	    			mirrorView.viewItemScale(1.1f);
	    		}else if(strMessage == "edit_narrow"){
	    			mirrorView.viewItemScale(0.9f);
	    		}
	    	}
	    	
	    } 
	}
    
    /**
     * Adds a 50 dp banner to the ad_banner layout and loads it; if loadAd throws an Exception it
     * falls back to loadAdmobNormalAd, and other Throwables are ignored.
     */
    protected void loadAdView() {

    	adViewFacebook = new AdView(this, "YOUR_FACEBOOK_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
    	
    	LinearLayout layout = (LinearLayout) findViewById(R.id.ad_banner);
    	layout.addView(adViewFacebook);
    	
    	adViewFacebook.setAdListener(new AdListener() {
			
			@Override
			public void onError(Ad ad, AdError error) {
				// Only records the failure; no fallback starts from this callback.
				isAdFacebookLoadFail = true;
			}
			
			@Override
			public void onAdLoaded(Ad ad) {

			}
			
			@Override
			public void onAdClicked(Ad ad) {
				

			}
		});
    	try{
    		adViewFacebook.loadAd();
    	} catch (Exception e) {
    		loadAdmobNormalAd();
    		isAdFacebookLoadFail = true;
        } catch(Throwable e2) {
        	
        }
	}
	
	/**
	 * Loads the other banner into ad_banner through AdWithClass; any error or Throwable is
	 * ignored.
	 */
	protected void loadAdmobNormalAd() {
		try {
			LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ad_banner);
			AdWithClass.loadBannerAd(this, linearLayout, "");
		} catch (Exception e) {
			
		}catch(Throwable e2) {
          //ignore
		}
	}
}
