/*
 * Runs the photo collage editor. It turns the image URIs passed in the launching intent into
 * cropped bitmaps on a background task and lays them into a TemplateView container sized from the
 * screen. The user then restyles the collage through bottom-bar tool panels: template, aspect
 * ratio, borders, frame, background, stickers, text labels and filters. Each tool handler first
 * tears down any open panel through resetBarViewStats, then attaches its own view, and the mode
 * field switches between BROWSE and EDIT to steer the back key and the toolbar. Settings such as
 * the border, background bitmap, blur and shadow are kept in fields so they can be reapplied after
 * a template or size change. Sharing renders the collage plus its text overlay, retrying smaller
 * on memory errors, and hands the result to ShareActivity.
 */
package com.beltabex.mirrorart.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.beltabex.instatextview.textview.AndroidBug5497Workaround;
import com.beltabex.instatextview.textview.InstaTextView;
import com.beltabex.lib.bitmap.AsyncBitmapsCrop;
import com.beltabex.lib.bitmap.BitmapCrop;
import com.beltabex.lib.bitmap.BitmapUtil;
import com.beltabex.lib.border.TBorderRes;
import com.beltabex.lib.filter.cpu.normal.FastBlurFilter;
import com.beltabex.lib.io.BitmapIoCache;
import com.beltabex.lib.io.CameraTakenUri;
import com.beltabex.lib.onlinestore.activity.OnlineBgStoreActivity;
import com.beltabex.lib.onlinestore.activity.OnlineStickerStoreActivity;
import com.beltabex.lib.resource.WBColorRes;
import com.beltabex.lib.resource.WBImageRes;
import com.beltabex.lib.resource.WBRes;
import com.beltabex.lib.share.ShareOtherApp;
import com.beltabex.lib.sysutillib.ScreenInfoUtil;
import com.beltabex.lib.widget.colorgradient.ColorGradientDialogView;
import com.beltabex.lib.widget.colorpicker.ColorPickerDialogView;
import com.beltabex.lib.widget.listener.OnColorChangedListener;
import com.beltabex.mirrorart.Application.MirrorArtApplication;
import com.beltabex.mirrorart.R;
import com.beltabex.mirrorart.ad.AdWithClass;
import com.beltabex.mirrorart.filter.FilterBarView;
import com.beltabex.mirrorart.manager.resource.TemplateRes;
import com.beltabex.mirrorart.manager.resource.collage.TemplateManager;
import com.beltabex.mirrorart.manager.resource.mirror.ScaleAdapter;
import com.beltabex.mirrorart.view.collage.TemplateView;
import com.beltabex.mirrorart.view.custome.ImageAdapter;
import com.beltabex.mirrorart.widget.CollageBottomBar;
import com.beltabex.mirrorart.widget.CommonBarView;
import com.beltabex.mirrorart.widget.ViewScrollLayout;
import com.beltabex.mirrorart.widget.ViewTemplateAdjust;
import com.beltabex.mirrorart.widget.ViewTemplateFrame;
import com.beltabex.mirrorart.widget.ViewTemplateHorizonList;
import com.beltabex.mirrorart.widget.bg.BgRes;
import com.beltabex.mirrorart.widget.bg.GradientRes;
import com.beltabex.mirrorart.widget.bg.ViewbgBar;
import com.beltabex.mirrorart.widget.label.ISInstaTextView;
import com.beltabex.mirrorart.widget.label.ISShowTextStickerView;
import com.beltabex.mirrorart.widget.sticker.ViewStickerBar;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives four kinds of callbacks: crop progress from AsyncBitmapsCrop, button presses from the
 * Common panel, template picks from the template strip, and filter-bar requests from TemplateView.
 */
public class TemplateCollageActivity extends fatherActivity implements
		CommonBarView.OnCommonClickedListener,
		AsyncBitmapsCrop.OnBitmapCropListener, ViewTemplateHorizonList.OnTemplateChangedListener,
		TemplateView.onFilterClickListener {


	/**
	 * Values for the mode field: EDIT while a tool panel is open, BROWSE otherwise; onKeyDown
	 * reads it to decide whether back closes a panel or the activity.
	 */
	public static final int BROWSE = 1;
	public static final int EDIT = 2;

	int mode = BROWSE;

	int intCollageIndex = 0;
	
	/**
	 * Pixel size given to tlView's layout params, and passed on to setCollageStyle every time the
	 * template or the aspect ratio changes.
	 */
	int containerWidth = 0;
	int containerHeight = 0;
	
	/**
	 * Height-to-width ratio of the collage container; 1 is square, 4/3 makes the container one
	 * third taller than wide.
	 */
	float screenscale = 1.f;

	boolean isCropedImage = false;
	/**
	 * Last rendered output image; it is recycled before the next render and again in onDestroy.
	 */
	Bitmap shareBitmap =null;
	
	
	boolean mDestroy = false;

	TemplateManager clmanager;
	
	TemplateView tlView;
	

	CollageBottomBar bottomBar;
	private CommonBarView common_bar;
	private ViewTemplateAdjust mViewTplAdjust;
	
	
	String fileName ;
	String  sizefileName;
	
	TextView txtmessage;
	TextView tx_title;
	View sel_view;

	ImageView bt_share;

    FrameLayout tool_bar;
	FrameLayout seekbarlayout;

	/**
	 * Not the full screen height but the height left for the collage: the screen height in dp
	 * minus 220 dp, converted to pixels in initView.
	 */
	int screenHeight;
	int screenWidth;
    Uri imageUri;
    File vFile;
	
	/**
	 * Set while a share render is running so a second tap on share does nothing until it finishes
	 * or fails.
	 */
	boolean blnShareClicked = false;

	boolean blnCropClicked = false;

	AlertDialog colorPickerDialog;
	ColorPickerDialogView colorPickerView;
	
	AlertDialog colorGradientDialog;
	ColorGradientDialogView colorGradientView;
	private ViewTemplateHorizonList viewTemplateBar;
    private FrameLayout barlayout;
    FilterBarView filter_bottom_bar;
	
	/**
	 * Request code for the gallery pick that supplies a new blur background; onActivityResult
	 * matches on it.
	 */
	static final int BG_PICK_IMAGE =              1;

	private ImageAdapter adapter;
	
	private View bottom_layout_view;
	
	private ViewScrollLayout viewScaleBar;
	private ViewTemplateFrame                 viewFrameBar;
	private ViewbgBar mViewbgBar;
	private SeekBar blurSeekBar;
	private SeekBar shadowColorSeekBar;
	TBorderRes mBorderRes;
	private TemplateManager mtlManager;

	private RelativeLayout rootLayout;
	private ViewStickerBar mViewStickerBar;
	private List<Bitmap> mSrcBitmaps;
	/**
	 * May be the very same object as mSrcBitmaps.get(0), so any code that recycles it first checks
	 * that identity or the recycled state.
	 */
	private Bitmap bgBitmap; // 背景图片
	private ISInstaTextView instaTextView;
	/**
	 * The initial value is overwritten in onCreate from SysConfig, and that value then sets
	 * mCropSize.
	 */
	int sys_img_quality = 960; // 图片质量
	private boolean isUseShadow = false; // 是否使用阴影
	/**
	 * Set by CommonClicked when a Common button is pressed while the blur slider is showing, so a
	 * blur press opens the gallery instead of the slider.
	 */
	private boolean isSelectNewBg = false; // 是否选中新的背景模糊图片

	/**
	 * Size handed to the async cropper and to setCollageImages; onCreate recomputes it from the
	 * image quality and the number of images.
	 */
	private int mCropSize = 612;
	/**
	 * Set just before a store screen opens; onResume sees it, reopens the matching panel once,
	 * then clears it.
	 */
	private boolean updateStickerBarFlag = false;
	private boolean updateBgBarFlag = false;
	
	
	List<Uri> uris;
	private AdView adViewFacebook;


	int animationDuration = 300;
	boolean isEditLable = false;
	Handler handler = new Handler();
    /**
     * Blur slider position from 0 to 100; the blur radius is 55 times progress/100, so the default
     * 20 gives radius 11.
     */
    int mBlurProgress = 20;    // model blur progress
    /**
     * Shadow slider position from 0 to 6, saved when the user lifts a finger and restored when the
     * shadow panel reopens.
     */
    int mShadowProgress = 0; 
    /**
     * Last background color picked; it seeds the color picker when the dialog is shown again.
     */
    private int defaultColor = Color.WHITE;
    /**
     * Set when the banner reports an error or throws while loading.
     */
    private boolean isAdFacebookLoadFail = false;
	/**
	 * Order matters here: the async crop starts before the views exist, and its results arrive
	 * later through the onBitmapCrop callbacks. initView must run before iniInstaTextView, which
	 * reads tlView.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		// The no-title feature has to be requested before setContentView, which follows.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.activity_template_collage);

		// The launching intent carries the images as a list of URI strings under "uris"; each one
		// is parsed into a Uri.
		List<String> string_uris = getIntent().getStringArrayListExtra("uris");
		uris = new ArrayList<Uri>();
		for (int i = 0; i < string_uris.size(); i++) {
			uris.add(Uri.parse(string_uris.get(i)));
		}

		sys_img_quality = SysConfig.getImageQuality("high");

		mCropSize =  SysConfig.getCollageCropSize(sys_img_quality,
				uris.size());
			// The crop runs off the main thread and reports back through onBitmapCropStart,
			// onBitmapCropSuccess and onBitmapCriopFaile on this activity.
			AsyncBitmapsCrop.AsyncBitmapCropExecute(this, uris, mCropSize,
					this);
	

		initView();
		iniInstaTextView();
		MirrorArtApplication application = (MirrorArtApplication)getApplication();
		if(application.isShowAdBannerFlag()){
			try {
				// Class.forName loads and initializes AsyncTask on the calling main thread before
				// any ad code runs; any Throwable here is swallowed so the editor still opens
				// without a banner.
				Class.forName("android.os.AsyncTask");
				// A banner is built only while the application's shared static adView is still
				// unset.
				if (MirrorArtApplication.adView == null) {

					loadAdView();
				}
			} catch (Throwable t) {

			}	
		}else{
			// With banners off, the banner strip is hidden, the image area's bottom margin shrinks
			// by 50 dp, and the bottom bar and toolbar drop to a zero margin.
			LinearLayout adl =(LinearLayout)findViewById(R.id.ad_banner);
			adl.setVisibility(View.INVISIBLE);
			FrameLayout imLayout = (FrameLayout)findViewById(R.id.image);
			RelativeLayout.LayoutParams imLP = (RelativeLayout.LayoutParams)imLayout.getLayoutParams();
			imLP.bottomMargin = (int)getResources().getDimension(R.dimen.mirror_image_mbottom) - ScreenInfoUtil.dip2px(this, 50);
			imLayout.setLayoutParams(imLP);
			FrameLayout bBarLaout = (FrameLayout)findViewById(R.id.bottombar);
			RelativeLayout.LayoutParams bBarLP = (RelativeLayout.LayoutParams)bBarLaout.getLayoutParams();
			bBarLP.bottomMargin = 0;
			bBarLaout.setLayoutParams(bBarLP);
			FrameLayout toolLaout = (FrameLayout)findViewById(R.id.toolbar);
			RelativeLayout.LayoutParams toolLP = (RelativeLayout.LayoutParams)toolLaout.getLayoutParams();
			toolLP.bottomMargin = 0;
			toolLaout.setLayoutParams(toolLP);
		}
	}

	/**
	 * Links the text overlay and the collage's sticker canvas in both directions, so stickers and
	 * labels are drawn on tlView's canvas and that canvas calls back into the text view. The ad is
	 * hidden while editing; when either a text or a label edit ends, panels close and the border
	 * is drawn again.
	 */
	private void iniInstaTextView() {
					instaTextView = (ISInstaTextView) findViewById(R.id.instaTextView);
					AndroidBug5497Workaround.assistActivity(this);
					instaTextView.getShowTextView().setStickerCanvasView(tlView.getStickerCanvasView());
					tlView.getStickerCanvasView().setStickerCallBack(instaTextView.getShowTextView());
					instaTextView.setFinishEditTextCall(new InstaTextView.FinishEditTextCall() {
						
						@Override
						public void startEditing() {
							
							HideAd();
						}
						
						@Override
						public void findshEditing() {
							// resetBarViewStats runs twice here because SetBrowerMode also calls
							// it; after that, the stored border is reapplied, and mBorderRes is
							// null when no frame or the "b00" frame was chosen.
							resetBarViewStats();
							SetBrowerMode(); 
							if(bottomBar!=null){
								bottomBar.resetBottomViewBg();
							}
							tlView.addFrame(mBorderRes);
						}
					});
					
					// 标签编辑的监听
					instaTextView.setFinishEditLabelCall(new InstaTextView.FinishEditLabelCall() {
						
						@Override
						public void startEditing() {
							
						}
						
						@Override
						public void findshEditing() {
							resetBarViewStats();
							SetBrowerMode(); 
							if(bottomBar!=null){
								bottomBar.resetBottomViewBg();
							}
							tlView.addFrame(mBorderRes);
						}
					});
					// A double tap on the overlay hides the banner, the same as starting a text
					// edit.
					instaTextView.setOnDoubleClickListener(new InstaTextView.OnDoubleClickListener() {
						
						@Override
						public void onDoubleClick() {
							HideAd();
						}
					});
	}

    /**
     * Once bitmaps, the template manager and the view all exist, the current rotation is set again
     * on resume. Any store return flag then reopens the panel the user left from.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mSrcBitmaps != null && mtlManager!=null && tlView!=null) {
            tlView.setRotationDegree(tlView.getRotaitonDegree());
        }
        if (updateStickerBarFlag) {
            onStickerItemClicked();
            updateStickerBarFlag = false;
        }

        if (updateBgBarFlag) {
            onBgItemClicked();
            updateBgBarFlag = false;
        }
	
    }
		

	/**
	 * Releases the ad view, then the collage's own bitmaps, the share output, the source list and
	 * the background bitmap. Because bgBitmap can be mSrcBitmaps.get(0), the isRecycled check
	 * prevents recycling it twice.
	 */
	@Override
	protected void onDestroy() {
		if (adViewFacebook != null) {
			adViewFacebook.destroy();
		}
		if(tlView!=null){
			tlView.restCollageViewAndClearBitmap();
			// tlView.bmps is read right after restCollageViewAndClearBitmap, and each entry is
			// recycled only if still live.
			if(tlView.bmps!=null){
				for (int i = 0;i<tlView.bmps.size();i++) {
					Bitmap bmp_t = tlView.bmps.get(i);
					if(bmp_t!=null&&!bmp_t.isRecycled()){
						bmp_t.recycle();		
					}
				}
			}
		}
		 
		if (shareBitmap != null ) {
			if (!shareBitmap.isRecycled())
				shareBitmap.recycle();	
		    shareBitmap = null;
		}
		
		if(common_bar!=null){
			 common_bar.setBlurImage(null);
			 common_bar = null;
		}
		
		// These are the bitmaps the cropper delivered and the collage drew; the list is cleared
		// and dropped after recycling.
		if(mSrcBitmaps!=null){
			for (int i = 0; i < mSrcBitmaps.size(); i++) {
				if (mSrcBitmaps.get(i) != null
						&& !mSrcBitmaps.get(i).isRecycled()) {
					mSrcBitmaps.get(i).recycle();
				}
			}
			mSrcBitmaps.clear();
			mSrcBitmaps = null;
		}
		
		if (common_bar != null) {
			common_bar.setBlurImage(null);
			common_bar = null;
		}

		if (bgBitmap != null && !bgBitmap.isRecycled()) {
			bgBitmap.recycle();
			bgBitmap = null;
		}
	

		// The sticker bar lives in rootLayout, not barlayout, so it must be removed from there
		// before being disposed.
		if (mViewStickerBar != null) {
			rootLayout.removeView(mViewStickerBar);
			mViewStickerBar.dispose();
			mViewStickerBar = null;
		}
		// Runs while tlView is still set, because resetBarViewStats calls tlView.resetPopupWindow
		// only when tlView is non-null.
		resetBarViewStats();
        tlView = null;
        mDestroy = true;
		super.onDestroy();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}


	/**
	 * Finds the views, wires the bottom bar, and sizes the square collage container from the
	 * screen.
	 */
	private void initView() {
		
		 rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
		// A template manager is made here only for two or more images; the single-image path
		// builds one in onBitmapCropSuccess from the first bitmap's size.
		if (uris.size()>1) {
			mtlManager = new TemplateManager(this,uris.size());
		}


		tlView = (TemplateView) findViewById(R.id.size);
		tlView.setFilterOnClickListener(this);
		// A tap on a collage cell hides the swap hint; a long press shows it, except when only one
		// image was passed.
		tlView.mItemlistener = new TemplateView.OnItemClickListener() {
			
			@Override
			public void ItemClick(View vw, String strfilename) {
				txtmessage.setVisibility(View.INVISIBLE);
			}
			
		};
		
		tlView.mItemLonglistener = new TemplateView.OnItemLongClickListener() {
			
			@Override
			public void ItemLongClick(View vw,int mode, String strfilename) {
				String strmsg = getString(R.string.exchangeimage);
				txtmessage.setText(strmsg);
				if(uris!=null&&uris.size()!=1)
					 txtmessage.setVisibility(View.VISIBLE);
				
			}
			
		};


		clmanager = new TemplateManager(this,uris.size());

		
		bt_back = findViewById(R.id.vBack);
		bt_back.setOnClickListener(new BtnBackOnClickListener());


		// Routes each bottom-bar item to its panel handler; every handler begins by closing
		// whatever panel is open.
		bottomBar = (CollageBottomBar) findViewById(R.id.bottom_bar);
		bottomBar
				.setBottomBarItemClickListener(new CollageBottomBar.OnCollageBottomBarItemClickListener() {

					@Override
					public void OnCollageBottomBarItemClick(
							CollageBottomBar.CollageBottomItem itemId) {
						if (itemId == CollageBottomBar.CollageBottomItem.Background) {
							onBgItemClicked();
						}
						else if (itemId == CollageBottomBar.CollageBottomItem.Common) {
							onBottomCommonClick();
						}
						else if (itemId == CollageBottomBar.CollageBottomItem.Scale) {
							ScaleItemClick();
						}
						else if (itemId == CollageBottomBar.CollageBottomItem.Edit) {
							onAdjustItemClicked();
						}
						else if (itemId == CollageBottomBar.CollageBottomItem.Template) {
							TemplateClick();
						}
						else if (itemId == CollageBottomBar.CollageBottomItem.Frame) {
							FrameItemClick();
						}
						else if (itemId == CollageBottomBar.CollageBottomItem.Sticker) {
							onStickerItemClicked();
						}
						else if (itemId == CollageBottomBar.CollageBottomItem.Label) {
							onLabelItemClicked();
						}
					}
				});

		txtmessage = (TextView) findViewById(R.id.txtmessage);

		tx_title = (TextView) findViewById(R.id.tx_title);

		bt_share = (ImageView) findViewById(R.id.btshare);

		v_share = findViewById(R.id.vshare);
		v_share.setOnClickListener(new BtnShareOnClickListener());

		tool_bar = (FrameLayout) findViewById(R.id.toolbar);
		seekbarlayout = (FrameLayout) findViewById(R.id.seekbarlayout);

		// For example, a screen 800 dp tall at density 3 leaves 580 dp, which is 1740 px for the
		// collage.
		screenHeight = ScreenInfoUtil.dip2px(this, ScreenInfoUtil.screenHeightDp(this) - 220);
		screenWidth = ScreenInfoUtil.screenWidth(this);
		barlayout = (FrameLayout)findViewById(R.id.barlayout);
		bottom_layout_view = findViewById(R.id.bottom_layout_view);
		ViewGroup.LayoutParams bly = bottom_layout_view.getLayoutParams();
		if(bottom_layout_view!=null) {
		   // On screens wider than 450 dp, the bottom layout is stretched to the full screen
		   // width.
		   if(screenWidth > ScreenInfoUtil.dip2px(this,450)){

			   bly.width = screenWidth;
			   bottom_layout_view.setMinimumWidth(screenWidth);
		   }

		}else{
			bly = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
			if(screenWidth > ScreenInfoUtil.dip2px(this,450)){

				bly.width = screenWidth;
				bottom_layout_view.setMinimumWidth(screenWidth);
			}
		}
		bottom_layout_view.setLayoutParams(bly);
		
		// The container starts square in both branches: a 1080 px wide screen with 1740 px of
		// height gives 1080x1080, while 900 px of height on the same screen gives 900x900.
		if(screenHeight>(int)(screenWidth+0.5f)){
			FrameLayout.LayoutParams ly = (FrameLayout.LayoutParams) tlView.getLayoutParams();
			ly.width = screenWidth;
			ly.height = (int)(screenWidth+0.5f);
			this.screenscale = 1.0f;
			this.containerWidth = ly.width;
			this.containerHeight = ly.height;

		}else{
			FrameLayout.LayoutParams ly = (FrameLayout.LayoutParams) tlView.getLayoutParams();
			ly.width = (int)(screenHeight+0.5f);
			ly.height = screenHeight;
			this.screenscale = 1.0f;
			this.containerWidth = ly.width;
			this.containerHeight = ly.height;			
		}
	}
	
	/**
	 * Shows the template strip at the bottom-bar height plus 1 px and registers this activity, so
	 * a pick reaches onTemplateChanged. SetBrowerMode clears panels first; SetEditMode at the end
	 * switches to EDIT.
	 */
	private void TemplateClick(){
		resetBarViewStats();
		SetBrowerMode();
		if (viewTemplateBar == null){
			viewTemplateBar = new ViewTemplateHorizonList(this, null);}
		
		// Layout params are reused if the strip has them, but width, height and gravity are forced
		// either way.
		FrameLayout.LayoutParams lf = (FrameLayout.LayoutParams) viewTemplateBar
				.getLayoutParams();
		if (lf == null)
			lf = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					(int)getResources().getDimension(R.dimen.mirror_bottom_tool_fl_h)+1);
		lf.width = ViewGroup.LayoutParams.MATCH_PARENT;
		lf.height =(int)getResources().getDimension(R.dimen.mirror_bottom_tool_fl_h)+1;
		lf.gravity = Gravity.BOTTOM;

		viewTemplateBar.setManager(mtlManager);
		viewTemplateBar.setOnTemplateChangedListener(this);
        barlayout.addView(viewTemplateBar, lf);
        changeScrollViewHeihgt(viewTemplateBar.getLayoutParams().height);
       
        tx_title.setText(getString(R.string.title_template));
        // Slides the strip up from its own height into place.
        startAnimation(viewTemplateBar,viewTemplateBar.getLayoutParams().height);
        SetEditMode(); 
	}
	
	/**
	 * Builds a fresh aspect-ratio strip every time; the previous adapter is disposed first so two
	 * never coexist.
	 */
	private void ScaleItemClick(){
		resetBarViewStats();
		
		if (adapter != null) {
			adapter.dispose();
			adapter = null;
		}

		adapter = new ScaleAdapter(this);
		viewScaleBar = new ViewScrollLayout(this);		
		viewScaleBar.setAdapter(adapter);
		
		RelativeLayout.LayoutParams lf = (RelativeLayout.LayoutParams) viewScaleBar
				.getLayoutParams();
		if (lf == null) {
			int height = (int) getResources().getDimension(
					R.dimen.mirror_bottom_tool_fl_h);
			lf = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, height);
		}

		viewScaleBar.setOnScrollLayoutListener(new ViewScrollLayout.OnScrollLayoutListener(){

			@Override
			public void ItemClick(View vw, String strMessage) {
				// A label "sA_B" maps to screenscale = B/A, the height over the width; "s9_16"
				// gives 16/9 and "s16_9" gives 9/16. An unlisted label leaves the previous ratio
				// in place.
				if(strMessage=="s1_1") screenscale=1.f;
				else if(strMessage=="s2_3") screenscale=1.5f;
				else if(strMessage=="s3_2") screenscale=2.f/3;
				else if(strMessage=="s3_4") screenscale=4.f/3;
				else if(strMessage=="s4_3") screenscale=0.75f;
				else if(strMessage=="s3_5") screenscale=5.f/3;
				else if(strMessage=="s5_3") screenscale=0.6f;				
				else if(strMessage=="s5_7") screenscale=7.f/5;
				else if(strMessage=="s7_5") screenscale=5.f/7;
				else if(strMessage=="s9_16") screenscale=16.0f/9;
				else if(strMessage=="s16_9") screenscale=9.0f/16;
				changeScale(screenscale);
			}});
		viewScaleBar.setLayoutParams(lf);
		
		barlayout.addView(viewScaleBar);

        changeScrollViewHeihgt(viewScaleBar.getLayoutParams().height);
        
        tx_title.setText(getString(R.string.title_scale));
        startAnimation(viewScaleBar,viewScaleBar.getLayoutParams().height);
		SetEditMode(); 
	}
	
	/**
	 * Fits a container of the given height-to-width ratio into the available area. With width 1080
	 * and height 1500, scale 4/3 needs 1440 px of height, which fits, so the result is 1080x1440.
	 * Scale 16/9 would need 1920 px, so height is capped at 1500 and width becomes
	 * 1500/(16/9)+0.5, about 844.
	 */
	public void changeScale(float scale){
		this.screenscale = scale;
		if(screenHeight>(int)(screenWidth*this.screenscale+0.5f)){
			FrameLayout.LayoutParams ly = (FrameLayout.LayoutParams) tlView.getLayoutParams();
			ly.width = screenWidth;
			ly.height = (int)(screenWidth*this.screenscale+0.5f);
			this.containerWidth = ly.width;
			this.containerHeight = ly.height;

		}else{
			FrameLayout.LayoutParams ly = (FrameLayout.LayoutParams) tlView.getLayoutParams();
			ly.width = (int)(screenHeight/this.screenscale+0.5f);
			ly.height = screenHeight;
			this.containerWidth = ly.width;
			this.containerHeight = ly.height;
		}
		// No template is passed, only the new container size.
		tlView.setCollageStyle(null, containerHeight, containerWidth);
           
		tlView.setRotationDegree(tlView.getRotaitonDegree());
		// Ten milliseconds later, on the handler's thread, the border (if any) and the rotation
		// are applied again for the new size.
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				if(mBorderRes!=null){
					tlView.addFrame(mBorderRes);
				}
		        tlView.setRotationDegree(tlView.getRotaitonDegree());
			}
		}, 10);
		
	}
	
	/**
	 * Closes every tool panel: both containers are emptied, each panel is disposed and its field
	 * nulled so the next click builds a new one. The sticker and background bars are removed from
	 * rootLayout, and the new-background flag is cleared.
	 */
	private void resetBarViewStats() {
		txtmessage.setVisibility(View.INVISIBLE);
		barlayout.removeAllViews();
		seekbarlayout.removeAllViews();
		if(tlView!=null){
			tlView.resetPopupWindow();
			if(filter_bottom_bar!=null){
				filter_bottom_bar.dispose();
				filter_bottom_bar=null;
			}
		}
		
		// Only the reference is dropped; the view itself already left with
		// barlayout.removeAllViews above.
		if (mViewTplAdjust != null) {
			mViewTplAdjust = null;
		}

		if (viewTemplateBar != null) {
			viewTemplateBar.dispose();
			viewTemplateBar = null;
		}
		
		if (viewFrameBar != null) {
			viewFrameBar.dispose();
			viewFrameBar = null;
		}
		
		if (viewScaleBar != null) {
			viewScaleBar.dispose();
			viewScaleBar = null;
		}
		
		// Nulling common_bar makes onBottomCommonClick create a new one next time.
		if (common_bar != null) {
			common_bar.setBlurImage(null);
			common_bar = null;
		}

		if (blurSeekBar != null) {
			blurSeekBar.destroyDrawingCache();
			blurSeekBar = null;
		}
		
		if (shadowColorSeekBar != null) {
			shadowColorSeekBar.destroyDrawingCache();
			shadowColorSeekBar = null;
		}
		
		if (mViewStickerBar != null) {
			rootLayout.removeView(mViewStickerBar);
			mViewStickerBar.dispose();
			mViewStickerBar = null;
		}
		if (mViewbgBar != null) {
			rootLayout.removeView(mViewbgBar);
			mViewbgBar.dispose();
			mViewbgBar = null;
		}
        isSelectNewBg = false;
	}
	
	/**
	 * In EDIT, back closes the open panel, first passing the key to the text overlay if a label is
	 * being edited; in BROWSE it finishes the activity. It returns false for every key.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (mode == EDIT) {
				if(isEditLable){
					instaTextView.backKey();
					SetBrowerMode();
				}else{
					SetBrowerMode();
				}
				resetBarViewStats();
                if(bottomBar!=null){
                	bottomBar.resetBottomViewBg();
                }
			} else {
				finish();
			}
			break;

		default:
			break;
		}
		
		return false;
	}
	

	/**
	 * Only flips the mode and shows the toolbar and title; callers attach their panel before
	 * calling it.
	 */
	private void SetEditMode() {
		mode = EDIT;
		tool_bar.setVisibility(View.VISIBLE);
		tx_title.setVisibility(View.VISIBLE);
	}

	/**
	 * Also clears isEditLable and shows the ad, so callers that need label mode must set the flag
	 * after this call.
	 */
	private void SetBrowerMode() {
		resetBarViewStats();
		mode = BROWSE;
		bt_share.setVisibility(View.VISIBLE);
		tool_bar.setVisibility(View.INVISIBLE);
		tx_title.setVisibility(View.INVISIBLE);
		isEditLable = false;
		ShowAd();
	}

	/**
	 * Saves the bitmap into the "PhotoMirror" camera-roll folder through ShareOtherApp and returns
	 * whether that worked.
	 */
	protected Boolean Savetofile(Bitmap bmp, String filename) {
		boolean isSaved = ShareOtherApp.saveToCameraRoll(this, "PhotoMirror",
				filename, bmp);
		return isSaved;
	}

	@Override
	public void onBitmapCropStart() {
		showProcessDialog();
	}

	/**
	 * Stores the cropped bitmaps, builds the single-image template manager if needed, fills the
	 * collage, opens the Common panel, and dismisses the progress dialog. A null or empty list
	 * shows a toast instead.
	 */
	@Override
	public void onBitmapCropSuccess(List<Bitmap> bmps) {
		mSrcBitmaps = bmps;
		if (mSrcBitmaps != null && mSrcBitmaps.size() >= 1) {
			if(mSrcBitmaps.size()==1){
				// A missing or zero-width first bitmap falls back to a manager built from the
				// count alone.
				if(bmps.get(0)!=null&&bmps.get(0).getWidth()>0)
			        mtlManager = new TemplateManager(this, mSrcBitmaps.size(),bmps.get(0).getWidth(),bmps.get(0).getHeight());
				else
					 mtlManager = new TemplateManager(this, mSrcBitmaps.size());
			}
			withTemplateAndCollage();
			onBottomCommonClick();
			dismissProcessDialog();
		} else {
			Toast.makeText(this, "Image is not exist!", Toast.LENGTH_LONG)
					.show();
			dismissProcessDialog();
		}
	}
	
	/**
	 * Lays the bitmaps into the first template of the manager, at the current container size; it
	 * does nothing until the bitmaps and tlView both exist.
	 */
	private void withTemplateAndCollage() {
		if(mSrcBitmaps!=null&&mSrcBitmaps.size()>0&&tlView!=null){
			 if(mtlManager==null) {
			        mtlManager = new TemplateManager(this,mSrcBitmaps.size());}

			 TemplateRes tlRes = mtlManager.getRes(0);
		     
			 tlView.imagecount = mSrcBitmaps.size();
			 tlView.setCollageStyle(tlRes,containerHeight,containerWidth);
			 
			 tlView.setBitmapList(mSrcBitmaps);
			
			 tlView.setCollageImages(mSrcBitmaps,uris,true,mCropSize);
		}
	}

	@Override
	public void onBitmapCriopFaile() {
		dismissProcessDialog();
	}
	

	/**
	 * SetBrowerMode has just disposed the old frame bar, so viewFrameBar is null here on every
	 * call and a new bar with its listener is built.
	 */
	private void FrameItemClick() {

		SetBrowerMode(); 
		if (viewFrameBar == null){
			viewFrameBar = new ViewTemplateFrame(this, null);
			viewFrameBar.setOnTemplateFrameSeletorListener(new ViewTemplateFrame.OnTemplateFrameSeletorListener() {
						
						@Override
						public void onFrameChange(WBRes res) {
							TBorderRes borderRes = (TBorderRes) res; 
			     			mBorderRes = borderRes;
			     			// The "b00" choice is stored as null, so later reapplications draw no
			     			// border, but the chosen resource itself is still passed to addFrame
			     			// below.
			     			if(borderRes.getName().equals("b00")){
			     				mBorderRes = null;
			     			}
			     			tlView.addFrame(borderRes);
						}
						
						@Override
						public void onFrameCancel() {
							
						}
					});
		}
    	
      
      FrameLayout.LayoutParams lf = (FrameLayout.LayoutParams) viewFrameBar
				.getLayoutParams();
		if (lf == null){
			lf = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					(int)getResources().getDimension(R.dimen.mirror_bottom_tool_fl_h)+1);
        }
		lf.width = ViewGroup.LayoutParams.MATCH_PARENT;
		lf.height = (int)getResources().getDimension(R.dimen.mirror_bottom_tool_fl_h)+1;
		lf.gravity = Gravity.BOTTOM;
		
		barlayout.addView(viewFrameBar, lf);
        changeScrollViewHeihgt(viewFrameBar.getLayoutParams().height);
       
        tx_title.setText(getString(R.string.title_frame));
        startAnimation(viewFrameBar,lf.height);
		SetEditMode(); 
      
	}
	
	/**
	 * Seeds the four sliders from tlView's current outer width, inner width, corner radius and
	 * rotation. Slider changes are routed back by mode: 1 and 2 change the layout, 3 the corners,
	 * anything else the rotation.
	 */
	private void onAdjustItemClicked() {
		
		resetBarViewStats();

        mViewTplAdjust = new ViewTemplateAdjust(this);
        
        RelativeLayout.LayoutParams lf = (RelativeLayout.LayoutParams) mViewTplAdjust.getLayoutParams();
        int height = ScreenInfoUtil.dip2px(this, 80);
        if (lf == null) {
            lf = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
        	lf.height = ScreenInfoUtil.dip2px(this, 80);
	    }
        
        mViewTplAdjust.setLayoutParams(lf);
        

        barlayout.addView(mViewTplAdjust);
        mViewTplAdjust.setOuterValue((int) tlView.getOuterWidth());
        mViewTplAdjust.setInnerValue((int)tlView.getInnerWidth());
        mViewTplAdjust.setCornerValue((int)tlView.getRadius());
        // The rotation slider holds degrees plus 15, so 0 degrees sits at 15 and -15 degrees at 0.
        mViewTplAdjust.setRotationValue(tlView.getRotaitonDegree()+15);
        mViewTplAdjust.mListener = new ViewTemplateAdjust.OnCropSeekBarChangeListener() {
			
				@Override
				public void progressChanged(int mode,int progress) {	
					tlView.resetPopupWindow();
					if(mode==1){
				    	 // Mode 1 puts twice the value in the third Changelayout slot, the slot
				    	 // onTemplateChanged fills with the outer width; mode 2 uses the second
				    	 // slot, where the inner width goes.
				    	 tlView.Changelayout(progress,-1,progress*2);
				    	 tlView.setRotationDegree(tlView.getRotaitonDegree());
					}else if(mode==2){
						 tlView.Changelayout(progress, progress*2,-1);
						 tlView.setRotationDegree(tlView.getRotaitonDegree());
					}else if(mode == 3){
						  // The corner value is taken as dp and converted to pixels for the
						  // current screen density.
						  int progressDp = ScreenInfoUtil.dip2px(TemplateCollageActivity.this, progress);
						  tlView.changeCornerRadius(progressDp);
					}else{
						int t = progress;
						// Values from 13 to 17 snap to 15, so the collage straightens near the
						// middle: 16 becomes 0 degrees while 20 becomes 5.
						if(progress<13||progress>17) {
							
						}else{
							t = 15;
						}
						tlView.setRotationDegree(t-15);
					}
				}
				
		};
        
        tx_title.setText(getString(R.string.title_edit));
        changeScrollViewHeihgt(mViewTplAdjust.getLayoutParams().height);
        startAnimation(mViewTplAdjust,mViewTplAdjust.getLayoutParams().height);
        SetEditMode(); 
	}
	
	/**
	 * Slides the view up from `height` pixels below its final place to its place over
	 * animationDuration, which is 300 ms.
	 */
	protected void startAnimation(View view,int height){
		TranslateAnimation myAnimation_Translate=new TranslateAnimation( 0 , 0, height , 0);
		myAnimation_Translate.setDuration(animationDuration);
		view.startAnimation(myAnimation_Translate);
	}
	
	/**
	 * Shows the Common panel at 70 dp and hands it the current blur source. If there is none, or
	 * it was recycled, the first source image is used.
	 */
	private void onBottomCommonClick() {
		resetBarViewStats();

		if (common_bar == null) {
			common_bar = new CommonBarView(this);
			common_bar.setOnCommonClickedListener(this);
		}
		
		RelativeLayout.LayoutParams lf = (RelativeLayout.LayoutParams) common_bar
				.getLayoutParams();
		if (lf == null) {
			int height = ScreenInfoUtil.dip2px(this, 70);
			lf = new RelativeLayout.LayoutParams(
					android.view.ViewGroup.LayoutParams.MATCH_PARENT, height);
		}else
			lf.height = ScreenInfoUtil.dip2px(this, 70);
		common_bar.setLayoutParams(lf);
		
		barlayout.addView(common_bar);
		
        changeScrollViewHeihgt(common_bar.getLayoutParams().height);
        
		if (bgBitmap == null || bgBitmap.isRecycled()) {
			bgBitmap = null;
			if(mSrcBitmaps!=null)
			     bgBitmap = mSrcBitmaps.get(0);
		}
		
		common_bar.setBlurImage(bgBitmap);
		common_bar.setImgAddVisible(false);
		tx_title.setText(getString(R.string.title_common));
        startAnimation(common_bar,common_bar.getLayoutParams().height);
		SetEditMode();
	}
	
	/**
	 * The sticker bar is attached to rootLayout at 200 dp, aligned to the bottom, not to
	 * barlayout. mode is set directly rather than through SetEditMode so the toolbar stays hidden.
	 */
	private void onStickerItemClicked() {

		resetBarViewStats();
		
	    tool_bar.setVisibility(View.INVISIBLE);	    
	    HideAd();
		mViewStickerBar = new ViewStickerBar(this, null);
		RelativeLayout.LayoutParams lf = (RelativeLayout.LayoutParams) mViewStickerBar
				.getLayoutParams();
		int height = ScreenInfoUtil.dip2px(this, 200);
		if (lf == null) {
			lf = new RelativeLayout.LayoutParams(
					android.view.ViewGroup.LayoutParams.MATCH_PARENT, height);
		}
		lf.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		
		mViewStickerBar.setLayoutParams(lf);	
		rootLayout.addView(mViewStickerBar);	
		mViewStickerBar.setStickerOnClickListener(new ViewStickerBar.OnStickerChangedListener() {
			
			@Override
			public void resourceChanged(WBRes res,String type) {
                WBImageRes imgRes =(WBImageRes)res;
                imgRes.getImageBitmap(TemplateCollageActivity.this, new WBImageRes.OnResImageLoadListener() {
					
					@Override
					public void onImageLoadFinish(Bitmap bitmap) {
			            if(instaTextView!=null){
							ISShowTextStickerView showView = (ISShowTextStickerView) instaTextView.getShowTextView();
			                if(showView!=null){
			                	// At most 8 stickers are allowed on the overlay; further picks
			                	// only show a toast.
			                	if(showView.getStickerCount()>=8)
			                	{
			                		String toastText = getResources().getString(R.string.max_sticker_toast);
			                		Toast.makeText(TemplateCollageActivity.this, toastText, Toast.LENGTH_LONG).show();
			                	}else{
					    			showView.addSticker(bitmap);				
			                	}			
			                }
						}
				
					}
					
					@Override
					public void onImageLoadFaile() {
		    			Toast.makeText(TemplateCollageActivity.this, "Resource Load faile !", Toast.LENGTH_LONG).show();
					}
				});
			}
					
			// Flags the panel for reopening in onResume, then opens the sticker store with request
			// code 256.
			@Override
			public void moreOnClick() {
				SetBrowerMode(); 
				resetBarViewStats();
				updateStickerBarFlag = true;
				Intent tntent = new Intent(TemplateCollageActivity.this, OnlineStickerStoreActivity.class);
				tntent.putExtra("appName", "photomirror");
				tntent.putExtra("functionName", "sticker");
				startActivityForResult(tntent, 256);// 256跳转到贴纸商店
			}
			
			@Override
			public void backOnClick() {
				SetBrowerMode(); 
				bottomBar.resetBottomViewBg();
				ShowAd();
			}
		});
		startAnimation(mViewStickerBar,height);
		tx_title.setText(getString(R.string.title_sticker));
		mode = EDIT;
		tx_title.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Same layout as the sticker bar. A color, gradient or image resource picked here goes
	 * straight to tlView.
	 */
	private void onBgItemClicked() {
		resetBarViewStats();
		
	    tool_bar.setVisibility(View.INVISIBLE);
	    
	    HideAd();
		mViewbgBar = new ViewbgBar(this, null);
		RelativeLayout.LayoutParams lf = (RelativeLayout.LayoutParams) mViewbgBar
				.getLayoutParams();
		int height =ScreenInfoUtil.dip2px(this, 200);
		if (lf == null) {
			lf = new RelativeLayout.LayoutParams(
					android.view.ViewGroup.LayoutParams.MATCH_PARENT, height);
		}
		lf.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		
		mViewbgBar.setLayoutParams(lf);	
		rootLayout.addView(mViewbgBar);
		mViewbgBar.setBgOnClickListener(new ViewbgBar.OnBgChangedListener() {
			
			@Override
			public void resourceChanged(WBRes res,String type) {
				if(res instanceof WBColorRes){
					WBColorRes colorRes = (WBColorRes)res;
					tlView.resetPopupWindow();
				    tlView.setBackgroundColor(colorRes.getColorValue());
				}else if(res instanceof GradientRes){
					GradientRes gRes = (GradientRes)res;
					tlView.resetPopupWindow();
				    tlView.setViewGradientBackground(gRes.getGradientDrawable());
				}else if(res instanceof BgRes){
					WBImageRes imgRes =(WBImageRes)res;
					// The picked image is copied into a new BgRes with this activity as context,
					// keeping its file name, storage location and fit type.
					WBImageRes wbImageRes =  new BgRes();   
					wbImageRes.setContext(TemplateCollageActivity.this);
					wbImageRes.setImageFileName(imgRes.getImageFileName());
					if(imgRes.getImageType()==WBRes.LocationType.ASSERT){
						wbImageRes.setImageType(WBRes.LocationType.ASSERT);
					}else if(imgRes.getImageType()==WBRes.LocationType.CACHE){
						wbImageRes.setImageType(WBRes.LocationType.CACHE);
					}
					if(imgRes.getFitType()==WBImageRes.FitType.TITLE){
						wbImageRes.setScaleType(WBImageRes.FitType.TITLE);
					}else if(imgRes.getFitType()==WBImageRes.FitType.SCALE){
						wbImageRes.setScaleType(WBImageRes.FitType.SCALE);
					}
					tlView.setBackground(1, wbImageRes);
				}
				
			}
					
			@Override
			public void moreOnClick() {
				SetBrowerMode(); 
				resetBarViewStats();
				
				updateBgBarFlag = true;
				Intent intent = new Intent(TemplateCollageActivity.this,
						OnlineBgStoreActivity.class);
				startActivityForResult(intent, 257); // 257跳转到背景商店
			}
			
			@Override
			public void backOnClick() {
				SetBrowerMode(); 
				ShowAd();
				bottomBar.resetBottomViewBg();
			}
		});
		startAnimation(mViewbgBar,height);
		tx_title.setText(getString(R.string.title_background));
		mode = EDIT;
		tx_title.setVisibility(View.VISIBLE);
	}
	
	/**
	 * SetBrowerMode resets panels and clears isEditLable, so the flag is set afterwards. The ad it
	 * shows is hidden again before a label is added; the toolbar is hidden after SetEditMode has
	 * shown it.
	 */
	private void onLabelItemClicked() {
		resetBarViewStats();
		SetBrowerMode(); 
		isEditLable = true;
		HideAd();
		if(instaTextView!=null)
			instaTextView.addLabel();
		SetEditMode();
		 tool_bar.setVisibility(View.INVISIBLE);
		tx_title.setText(getString(R.string.title_text));
	}
	
	/**
	 * Applies the new template at the current container size and carries over inner width, outer
	 * width, corner radius, rotation, shadow and border. Rotation is zeroed while the layout is
	 * redone, then restored, and restored once more 5 ms later on the handler's thread.
	 */
	@Override
	public void onTemplateChanged(Bitmap bmp, WBRes res) {
		tlView.resetPopupWindow();
		
        TemplateRes tlRes = (TemplateRes)res;
		tlView.setCollageStyle(tlRes,containerHeight,containerWidth);
		final int inner = (int)tlView.getInnerWidth();
		final int outter = (int)tlView.getOuterWidth();
		final int corner =(int) tlView.getRadius();
		final int rotation = tlView.getRotaitonDegree();
		tlView.setRotationDegree(0);
        tlView.invalidate();
        tlView.Changelayout(0,inner,outter);
        tlView.changeCornerRadius(corner);
        tlView.setRotationDegree(rotation);
        
        tlView.setShadow(isUseShadow);
        tlView.addFrame(mBorderRes);
		tlView.invalidate();

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
		        tlView.setRotationDegree(rotation);
			}
		}, 5);

	}


	/**
	 * Called by TemplateView when it offers a filter bar; any earlier filter bar is removed first,
	 * and the new one is centered at the filter-bar height.
	 */
	@Override
	public void addFilterBar(RelativeLayout layout) {
        removeFilterBar(null);
		tx_title.setText(getString(R.string.title_filter));
		FrameLayout.LayoutParams lf = (FrameLayout.LayoutParams) layout
				.getLayoutParams();
		if (lf == null){
 			int fLayoutHeight = (int) getResources().getDimension(
					R.dimen.bottom_filter_bar_image_h) ;
			int height = fLayoutHeight;
			lf = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
		}
 		lf.gravity = Gravity.CENTER;
 		layout.setLayoutParams(lf);
		filter_bottom_bar = (FilterBarView) layout;
		barlayout.addView(layout);
        startAnimation(filter_bottom_bar,filter_bottom_bar.getLayoutParams().height);
		 SetEditMode(); 
	
	}

	/**
	 * Narrower than resetBarViewStats: it empties the two containers and disposes only the filter
	 * bar, then returns to BROWSE without showing the ad.
	 */
	@Override
	public void removeFilterBar(RelativeLayout layout) {
		txtmessage.setVisibility(View.INVISIBLE);
		barlayout.removeAllViews();
		seekbarlayout.removeAllViews();
		
		if (tlView != null && filter_bottom_bar!=null) {
			filter_bottom_bar.dispose();
			filter_bottom_bar = null;
		}
		
		mode = BROWSE;
		bt_share.setVisibility(View.VISIBLE);
		tool_bar.setVisibility(View.INVISIBLE);
		tx_title.setVisibility(View.INVISIBLE);
	}



	/**
	 * First removes any open blur or shadow slider, then acts on the pressed button. If the blur
	 * slider was showing, isSelectNewBg is set, so a second blur press opens the gallery to pick a
	 * new background.
	 */
	@Override
	public void CommonClicked(int mode) {
		if (blurSeekBar != null) {
			isSelectNewBg = true;
			blurSeekBar.destroyDrawingCache();
			seekbarlayout.removeView(blurSeekBar);
			if (common_bar != null)
		    common_bar.setImgAddVisible(false);
			blurSeekBar = null;
		} else {
			isSelectNewBg = false;
		}
		
		if (shadowColorSeekBar != null) {
			shadowColorSeekBar.destroyDrawingCache();
			seekbarlayout.removeView(shadowColorSeekBar);
			shadowColorSeekBar = null;
		}
		
		// Reset is not one of the cases below, so nothing else happens after resetPic.
		if (mode == CommonBarView.COMMON_RESET) {
			resetPic();
		}

		if (mode == CommonBarView.COMMON_COLOR) {
			onBgColorPickDialog();
		} else if (mode == CommonBarView.COMMON_BLUR) {
			if (bgBitmap != null && isSelectNewBg) {
				Intent intent = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				intent.setType("image/*");
				startActivityForResult(intent, BG_PICK_IMAGE);
			} else {
				setBlurSeekBar();
			}

		} else if (mode == CommonBarView.COMMON_GRADIENT) {
			onColorPickDialog();

		} else if (mode == CommonBarView.COMMON_SHADOW) {
			// Shadow works as a toggle: the first press turns it on and shows the color slider,
			// the next turns it off.
			if (!isUseShadow) {
				isUseShadow = true;

				if (shadowColorSeekBar == null) {
					shadowColorSeekBar = new SeekBar(this);
					// Seven positions, 0 to 6, each mapped to a color by setShadowColor.
					shadowColorSeekBar.setMax(6);
					shadowColorSeekBar.setProgress(mBlurProgress);
					shadowColorSeekBar.setThumb(getResources().getDrawable(
							R.drawable.xml_shadowseekthumb));
					shadowColorSeekBar.setProgressDrawable(getResources()
							.getDrawable(R.drawable.xml_shadowseekbar));
					shadowColorSeekBar
							.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

								@Override
								public void onStopTrackingTouch(SeekBar arg0) {
									mShadowProgress = shadowColorSeekBar
											.getProgress();
								}

								@Override
								public void onStartTrackingTouch(SeekBar arg0) {
								}

								@Override
								public void onProgressChanged(SeekBar arg0,
										int arg1, boolean arg2) {
									setShadowColor(arg0.getProgress());
								}
							});
				}

				RelativeLayout.LayoutParams lf = (RelativeLayout.LayoutParams) shadowColorSeekBar
						.getLayoutParams();
				if (lf == null) {
					lf = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
				}
				// The slider is added only if it is not already a child; progress and color are
				// then restored from mShadowProgress.
				int idx = seekbarlayout.indexOfChild(shadowColorSeekBar);
				if (idx < 0) {
					seekbarlayout.addView(shadowColorSeekBar, lf);
				}
				shadowColorSeekBar.setProgress(mShadowProgress);
				setShadowColor(mShadowProgress);
				
				
			} else {
				isUseShadow = false;
				tlView.setShadow(isUseShadow);
			}
		}

	}

	/**
	 * Shows the blur slider, once, and immediately applies the blur saved in mBlurProgress.
	 */
	private void setBlurSeekBar() {
		if(bgBitmap!=null){
			if(common_bar!=null)
				   common_bar.setBlurImage(bgBitmap);
		}
		if (blurSeekBar == null) {
			blurSeekBar = new SeekBar(this);
			blurSeekBar.setMax(100);
			blurSeekBar.setProgress(mBlurProgress);
			blurSeekBar.setThumb(getResources().getDrawable(
					R.drawable.xml_seekthumb));
			blurSeekBar.setProgressDrawable(getResources().getDrawable(
					R.drawable.xml_seekbar));
			blurSeekBar
					.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

						@Override
						public void onStopTrackingTouch(SeekBar arg0) {
							mBlurProgress = blurSeekBar
									.getProgress();
							// The blur is applied when the finger lifts; for example, progress 40
							// gives ratio 0.4 and radius 22.
							float ratio = blurSeekBar.getProgress()/100.0f;
							setBlurBackground(ratio);
						}

						@Override
						public void onStartTrackingTouch(SeekBar arg0) {
						}

						@Override
						public void onProgressChanged(SeekBar arg0,
								int arg1, boolean arg2) {
							float ratio = blurSeekBar.getProgress()/100.0f;
							// While dragging, only a drop to 0 is applied at once, restoring the
							// unblurred image.
							if (ratio == 0) {
								setBlurBackground(ratio);
							}
						}
					});
		}

		ViewGroup.LayoutParams lf = blurSeekBar.getLayoutParams();
		if (lf == null) {
			lf = new ViewGroup.LayoutParams(
					android.view.ViewGroup.LayoutParams.MATCH_PARENT,
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		int idx = seekbarlayout.indexOfChild(blurSeekBar);
		if (idx < 0) {
			seekbarlayout.addView(blurSeekBar, lf);
			// The add-image button on the Common bar appears only when the slider is first
			// attached.
			if(common_bar!=null)
			   common_bar.setImgAddVisible(true);
		}
	   setBlurBackground(mBlurProgress/100.0f);
	}
	
	/**
	 * Maps slider positions 0 to 6 to a shadow color. Positions 5 and 6 share one color, and 4
	 * uses the same color as the fallback any other value gets.
	 */
	private void setShadowColor(int value) {
	    int color = Color.rgb(249,234,0);
	    if(value==5||value==6){
	    	color = Color.rgb(13,13,13);
	    }else if(value==4){
	    	color = Color.rgb(249,234,0);
	    }else if(value==3){
	    	color = Color.rgb(229,153,236);
	    }else if(value==2){
	    	color = Color.rgb(105,250,245);
	    }else if(value==1){
	    	color = Color.rgb(142,166,214);
	    }else if(value==0){
	    	color = Color.rgb(251,123,155);
	    }
		tlView.setShadow(isUseShadow,color);
	}


	/**
	 * Center-crops the background source to 400x400, falling back to 200x200, blurs it with radius
	 * 55*ratio, and sets it as tlView's background. A ratio of 0 uses the crop unblurred.
	 */
	private void setBlurBackground(float ratio) {
		
		Bitmap blurBitmap = null;
		if (bgBitmap == null || bgBitmap.isRecycled()) {
			    // With no background and no source images there is nothing to blur, so it returns.
			    if(mSrcBitmaps==null||mSrcBitmaps.size()==0) return;
			    bgBitmap = mSrcBitmaps.get(0);
		}
	
		blurBitmap = BitmapCrop.cropCenterScaleBitmap(bgBitmap, 400, 400);
		
		if(blurBitmap==null||blurBitmap.isRecycled()){
			if(bgBitmap!=null)
				bgBitmap.isRecycled();
			try {
					blurBitmap = BitmapCrop.cropCenterScaleBitmap(bgBitmap, 200, 200);
					if(blurBitmap!=null)
					 blurBitmap.isRecycled();
			} catch (Exception e) {
				
			}

		}

	

		Log.i("blur", "BlurStart");
		if (ratio != 0) {
			if(blurBitmap==null){
				if(bgBitmap!=null)
					    bgBitmap.isRecycled();
		    }else {
		    	blurBitmap = FastBlurFilter.blur(blurBitmap, (int) (55*ratio), true);
		    }
		}
		Log.i("blur", "BlurEnd");
		if (blurBitmap != null && !blurBitmap.isRecycled()) {
			BitmapDrawable drawable = new BitmapDrawable(getResources(),
					blurBitmap);
			drawable.setDither(true);
		    tlView.setBackgroundBitmapDrawable(drawable,blurBitmap);
		}
	}


	/**
	 * Turns the shadow off and sets a white background.
	 */
	private void resetPic() {
		isUseShadow = false;
		tlView.setShadow(false);
		tlView.setBackgroundColor(Color.WHITE);
	}


	View bt_back,v_share;
	
	/**
	 * Builds the gradient dialog once with the default start and end colors. Later calls refresh
	 * the gradient view instead; OK applies it to the collage.
	 */
	protected void onColorPickDialog() {
		if (colorGradientDialog == null){
			colorGradientView = new ColorGradientDialogView(this, 
				new int[]{getResources().getColor(R.color.gradient_start_color),getResources().getColor(R.color.gradient_end_color)});
			
			colorGradientDialog = new AlertDialog.Builder(this)
			.setTitle(null).setView(colorGradientView)
			.setPositiveButton(com.beltabex.mirrorart.R.string.alert_dialog_ok, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					tlView.resetPopupWindow();
					tlView.setViewGradientBackground(colorGradientView.getGradientDrawable());
				}
				
			             })
			.setNegativeButton(com.beltabex.mirrorart.R.string.alert_dialog_cancel, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
				  }
			             })
			             .create();
		}else{
			colorGradientView.updateGradient();
		}
		colorGradientDialog.show();
	}

	/**
	 * Every color change in the picker is applied to the collage and stored in defaultColor at
	 * once. Reopening the dialog starts from that stored color.
	 */
	protected void onBgColorPickDialog() {
		if (colorPickerDialog == null) {
			colorPickerView = new ColorPickerDialogView(this, defaultColor);
			colorPickerView.setOnColorChangedListener(new OnColorChangedListener() {
				@Override
				public void onColorChanged(int color) {
					tlView.resetPopupWindow();
					defaultColor = color;
				    tlView.setBackgroundColor(color);
				}
			});
			colorPickerView.setAlphaSliderVisible(false);
			colorPickerView.setHexValueEnabled(false);
	        colorPickerDialog = new AlertDialog.Builder(this).setTitle(null)
			.setView(colorPickerView)
			.setPositiveButton(com.beltabex.mirrorart.R.string.alert_dialog_ok,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
								int whichButton) {
							colorPickerView.onOKClick();
						}
					})
			.setNegativeButton(com.beltabex.mirrorart.R.string.alert_dialog_cancel,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
						}
					})
			.create();		
		}else{
			colorPickerView.setColor(defaultColor);
		}
		colorPickerDialog.show();
	}


	private void changeScrollViewHeihgt(int h) {
	}

	/**
	 * Only successful results are handled. A gallery pick for the blur background resolves a URI
	 * from the result or a camera helper, otherwise it uses the bitmap in the "data" extra.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case BG_PICK_IMAGE:

				Uri uri = data.getData();
				if (uri == null && data.getExtras() != null) {
					uri = CameraTakenUri.uriFromCamera(data);
					if(uri==null){
						Bundle bundle = data.getExtras();
						// The old background is recycled only if it is not the first source image,
						// which the collage still draws.
						if (mSrcBitmaps == null || bgBitmap != mSrcBitmaps.get(0)) {
							if (bgBitmap != null && !bgBitmap.isRecycled()) {
								bgBitmap.recycle();
								bgBitmap = null;
							}
						}
						bgBitmap = (Bitmap) bundle.get("data");
						setBlurSeekBar();
						return;
					}
				}

				if (uri != null) {
					if (bgBitmap != null && !bgBitmap.isRecycled()) {
						if (mSrcBitmaps != null){
							if (bgBitmap != mSrcBitmaps.get(0)) {
								bgBitmap.recycle();
								bgBitmap = null;
							}
						}
						if(mSrcBitmaps==null)
						{
							bgBitmap.recycle();
							bgBitmap =null;
						}
					}
					
					// The picked image is loaded as a 400 px square crop and then blurred at the
					// saved slider value.
					bgBitmap = BitmapCrop.CropSquareImage(this, uri, 400);
					setBlurSeekBar();
					
				} else {
					Toast.makeText(this, "The image does not exist!",
							Toast.LENGTH_LONG).show();
				}

				break;

			}

			if (resultCode == 256) {// 贴纸
				updateStickerBarFlag = true;
			}
		}
	}


	
	 /**
	  * Adds a 50 dp banner to the ad_banner layout. A load error only sets the failure flag, while
	  * an Exception from loadAd switches to the other banner loader.
	  */
	 protected void loadAdView() { 
		    adViewFacebook = new AdView(this, "YOUR_FACEBOOK_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

	        LinearLayout layout = (LinearLayout)findViewById(R.id.ad_banner);
	        layout.addView(adViewFacebook);
	        adViewFacebook.setAdListener(new AdListener() {
	  			
	  			@Override
	  			public void onError(Ad arg0, AdError arg1) {
	  				isAdFacebookLoadFail= true;
	  			}
	  			
	  			@Override
	  			public void onAdLoaded(Ad arg0) {
	  				
	  			}
	  			
	  			@Override
	  			public void onAdClicked(Ad arg0) {
	  				
	  			}
	  		});
	  		try {
	  			adViewFacebook.loadAd();	
			} catch (Exception e) {
	            	loadAdmobNormalAd();
            	isAdFacebookLoadFail = true;
			} catch (Throwable t) {
				
			}
		 
	 }
	 
	  /**
	   * Any failure of this fallback loader is swallowed, leaving the banner area empty.
	   */
	  protected void loadAdmobNormalAd(){
		  try {
			  LinearLayout adl =(LinearLayout)findViewById(R.id.ad_banner);
			  AdWithClass.loadBannerAd(this, adl, "");
				} catch (Exception e) {

				}catch (Throwable t) {
					
				}
	  }
		

		/**
		 * Finishes the activity directly, without the EDIT-mode check that the back key makes.
		 */
		protected class BtnBackOnClickListener implements View.OnClickListener {

			@Override
			public void onClick(View v) {
				finish();
			}
		}

		protected class BtnLabelOnClickListener implements View.OnClickListener {

			@Override
			public void onClick(View v) {
				onLabelItemClicked();
			}
		}

		protected class BtnScrollCloseOnClickListener implements View.OnClickListener {

			@Override
			public void onClick(View v) {
				SetBrowerMode();
				resetBarViewStats();
			}
		}
		
		
		/**
		 * Renders the collage, draws the text overlay on top, then stores the result and opens
		 * ShareActivity.
		 */
		protected class BtnShareOnClickListener implements View.OnClickListener {

			@Override
			public void onClick(View v) {

				if (blnShareClicked == false) {
					blnShareClicked = true;

					if (shareBitmap != null && !shareBitmap.isRecycled())
						BitmapUtil.ourBitmapRecycle(shareBitmap, true);
					
					shareBitmap = null;

					int intimagequarlity = SysConfig
							.getImageQuality("high");
					
					
					// retry with lower output quality on each OutOfMemoryError
					try {
						// The overlay bitmap is stretched to cover the whole output, then recycled
						// once drawn.
						shareBitmap = tlView.getOutputImage(intimagequarlity);
						  Canvas fontCanvas = new Canvas(shareBitmap);
						  fontCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
						  Bitmap fontBitmap = instaTextView.getResultBitmap();
					      if(fontBitmap!=null)
					      {   
						     fontCanvas.drawBitmap(fontBitmap,new Rect(0,0,fontBitmap.getWidth(),fontBitmap.getHeight()),
						    		 new RectF(0,0,shareBitmap.getWidth(),shareBitmap.getHeight()),null);   
						     if(!fontBitmap.isRecycled()){
						    	  fontBitmap.recycle();
						     }
					      }
					} catch (OutOfMemoryError e) {
						System.gc();
						// Each retry scales the previous quality, so a start of 960 gives 960,
						// 864, 691, 483 and 289 over the five attempts, with integer division.
						intimagequarlity = intimagequarlity * 9 / 10;
						try {
							shareBitmap = tlView
									.getOutputImage(intimagequarlity);
							 Canvas fontCanvas = new Canvas(shareBitmap);
							  fontCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
							  Bitmap fontBitmap = instaTextView.getResultBitmap();
						      if(fontBitmap!=null)
						      {   
							     fontCanvas.drawBitmap(fontBitmap,new Rect(0,0,fontBitmap.getWidth(),fontBitmap.getHeight()),
							    		 new RectF(0,0,shareBitmap.getWidth(),shareBitmap.getHeight()),null);   
							     if(!fontBitmap.isRecycled()){
							    	  fontBitmap.recycle();
							     }
						      }
						} catch (OutOfMemoryError ex) {
							System.gc();
							intimagequarlity = intimagequarlity * 8 / 10;

							try {
								shareBitmap = tlView
										.getOutputImage(intimagequarlity);
							    Canvas fontCanvas = new Canvas(shareBitmap);
								  fontCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
								  Bitmap fontBitmap = instaTextView.getResultBitmap();
							      if(fontBitmap!=null)
							      {   
								     fontCanvas.drawBitmap(fontBitmap,new Rect(0,0,fontBitmap.getWidth(),fontBitmap.getHeight()),
								    		 new RectF(0,0,shareBitmap.getWidth(),shareBitmap.getHeight()),null);   
								     if(!fontBitmap.isRecycled()){
								    	  fontBitmap.recycle();
								     }
							      }
							} catch (OutOfMemoryError e2) {
								System.gc();
								intimagequarlity = intimagequarlity * 7 / 10;

								try {
									shareBitmap = tlView
											.getOutputImage(intimagequarlity);
									 Canvas fontCanvas = new Canvas(shareBitmap);
									  fontCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
									  Bitmap fontBitmap = instaTextView.getResultBitmap();
								      if(fontBitmap!=null)
								      {   
									     fontCanvas.drawBitmap(fontBitmap,new Rect(0,0,fontBitmap.getWidth(),fontBitmap.getHeight()),
									    		 new RectF(0,0,shareBitmap.getWidth(),shareBitmap.getHeight()),null);   
									     if(!fontBitmap.isRecycled()){
									    	  fontBitmap.recycle();
									     }
								      }
								} catch (OutOfMemoryError e3) {
									System.gc();
									intimagequarlity = intimagequarlity * 6 / 10;

									try {
										shareBitmap = tlView
												.getOutputImage(intimagequarlity);
										 Canvas fontCanvas = new Canvas(shareBitmap);
										  fontCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
										  Bitmap fontBitmap = instaTextView.getResultBitmap();
									      if(fontBitmap!=null)
									      {   
										     fontCanvas.drawBitmap(fontBitmap,new Rect(0,0,fontBitmap.getWidth(),fontBitmap.getHeight()),
										    		 new RectF(0,0,shareBitmap.getWidth(),shareBitmap.getHeight()),null);   
										     if(!fontBitmap.isRecycled()){
										    	  fontBitmap.recycle();
										     }
									      }
									} catch (OutOfMemoryError e4) {
										// After the fifth memory failure it gives up, clears the
										// guard and shows a toast.
										dismissProcessDialog();
										blnShareClicked = false;
										Toast.makeText(TemplateCollageActivity.this, "Not enough memory to create the image!", Toast.LENGTH_LONG).show();
										return;
									}								
								}								
							}							
						}						
					}


					MirrorArtApplication application = (MirrorArtApplication)getApplication();
					// The bitmap is handed over twice: placed in the application's swap slot and
					// written as a JPEG to BitmapIoCache under "photomirror_share_img". The guard
					// is then cleared before ShareActivity starts.
					application.setSwapBitmap(null);
					application.setSwapBitmap(shareBitmap);
					BitmapIoCache.putJPG("photomirror_share_img", shareBitmap);

					blnShareClicked = false;

					Intent intent = new Intent(TemplateCollageActivity.this,
							ShareActivity.class);
					startActivity(intent);
				}
				
			}


		}


		
}
