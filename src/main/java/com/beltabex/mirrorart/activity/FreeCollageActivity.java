/*
 * Runs the free-collage editor. The launching intent supplies a list of image URIs, which are
 * cropped in the background and handed to a FreeView that arranges them inside a container sized
 * from the screen. A bottom bar opens one tool at a time: common (reset, random, blur, gradient,
 * shadow), ratio, frame, sticker, background and text. Each opener first calls resetBarViewStats,
 * so a new tool replaces the one already open. The mode field records whether a tool is open,
 * which decides back-key handling and ad visibility. Sharing renders the collage plus the text
 * overlay into one bitmap, retrying at smaller sizes when memory runs out.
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
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.beltabex.instafilter.resource.GPUFilterRes;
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
import com.beltabex.lib.store.StoreUtil;
import com.beltabex.lib.sysutillib.ScreenInfoUtil;
import com.beltabex.lib.widget.colorgradient.ColorGradientDialogView;
import com.beltabex.lib.widget.colorpicker.ColorPickerDialogView;
import com.beltabex.lib.widget.listener.OnColorChangedListener;
import com.beltabex.mirrorart.Application.MirrorArtApplication;
import com.beltabex.mirrorart.R;
import com.beltabex.mirrorart.ad.AdWithClass;
import com.beltabex.mirrorart.manager.resource.mirror.ScaleAdapter;
import com.beltabex.mirrorart.view.FreeView;
import com.beltabex.mirrorart.view.MirrorView;
import com.beltabex.mirrorart.view.custome.ImageAdapter;
import com.beltabex.mirrorart.widget.ViewScrollLayout;
import com.beltabex.mirrorart.widget.ViewTemplateFrame;
import com.beltabex.mirrorart.widget.bg.BgManager;
import com.beltabex.mirrorart.widget.bg.BgRes;
import com.beltabex.mirrorart.widget.bg.GradientRes;
import com.beltabex.mirrorart.widget.bg.ViewbgBar;
import com.beltabex.mirrorart.widget.free.ViewFreeBottomBar;
import com.beltabex.mirrorart.widget.free.ViewFreeCommonBar;
import com.beltabex.mirrorart.widget.free.ViewFreePhotoEditorBar;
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
 * Listens to three sources: ViewFreeCommonBar clicks (CommonClicked), the background crop (the
 * onBitmapCrop callbacks) and FreeView's requests to show or hide the per-photo editor bar.
 */
public class FreeCollageActivity extends fatherActivity implements com.beltabex.mirrorart.widget.free.ViewFreeCommonBar.OnCommonClickedListener,
        AsyncBitmapsCrop.OnBitmapCropListener, FreeView.onViewFreePhotoEditorBarClickListener {

    /**
     * Request code for the gallery pick started from the blur tool. onActivityResult handles it by
     * replacing bgBitmap.
     */
    static final int BG_PICK_IMAGE = 1;
    /**
     * Values for mode. In EDIT the back key closes the open tool; in BROWSE it finishes the
     * activity.
     */
    public static final int BROWSE = 1;
    public static final int EDIT = 2;


    // 广告相关数据
    private AdView adViewFacebook;

    /**
     * Adapter for the ratio bar. It is disposed and rebuilt each time the ratio tool opens.
     */
    private ImageAdapter adapter;
    private FrameLayout barlayout;
    /**
     * Source for the blurred background. It either shares mSrcBitmaps.get(0) or holds an image
     * picked in the gallery. onActivityResult compares it with the first source bitmap before
     * recycling it.
     */
    private Bitmap bgBitmap;
    /**
     * Created on demand inside seekbarlayout by the blur and shadow tools. Null means the slider
     * is not showing, and CommonClicked reads that as state.
     */
    private SeekBar blurSeekBar, shadowColorSeekBar;

    private View bottom_layout_view;
    private ViewFreeCommonBar common_bar;

    private ISInstaTextView instaTextView;
    /**
     * Bitmaps delivered by the background crop. They are also handed to tlView, so only onDestroy
     * recycles them.
     */
    private List<Bitmap> mSrcBitmaps;

    private ViewStickerBar mViewStickerBar;
    private ViewbgBar mViewbgBar;
    private ViewTemplateFrame viewFrameBar;
    private ViewScrollLayout viewScaleBar;

    private RelativeLayout rootLayout;

    ViewFreeBottomBar bottomBar;
    View bt_back;
    ImageView bt_share;
    AlertDialog colorGradientDialog;
    ColorGradientDialogView colorGradientView;
    AlertDialog colorPickerDialog;
    ColorPickerDialogView colorPickerView;
    String fileName;
    Uri imageUri;
    int mode = BROWSE;
    /**
     * Pixel size of tlView's layout. initView and changeScale recompute it, and it is passed to
     * changeToFreeCollage and to the text overlay.
     */
    int containerWidth = 0;

    int containerHeight = 0;
    /**
     * Height divided by width of the collage area; 1 means square.
     */
    float screenscale = 1;
    /**
     * Border chosen in the frame tool, or null for none. It is re-applied after text editing ends
     * and after each ratio change.
     */
    TBorderRes mBorderRes;
    boolean isCropedImage = false;
    Bitmap shareBitmap = null;
    boolean mDestroy = false;
    List<Uri> uris;
    boolean blnShareClicked = false;
    boolean blnCropClicked = false;
    /**
     * Output size hint. onCreate replaces it from SysConfig and also uses it to choose the crop
     * size.
     */
    int sys_img_quality = 960;
    private String useFrameString = "", useTemplateString = "";
    File vFile;
    private boolean isUseShadow = false;
    private boolean isSelectNewBg = false;
    /**
     * Crop edge handed to tlView once the views exist.
     */
    private int mCropSize = 612;
    /**
     * Set just before the online sticker or background store opens, so onResume reopens that bar
     * when the user comes back.
     */
    private boolean updateStickerBarFlag = false, updateBgBarFlag = false;
    String sizefileName;
    /**
     * Slide-in time in milliseconds used by startAnimation.
     */
    int animationDuration = 300;
    boolean isEditLable = false;
    /**
     * Height in px left for the collage after initView subtracts 220 dp for the bars. screenWidth
     * below is the full screen width.
     */
    int screenHeight;
    int screenWidth;
    /**
     * Main-thread handler used to post the delayed frame re-application in changeScale.
     */
    Handler handler = new Handler();
    FreeView tlView;
    TextView tx_title;  //标题TextView
    TextView txtmessage;   //提示信息View
    View sel_view; //选择的编辑项
    View v_share;// 分享View
    FrameLayout tool_bar, seekbarlayout, photo_editor_bar;
    /**
     * Last blur slider value, 0 to 100. The default of 20 gives a blur radius of 11 (55 * 0.2).
     */
    int mBlurProgress = 20;
    /**
     * Last shadow slider value, 0 to 6, restored whenever the shadow slider is shown again.
     */
    int mShadowProgress = 0;
    private int defaultColor = Color.WHITE;
    private boolean isAdFacebookLoadFail = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags are set before setContentView, because the no-title feature must be
        // requested before content is added.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_free_collage);
        Intent it = getIntent();
        // The caller must put a string list under "uris". If the extra is missing, string_uris is
        // null and the loop below throws.
        List<String> string_uris = it.getStringArrayListExtra("uris");
        uris = new ArrayList<Uri>();
        for (int i = 0; i < string_uris.size(); i++) {
            uris.add(Uri.parse(string_uris.get(i)));
        }
        //设置图片大小
        sys_img_quality = SysConfig.getImageQuality("high");
        // The crop size depends on both the quality value and the number of photos.
        int cropSize = SysConfig.getCollageCropSize(sys_img_quality, uris.size());
        mCropSize = cropSize;
        // Starts cropping off the main thread. Results come back through onBitmapCropStart,
        // onBitmapCropSuccess or onBitmapCriopFaile, and the success path uses tlView, which
        // initView below looks up.
        AsyncBitmapsCrop.AsyncBitmapCropExecute(this, (List<Uri>) uris, cropSize, FreeCollageActivity.this);
        // initView must run before iniInstaTextView and the tlView calls below, since it is what
        // finds tlView.
        initView();
        iniInstaTextView();
        tlView.setCropSize(mCropSize);
        // Default background is the resource at index 18 from a BgManager, applied through the
        // same setBackground call that the background tool uses.
        BgManager bgMangger = new BgManager(this, 2, null);
        BgRes res = (BgRes) bgMangger.getRes(18);
        tlView.setBackground(1, res);

        MirrorArtApplication application = (MirrorArtApplication) getApplication();
        // With banners enabled, a banner is loaded only when the application does not yet hold
        // one.
        if (application.isShowAdBannerFlag()) {
            try {
                Class.forName("android.os.AsyncTask");
                if (MirrorArtApplication.adView == null) {
                    loadAdView();
                }

            } catch (Throwable e) {
            }
        } else {
            // Without banners the ad strip is hidden, the image area's bottom margin shrinks by 50
            // dp, and the bottom bar and tool bar move down to the parent's bottom edge.
            LinearLayout adLayout = (LinearLayout) findViewById(R.id.ad_banner);
            adLayout.setVisibility(View.INVISIBLE);

            FrameLayout imLayout = (FrameLayout) findViewById(R.id.image);
            RelativeLayout.LayoutParams imLP = (RelativeLayout.LayoutParams) imLayout.getLayoutParams();
            imLP.bottomMargin = (int) getResources().getDimension(R.dimen.mirror_image_mbottom) - ScreenInfoUtil.dip2px(this, 50);
            imLayout.setLayoutParams(imLP);

            FrameLayout bBarLaout = (FrameLayout) findViewById(R.id.bottombar);
            RelativeLayout.LayoutParams bBarLP = (RelativeLayout.LayoutParams) bBarLaout.getLayoutParams();
            bBarLP.bottomMargin = 0;
            bBarLaout.setLayoutParams(bBarLP);

            FrameLayout toolLaout = (FrameLayout) findViewById(R.id.toolbar);
            RelativeLayout.LayoutParams toolLP = (RelativeLayout.LayoutParams) toolLaout.getLayoutParams();
            toolLP.bottomMargin = 0;
            toolLaout.setLayoutParams(toolLP);
        }

    }

    /**
     * Connects the text and sticker overlay to tlView. Stickers draw onto tlView's canvas view,
     * tlView forwards sticker state changes to the overlay, and the overlay's text area follows
     * tlView's size.
     */
    private void iniInstaTextView() {
        instaTextView = (ISInstaTextView) findViewById(R.id.instaTextView);
        instaTextView.getShowTextView().setStickerCanvasView(tlView.getCanvasView());
        AndroidBug5497Workaround.assistActivity(this);
        // On every size change of tlView, the text area is reset to the view's full bounds, from
        // (0,0) to (w,h).
        tlView.setSizeChanged(new MirrorView.OnSizeChanged() {
            @Override
            public void onSizeChanged(int w, int h, int oldw, int oldh) {
                float left = 0;
                float top = 0;
                float right = left + w;
                float bottom = top + h;
                instaTextView.setTextSize(new RectF(left, top, right, bottom));
            }
        });
        tlView.addStickerStateCallSpreader(instaTextView.getShowTextView());
        instaTextView.setVisibility(View.VISIBLE);
        // Starting a text edit hides the ad. Finishing one closes every tool, returns to browse
        // mode, clears the bottom-bar highlight and re-applies the chosen frame.
        instaTextView.setFinishEditTextCall(new InstaTextView.FinishEditTextCall() {
            @Override
            public void startEditing() {
                HideAd();
            }

            @Override
            public void findshEditing() {
                resetBarViewStats();
                SetBrowerMode();
                if (bottomBar != null)
                    bottomBar.resetBottomViewBg();
                tlView.addFrame(mBorderRes);
            }
        });
        // Label editing ends the same way as text editing, but starting it does nothing.
        instaTextView.setFinishEditLabelCall(new InstaTextView.FinishEditLabelCall() {
            @Override
            public void startEditing() {
            }

            @Override
            public void findshEditing() {
                resetBarViewStats();
                SetBrowerMode();
                if (bottomBar != null)
                    bottomBar.resetBottomViewBg();
                tlView.addFrame(mBorderRes);
            }
        });
        // A double click on the overlay hides the ad, the same as starting a text edit.
        instaTextView.setOnDoubleClickListener(new InstaTextView.OnDoubleClickListener() {
            @Override
            public void onDoubleClick() {
                HideAd();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each flag reopens its bar once and is then cleared, so later resumes leave the screen
        // unchanged.
        if (updateStickerBarFlag) {
            onStickerItemClicked();
            updateStickerBarFlag = false;
        }
        if (updateBgBarFlag) {
            onBgItemClicked();
            updateBgBarFlag = false;
        }
    }

    @Override
    protected void onDestroy() {

        // Teardown order: the ad, the collage view and its bitmaps, the share output, the source
        // bitmaps, the blur preview, the background image, the sticker bar, and finally any
        // remaining bars.
        if (adViewFacebook != null) {
            adViewFacebook.destroy();
        }
        if (tlView != null) {
            tlView.restCollageViewAndClearBitmap();
            // 清理贴纸
            tlView.clearStickerStateCallSpreader();
            // tlView.bmps is walked separately from mSrcBitmaps. The isRecycled checks skip any
            // bitmap that is already freed.
            if (tlView.bmps != null) {
                for (int i = 0; i < tlView.bmps.size(); i++) {
                    Bitmap bmp_t = tlView.bmps.get(i);
                    if (bmp_t != null && !bmp_t.isRecycled())
                        bmp_t.recycle();
                }
            }
        }
        if (shareBitmap != null) {

            if (!shareBitmap.isRecycled()) {
                shareBitmap.recycle();
            }
            shareBitmap = null;
        }
        if (mSrcBitmaps != null) {
            for (int i = 0; i < mSrcBitmaps.size(); i++) {
                if (mSrcBitmaps.get(i) != null && !mSrcBitmaps.get(i).isRecycled())
                    mSrcBitmaps.get(i).recycle();
            }
            mSrcBitmaps.clear();
            mSrcBitmaps = null;
        }
        if (common_bar != null) {
            common_bar.setBlurImage(null);
            common_bar = null;
        }
        // If bgBitmap was the first source bitmap, the loop above has already recycled it, so this
        // check skips it.
        if (bgBitmap != null && !bgBitmap.isRecycled()) {
            bgBitmap.recycle();
            bgBitmap = null;
        }

        if (mViewStickerBar != null) {
            rootLayout.removeView(mViewStickerBar);
            mViewStickerBar.dispose();
            mViewStickerBar = null;
        }

        // resetBarViewStats still runs while tlView is set, before the reference is dropped.
        // mDestroy is set last.
        resetBarViewStats();
        tlView = null;
        mDestroy = true;
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void initView() {
        rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
        tlView = (FreeView) findViewById(R.id.size);
        tlView.setPhotoEditorBarOnClickListener(this);

        bt_back = findViewById(R.id.vBack);
        // The on-screen back button finishes at once, unlike the back key, which first closes an
        // open tool.
        bt_back.setOnClickListener(new BtnBackOnClickListener());

        bottomBar = (ViewFreeBottomBar) findViewById(R.id.bottom_bar);
        // Each bottom-bar item opens its tool. Every handler starts with resetBarViewStats, so
        // picking another item replaces the open bar.
        bottomBar.setBottomBarItemClickListener(new ViewFreeBottomBar.OnFreeCollageBottomBarItemClickListener() {
            @Override
            public void OnFreeCollageBottomBarItemClick(ViewFreeBottomBar.FreeCollageBottomItem itemId) {
                if (itemId == ViewFreeBottomBar.FreeCollageBottomItem.Background) {
                    onBgItemClicked();
                } else if (itemId == ViewFreeBottomBar.FreeCollageBottomItem.Common) {
                    onBottomCommonClick();
                } else if (itemId == ViewFreeBottomBar.FreeCollageBottomItem.Scale) {
                    ScaleItemClick();
                } else if (itemId == ViewFreeBottomBar.FreeCollageBottomItem.Frame) {
                    FrameItemClick();
                } else if (itemId == ViewFreeBottomBar.FreeCollageBottomItem.Sticker) {
                    onStickerItemClicked();
                } else if (itemId == ViewFreeBottomBar.FreeCollageBottomItem.Label) {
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
        photo_editor_bar = (FrameLayout) findViewById(R.id.photo_editor_bar);
        // Subtracts 220 dp for the bars from the screen height in dp, then converts to px. For
        // example, 800 dp at density 2 gives 580 dp, which is 1160 px.
        screenHeight = ScreenInfoUtil.dip2px(this, ScreenInfoUtil.screenHeightDp(this) - 220);
        screenWidth = ScreenInfoUtil.screenWidth(this);
        barlayout = (FrameLayout) findViewById(R.id.barlayout);
        bottom_layout_view = findViewById(R.id.bottom_layout_view);
        ViewGroup.LayoutParams bly = bottom_layout_view.getLayoutParams();
        if (bottom_layout_view != null) {
            // On screens wider than 450 dp, the bottom strip is stretched to the full screen
            // width.
            if (screenWidth > ScreenInfoUtil.dip2px(this, 450)) {
                bly.width = screenWidth;
                bottom_layout_view.setMinimumWidth(screenWidth);
            }
        } else {
            bly = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (screenWidth > ScreenInfoUtil.dip2px(this, 450)) {
                bly.width = screenWidth;
                bottom_layout_view.setMinimumWidth(screenWidth);
            }

        }
        bottom_layout_view.setLayoutParams(bly);

        // Starts with a square container. It is as wide as the screen when that height fits,
        // otherwise as tall as screenHeight. Width 1080 with height 1500 gives 1080 x 1080; width
        // 1080 with height 900 gives 900 x 900.
        if (screenHeight > (int) (screenWidth + 0.5f)) {
            FrameLayout.LayoutParams ly = (FrameLayout.LayoutParams) tlView.getLayoutParams();
            ly.width = screenWidth;
            ly.height = (int) (screenWidth + 0.5f);
            screenscale = 1;
            containerWidth = ly.width;
            containerHeight = ly.height;
        } else {
            FrameLayout.LayoutParams ly = (FrameLayout.LayoutParams) tlView.getLayoutParams();
            ly.width = (int) (screenHeight + 0.5f);
            ly.height = screenHeight;
            screenscale = 1;
            containerWidth = ly.width;
            containerHeight = ly.height;
        }
    }


    // 比例
    public void ScaleItemClick() {
        // The previous adapter is disposed before a new one is built. The bar that used it was
        // already disposed by resetBarViewStats.
        resetBarViewStats();
        if (adapter != null) {
            adapter.dispose();
            adapter = null;
        }
        adapter = new ScaleAdapter(this);

        viewScaleBar = new ViewScrollLayout(this);
        viewScaleBar.setAdapter(adapter);
        // A freshly built ViewScrollLayout has no layout params yet, so its height comes from the
        // bottom-tool dimension.
        RelativeLayout.LayoutParams lf = (RelativeLayout.LayoutParams) viewScaleBar.getLayoutParams();
        if (lf == null) {
            int height = (int) getResources().getDimension(R.dimen.mirror_bottom_tool_fl_h);
            lf = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        viewScaleBar.setOnScrollLayoutListener(new ViewScrollLayout.OnScrollLayoutListener() {

            @Override
            public void ItemClick(View vw, String strMessage) {
                // Each key sets screenscale to height over width. For example, s9_16 sets 16/9 =
                // 1.7777778 for a tall container, and s16_9 sets 0.5625 for a wide one. Any other
                // key keeps the previous scale, and changeScale still runs.
                if (strMessage == "s1_1") {
                    screenscale = 1f;
                } else if (strMessage == "s2_3") {
                    screenscale = 1.5f;
                } else if (strMessage == "s3_2") {
                    screenscale = 0.6666667f;
                } else if (strMessage == "s3_4") {
                    screenscale = 1.3333334f;
                } else if (strMessage == "s4_3") {
                    screenscale = 0.75f;
                } else if (strMessage == "s3_5") {
                    screenscale = 1.6666666f;
                } else if (strMessage == "s5_3") {
                    screenscale = 0.6f;
                } else if (strMessage == "s5_7") {
                    screenscale = 1.4f;
                } else if (strMessage == "s7_5") {
                    screenscale = 0.71428573f;
                } else if (strMessage == "s9_16") {
                    screenscale = 1.7777778f;
                } else if (strMessage == "s16_9") {
                    screenscale = 0.5625f;
                }
                changeScale(screenscale);
            }
        });
        viewScaleBar.setLayoutParams(lf);
        barlayout.addView(viewScaleBar);
        // The title, the slide-in and edit mode follow only after the bar is attached to
        // barlayout.
        changeScrollViewHeihgt(viewScaleBar.getLayoutParams().height);
        tx_title.setText(getString(R.string.title_scale));
        startAnimation(viewScaleBar, viewScaleBar.getLayoutParams().height);
        SetEditMode();
    }


    /**
     * Fits a container with the given height/width ratio inside screenWidth x screenHeight. It
     * uses the full width if the resulting height fits, otherwise the full height with width =
     * screenHeight / scale. Example: width 1080, height 1500, scale 1.5 gives 1080 * 1.5 = 1620,
     * which does not fit, so the size becomes 1000 x 1500.
     */
    public void changeScale(float scale) {
        screenscale = scale;
        if (screenHeight > (int) (screenWidth * screenscale + 0.5f)) {
            FrameLayout.LayoutParams ly = (FrameLayout.LayoutParams) tlView.getLayoutParams();
            ly.width = screenWidth;
            ly.height = (int) (screenWidth * screenscale + 0.5f);
            containerWidth = ly.width;
            containerHeight = ly.height;
            tlView.setLayoutParams(ly);
        } else {
            FrameLayout.LayoutParams ly = (FrameLayout.LayoutParams) tlView.getLayoutParams();
            ly.width = (int) (screenHeight / screenscale + 0.5f);
            ly.height = screenHeight;
            containerWidth = ly.width;
            containerHeight = ly.height;
            tlView.setLayoutParams(ly);
        }
        // The frame is re-applied in a runnable posted 5 ms later rather than inline, after the
        // new layout params have been set.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mBorderRes != null)
                    tlView.addFrame(mBorderRes);
            }
        }, 5);
        // The text overlay gets the new bounds at once, from (0,0) to the new container size.
        instaTextView.setTextSize(new RectF(0, 0, containerWidth, containerHeight));
    }

    /**
     * Returns the screen to a state with no open tool. It empties the three bar containers and
     * disposes and nulls each bar and slider, so the next opener builds a fresh one. Sticker and
     * background bars sit in rootLayout rather than barlayout, so they are removed from there.
     */
    private void resetBarViewStats() {
        txtmessage.setVisibility(View.INVISIBLE);
        barlayout.removeAllViews();
        seekbarlayout.removeAllViews();
        photo_editor_bar.removeAllViews();
        if (viewFrameBar != null) {
            viewFrameBar.dispose();
            viewFrameBar = null;
        }
        if (viewScaleBar != null) {
            viewScaleBar.dispose();
            viewScaleBar = null;
        }
        // common_bar's blur preview reference is cleared before the bar is dropped.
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
        if (mViewFreePhotoEditorBar != null) {
            photo_editor_bar.removeAllViews();
            mViewFreePhotoEditorBar.dispose();
            mViewFreePhotoEditorBar = null;
        }
        // isSelectNewBg always returns to false here, so after any tool switch the next blur click
        // shows the slider rather than the picker.
        isSelectNewBg = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In EDIT, the back key closes the open tool, also ending label editing through backKey,
        // and clears the bottom-bar highlight. In BROWSE it finishes the activity. The method
        // returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mode == EDIT) {
                if (isEditLable) {
                    instaTextView.backKey();
                    SetBrowerMode();
                } else {
                    SetBrowerMode();
                }

                resetBarViewStats();
                if (bottomBar != null)
                    bottomBar.resetBottomViewBg();
            } else {
                finish();
            }
        }
        return false;
    }

    /**
     * Shows the tool bar and title. It does not touch the ad; callers that hide the ad do so
     * themselves.
     */
    private void SetEditMode() {
        mode = EDIT;
        tool_bar.setVisibility(View.VISIBLE);
        tx_title.setVisibility(View.VISIBLE);
    }

    /**
     * Closing a tool resets every bar, shows the share button, hides the tool bar and title, ends
     * label editing and shows the ad again.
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


    protected Boolean Savetofile(Bitmap bmp, String filename) {
        // Writes the bitmap into the device's camera roll under the folder name PhotoMirror and
        // returns whether the save succeeded.
        boolean isSaved = ShareOtherApp.saveToCameraRoll(this, "PhotoMirror", filename, bmp);
        return isSaved;
    }

    //开始裁剪
    @Override
    public void onBitmapCropStart() {
        // The progress dialog opened here is closed by both the success and the failure callback.
        showProcessDialog();
    }

    //裁剪出的图片
    @Override
    public void onBitmapCropSuccess(List<Bitmap> bmps) {
        // A null or empty result stops here with a toast and leaves tlView without photos.
        // Otherwise the photos are laid out, and the common bar opens as the first tool.
        mSrcBitmaps = bmps;
        if (mSrcBitmaps == null || mSrcBitmaps.size() < 1) {
            Toast.makeText(this, "Image is not exist!", Toast.LENGTH_LONG).show();
            dismissProcessDialog();
            return;
        }
        withTemplateAndCollage();
        onBottomCommonClick();
        dismissProcessDialog();

    }

    /**
     * Requires a non-empty bitmap list and a live tlView. It passes the bitmaps with their source
     * URIs and the container size computed in initView.
     */
    private void withTemplateAndCollage() {

        if (mSrcBitmaps != null && mSrcBitmaps.size() > 0 && tlView != null) {
            tlView.imagecount = mSrcBitmaps.size();
            tlView.setBitmapList(mSrcBitmaps, uris);
            tlView.changeToFreeCollage(containerWidth, containerHeight);
        }
    }

    @Override
    public void onBitmapCriopFaile() {
        dismissProcessDialog();
    }


    // 4. 边框
    public void FrameItemClick() {
        // SetBrowerMode shows the ad. SetEditMode at the end then shows the tool bar again for the
        // frame picker.
        resetBarViewStats();
        SetBrowerMode();
        if (viewFrameBar == null) {
            viewFrameBar = new ViewTemplateFrame(this, null);
            // The chosen border is kept for later re-application. The resource named b00 sets
            // mBorderRes to null, while addFrame still receives that resource.
            viewFrameBar.setOnTemplateFrameSeletorListener(new ViewTemplateFrame.OnTemplateFrameSeletorListener() {
                @Override
                public void onFrameCancel() {

                }

                @Override
                public void onFrameChange(WBRes res) {
                    TBorderRes borderRes = (TBorderRes) res;
                    mBorderRes = borderRes;
                    if (borderRes.getName().equals("b00"))
                        mBorderRes = null;
                    tlView.addFrame(borderRes);
                }
            });
        }
        FrameLayout.LayoutParams lf = (FrameLayout.LayoutParams) viewFrameBar.getLayoutParams();
        if (lf == null) {
            lf = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) getResources().getDimension(R.dimen.mirror_bottom_tool_fl_h) + 1);
        }
        // The params are rewritten even when they already exist: full width, the bottom-tool
        // height plus 1 px, anchored to the bottom.
        lf.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lf.height = (int) getResources().getDimension(R.dimen.mirror_bottom_tool_fl_h) + 1;
        lf.gravity = Gravity.BOTTOM;

        barlayout.addView(viewFrameBar, lf);
        changeScrollViewHeihgt(viewFrameBar.getLayoutParams().height);
        tx_title.setText(getString(R.string.title_frame));
        startAnimation(viewFrameBar, lf.height);
        SetEditMode();
    }

    /**
     * Slides the view up from height px below its place to its place over animationDuration ms.
     * Callers pass the bar's own height, so the bar starts exactly one bar-height lower.
     */
    protected void startAnimation(View view, int height) {
        TranslateAnimation myAnimation_Translate;
        myAnimation_Translate = new TranslateAnimation(
                Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, height, Animation.ABSOLUTE, 0);
        myAnimation_Translate.setDuration(animationDuration);
        view.startAnimation(myAnimation_Translate);
    }

    //5.更多
    private void onBottomCommonClick() {

        resetBarViewStats();
        if (common_bar == null) {
            common_bar = new ViewFreeCommonBar(this);
            common_bar.setOnCommonClickedListener(this);
        }
        RelativeLayout.LayoutParams lf = (RelativeLayout.LayoutParams) common_bar.getLayoutParams();
        if (lf == null) {
            // The bar is 70 dp tall, for example 140 px at density 2. Existing params get the same
            // height.
            int height = ScreenInfoUtil.dip2px(this, 70);
            lf = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            lf.height = ScreenInfoUtil.dip2px(this, 70);
        }
        common_bar.setLayoutParams(lf);
        barlayout.addView(common_bar);
        changeScrollViewHeihgt(common_bar.getLayoutParams().height);
        // With no usable background image, the first source bitmap is shared as the blur source.
        // Before cropping finishes, mSrcBitmaps is null and bgBitmap stays null.
        if (bgBitmap == null || bgBitmap.isRecycled()) {
            bgBitmap = null;
            if (mSrcBitmaps != null)
                bgBitmap = mSrcBitmaps.get(0);
        }

        common_bar.setBlurImage(bgBitmap);
        common_bar.setImgAddVisible(false);
        tx_title.setText(getString(R.string.title_common));
        startAnimation(common_bar, common_bar.getLayoutParams().height);
        SetEditMode();
    }

    //6.贴图
    private void onStickerItemClicked() {
        // A new sticker bar is built on every open. It is added to rootLayout, 200 dp tall and
        // aligned to the bottom, while the ad and the tool bar are hidden.
        resetBarViewStats();
        tool_bar.setVisibility(View.INVISIBLE);
        HideAd();
        mViewStickerBar = new ViewStickerBar(this, null);
        RelativeLayout.LayoutParams lf = (RelativeLayout.LayoutParams) mViewStickerBar.getLayoutParams();
        int height = ScreenInfoUtil.dip2px(this, 200);
        if (lf == null) {
            lf = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        lf.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mViewStickerBar.setLayoutParams(lf);
        rootLayout.addView(mViewStickerBar);
        mViewStickerBar.setStickerOnClickListener(new ViewStickerBar.OnStickerChangedListener() {
            @Override
            public void resourceChanged(WBRes res, String type) {
                WBImageRes imgRes = (WBImageRes) res;
                imgRes.getImageBitmap(FreeCollageActivity.this, new WBImageRes.OnResImageLoadListener() {
                    @Override
                    public void onImageLoadFinish(Bitmap bitmap) {
                        if (instaTextView != null) {
                            ISShowTextStickerView showView = (ISShowTextStickerView) instaTextView.getShowTextView();
                            if (showView != null) {
                                // The overlay holds at most 18 stickers. Once it has 18, each
                                // further pick shows a toast and adds nothing.
                                if (showView.getStickerCount() >= 18) {
                                    String toastText = getResources().getString(R.string.max_sticker_toast_18);
                                    Toast.makeText(FreeCollageActivity.this, toastText, Toast.LENGTH_LONG).show();
                                } else {
                                    tlView.addSticker(bitmap);
                                }
                            }
                        }
                    }

                    @Override
                    public void onImageLoadFaile() {
                        Toast.makeText(FreeCollageActivity.this, "Resource Load faile !", Toast.LENGTH_LONG).show();
                    }
                });
            }

            // Opens the online sticker store with request code 256. The flag makes onResume reopen
            // this bar when the user returns.
            @Override
            public void moreOnClick() {
                SetBrowerMode();
                resetBarViewStats();
                updateStickerBarFlag = true;
                Intent tntent = new Intent(FreeCollageActivity.this, OnlineStickerStoreActivity.class);
                tntent.putExtra("appName", "photomirror");
                tntent.putExtra("functionName", "sticker");
                startActivityForResult(tntent, 256);
            }

            // Closes the bar and clears the bottom-bar highlight.
            @Override
            public void backOnClick() {
                SetBrowerMode();
                ShowAd();
                bottomBar.resetBottomViewBg();
            }
        });
        startAnimation(mViewStickerBar, height);
        tx_title.setText(getString(R.string.title_sticker));
        // mode is set directly rather than through SetEditMode, so the tool bar stays hidden.
        mode = EDIT;
        tx_title.setVisibility(View.VISIBLE);
    }

    //7.背景
    private void onBgItemClicked() {
        // Built like the sticker bar: a fresh 200 dp bar in rootLayout, with the ad and tool bar
        // hidden.
        resetBarViewStats();
        tool_bar.setVisibility(View.INVISIBLE);
        HideAd();
        mViewbgBar = new ViewbgBar(this, null);
        RelativeLayout.LayoutParams lf = (RelativeLayout.LayoutParams) mViewbgBar.getLayoutParams();
        int height = ScreenInfoUtil.dip2px(this, 200);
        if (lf == null) {
            lf = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        lf.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mViewbgBar.setLayoutParams(lf);
        rootLayout.addView(mViewbgBar);
        mViewbgBar.setBgOnClickListener(new ViewbgBar.OnBgChangedListener() {
            @Override
            public void resourceChanged(WBRes res, String type) {
                // Handles three resource kinds: a plain colour, a gradient drawable, or an image
                // background. An image background is copied into a new BgRes that carries only the
                // file name, the location (ASSERT or CACHE) and the fit type (TITLE or SCALE).
                if (res instanceof WBColorRes) {
                    WBColorRes colorRes = (WBColorRes) res;
                    tlView.setBackgroundColor(colorRes.getColorValue());
                } else if (res instanceof GradientRes) {
                    GradientRes gRes = (GradientRes) res;
                    tlView.setViewGradientBackground(gRes.getGradientDrawable());
                } else if (res instanceof BgRes) {
                    WBImageRes imgRes = (WBImageRes) res;
                    BgRes bgRes = new BgRes();
                    bgRes.setContext(FreeCollageActivity.this);
                    bgRes.setImageFileName(imgRes.getImageFileName());
                    // Any other location or fit type leaves the new BgRes at its defaults.
                    if (imgRes.getImageType() == WBRes.LocationType.ASSERT)
                        bgRes.setImageType(WBRes.LocationType.ASSERT);
                    else if (imgRes.getImageType() == WBRes.LocationType.CACHE)
                        bgRes.setImageType(WBRes.LocationType.CACHE);
                    if (imgRes.getFitType() == WBImageRes.FitType.TITLE)
                        bgRes.setScaleType(WBImageRes.FitType.TITLE);
                    else if (imgRes.getFitType() == WBImageRes.FitType.SCALE)
                        bgRes.setScaleType(WBImageRes.FitType.SCALE);
                    tlView.setBackground(1, bgRes);
                }
            }

            @Override
            public void moreOnClick() {
                SetBrowerMode();
                resetBarViewStats();
                updateBgBarFlag = true;
                // Opens the online background store with request code 257. The flag makes onResume
                // reopen this bar afterwards.
                Intent intent = new Intent(FreeCollageActivity.this, OnlineBgStoreActivity.class);
                startActivityForResult(intent, 257);
            }

            @Override
            public void backOnClick() {
                SetBrowerMode();
                ShowAd();
                bottomBar.resetBottomViewBg();
            }
        });
        startAnimation(mViewbgBar, height);
        tx_title.setText(getString(R.string.title_background));
        mode = EDIT;
        tx_title.setVisibility(View.VISIBLE);
    }

    //8. 文字输入
    private void onLabelItemClicked() {
        // SetBrowerMode closes any tool and shows the ad, and then the ad is hidden again while a
        // label is added. SetEditMode shows the tool bar, which is hidden again right after.
        resetBarViewStats();
        SetBrowerMode();
        isEditLable = true;
        HideAd();
        if (instaTextView != null)
            instaTextView.addLabel();
        SetEditMode();
        tool_bar.setVisibility(View.INVISIBLE);
        tx_title.setText(getString(R.string.title_text));
    }

    //9. 更多通用
    @Override
    public void CommonClicked(int mode) {
        // A blur slider on screen means the blur tool was already open. isSelectNewBg records
        // that, and the slider is removed before the new click is handled. For example, the first
        // blur click shows the slider; a second blur click, with a background image present, opens
        // the gallery instead.
        if (blurSeekBar != null) {
            isSelectNewBg = true;
            blurSeekBar.destroyDrawingCache();
            seekbarlayout.removeView(blurSeekBar);
            if (null != common_bar) {
                common_bar.setImgAddVisible(false);
            }
            blurSeekBar = null;
        } else {
            isSelectNewBg = false;
        }

        // Any shadow slider is removed on every common click. The shadow branch adds it back when
        // shadow is being turned on.
        if (shadowColorSeekBar != null) {
            shadowColorSeekBar.destroyDrawingCache();
            seekbarlayout.removeView(shadowColorSeekBar);
            shadowColorSeekBar = null;
        }
        // RESET turns the shadow off and paints the background white.
        if (mode == ViewFreeCommonBar.COMMON_RESET) { //重置
            resetPic();
        }
        // RANDOM clears the free layout and lays the same photos out again in the current
        // container.
        if (mode == ViewFreeCommonBar.COMMON_RANDOM) {
            tlView.ClearOnlyFreePuzzzle();
            tlView.changeToFreeCollage(containerWidth, containerHeight);
            tlView.invalidate();
        } else if (mode == ViewFreeCommonBar.COMMON_BLUR) {
            if (bgBitmap != null && isSelectNewBg) {
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                // The return skips the use counter below, so opening the gallery is not counted.
                startActivityForResult(intent, BG_PICK_IMAGE);
                return;
            } else {
                setBlurSeekBar();
            }
        } else if (mode == ViewFreeCommonBar.COMMON_GRADIENT) {

            onColorPickDialog();
        } else if (mode == ViewFreeCommonBar.COMMON_SHADOW) {
            // Shadow toggles. The first click turns it on and shows a 0–6 colour slider restored
            // to mShadowProgress. The next click turns it off; the slider was already removed
            // above.
            if (!isUseShadow) {

                isUseShadow = true;
                if (shadowColorSeekBar == null) {
                    shadowColorSeekBar = new SeekBar(this);
                    shadowColorSeekBar.setMax(6);
                    shadowColorSeekBar.setProgress(mBlurProgress);

                    shadowColorSeekBar.setThumb(getResources().getDrawable(R.drawable.xml_shadowseekthumb));
                    shadowColorSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.xml_shadowseekbar));
                    shadowColorSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                        @Override
                        public void onStopTrackingTouch(SeekBar arg0) {
                            mShadowProgress = shadowColorSeekBar.getProgress();
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar arg0) {
                        }

                        @Override
                        public void onProgressChanged(SeekBar arg0, int arg1,
                                                      boolean arg2) {
                            // The colour updates live while dragging, but the value is stored only
                            // when the drag ends.
                            setShadowColor(arg0.getProgress());
                        }
                    });
                }

                RelativeLayout.LayoutParams lf2 = (RelativeLayout.LayoutParams) shadowColorSeekBar.getLayoutParams();
                if (lf2 == null) {
                    lf2 = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);

                }
                // The slider is added only if seekbarlayout does not already contain it.
                int idx2 = seekbarlayout.indexOfChild(shadowColorSeekBar);
                if (idx2 < 0) {
                    seekbarlayout.addView(shadowColorSeekBar, lf2);
                }
                shadowColorSeekBar.setProgress(mShadowProgress);
                setShadowColor(mShadowProgress);
            } else {
                isUseShadow = false;
                tlView.setShadow(isUseShadow);
            }
        }

        // Clicks whose mode value is neither 1 nor 4 count toward a use counter stored under
        // Setting/CommonUseCount, capped at 10. A stored "9" becomes "10" and then stays. A
        // missing value counts as 0.
        if (mode != 1 && mode != 4) {
            String strCount = StoreUtil.get(MirrorArtApplication.getContext(), "Setting", "CommonUseCount");
            int useCount = 0;
            if (strCount != null) {
                useCount = Integer.valueOf(strCount);
            }
            if (useCount < 10) {
                StoreUtil.save(MirrorArtApplication.getContext(), "Setting", "CommonUseCount", String.valueOf(useCount + 1));
            }
        }

    }

    /**
     * Shows the 0–100 blur slider, created once per open bar, and applies the blur at the saved
     * progress. During a drag only a drop to 0 is applied; other values wait until the drag ends,
     * because each application crops and blurs a new bitmap.
     */
    private void setBlurSeekBar() {
        if (bgBitmap != null) {
            if (common_bar != null)
                common_bar.setBlurImage(bgBitmap);
        }

        if (blurSeekBar == null) {
            blurSeekBar = new SeekBar(this);
            blurSeekBar.setMax(100);
            blurSeekBar.setProgress(mBlurProgress);
            blurSeekBar.setThumb(getResources().getDrawable(R.drawable.xml_seekthumb));
            blurSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.xml_seekbar));
            blurSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onStopTrackingTouch(SeekBar arg0) {
                    // The slider value becomes a 0–1 ratio; for example, progress 40 gives 0.4,
                    // which means blur radius 22.
                    mBlurProgress = blurSeekBar.getProgress();
                    float ratio = (float) blurSeekBar.getProgress() / 100;
                    setBlurBackground(ratio);
                }

                @Override
                public void onStartTrackingTouch(SeekBar arg0) {
                }

                @Override
                public void onProgressChanged(SeekBar arg0, int arg1,
                                              boolean arg2) {
                    float ratio = (float) blurSeekBar.getProgress() / 100;
                    if (ratio == 0f) {
                        setBlurBackground(ratio);
                    }
                }
            });
        }
        ViewGroup.LayoutParams lf2 = blurSeekBar.getLayoutParams();
        if (lf2 == null) {
            lf2 = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int idx2 = seekbarlayout.indexOfChild(blurSeekBar);
        // The add-image control on the common bar appears only when the slider is first added to
        // the layout.
        if (idx2 < 0) {
            seekbarlayout.addView(blurSeekBar, lf2);
            if (common_bar != null)
                common_bar.setImgAddVisible(true);
        }

        // Applies the stored progress at once, so reopening the slider restores the previous blur.
        setBlurBackground((float) mBlurProgress / 100);
    }

    /**
     * Maps slider positions 0 to 6 to fixed RGB colours, with 5 and 6 sharing the dark one. The
     * starting value covers anything outside 0–6. The colour is passed to tlView together with the
     * current isUseShadow state.
     */
    private void setShadowColor(final int value) {
        int color = Color.rgb(249, 234, 0);
        if (value == 5 || value == 6) {
            color = Color.rgb(13, 13, 13);
        } else if (value == 4) {
            color = Color.rgb(249, 234, 0);
        } else if (value == 3) {
            color = Color.rgb(229, 153, 236);
        } else if (value == 2) {
            color = Color.rgb(105, 250, 245);
        } else if (value == 1) {
            color = Color.rgb(142, 166, 214);
        } else if (value == 0) {
            color = Color.rgb(251, 123, 155);
        }
        tlView.setShadow(isUseShadow, color);
    }

    /**
     * Builds the blurred background. If bgBitmap is missing or recycled it falls back to the first
     * source bitmap, and returns if there are no sources. It takes a centred 400 x 400 crop,
     * retries at 200 x 200 if that fails, then blurs with radius 55 * ratio. Ratio 0.2 gives
     * radius 11; ratio 0 keeps the crop unblurred. If no usable bitmap results, tlView is left
     * unchanged.
     */
    private void setBlurBackground(final float ratio) {
        if (bgBitmap == null || bgBitmap.isRecycled()) {
            if (mSrcBitmaps == null || mSrcBitmaps.size() == 0)
                return;
            bgBitmap = mSrcBitmaps.get(0);
        }

        Bitmap blurBitmap = null;
        // 裁剪背景图中心区域
        blurBitmap = BitmapCrop.cropCenterScaleBitmap(bgBitmap, 400, 400);
        if (blurBitmap == null || blurBitmap.isRecycled()) {
            if (bgBitmap != null) {
                bgBitmap.isRecycled();
            }
            // 以较小尺寸重试
            try {
                blurBitmap = BitmapCrop.cropCenterScaleBitmap(bgBitmap, 200, 200);
            }catch ( Exception e){
            }
        }


        Log.i("blur", "BlurStart"); //模糊处理时间
        if (ratio != 0f) {
            if (blurBitmap == null) {
                if (bgBitmap != null) {
                    bgBitmap.isRecycled();
                }
            } else {
                blurBitmap = FastBlurFilter.blur(blurBitmap, (int) (55 * (ratio)), true);
            }
        }
        Log.i("blur", "BlurEnd");

        if (blurBitmap != null && !blurBitmap.isRecycled()) {
            // Dithering is enabled on the drawable, and tlView receives both the drawable and the
            // bitmap behind it.
            BitmapDrawable drawable = new BitmapDrawable(getResources(), blurBitmap);
            drawable.setDither(true);
            tlView.setBackgroundBitmapDrawable(drawable, blurBitmap);
        }
    }

    /**
     * Clears the shadow flag first, so a later shadow click turns shadow on again.
     */
    private void resetPic() {
        isUseShadow = false;
        tlView.setShadow(isUseShadow);
        tlView.setBackgroundColor(Color.WHITE);
    }

    // 更多----背景----Color
    protected void onColorPickDialog() {
        // The gradient dialog is built once, with start and end colours from resources. Later
        // opens only refresh the gradient view. OK applies the view's gradient to tlView; Cancel
        // changes nothing.
        if (colorGradientDialog == null) {
            colorGradientView = new ColorGradientDialogView(this, new int[]{getResources().getColor(R.color.gradient_start_color),
                    getResources().getColor(R.color.gradient_end_color)});
            colorGradientDialog = new AlertDialog.Builder(this)
                    .setTitle(null)
                    .setView(colorGradientView)
                    .setPositiveButton(R.string.alert_dialog_ok,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int whichButton) {
                                    tlView.setViewGradientBackground(colorGradientView
                                            .getGradientDrawable());
                                }
                            })
                    .setNegativeButton(R.string.alert_dialog_cancel,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int whichButton) {
                                }
                            }).create();
        } else {
            colorGradientView.updateGradient();
        }
        colorGradientDialog.show();
    }

    // 更多----背景----颜色选择
    protected void onBgColorPickDialog() {
        // Colour changes go straight to tlView and into defaultColor, so a reopened picker starts
        // from the last colour. The alpha slider and hex entry are hidden.
        if (colorPickerDialog == null) {
            colorPickerView = new ColorPickerDialogView(this, defaultColor);
            colorPickerView
                    .setOnColorChangedListener(new OnColorChangedListener() {

                        @Override
                        public void onColorChanged(int color) {
                            defaultColor = color;
                            tlView.setBackgroundColor(color);
                        }
                    });

            colorPickerView.setAlphaSliderVisible(false);
            colorPickerView.setHexValueEnabled(false);
            colorPickerDialog = new AlertDialog.Builder(this)
                    .setTitle(null)
                    .setView(colorPickerView)
                    .setPositiveButton(R.string.alert_dialog_ok,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int whichButton) {
                                    colorPickerView.onOKClick();
                                }
                            })
                    .setNegativeButton(R.string.alert_dialog_cancel,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int whichButton) {

                                }
                            }).create();
        } else {
            colorPickerView.setColor(defaultColor);
        }
        colorPickerDialog.show();
    }

    private void changeScrollViewHeihgt(int height) {
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled. Cancelled picks leave the background as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case BG_PICK_IMAGE:
                    // A gallery pick supplies a data URI. Without one, the camera helper is tried.
                    // If that also fails, the small bitmap in the "data" extra becomes the new
                    // blur source directly.
                    Uri uri = data.getData();
                    if (uri == null && data.getExtras() != null) {
                        uri = CameraTakenUri.uriFromCamera(data);
                        if (uri == null) {
                            Bundle bundle = data.getExtras();
                            // The old bgBitmap is recycled only when it is not mSrcBitmaps.get(0),
                            // because that bitmap was handed to tlView through setBitmapList.
                            if ((mSrcBitmaps == null) || (bgBitmap != mSrcBitmaps.get(0))) {
                                // 清除原始图背景图,防止两个指针指向同一个图片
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
                        // Same sharing rule: a bgBitmap that is the first source bitmap is kept,
                        // and only the reference is replaced below.
                        if (bgBitmap != null && !bgBitmap.isRecycled()) {
                            // 清除原始图背景图,防止两个指针指向同一个图片
                            if (mSrcBitmaps != null && bgBitmap != mSrcBitmaps.get(0)) {
                                bgBitmap.recycle();
                                bgBitmap = null;
                            }
                            if (mSrcBitmaps == null) {
                                bgBitmap.recycle();
                                bgBitmap = null;
                            }
                        }

                        // The picked image is loaded as a 400 px square and becomes the blur
                        // source. The slider is then shown and the current progress applied.
                        bgBitmap = BitmapCrop.CropSquareImage(this, uri, 400);
                        setBlurSeekBar();
                    } else {
                        Toast.makeText(this, "The image does not exist!",
                                Toast.LENGTH_LONG).show();
                    }
                    break;
                default:
                    break;
            }
            if (resultCode == 256) {
                updateStickerBarFlag = true;
            }
        }
    }

    //加载广告
    protected void loadAdView() {
        // 创建一个广告视图。
        adViewFacebook = new AdView(this, "YOUR_FACEBOOK_PLACEMENT_ID",
                AdSize.BANNER_HEIGHT_50);
        // 从布局管理器添加广告视图。
        LinearLayout layout = (LinearLayout) findViewById(R.id.ad_banner);
        // The com.facebook.ads banner, 50 dp high, is added to ad_banner before loading starts.
        layout.addView(adViewFacebook);

        adViewFacebook.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                // A load error reported to the listener switches to the AdWithClass banner in the
                // same container and records the failure.
                loadAdmobNormalAd();
                isAdFacebookLoadFail = true;
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }
        });
        // 请求新广告。
        try {
            // An exception thrown by loadAd takes the same fallback path. Errors other than
            // exceptions are caught and ignored.
            adViewFacebook.loadAd();
        } catch (Exception e) {
            loadAdmobNormalAd();
            isAdFacebookLoadFail = true;
        } catch (Throwable e) {
        }

    }

    /**
     * Loads the fallback banner into ad_banner. Any failure, including Errors, is caught here, so
     * the editor keeps running without a banner.
     */
    protected void loadAdmobNormalAd() {
        try {
            LinearLayout layout = (LinearLayout) findViewById(R.id.ad_banner);
            AdWithClass.loadBannerAd(this, layout, "");
        } catch (Exception e) {
        } catch (Throwable e) {
        }
    }

    /**
     * Finishes at once, without the EDIT-mode handling that the back key has.
     */
    protected class BtnBackOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            FreeCollageActivity.this.finish();
        }

    }

    // 字滚动条的关闭时的点击事件
    protected class BtnScrollCloseOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Closes the open tool. SetBrowerMode already resets the bars, so the second reset
            // finds nothing left to remove.
            SetBrowerMode();
            resetBarViewStats();
        }
    }

    //分享。
    protected class BtnShareOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // blnShareClicked blocks a second build while one is running. It is cleared after
            // success and after the final memory failure.
            if (!blnShareClicked) {
                blnShareClicked = true;
                // The previous share bitmap is released before a new one is rendered.
                if (shareBitmap != null && !shareBitmap.isRecycled()) {
                    BitmapUtil.ourBitmapRecycle(shareBitmap,true);
                }
                shareBitmap = null;
                int intimagequarlity = SysConfig.getImageQuality("high");
                try {
                    // Renders the collage at the quality size, draws the text overlay bitmap
                    // scaled over the whole output with anti-aliasing and bitmap filtering, then
                    // frees the overlay bitmap.
                    shareBitmap = tlView.getOutputImage(intimagequarlity);
                    Canvas fontCanvas = new Canvas(shareBitmap);
                    PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
                    fontCanvas.setDrawFilter(pfd);
                    Bitmap fontBitmap = instaTextView.getResultBitmap();
                    if (fontBitmap != null) {
                        fontCanvas.drawBitmap(fontBitmap,
                                new Rect(0, 0, fontBitmap.getWidth(), fontBitmap.getHeight()),
                                new RectF(0, 0, shareBitmap.getWidth(), shareBitmap.getHeight()), null);
                        if (!fontBitmap.isRecycled()) {
                            fontBitmap.recycle();
                        }
                    }
                } catch (OutOfMemoryError e) {
                    // Each out-of-memory retry asks for a smaller output. Starting from 960, the
                    // sizes are 864, 691, 483 and 289, with integer division at each step. A fifth
                    // failure shows a toast and stops.
                    System.gc();

                    intimagequarlity = intimagequarlity * 9 / 10;
                    try {
                        shareBitmap = tlView.getOutputImage(intimagequarlity);
                        Canvas fontCanvas = new Canvas(shareBitmap);
                        PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
                        fontCanvas.setDrawFilter(pfd);
                        Bitmap fontBitmap = instaTextView.getResultBitmap();
                        if (fontBitmap != null) {
                            fontCanvas.drawBitmap(fontBitmap,
                                    new Rect(0, 0, fontBitmap.getWidth(), fontBitmap.getHeight()),
                                    new RectF(0, 0, shareBitmap.getWidth(), shareBitmap.getHeight()), null);
                            if (!fontBitmap.isRecycled()) {
                                fontBitmap.recycle();
                            }
                        }
                    } catch (OutOfMemoryError e2) {
                        System.gc();
                        intimagequarlity = intimagequarlity * 8 / 10;
                        try {
                            shareBitmap = tlView.getOutputImage(intimagequarlity);
                            Canvas fontCanvas = new Canvas(shareBitmap);
                            PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
                            fontCanvas.setDrawFilter(pfd);
                            Bitmap fontBitmap = instaTextView.getResultBitmap();
                            if (fontBitmap != null) {
                                fontCanvas.drawBitmap(fontBitmap,
                                        new Rect(0, 0, fontBitmap.getWidth(), fontBitmap.getHeight()),
                                        new RectF(0, 0, shareBitmap.getWidth(), shareBitmap.getHeight()), null);
                                if (!fontBitmap.isRecycled()) {
                                    fontBitmap.recycle();
                                }
                            }
                        } catch (OutOfMemoryError e3) {
                            System.gc();
                            intimagequarlity = intimagequarlity * 7 / 10;
                            try {
                                shareBitmap = tlView.getOutputImage(intimagequarlity);
                                Canvas fontCanvas = new Canvas(shareBitmap);
                                PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
                                fontCanvas.setDrawFilter(pfd);
                                Bitmap fontBitmap = instaTextView.getResultBitmap();
                                if (fontBitmap != null) {
                                    fontCanvas.drawBitmap(fontBitmap,
                                            new Rect(0, 0, fontBitmap.getWidth(), fontBitmap.getHeight()),
                                            new RectF(0, 0, shareBitmap.getWidth(), shareBitmap.getHeight()), null);
                                    if (!fontBitmap.isRecycled()) {
                                        fontBitmap.recycle();
                                    }
                                }
                            } catch (OutOfMemoryError e4) {
                                System.gc();
                                intimagequarlity = intimagequarlity * 6 / 10;
                                try {
                                    shareBitmap = tlView.getOutputImage(intimagequarlity);
                                    Canvas fontCanvas = new Canvas(shareBitmap);
                                    PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
                                    fontCanvas.setDrawFilter(pfd);
                                    Bitmap fontBitmap = instaTextView.getResultBitmap();
                                    if (fontBitmap != null) {
                                        fontCanvas.drawBitmap(fontBitmap,
                                                new Rect(0, 0, fontBitmap.getWidth(), fontBitmap.getHeight()),
                                                new RectF(0, 0, shareBitmap.getWidth(), shareBitmap.getHeight()), null);
                                        if (!fontBitmap.isRecycled()) {
                                            fontBitmap.recycle();
                                        }
                                    }
                                } catch (OutOfMemoryError e5) {
                                    // On the last failure the progress dialog is closed and the
                                    // share button unblocked before returning.
                                    dismissProcessDialog();
                                    blnShareClicked = false;
                                    Toast.makeText(FreeCollageActivity.this, "Not enough memory to create the image!", Toast.LENGTH_LONG).show();
                                    return;
                                }
                            }

                        }
                    }
                }

                MirrorArtApplication application = (MirrorArtApplication) getApplication();
                // The application's swap slot is cleared and then given the new bitmap. The image
                // is also cached as JPEG under photomirror_share_img before ShareActivity starts.
                application.setSwapBitmap(null);
                application.setSwapBitmap(shareBitmap);

                BitmapIoCache.putJPG("photomirror_share_img", shareBitmap);
                blnShareClicked = false;
                Intent intent = new Intent(FreeCollageActivity.this, ShareActivity.class);
                startActivity(intent);
            }

        }
    }

    @Override
    public void addViewFreePhotoEditorBar(Bitmap bmp, Uri uri) {
        // Only one photo editor bar is shown at a time; requests are ignored while one exists.
        // Opening it closes every other tool and clears the bottom-bar highlight first.
        if (mViewFreePhotoEditorBar == null) {
            resetBarViewStats();
            bottomBar.resetBottomViewBg();
            mViewFreePhotoEditorBar = new ViewFreePhotoEditorBar(this, bmp);
            mViewFreePhotoEditorBar.setImageUri(uri);
            mViewFreePhotoEditorBar.setOnViewFreePhotoEditorBarListener(new ViewFreePhotoEditorBar.OnViewFreePhotoEditorBarListener() {
                @Override
                public void resourceFilterChanged(WBRes res, String type, int count, int pos) {
                    // Filter picks go to tlView. The flip and mirror buttons call doRotation(0)
                    // and doReversal(0).
                    tlView.setFilter((GPUFilterRes) res);
                }

                @Override
                public void onUpdownClicked() {
                    tlView.doRotation(0);
                }

                @Override
                public void onReversalClicked() {
                    tlView.doReversal(0);
                }

                @Override
                public void onFilterBarDisappear() {
                    // When the filter bar disappears, the editor bar is removed and the screen
                    // returns to browse mode.
                    removeViewFreePhotoEditorBar();
                }
            });
            FrameLayout.LayoutParams lf = (FrameLayout.LayoutParams) mViewFreePhotoEditorBar.getLayoutParams();
            if (lf == null) {
                int height = ScreenInfoUtil.dip2px(this, 70);
                lf = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, height);
            }
            // A 70 dp bar centred in photo_editor_bar, which is made visible.
            lf.gravity = Gravity.CENTER;
            mViewFreePhotoEditorBar.setLayoutParams(lf);
            photo_editor_bar.addView(mViewFreePhotoEditorBar);
            photo_editor_bar.setVisibility(View.VISIBLE);

            // mode becomes EDIT without SetEditMode, so the tool bar's visibility is left
            // unchanged.
            mode = EDIT;
            tx_title.setText(R.string.title_edit);
            tx_title.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null when no photo editor bar is shown. resetBarViewStats and removeViewFreePhotoEditorBar
     * both dispose and null it.
     */
    ViewFreePhotoEditorBar mViewFreePhotoEditorBar;

    @Override
    public void removeViewFreePhotoEditorBar() {
        // Returns to browse mode even when no bar existed, because SetBrowerMode runs after the
        // null check.
        if (mViewFreePhotoEditorBar != null) {
            photo_editor_bar.removeAllViews();
            mViewFreePhotoEditorBar.dispose();
            mViewFreePhotoEditorBar = null;
        }
        SetBrowerMode();
    }

}
