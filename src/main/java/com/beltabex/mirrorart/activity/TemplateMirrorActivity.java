/*
 * Loads one photo into a mirror view, lets the user pick a mirror layout, aspect ratio, filter,
 * frame, stickers and text, then renders a composite image and hands it to the share screen.
 * onCreate resolves the source image, sizes the view to the screen and opens the 2D style picker.
 * onResume decodes the image asynchronously through loadImage. Each bottom-bar item swaps a panel
 * into the tool bar or root layout, and picks flow back through listeners into mirrorView. The
 * bitmap fields, filterTypeString, the two URIs and the container size are shared by loading,
 * filtering, cropping and sharing. A crop runs as a round trip: cropProcessing, then CropActivity,
 * then onActivityResult request 2.
 */
package com.beltabex.mirrorart.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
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
import com.beltabex.instatextview.textview.InstaTextView.FinishEditLabelCall;
import com.beltabex.instatextview.textview.InstaTextView.OnDoubleClickListener;
import com.beltabex.lib.bitmap.AsyncBitmapCropExecute;
import com.beltabex.lib.bitmap.BitmapCrop;
import com.beltabex.lib.bitmap.BitmapDbUtil;
import com.beltabex.lib.bitmap.BitmapUtil;
import com.beltabex.lib.bitmap.OnBitmapCropListener;
import com.beltabex.lib.border.TBorderRes;
import com.beltabex.lib.io.AsyncPutPng;
import com.beltabex.lib.io.AsyncPutPng.OnPutPngListener;
import com.beltabex.lib.io.BitmapIoCache;
import com.beltabex.lib.io.CameraTakenUri;
import com.beltabex.lib.onlinestore.activity.OnlineStickerStoreActivity;
import com.beltabex.lib.resource.WBImageRes;
import com.beltabex.lib.resource.WBImageRes.OnResImageLoadListener;
import com.beltabex.lib.resource.WBRes;
import com.beltabex.lib.share.ShareOtherApp;
import com.beltabex.lib.sysutillib.ScreenInfoUtil;
import com.beltabex.mirrorart.Application.MirrorArtApplication;
import com.beltabex.mirrorart.R;
import com.beltabex.mirrorart.ad.AdWithClass;
import com.beltabex.mirrorart.filter.FilterBarView;
import com.beltabex.mirrorart.filter.FilterBarView.OnFilterBarViewListener;
import com.beltabex.mirrorart.manager.resource.mirror.EditAdapter;
import com.beltabex.mirrorart.manager.resource.mirror.ScaleAdapter;
import com.beltabex.mirrorart.manager.resource.mirror.Style3DAdapter;
import com.beltabex.mirrorart.manager.resource.mirror.StyleAdapter;
import com.beltabex.mirrorart.view.MirrorView;
import com.beltabex.mirrorart.view.MirrorView.LayoutType;
import com.beltabex.mirrorart.view.MirrorView.OnfocusChangedListener;
import com.beltabex.mirrorart.view.custome.ImageAdapter;
import com.beltabex.mirrorart.view.custome.ImageLayout;
import com.beltabex.mirrorart.view.custome.ImageLayout.OnItemClickListener;
import com.beltabex.mirrorart.widget.BottomBar;
import com.beltabex.mirrorart.widget.BottomBar.MirrorBottomItem;
import com.beltabex.mirrorart.widget.BottomBar.OnMirrorBottomBarItemClickListener;
import com.beltabex.mirrorart.widget.ViewTemplateFrame;
import com.beltabex.mirrorart.widget.ViewTemplateFrame.OnTemplateFrameSeletorListener;
import com.beltabex.mirrorart.widget.label.ISInstaTextView;
import com.beltabex.mirrorart.widget.label.ISShowTextStickerView;
import com.beltabex.mirrorart.widget.sticker.ViewStickerBar;
import com.beltabex.mirrorart.widget.sticker.ViewStickerBar.OnStickerChangedListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.File;

/**
 * Extends fatherActivity, which supplies the process dialog and ad visibility helpers this class
 * calls.
 */
public class TemplateMirrorActivity extends fatherActivity {
	/**
	 * BROWSE and EDIT are the two values of mode; the back key reads mode to choose between
	 * closing a panel and finishing.
	 */
	public static final int BROWSE = 1;
	public static final int EDIT   = 2;
	String fileName;
	/**
	 * Starts in BROWSE, but onCreate ends by opening the 2D picker, which switches to EDIT.
	 */
	private int mode=BROWSE;

	private View bt_back;
	private View bt_share;
	private TextView txtmessage;
	private TextView tx_title;
	private View scrollview;
	private ImageLayout imgLayout;
	private MirrorView mirrorView;
	private FrameLayout tool_bar;
	private FilterBarView filter_bottom_bar;
	BottomBar  bottomBar;
	private RelativeLayout rootLayout;

	private ImageAdapter adapter;

	/**
	 * Full-size decoded photo; it is replaced and recycled by loadImage, setFilter and crop
	 * results, and recycled in onDestroy.
	 */
	Bitmap oriBitmap;
	/**
	 * 130 by 130 thumbnail used as the preview for the filter bar; it is rebuilt on demand and
	 * dropped before each share.
	 */
	Bitmap oriSmallBitmap;
	/**
	 * Set to true after the first successful decode, so later onResume calls skip the reload
	 * unless a heart 3D layout is active; a newly picked image sets it back to false.
	 */
	boolean isCropedImage=false;
	/**
	 * Name of the active filter, or the empty literal for none; setFilter maps the resource named
	 * "ori" to the empty literal.
	 */
	String  filterTypeString = "";
	/**
	 * Border chosen in the frame bar, reapplied to mirrorView whenever text or label editing
	 * finishes.
	 */
	TBorderRes mBorderRes;

	private GPUFilterRes currentFilterRes;

	/**
	 * True while setFilter's asynchronous decode and filter run; further setFilter calls are
	 * ignored until it is reset.
	 */
	boolean filtering=false;

	/**
	 * Source that loadImage and setFilter decode; after a crop it points at the saved cropped
	 * file.
	 */
	Uri imageUri;
	/**
	 * The uncropped source; cropProcessing and the filter thumbnail read it so each crop starts
	 * from the full picture.
	 */
	Uri firstImageUri;

	/**
	 * Bitmap currently shown when a filter is active; onResume drops this reference so the
	 * filtered image is rebuilt when needed.
	 */
	Bitmap filterBitmap;
	/**
	 * Pixel size given to mirrorView; it feeds every setMirrorStyle call and is the lower bound of
	 * the decode size.
	 */
	int containerWidth=0;
	int containerHeight=0;
	/**
	 * Height divided by width of the mirror area: 1 is square, 1.5 is taller than wide. The share
	 * export also reads it.
	 */
	float screenscale=1;

	/**
	 * Screen height in pixels minus 220dp set aside for the bars, used as the tallest the mirror
	 * area may be.
	 */
	int screenHeight;
	int screenWidth;
	private View bottom_layout_view;

	/**
	 * Set at the end of onDestroy and cleared in onResume.
	 */
	boolean mDestroy =false;

	private ViewTemplateFrame  viewFrameBar;
	private ISInstaTextView instaTextView;
	Bitmap shareBitmap;
	/**
	 * Guards the share button against a second tap while the output image is still being built.
	 */
	boolean blnShareClicked = false;
	/**
	 * Guards cropProcessing against starting a second crop while one is being prepared.
	 */
	boolean croping = false;
	private ViewStickerBar mViewStickerBar;

	private String useFilterString = "";
	private String useTemplateString = "";
	private String useFrameString = "";

	/**
	 * Set when the sticker store is opened so that onResume rebuilds the sticker bar on return.
	 */
	private boolean updateStickerBarFlag=false;

	int animationDuration = 300; //ms
	int bootomSelectColor=Color.rgb(215, 243, 255);
	/**
	 * True while a text label is being edited; the back key then forwards to the text view before
	 * leaving edit mode.
	 */
	boolean isEditLable = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_template_mirror);

		// The image comes from one of three places: an ACTION_SEND share with an image MIME type,
		// a Uri extra named "PicturePath", or a string extra named "uri" parsed into a Uri.
		Intent it = getIntent();
		Uri uri = (Uri) it
				.getParcelableExtra("PicturePath");
		String action = it.getAction();
		String type = it.getType();
		// A share whose type does not start with "image/" leaves both URIs null.
		if (Intent.ACTION_SEND.equals(action) && type != null) {
			if (type.startsWith("image/")) {
				imageUri = (Uri) it.getParcelableExtra(Intent.EXTRA_STREAM);
				// A share without an EXTRA_STREAM shows a warning and finishes the activity.
				if (imageUri == null) {
					Toast.makeText(this, R.string.warning_no_image,
							Toast.LENGTH_LONG).show();
					finish();
				}
				firstImageUri = (Uri) it
						.getParcelableExtra(Intent.EXTRA_STREAM);

			}
		} else if(uri!=null){
			// firstImageUri is parsed from the string form of the same Uri, giving a second Uri
			// object for the same location.
			imageUri =uri;
			String uriString =imageUri.toString();
			firstImageUri = Uri.parse(uriString);
		}
		else
		{
			// Fallback path; it expects the launching intent to carry the "uri" string extra.
			String uri_string = it.getStringExtra("uri");
			imageUri = Uri.parse(uri_string);
			firstImageUri = Uri.parse(uri_string);
		}
		initView();

		// The text view must be wired after initView, because it links to mirrorView's sticker
		// canvas.
		iniInstaTextView();
		

		// The banner is loaded only when the application is a MirrorArtApplication whose ad flag
		// is on, and only while its static adView is still null.
		if(getApplication()instanceof MirrorArtApplication){
			MirrorArtApplication mirrorartApplication =((MirrorArtApplication)getApplication());
			if(mirrorartApplication.isShowAdBannerFlag()){
				try {
					Class.forName("android.os.AsyncTask");
				 // Class.forName on AsyncTask is a probe; if it throws, the catch below skips
				 // loading the ad.
				 if(MirrorArtApplication.adView==null)
					 loadAdView();
					} catch (Throwable e) {
						// async task not available
           }
				
			}
			else
			{
				// With ads off, the banner is hidden and the space it took is given back: the
				// image bottom margin shrinks by 50dp and the bottom bar and tool bar drop to the
				// screen bottom.
				LinearLayout layout = ((LinearLayout)findViewById(R.id.ad_banner));
				layout.setVisibility(View.INVISIBLE);
				FrameLayout imLayout=(FrameLayout)findViewById(R.id.image);
				RelativeLayout.LayoutParams imLP =(RelativeLayout.LayoutParams) imLayout.getLayoutParams();
				imLP.bottomMargin=(int)getResources().getDimension(R.dimen.mirror_image_mbottom)-ScreenInfoUtil.dip2px(this, 50);
				imLayout.setLayoutParams(imLP);
				
				FrameLayout bBarLaout=(FrameLayout)findViewById(R.id.bottombar);
				RelativeLayout.LayoutParams bBarLP =(RelativeLayout.LayoutParams) bBarLaout.getLayoutParams();
				bBarLP.bottomMargin=0;
				bBarLaout.setLayoutParams(bBarLP);
				
				FrameLayout toolLaout=(FrameLayout)findViewById(R.id.toolbar);
				RelativeLayout.LayoutParams toolLP =(RelativeLayout.LayoutParams) toolLaout.getLayoutParams();
				toolLP.bottomMargin=0;
				toolLaout.setLayoutParams(toolLP);
			}
				
		}
		// Opens the 2D style picker right away, so the activity starts in edit mode with layouts
		// on show.
		Template2DClick();
	}

	/**
	 * Looks up the views, wires the back, share and bottom-bar handlers, and sizes mirrorView to
	 * the largest box of the current aspect ratio that fits the screen.
	 */
	private void initView(){
		rootLayout =(RelativeLayout)findViewById(R.id.root_layout);
		bt_back = findViewById(R.id.vBack);
		bt_back.setOnClickListener(new BtnBackOnClickListener());
		bt_share=findViewById(R.id.vshare);
		bt_share.setOnClickListener(new BtnShareOnClickListener());
		
		txtmessage = (TextView)findViewById(R.id.txtmessage);
		tx_title = (TextView)findViewById(R.id.tx_title);
		mirrorView=(MirrorView)findViewById(R.id.size);
		// Hides the hint message the first time the mirror view gains focus.
		mirrorView.mFocusListener = new OnfocusChangedListener() {
			
			@Override
			public void onFocusChange(boolean hasFocus) {
				if(hasFocus==true){
					txtmessage.setVisibility(View.INVISIBLE);
				}
			}
		};
		
		
		// screenHeightDp minus 220 is converted back to pixels, so the bars keep 220dp of the
		// screen height.
		screenHeight = ScreenInfoUtil.dip2px(this, ScreenInfoUtil.screenHeightDp(this)-220);
		screenWidth = ScreenInfoUtil.screenWidth(this);
		tool_bar=(FrameLayout)findViewById(R.id.toolbar);
		

		// Each bottom-bar item routes to exactly one panel opener below.
		bottomBar=(BottomBar)findViewById(R.id.bottom_bar);
		bottomBar.setBottomBarItemClickListener(new OnMirrorBottomBarItemClickListener() {
			
			@Override
			public void OnMirrorBottomBarItemClick(MirrorBottomItem itemId) {
				if (itemId == MirrorBottomItem.TwoD) {
					Template2DClick();
				} else if (itemId == MirrorBottomItem.ThreeD) {
					Template3DClick();
				} else if (itemId == MirrorBottomItem.Scale) {
					ScaleItemClick();
				} else if (itemId == MirrorBottomItem.Edit) {
					EditItemClick();
				} else if (itemId == MirrorBottomItem.Filter) {
					FilterItemClick();
				} else if (itemId == MirrorBottomItem.Frame) {
					FrameItemClick();
				} else if (itemId == MirrorBottomItem.Sticker) {
					onStickerItemClicked();
				} else if (itemId == MirrorBottomItem.Label) {
					onLabelItemClicked();
				} 
				
			}
		});

		scrollview = findViewById(R.id.scrollview);

		imgLayout=(ImageLayout)findViewById(R.id.ImageLayout);
		imgLayout.mitemListener = new OnImageLayoutItemClickListener();

		// On screens wider than 450dp the bottom layout is stretched to the full screen width.
		bottom_layout_view= findViewById(R.id.bottom_layout_view);
		ViewGroup.LayoutParams bly = bottom_layout_view.getLayoutParams();
		if(bottom_layout_view!=null){
			if(screenWidth>ScreenInfoUtil.dip2px(this, 450)){
				bly.width = screenWidth;
				bottom_layout_view.setMinimumWidth(screenWidth);
			}
		}
		else{
			bly =new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			if(screenWidth>ScreenInfoUtil.dip2px(this, 450)){
				bly.width = screenWidth;
				bottom_layout_view.setMinimumWidth(screenWidth);
			}
		}
		bottom_layout_view.setLayoutParams(bly);

		// At the initial square ratio the mirror area is as wide as the screen if that fits in
		// height, otherwise as tall as screenHeight. Example: width 1080 and height 1500 give a
		// 1080 by 1080 area; width 1080 and height 900 give 900 by 900.
		if(screenHeight>(int)(1*screenWidth+0.5f))
		{
			FrameLayout.LayoutParams ly =(FrameLayout.LayoutParams)mirrorView.getLayoutParams();
			ly.width=screenWidth;
			ly.height=(int)(1*screenWidth+0.5f);
			screenscale=1f;

			containerWidth=ly.width;
			containerHeight=ly.height;
		}
		else
		{
			FrameLayout.LayoutParams ly =(FrameLayout.LayoutParams)mirrorView.getLayoutParams();
			ly.width=(int)(1*screenHeight+0.5f);
			ly.height=screenHeight;
			screenscale=1f;

			containerWidth=ly.width;
			containerHeight=ly.height;
		}
	}

	/**
	 * Links the text editor and the sticker canvas in both directions, so stickers and labels
	 * added through the text view draw on mirrorView and canvas events call back into the text
	 * view.
	 */
	private void iniInstaTextView(){
		instaTextView=(ISInstaTextView)findViewById(R.id.instaTextView);
		AndroidBug5497Workaround.assistActivity(this);
		instaTextView.getShowTextView().setStickerCanvasView(mirrorView.getStickerCanvasView());

		mirrorView.getStickerCanvasView().setStickerCallBack(instaTextView.getShowTextView());
		// When text editing finishes the panels are closed, the bottom bar highlight is cleared
		// and the stored border is drawn again over the result.
		instaTextView.setFinishEditTextCall(new InstaTextView.FinishEditTextCall() {

			@Override
			public void startEditing() {
				HideAd();
			}

			@Override
			public void findshEditing() {
				resetBarViewStats();
				SetBrowerMode();
				if(bottomBar!=null)
					bottomBar.resetBottomViewBg();
				mirrorView.addFrame(mBorderRes);
			}
		});

		// Label editing ends the same way as text editing, but starting a label edit does nothing
		// here.
		instaTextView.setFinishEditLabelCall(new FinishEditLabelCall() {
			
			@Override
			public void startEditing() {
			}
			
			@Override
			public void findshEditing() {
				resetBarViewStats();
				SetBrowerMode();
				if(bottomBar!=null)
					bottomBar.resetBottomViewBg();
				mirrorView.addFrame(mBorderRes);
			}
		});
		// A double tap on the text view hides the ad, as starting a text edit does.
		instaTextView.setOnDoubleClickListener(new OnDoubleClickListener() {
			
			@Override
			public void onDoubleClick() {
				HideAd();
			}
		});
	}
	
	/**
	 * Clears mirrorView's memory, drops the filtered bitmap, and reloads the photo when it has not
	 * been loaded yet or a heart 3D layout is active. Returning from the sticker store reopens the
	 * sticker bar.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		mDestroy =false;
		mirrorView.clearMemory();
		if(filterBitmap!=null&&!filterBitmap.isRecycled()){
			filterBitmap.isRecycled();
			filterBitmap =null;
		}
		// The six heart 3D layouts are reloaded on every resume, even after the first load.
		if(isCropedImage==false||mirrorView.getLayoutType() ==LayoutType.Heart3DRIGHTLEFT ||mirrorView.getLayoutType() ==LayoutType.Heart3DLEFTRIGHT ||mirrorView.getLayoutType() ==LayoutType.Heart3DRIGHTLEFTTEXT
				||mirrorView.getLayoutType() ==LayoutType.Heart3DLEFTRIGHTTEXT||mirrorView.getLayoutType() ==LayoutType.HEART_MERRY3DLEFTRIGHT||mirrorView.getLayoutType() ==LayoutType.HEART_MERRY3DRIGHTLEFT)
		{
			showProcessDialog();
			loadImage();

		}
		mirrorView.resetView();
		// The flag is cleared after use so only the first resume after the store rebuilds the bar.
		if(updateStickerBarFlag)
		{
			onStickerItemClicked();
			updateStickerBarFlag = false;
		}
	}

	/**
	 * Decodes imageUri asynchronously at a size of at least the configured high quality and at
	 * least containerWidth, then shows it. Example: a quality of 960 and a container width of 1080
	 * give 1080.
	 */
	private void loadImage() {
		int maxSize ;
		if(SysConfig.getImageQuality("high")>containerWidth){
		  maxSize = SysConfig.getImageQuality("high");
		}
		else{
		  maxSize = containerWidth;
		}
		try {
			// The crop listener runs when decoding ends; a null bitmap leads to the "does not
			// exist" toast.
			AsyncBitmapCropExecute.asyncBitmapCrop(this, imageUri,
					maxSize, new OnBitmapCropListener(){

				@Override
				public void onBitmapCropFinish(Bitmap tempBitmap) {

					// The old full bitmap is dropped only when the new one is a different object.
					if(oriBitmap!=tempBitmap&&oriBitmap!=null&&!oriBitmap.isRecycled())
					{
						oriBitmap.isRecycled();
						oriBitmap=null;
					}
					oriBitmap=tempBitmap;
					if(oriBitmap!=null&&mirrorView!=null){
						if(oriSmallBitmap!=tempBitmap&&oriSmallBitmap!=null&&!oriSmallBitmap.isRecycled())
						{
							oriSmallBitmap.isRecycled();
							oriSmallBitmap = null;
						}
						// On the first load the picture is set and the layout is rebuilt for the
						// container size; later loads keep the current pan and zoom, or rerun the
						// active filter when one is set.
						if(!isCropedImage){
							mirrorView.setPictureImageBitmap(oriBitmap);
							mirrorView.setMirrorStyle(null, containerHeight, containerWidth);
						}
						else{
							if(filterTypeString ==""){
								mirrorView.setPictrueImageBitmapWithStatKeep(oriBitmap);
							    oriBitmap = tempBitmap;
							}
							else{
								filterImage();
							}
						}
						// Marks the first load done, so onResume stops reloading for ordinary
						// layouts.
						isCropedImage=true;
						dismissProcessDialog();
					}
					else{
						Toast.makeText(TemplateMirrorActivity.this, "The image does not exist!", Toast.LENGTH_LONG).show();
						dismissProcessDialog();
					}

				}

			});
		} catch (Exception e) {
			// A synchronous failure to start the decode is reported the same way as a null result.
			Toast.makeText(this, "The image does not exist!", Toast.LENGTH_LONG).show();
			dismissProcessDialog();
		}
	}

	/**
	 * Frees the ad views, mirrorView, the adapter and every owned bitmap, then removes any open
	 * frame or sticker bar before the superclass teardown.
	 */
	@Override
	protected void onDestroy() {
		AdWithClass.clearBannerAd();
		if (adViewFacebook != null) {
			adViewFacebook.destroy();
		}
		// mirrorView is nulled after dispose, so the asynchronous callbacks that check mirrorView
		// skip their view updates after this point.
		if(mirrorView!=null)
			mirrorView.dispose();
		mirrorView =null;
		adapter=null;
		imgLayout.setAdapter(null);

		if(oriBitmap!=null&&!oriBitmap.isRecycled())
		{
			oriBitmap.recycle();
			oriBitmap=null;
		}
		if(shareBitmap!=null&&!shareBitmap.isRecycled()){
			shareBitmap.recycle();
			shareBitmap=null;
		}
		if(oriSmallBitmap!=null&&!oriSmallBitmap.isRecycled())
		{
			oriSmallBitmap.recycle();
			oriSmallBitmap=null;
		}

		if(filterBitmap!=null&&!filterBitmap.isRecycled()){
			filterBitmap.recycle();
		}
		filterBitmap = null;
		mDestroy =true;
		// The frame and sticker bars are removed from their parents before disposal so that no
		// view still holds them.
		if(viewFrameBar!=null){
			tool_bar.removeView(viewFrameBar);
			viewFrameBar.dispose();
			viewFrameBar =null;
		}

		if(mViewStickerBar!=null){
			rootLayout.removeView(mViewStickerBar);
			mViewStickerBar.dispose();
			mViewStickerBar=null;
		}

		// Runs last to reset the tool bar, title and adapter state and to clear the label flag.
		SetBrowerMode();

		System.gc();
		super.onDestroy();
	}

	/**
	 * Frees mirrorView's cached bitmaps while hidden; onResume restores them through resetView
	 * and, when needed, loadImage.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		mirrorView.clearMemory();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Back arrow in the title bar finishes the activity without saving.
	 */
	protected class BtnBackOnClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			TemplateMirrorActivity.this.finish();
		}
	}
	/**
	 * Opens the system gallery with request code 1; onActivityResult case 1 takes the picked
	 * image.
	 */
	protected class BtnCameraOnClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.setType("image/*");
			startActivityForResult(intent, 1);
		}
	}
	/**
	 * Closes the open picker and returns to browse mode.
	 */
	protected class BtnScrollCloseOnClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			SetBrowerMode();
		}
	}

	/**
	 * Shows the tool bar and title; the sticker and label openers hide the tool bar again right
	 * after, because their UI lives outside it.
	 */
	private void SetEditMode()
	{
		mode =EDIT;
		tool_bar.setVisibility(View.VISIBLE);
		tx_title.setVisibility(View.VISIBLE);
	}
	/**
	 * Closes every panel, hides the tool bar and title, detaches and disposes the style adapter,
	 * ends label editing and shows the ad again.
	 */
	private void SetBrowerMode()
	{
		resetBarViewStats();
		mode =BROWSE;
		bt_share.setVisibility(View.VISIBLE);
		tool_bar.setVisibility(View.INVISIBLE);
		tx_title.setVisibility(View.INVISIBLE);
		// The adapter is detached from the layout before it is disposed, so the layout stops
		// drawing its items first.
		imgLayout.setAdapter(null);
		
		if(adapter!=null){
			adapter.dispose();
			adapter=null;
		}

		isEditLable=false;
		ShowAd();
	}
	/**
	 * Hides the hint, shows the style strip again, and removes and disposes the frame, filter and
	 * sticker bars if open; each field is nulled so the next opener builds a fresh bar.
	 */
	private void resetBarViewStats(){
		txtmessage.setVisibility(View.INVISIBLE);
		scrollview.setVisibility(View.VISIBLE);

		if(viewFrameBar!=null){
			tool_bar.removeView(viewFrameBar);
			viewFrameBar.dispose();
			viewFrameBar =null;
		}

		if(filter_bottom_bar!=null){
			tool_bar.removeView(filter_bottom_bar);
			filter_bottom_bar.dispose();
			filter_bottom_bar =null;
		}

		if(mViewStickerBar!=null){
			rootLayout.removeView(mViewStickerBar);
			mViewStickerBar.dispose();
			mViewStickerBar=null;
		}
	}
	/**
	 * Slides a view up from height pixels below its place to its final place over
	 * animationDuration milliseconds.
	 */
	protected void startAnimation(View view, int height) {
		TranslateAnimation myAnimation_Translate =new TranslateAnimation(0,0,height,0);
		myAnimation_Translate.setDuration(animationDuration);
		view.startAnimation(myAnimation_Translate);
	}
	/**
	 * Swaps the style strip to the 2D layouts, titles it and slides it in; picks arrive in
	 * OnImageLayoutItemClickListener as "style_" messages.
	 */
	private void Template2DClick() {
		resetBarViewStats();
		if(adapter!=null)
			adapter.dispose();
		adapter =new StyleAdapter(this);
		tx_title.setText(getString(R.string.title_2dstyle));
		imgLayout.setAdapter(adapter);
		startAnimation(imgLayout, scrollview.getLayoutParams().height);
		SetEditMode();
	}

	/**
	 * Same as the 2D picker but with the 3D layout adapter.
	 */
	private void Template3DClick() {
		resetBarViewStats();
		if(adapter!=null)
			adapter.dispose();
		adapter =new Style3DAdapter(this);
		tx_title.setText(getString(R.string.title_3dstyle));
		imgLayout.setAdapter(adapter);
		startAnimation(imgLayout, scrollview.getLayoutParams().height);
		SetEditMode();
	}

	/**
	 * Shows the aspect ratio choices, whose messages such as "s3_4" are handled by the ratio
	 * branch of the item listener.
	 */
	private void ScaleItemClick() {
		resetBarViewStats();
		if(adapter!=null)
			adapter.dispose();
		adapter =new ScaleAdapter(this);
		tx_title.setText(getString(R.string.title_scale));
		imgLayout.setAdapter(adapter);
		startAnimation(imgLayout, scrollview.getLayoutParams().height);
		SetEditMode();
	}

	/**
	 * Shows the edit tools: crop, move in 10 pixel steps, and zoom in or out.
	 */
	private void EditItemClick() {
		resetBarViewStats();
		if(adapter!=null)
		{
			adapter.dispose();
			adapter=null;
		}
		adapter =new EditAdapter(this);
		tx_title.setText(getString(R.string.title_edit));
		imgLayout.setAdapter(adapter);
		startAnimation(imgLayout, scrollview.getLayoutParams().height);
		SetEditMode();
	}

	/**
	 * Builds a new filter bar into the tool bar, using a 130 pixel square thumbnail as the
	 * preview, and applies each picked filter through setFilter.
	 */
	private void FilterItemClick()
	{
		resetBarViewStats();
		SetBrowerMode();
		scrollview.setVisibility(View.INVISIBLE);

		// resetBarViewStats above always nulls filter_bottom_bar, so a new bar is built on every
		// open.
		if(filter_bottom_bar==null)
		{
			// The thumbnail is cut from the full bitmap when it is loaded, otherwise decoded
			// square from the original URI.
			if(oriSmallBitmap==null||oriSmallBitmap.isRecycled())
			{
				if(oriBitmap==null||oriBitmap.isRecycled())
					oriSmallBitmap =BitmapCrop.CropSquareImage(this,firstImageUri,130);
				else {
					oriSmallBitmap =BitmapCrop.cropCenterScaleBitmap(oriBitmap, 130, 130);
				}

			}
			filter_bottom_bar =new FilterBarView(this,oriSmallBitmap);
			filter_bottom_bar.setOnFilterBarViewListener(new OnFilterBarViewListener() {
				
				@Override
				public void resourceFilterChanged(WBRes temp, String arg1, int arg2, int arg3) {
					if(temp!=null){
						GPUFilterRes res =(GPUFilterRes)temp;
						currentFilterRes =res;
						setFilter(res);
					}
				}
				
				@Override
				public void onFilterBarDisappear() {
				}
			});
		}
		// The bar is 8dp taller than the filter image size, is pinned to the tool bar bottom and
		// spans its width.
		FrameLayout.LayoutParams lf = (FrameLayout.LayoutParams)filter_bottom_bar.getLayoutParams();
		if(lf==null)
			lf=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,(int) getResources().getDimension(R.dimen.mirror_filter_bar_image_h));
		lf.width =FrameLayout.LayoutParams.MATCH_PARENT;
		lf.height =(int) getResources().getDimension(R.dimen.mirror_filter_bar_image_h)+ScreenInfoUtil.dip2px(this, 8);
		lf.gravity=Gravity.BOTTOM;
		tool_bar.addView(filter_bottom_bar,lf);
		tx_title.setText(getString(R.string.title_filter));
		startAnimation(filter_bottom_bar, scrollview.getLayoutParams().height);
		SetEditMode();

	}
	/**
	 * Reloads the source image and runs the given filter on it, so filters never stack on an
	 * already filtered bitmap. The result replaces the picture while keeping pan and zoom, and
	 * filterBitmap keeps it.
	 */
	public void setFilter(final GPUFilterRes gpuFilterRes) {
		currentFilterRes =gpuFilterRes;
		// Cleared before the guard, so filterTypeString holds a name only when a filter run goes
		// ahead.
		filterTypeString ="";
		// A null resource, or a call while a run is in progress, does nothing more.
		if(currentFilterRes!=null&&!filtering)
		{
			filtering =true;
			showProcessDialog();
			filterTypeString = gpuFilterRes.getName();
			if(filterTypeString.equals("ori"))
				filterTypeString ="";
			
			// The previous filtered bitmap is recycled unless it is also the unfiltered bitmap.
			if(oriBitmap!=filterBitmap&&filterBitmap!=null&&!filterBitmap.isRecycled())
			{
				filterBitmap.recycle();
			}
			filterBitmap=null;
			int maxSize ;
			if(SysConfig.getImageQuality("high")>containerWidth){
			  maxSize = SysConfig.getImageQuality("high");
			}
			else{
			  maxSize = containerWidth;
			}
			try {
				// Decodes the same size as loadImage, at least the high quality and at least
				// containerWidth.
				AsyncBitmapCropExecute.asyncBitmapCrop(this, imageUri,
						maxSize, new OnBitmapCropListener(){

					@Override
					public void onBitmapCropFinish(Bitmap tempBitmap) {
						// If the URI decode fails, the path in fileName is decoded instead;
						// fileName is set when a gallery pick or crop result arrives.
						if(tempBitmap==null){
							tempBitmap =BitmapFactory.decodeFile(fileName);
						}
						if(tempBitmap!=oriBitmap&&oriBitmap!=null&&!oriBitmap.isRecycled())
						{
							oriBitmap.recycle();
						}
						oriBitmap =null;
						oriBitmap=tempBitmap;
						

						// A null from the filter keeps the unfiltered bitmap, so the view always
						// gets an image when the decode worked.
						Bitmap bitmap = GPUFilter.filterForType(TemplateMirrorActivity.this, oriBitmap, currentFilterRes.getFilterType());
						if(bitmap==null)
							bitmap = oriBitmap;

						if(mirrorView!=null){
							mirrorView.setPictrueImageBitmapWithStatKeep(bitmap);
							mirrorView.invalidate();
							// Once a separate filtered copy exists the unfiltered bitmap is
							// recycled, and filterBitmap becomes the only copy in memory.
							if(oriBitmap!=bitmap&&oriBitmap!=null&&!oriBitmap.isRecycled())
							{
								oriBitmap.recycle();
								oriBitmap =null;
							}
							useFrameString = currentFilterRes.getName();
							filterBitmap = bitmap;
							dismissProcessDialog();
						    filtering =false;

						}
					}

				});
			} catch (Exception e) {

				filtering =false;
				dismissProcessDialog();
			}
		}

	}

	/**
	 * Builds a new frame bar into the tool bar; each pick is drawn on mirrorView at once and
	 * stored for redraw after text editing.
	 */
	private void FrameItemClick() {
		resetBarViewStats();
		SetBrowerMode();
		scrollview.setVisibility(View.INVISIBLE);

		// As with the filter bar, resetBarViewStats has just nulled viewFrameBar, so this branch
		// always runs.
		if(viewFrameBar==null)
		{

			viewFrameBar=new ViewTemplateFrame(this, null);
			viewFrameBar.setOnTemplateFrameSeletorListener(new OnTemplateFrameSeletorListener() {
				
				@Override
				public void onFrameChange(WBRes res) {
					TBorderRes temp = (TBorderRes)res;
					mBorderRes=temp;
					// The resource named "b00" is still drawn now but stores no border, so later
					// text edits call addFrame with null.
					if(temp.getName().equals("b00"))
					{
						mBorderRes=null;
					}
					mirrorView.addFrame(temp);
					useFrameString = temp.getName();
					
				}
				
				@Override
				public void onFrameCancel() {
				}
			});
		}

		// Height is the bottom tool size plus one pixel, aligned to the tool bar bottom.
		FrameLayout.LayoutParams lf = (FrameLayout.LayoutParams)viewFrameBar.getLayoutParams();
		if(lf==null)
			lf=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,(int) getResources().getDimension(R.dimen.mirror_bottom_tool_fl_h)+1);
		lf.width =FrameLayout.LayoutParams.MATCH_PARENT;
		lf.height =(int) getResources().getDimension(R.dimen.mirror_bottom_tool_fl_h)+1;
		lf.gravity=Gravity.BOTTOM;
		tool_bar.addView(viewFrameBar,lf);
		tx_title.setText(getString(R.string.title_frame));
		startAnimation(viewFrameBar, scrollview.getLayoutParams().height);
		SetEditMode();
	}
	
	/**
	 * Adds a 200dp sticker bar to the bottom of the root layout, outside the tool bar, and hides
	 * the ad while it is open.
	 */
	private void onStickerItemClicked() {
		resetBarViewStats();
		SetBrowerMode();
		HideAd();
		// Built fresh on each call; resetBarViewStats above removes any earlier bar first.
		mViewStickerBar=new ViewStickerBar(this, null);
		RelativeLayout.LayoutParams lf = (RelativeLayout.LayoutParams)mViewStickerBar.getLayoutParams();
		int height = ScreenInfoUtil.dip2px(this, 200);
		if(lf==null)
			lf=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,height);	
		lf.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		mViewStickerBar.setLayoutParams(lf);

		rootLayout.addView(mViewStickerBar);
		mViewStickerBar.setStickerOnClickListener(new OnStickerChangedListener() {
			
			@Override
			public void resourceChanged(WBRes temp, String arg1) {

				WBImageRes res =(WBImageRes)temp;
				res.getImageBitmap(TemplateMirrorActivity.this, new OnResImageLoadListener() {
					
					@Override
					public void onImageLoadFinish(Bitmap temp) {
						if(instaTextView!=null){
							ISShowTextStickerView showView =(ISShowTextStickerView)instaTextView.getShowTextView();
							if(showView!=null){
								// At most eight stickers are placed; the ninth and later picks
								// show a toast instead.
								if(showView.getStickerCount()>=8){
									String toastText=getResources().getString(R.string.max_sticker_toast);
									Toast.makeText(TemplateMirrorActivity.this, toastText, Toast.LENGTH_LONG).show();
								}
								else
									showView.addSticker(temp);
							}
						}
					}
					
					@Override
					public void onImageLoadFaile() {
						Toast.makeText(TemplateMirrorActivity.this, "Resource Load faile !", Toast.LENGTH_LONG).show();
					}
				});
			}
			
			// Opens the sticker store with request code 256 and sets the flag so onResume rebuilds
			// the bar with any new stickers.
			@Override
			public void moreOnClick() {
				SetBrowerMode();
				resetBarViewStats();
				updateStickerBarFlag =true;
				Intent tntent = new Intent(TemplateMirrorActivity.this, OnlineStickerStoreActivity.class);
				tntent.putExtra("appName", "photomirror");
				tntent.putExtra("functionName", "sticker");
				startActivityForResult(tntent, 256);
			}

			@Override
			public void backOnClick() {
				SetBrowerMode();
				bottomBar.resetBottomViewBg();
				ShowAd();
			}
		});
		// SetEditMode shows the tool bar, so it is hidden again right after; the sticker bar
		// covers that area.
		SetEditMode();		
		tool_bar.setVisibility(View.INVISIBLE);
		TranslateAnimation myAnimation_Translate =new TranslateAnimation(0,0,height,0);
		myAnimation_Translate.setDuration(animationDuration);
		mViewStickerBar.startAnimation(myAnimation_Translate);
		tx_title.setText(getString(R.string.title_sticker));
	}

	/**
	 * Starts a new text label in the text view and enters edit mode without the tool bar.
	 */
	private void onLabelItemClicked() {
		resetBarViewStats();
		SetBrowerMode();
		// Set after SetBrowerMode, which clears it, so the back key knows a label is open.
		isEditLable=true;
		HideAd();
		if(instaTextView!=null)
			instaTextView.addLabel();
		SetEditMode();
		tool_bar.setVisibility(View.INVISIBLE);
		tx_title.setText(getString(R.string.title_text));
	}
	
	/**
	 * Handles the gallery pick (request 1) and the crop result (request 2); results that are not
	 * RESULT_OK are ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent returnedIntentParam) {

		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				Uri photoUri = returnedIntentParam.getData();
				// Some camera apps return no data Uri but put the picture in the extras, which
				// CameraTakenUri reads.
				if (photoUri == null && returnedIntentParam.getExtras() != null) {
					photoUri = CameraTakenUri.uriFromCamera(returnedIntentParam);
					if (photoUri == null) {
						Toast.makeText(TemplateMirrorActivity.this,"The image does not exist!", Toast.LENGTH_LONG).show();
						return;
					}
				} 
				imageUri=photoUri;
				firstImageUri =photoUri;
				// A file: URI gives its path directly; other URIs are looked up through the media
				// database.
				String imageUrlString = imageUri.toString();
				if(imageUrlString.startsWith("file://"))
				{
					fileName = imageUri.getPath();
				}else
				{
					fileName=BitmapDbUtil.imagelPathFromURI(this, photoUri);
				}
				// Makes the next onResume decode the new picture and rebuild the layout at the
				// container size.
				isCropedImage =false;
				break;
			// Takes the cropped bitmap from the cache under "SWAP_CROP_FILE", where CropActivity
			// is expected to leave it.
			case 2:
				Bitmap bmp = BitmapIoCache.getBitmap("SWAP_CROP_FILE");
				if(oriBitmap!=null&&!oriBitmap.isRecycled()){
					oriBitmap.recycle();
				}
				oriBitmap=bmp;

				// The crop is saved as a JPEG under the Pictures folder, and imageUri is pointed
				// at the path built from the same folder and file names so later filter runs and
				// reloads decode the crop.
				Savetofile(oriBitmap, ".tmp", "oriimgtmp");
				final String Forder_Name ="/.tmp/";
				final String File_Name="oriimgtmp";
				String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
				fileName= root +Forder_Name+File_Name;
				File file=new File(fileName);
				imageUri = Uri.fromFile(file);
				// With a filter active the crop is reloaded and filtered through loadImage;
				// without one it is shown directly, replacing the picture and layout.
				if(filterTypeString!=""){
					if(filterBitmap!=null&&!filterBitmap.isRecycled()){
						filterBitmap.recycle();
						filterBitmap =null;
					}
					loadImage();
				}
				else{
					mirrorView.setPictureImageBitmap(bmp);
				}

			}
			if(resultCode ==256)
			{
				updateStickerBarFlag =true;
			}
		}
	}
	/**
	 * Back in edit mode closes the open panel, first handing the key to the label editor if a
	 * label is being edited; back in browse mode finishes. False is always returned.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		if(keyCode== KeyEvent.KEYCODE_BACK ){
			if(mode ==EDIT)
			{
				
				if(isEditLable)
				{
					instaTextView.backKey();
					SetBrowerMode();
				}
				else
					SetBrowerMode();
				resetBarViewStats();
				if(bottomBar!=null)
					bottomBar.resetBottomViewBg();
			}
			else
			finish();
		}
		return false;

	}

	/**
	 * Saves a bitmap to the camera roll in the "PhotoMirror" folder; returns whether the save
	 * worked.
	 */
	protected Boolean Savetofile(Bitmap bmp, String filename) {
		boolean isSaved=ShareOtherApp.saveToCameraRoll(this, "PhotoMirror", filename, bmp);
		return isSaved;
	}
	/**
	 * Saves under a given folder and file name as a JPEG; onActivityResult uses it to store the
	 * cropped picture.
	 */
	protected Boolean Savetofile(Bitmap bmp, String folder,String filename) {
		boolean isSaved=ShareOtherApp.saveToCameraRoll(this, folder, filename, bmp,Bitmap.CompressFormat.JPEG);
		return isSaved;
	}

	/**
	 * Reruns the active filter so a reloaded image is shown filtered.
	 */
	private void filterImage() {
		setFilter(currentFilterRes);
	}

	/**
	 * Renders the mirror output plus the text and sticker layer into one bitmap and opens the
	 * share screen; when memory runs out it retries at smaller sizes.
	 */
	protected class BtnShareOnClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			// The flag stays true while rendering, so taps during this work are ignored; it is
			// reset on both the success and the final failure path.
			if(blnShareClicked == false){
				SetBrowerMode();
				resetBarViewStats();
				bottomBar.resetBottomViewBg();
				try {
					if(useFrameString != null){
					}
					if(useFilterString != null){
				     }
					if(useTemplateString != null){
					}
				} catch (Exception e) {
				}
				blnShareClicked = true;

				// The previous share bitmap and the filter thumbnail are freed before rendering to
				// leave room for the large output.
				if(shareBitmap != null && (!shareBitmap.isRecycled())){
					BitmapUtil.ourBitmapRecycle(shareBitmap, true);
				}
				if(oriSmallBitmap != null && (!oriSmallBitmap.isRecycled())){
					oriSmallBitmap.recycle();
					oriSmallBitmap =null;
				}
				shareBitmap = null;
				int intimagequarlity = SysConfig.getImageQuality("high");
				// Heart 3D, heart-merry 3D and four-screen layouts render at nine tenths of the
				// high quality, and at nine tenths of that again when the area is taller than
				// wide. Example: quality 1000 gives 900, or 810 when screenscale exceeds 1.
				if(mirrorView.getLayoutType() ==LayoutType.Heart3DLEFTRIGHT || mirrorView.getLayoutType() == LayoutType.Heart3DRIGHTLEFT || mirrorView.getLayoutType() ==LayoutType.Heart3DLEFTRIGHTTEXT
						|| mirrorView.getLayoutType()== LayoutType.Heart3DRIGHTLEFTTEXT || mirrorView.getLayoutType()== LayoutType.HEART_MERRY3DLEFTRIGHT || mirrorView.getLayoutType()== LayoutType.HEART_MERRY3DRIGHTLEFT || mirrorView.getLayoutType()== LayoutType.FOURSCREEN1
						|| mirrorView.getLayoutType()== LayoutType.FOURSCREEN2 || mirrorView.getLayoutType()== LayoutType.FOURSCREEN3|| mirrorView.getLayoutType()== LayoutType.FOURSCREEN4 || mirrorView.getLayoutType()== LayoutType.FOURSCREEN5
						|| mirrorView.getLayoutType()== LayoutType.FOURSCREEN6|| mirrorView.getLayoutType()== LayoutType.FOURSCREEN7 || mirrorView.getLayoutType()== LayoutType.FOURSCREEN8 || mirrorView.getLayoutType()== LayoutType.FOURSCREEN5_MERRY
						|| mirrorView.getLayoutType()== LayoutType.FOURSCREEN6_MERRY|| mirrorView.getLayoutType()== LayoutType.FOURSCREEN7_MERRY || mirrorView.getLayoutType()== LayoutType.FOURSCREEN8_MERRY){
					intimagequarlity = SysConfig.getImageQuality("high")*9/10;
					if(screenscale>1){
						intimagequarlity = SysConfig.getImageQuality("high")*9/10*9/10;
					}
				}
				// Each nested retry repeats the render at 0.9, 0.8, 0.7 and then 0.6 of the chosen
				// size, running the garbage collector first. Example: from 900 the tries are 900,
				// 810, 720, 630 and 540.
				try  
				{
					shareBitmap = mirrorView.getOutputImage(intimagequarlity, screenscale);
					Canvas fontCanvas=new Canvas(shareBitmap);

					fontCanvas.setDrawFilter(new PaintFlagsDrawFilter(0,  
							Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));  
					// The text and sticker layer is stretched over the whole output, whatever its
					// own size, then recycled.
					Bitmap fontBitmap=instaTextView.getResultBitmap();
					if(fontBitmap!=null)
					{
						fontCanvas.drawBitmap(fontBitmap, new Rect(0, 0,fontBitmap.getWidth(),  
								fontBitmap.getHeight()), 
								new RectF(0, 0, shareBitmap.getWidth(), shareBitmap.getHeight()), null);
						if(!fontBitmap.isRecycled())
							fontBitmap.recycle();
					}
				}
				catch(OutOfMemoryError ex) {
					System.gc();
					try  
					{
						shareBitmap = mirrorView.getOutputImage((int)(intimagequarlity*0.9f), screenscale);
						Canvas fontCanvas=new Canvas(shareBitmap);

						fontCanvas.setDrawFilter(new PaintFlagsDrawFilter(0,  
								Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));  
						Bitmap fontBitmap=instaTextView.getResultBitmap();
						if(fontBitmap!=null)
						{
							fontCanvas.drawBitmap(fontBitmap, new Rect(0, 0,fontBitmap.getWidth(),  
									fontBitmap.getHeight()), 
									new RectF(0, 0, shareBitmap.getWidth(), shareBitmap.getHeight()), null);
							if(!fontBitmap.isRecycled())
								fontBitmap.recycle();
						}
					}
					catch(OutOfMemoryError ex1) {
						System.gc();
						try  
						{
							shareBitmap = mirrorView.getOutputImage((int)(intimagequarlity*0.8f), screenscale);
							Canvas fontCanvas=new Canvas(shareBitmap);

							fontCanvas.setDrawFilter(new PaintFlagsDrawFilter(0,  
									Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));  
							Bitmap fontBitmap=instaTextView.getResultBitmap();
							if(fontBitmap!=null)
							{
								fontCanvas.drawBitmap(fontBitmap, new Rect(0, 0,fontBitmap.getWidth(),  
										fontBitmap.getHeight()), 
										new RectF(0, 0, shareBitmap.getWidth(), shareBitmap.getHeight()), null);
								if(!fontBitmap.isRecycled())
									fontBitmap.recycle();
							}
						}
						catch(OutOfMemoryError ex2) {
							System.gc();
							try  
							{
								shareBitmap = mirrorView.getOutputImage((int)(intimagequarlity*0.7f), screenscale);
								Canvas fontCanvas=new Canvas(shareBitmap);

								fontCanvas.setDrawFilter(new PaintFlagsDrawFilter(0,  
										Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));  
								Bitmap fontBitmap=instaTextView.getResultBitmap();
								if(fontBitmap!=null)
								{
									fontCanvas.drawBitmap(fontBitmap, new Rect(0, 0,fontBitmap.getWidth(),  
											fontBitmap.getHeight()), 
											new RectF(0, 0, shareBitmap.getWidth(), shareBitmap.getHeight()), null);
									if(!fontBitmap.isRecycled())
										fontBitmap.recycle();
								}
							}
							catch(OutOfMemoryError ex3) {
								System.gc();
								try  
								{
									shareBitmap = mirrorView.getOutputImage((int)(intimagequarlity*0.6f), screenscale);
									Canvas fontCanvas=new Canvas(shareBitmap);

									fontCanvas.setDrawFilter(new PaintFlagsDrawFilter(0,  
											Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));  
									Bitmap fontBitmap=instaTextView.getResultBitmap();
									if(fontBitmap!=null)
									{
										fontCanvas.drawBitmap(fontBitmap, new Rect(0, 0,fontBitmap.getWidth(),  
												fontBitmap.getHeight()), 
												new RectF(0, 0, shareBitmap.getWidth(), shareBitmap.getHeight()), null);
										if(!fontBitmap.isRecycled())
											fontBitmap.recycle();
									}
								}
								catch(OutOfMemoryError ex4) {
									// After the fifth out-of-memory failure the guard is released
									// and the share is abandoned with a toast.
									blnShareClicked = false;
									Toast.makeText(TemplateMirrorActivity.this, "Not enough memory to create the image!", Toast.LENGTH_LONG).show();
									return;
								}
							}
						}
					}
				}
				// The result is put in the application's swap slot and cached as the JPEG
				// "photomirror_share_img" for ShareActivity to read.
				MirrorArtApplication mirrorArtApplication = (MirrorArtApplication) getApplication();
				mirrorArtApplication.setSwapBitmap(null);
				mirrorArtApplication.setSwapBitmap(shareBitmap);
				BitmapIoCache.putJPG("photomirror_share_img", shareBitmap);

				blnShareClicked = false;

				Intent intent = new Intent(TemplateMirrorActivity.this,
						ShareActivity.class);
				startActivity(intent);
			}

		}

	};

	/**
	 * Decodes the uncropped original, writes it as a PNG under "SWAP_CROP_FILE", and only when the
	 * write ends opens CropActivity for request 2.
	 */
	public void cropProcessing()
	{
		// A crop already in progress makes further calls do nothing; the flag is released in the
		// PNG write callback.
		if(croping==false){
			croping = true;
			resetBarViewStats();
			showProcessDialog();
			int maxSize ;
			if(SysConfig.getImageQuality("high")>containerWidth){
			  maxSize = SysConfig.getImageQuality("high");
			}
			else{
			  maxSize = containerWidth;
			}
			try {
				// Uses firstImageUri, so each crop starts again from the full original, not from
				// the last crop.
				AsyncBitmapCropExecute.asyncBitmapCrop(this, firstImageUri,
						maxSize, new OnBitmapCropListener(){

					@Override
					public void onBitmapCropFinish(Bitmap tempBitmap) {
						AsyncPutPng.asyncPutPng("SWAP_CROP_FILE", tempBitmap, false, new OnPutPngListener() {

							@Override
							public void onPutPngProcessFinish(Boolean result) {
								dismissProcessDialog();
								croping = false;
								Intent it = new Intent(TemplateMirrorActivity.this,CropActivity.class);
								startActivityForResult(it, 2);
							}
						});
					}

				});
			} catch (Exception e) {
				dismissProcessDialog();
			}
		}
	}

	/**
	 * Handles every pick in the style, scale and edit strips. It first makes sure a bitmap is
	 * loaded, then acts on the message: "edit_" moves or zooms, "style_" picks a mirror layout,
	 * and any other message sets the aspect ratio.
	 */
	public class OnImageLayoutItemClickListener implements OnItemClickListener {

		@Override
		public void ItemClick(View vw, String strMessage) {
			// Reloads when the bitmap that should be on show is missing or recycled: the plain one
			// without a filter, the filtered one with a filter.
			if(filterTypeString==""){
				if(oriBitmap==null||oriBitmap.isRecycled()){
					loadImage();
				}
			}
			else{
				if(filterBitmap==null||filterBitmap.isRecycled()){
					loadImage();
				}
			}
			// Style picks are remembered in useTemplateString.
			if (strMessage.startsWith("style")) {
				useTemplateString = strMessage;
			}

			if (strMessage.startsWith("filter")) {

			} else {
				// Move steps are 10 pixels and zoom steps are ten percent in or out.
				if (strMessage == "edit_crop") {
					cropProcessing();
				} else if (strMessage == "edit_right") {
					mirrorView.ImageMove(10, 0);
				} else if (strMessage == "edit_left") {
					mirrorView.ImageMove(-10, 0);
				} else if (strMessage == "edit_down") {
					mirrorView.ImageMove(0, 10);
				} else if (strMessage == "edit_up") {
					mirrorView.ImageMove(0, -10);
				} else if (strMessage == "edit_zoom") {
					mirrorView.Zoom(1.1f);
				} else if (strMessage == "edit_narrow") {
					mirrorView.Zoom(0.9f);
				} else if (strMessage == "style_topbottom") {
					// Each layout branch sets the type and then rebuilds the view for the
					// container; setMirrorStyle takes the height before the width.
					mirrorView
							.setLayoutType(LayoutType.TOPBOTTOM);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				} else if (strMessage == "style_bottomtop") {

					mirrorView
							.setLayoutType(LayoutType.BOTTOMTOP);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				} else if (strMessage == "style_leftright") {

					mirrorView
							.setLayoutType(LayoutType.LEFTRIGHT);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				} else if (strMessage == "style_rightleft") {

					mirrorView
							.setLayoutType(LayoutType.RIGHTLEFT);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				} else if (strMessage == "style_leftleft") {

					mirrorView
							.setLayoutType(LayoutType.LEFTLEFT);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				} else if (strMessage == "style_toptop") {

					mirrorView
							.setLayoutType(LayoutType.TOPTOP);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				} else if (strMessage == "style_rightright") {

					mirrorView
							.setLayoutType(LayoutType.RIGHTRIGHT);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				} else if (strMessage == "style_fourleftleft") {
					

					mirrorView
							.setLayoutType(LayoutType.FOURLEFTLEFT);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				} else if (strMessage == "style_fourrightright") {
					

					mirrorView
							.setLayoutType(LayoutType.FOURRIGHTRIGHT);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				} else if (strMessage == "style_leftbottom") {
					

					mirrorView
							.setLayoutType(LayoutType.LEFTBOTTOM);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				} else if (strMessage == "style_topright") {
					

					mirrorView
							.setLayoutType(LayoutType.TOPRIGHT);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				} else if (strMessage == "style_4_1") {
					
					mirrorView
							.setLayoutType(LayoutType.FOURLEFTRIGHT);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				} else if (strMessage == "style_reflcation_leftright") {
					
					mirrorView
							.setLayoutType(LayoutType.REFLACTIONLEFTRIGHT);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				} else if (strMessage == "style_reflcation_rightleft") {
					
					mirrorView
							.setLayoutType(LayoutType.REFLACTIONRIGHTLEFT);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				} 
				else if (strMessage == "style_reflcation_left") {
					
					mirrorView
							.setLayoutType(LayoutType.REFLACTIONLEFT);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				} 
				else if (strMessage == "style_reflcation_right") {
					
					mirrorView
							.setLayoutType(LayoutType.REFLACTIONRIGHT);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				} 
				else if (strMessage == "style_4_2") {
					

					mirrorView
							.setLayoutType(LayoutType.FOURRIGHTLEFT);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				} else if (strMessage == "style_4_3") {
					

					mirrorView
							.setLayoutType(LayoutType.FOURTOPBOTTOM);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				} else if (strMessage == "style_4_4") {
					

					mirrorView
							.setLayoutType(LayoutType.FOURBOTTOMTOP);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				} else if (strMessage == "style_4_5") {
					
					
					mirrorView
							.setLayoutType(LayoutType.FOURTOPTOP);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				} else if (strMessage == "style_4_6") {
					
					
					mirrorView
							.setLayoutType(LayoutType.FOURBOTTOMBOTTOM);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				}else if (strMessage == "style_heartleftright") {
					
					
					mirrorView
							.setLayoutType(LayoutType.Heart3DLEFTRIGHT);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				}else if (strMessage == "style_heartrightleft") {
					
					
					mirrorView
							.setLayoutType(LayoutType.Heart3DRIGHTLEFT);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				}else if (strMessage == "style_heartleftright_t") {
					
					
					mirrorView
							.setLayoutType(LayoutType.Heart3DLEFTRIGHTTEXT);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				}else if (strMessage == "style_heartrightleft_t") {
					
					
					mirrorView
							.setLayoutType(LayoutType.Heart3DRIGHTLEFTTEXT);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				}else if (strMessage == "style_fourscreen1") {
					
					
					mirrorView
							.setLayoutType(LayoutType.FOURSCREEN1);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				}else if (strMessage == "style_fourscreen2") {
					
					
					mirrorView
							.setLayoutType(LayoutType.FOURSCREEN2);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				}else if (strMessage == "style_fourscreen3") {
					
					
					mirrorView
							.setLayoutType(LayoutType.FOURSCREEN3);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				}else if (strMessage == "style_fourscreen4") {
					
					
					mirrorView
							.setLayoutType(LayoutType.FOURSCREEN4);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				}else if (strMessage == "style_fourscreen5") {
					
					
					mirrorView
							.setLayoutType(LayoutType.FOURSCREEN5);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				}else if (strMessage == "style_fourscreen6") {
					
					
					mirrorView
							.setLayoutType(LayoutType.FOURSCREEN6);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				}else if (strMessage == "style_fourscreen7") {
					
					
					mirrorView
							.setLayoutType(LayoutType.FOURSCREEN7);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				}else if (strMessage == "style_fourscreen8") {
					
					
					mirrorView
							.setLayoutType(LayoutType.FOURSCREEN8);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				}else if (strMessage == "style_butterflyleftright") {
					mirrorView
					.setLayoutType(LayoutType.BUTTERFLY3DLEFTRIGHT);
			       mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				}
				else if (strMessage == "style_butterflyrightleft") {
					mirrorView
					.setLayoutType(LayoutType.BUTTERFLY3DRIGHTLEFT);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				}
				else if (strMessage == "style_taoxinleftright") {
					mirrorView
					.setLayoutType(LayoutType.TAOXINLEFTRIGHT);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				}
				else if (strMessage == "style_taoxinrightleft") {
					mirrorView
					.setLayoutType(LayoutType.TAOXINRIGHTLEFT);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				}
				else if (strMessage == "style_pageleftright") {
					mirrorView
					.setLayoutType(LayoutType.PAGELEFTRIGHT);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				}
				else if (strMessage == "style_pagerightleft") {
					mirrorView
					.setLayoutType(LayoutType.PAGERIGHTLEFT);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				}
				else if (strMessage == "style_bookleftright") {
					mirrorView
					.setLayoutType(LayoutType.BOOKLEFTRIGHT);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				}
				else if (strMessage == "style_bookrightleft") {
					mirrorView
					.setLayoutType(LayoutType.BOOKRIGHTLEFT);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				}
				else if (strMessage == "style_stamp2") {
					mirrorView
					.setLayoutType(LayoutType.STAMP2);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				}
				else if (strMessage == "style_fourscreen5_merry") {
					mirrorView
					.setLayoutType(LayoutType.FOURSCREEN5_MERRY);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				}
				else if (strMessage == "style_fourscreen6_merry") {
					mirrorView
					.setLayoutType(LayoutType.FOURSCREEN6_MERRY);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				}
				else if (strMessage == "style_fourscreen7_merry") {
					mirrorView
					.setLayoutType(LayoutType.FOURSCREEN7_MERRY);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				}
				else if (strMessage == "style_fourscreen8_merry") {
					mirrorView
					.setLayoutType(LayoutType.FOURSCREEN8_MERRY);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				}
				else if (strMessage == "style_heart2dleftright") {
					mirrorView
					.setLayoutType(LayoutType.HEARTLEFTRIGHT);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				}
				else if (strMessage == "style_heart2drightleft") {
					mirrorView
					.setLayoutType(LayoutType.HEARTRIGHTLEFT);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				}
				else if (strMessage == "style_heart_merry3dleftright") {
					mirrorView
					.setLayoutType(LayoutType.HEART_MERRY3DLEFTRIGHT);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				}
				else if (strMessage == "style_heart_merry3drightleft") {
					mirrorView
					.setLayoutType(LayoutType.HEART_MERRY3DRIGHTLEFT);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				}
				else if (strMessage == "style_batleftright") {
					mirrorView
					.setLayoutType(LayoutType.BAT3DLEFTRIGHT);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				}
				else if (strMessage == "style_batrightleft") {
					mirrorView
					.setLayoutType(LayoutType.BAT3DRIGHTLEFT);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				}
				else if (strMessage == "style_leafleftright") {
					mirrorView
					.setLayoutType(LayoutType.LEAF3DLEFTRIGHT);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				}
				else if (strMessage == "style_leafrightleft") {
					mirrorView
					.setLayoutType(LayoutType.LEAF3DRIGHTLEFT);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				}
				else if (strMessage == "style_heartdbleftright") {
					mirrorView
					.setLayoutType(LayoutType.HEARTDBLEFTRIGHT);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				}
				else if (strMessage == "style_heartdbrightleft") {
					mirrorView
					.setLayoutType(LayoutType.HEARTDBRIGHTLEFT);
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);
				}
				else {
					// Ratio messages read "s" plus width and height, and screenscale is height
					// over width: "s3_4" gives 4/3 and "s16_9" gives 9/16. An unmatched message
					// keeps the current ratio and only resizes.
					if (strMessage == "s1_1") {
						screenscale = 1;
					} else if (strMessage == "s2_3") {
						screenscale = 1.5f;
					} else if (strMessage == "s3_2") {
						screenscale = 2 / 3f;
					} else if (strMessage == "s3_4") {
						screenscale = 4 / 3f;
					} else if (strMessage == "s4_3") {
						screenscale = 3 / 4f;
					} else if (strMessage == "s3_5") {
						screenscale = 5 / 3f;
					} else if (strMessage == "s5_3") {
						screenscale = 3 / 5f;
					} else if (strMessage == "s5_7") {
						screenscale = 7 / 5f;
					} else if (strMessage == "s7_5") {
						screenscale = 5 / 7f;
					} else if (strMessage == "s9_16") {
						screenscale = 16 / 9f;
					} else if (strMessage == "s16_9") {
						screenscale = 9 / 16f;
					}
					// The area takes the full screen width when the ratio's height fits, otherwise
					// the full screenHeight. Example at 1080 by 1500: "s16_9" gives 1080 by 608;
					// "s2_3" wants 1620 high, so it becomes 1000 by 1500.
					if(screenHeight>(int)(screenWidth*screenscale+0.5f))
					{
						FrameLayout.LayoutParams ly =(FrameLayout.LayoutParams)mirrorView.getLayoutParams();
						ly.width=screenWidth;
						ly.height=(int)(screenWidth*screenscale+0.5f);

						containerWidth=ly.width;
						containerHeight=ly.height;
					}
					else
					{
						FrameLayout.LayoutParams ly =(FrameLayout.LayoutParams)mirrorView.getLayoutParams();
						ly.width=(int)(screenHeight/screenscale+0.5f);
						ly.height=screenHeight;
						containerWidth=ly.width;
						containerHeight=ly.height;
					}
					// The layout is rebuilt for the new container so the mirror parts fill the new
					// shape.
					mirrorView.setMirrorStyle(null, containerHeight,containerWidth);

				}
			}
		}
	}
	
	/*****************************
	 * ad view
	 *****************************/
	
	protected void loadAdView(){
		
		// Creates a 50dp banner, adds it to the banner container and starts loading it.
		adViewFacebook =new AdView(this, "YOUR_FACEBOOK_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
		LinearLayout layout= ((LinearLayout)findViewById(R.id.ad_banner));
		layout.addView(adViewFacebook);
        // A load error only records the failure in isAdFacebookLoadFail.
        adViewFacebook.setAdListener(new AdListener() {

			@Override
			public void onError(Ad arg0, AdError arg1) {
				isAdFacebookLoadFail=true;
			}

			@Override
			public void onAdLoaded(Ad arg0) {
			}

			@Override
			public void onAdClicked(Ad arg0) {
			}
        });
        // If starting the load throws an Exception, the loadAdmobNormalAd banner is used instead;
        // other Throwables are ignored.
        try {
			adViewFacebook.loadAd();
		} catch (Exception e) {
			loadAdmobNormalAd();
			isAdFacebookLoadFail =true;
		} catch (Throwable e2) {
		}
	}
	
	/**
	 * Loads the banner from AdWithClass into the same container; all failures are ignored.
	 */
	protected void loadAdmobNormalAd(){
		  try {
				LinearLayout layout= ((LinearLayout)findViewById(R.id.ad_banner));
				AdWithClass.loadBannerAd(this, layout,"");
			} catch (Exception e) {
			} catch (Throwable e2) {
			}
	}
	
	/**
	 * The banner from loadAdView; onDestroy destroys it when it was created.
	 */
	private AdView adViewFacebook;
	private boolean isAdFacebookLoadFail = false;
	

}
