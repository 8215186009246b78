/*
 * Shows the finished mirror image and lets the user save it to the pictures folder or pass it to
 * other apps, next to a promo card and an optional native ad. onCreate builds the views through
 * initView and takes the bitmap from the application's swap slot. When the application's banner
 * flag is on, it starts a native ad load whose listener runs addNativeAd and then inflateAd.
 * onResume, saveToSD and each share button refill the shared shareBitmap from BitmapIoCache under
 * the key photomirror_share_img when it is null, and onDestroy recycles it and clears both
 * sources. Saving goes through ProgressSaveToSD, whose callbacks drive the progress bar and then
 * post updateThread to show the saved path.
 */
package com.beltabex.mirrorart.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.beltabex.lib.bitmap.BitmapUtil;
import com.beltabex.lib.bitmap.output.save.SaveDIR;
import com.beltabex.lib.bitmap.output.share.ShareToFacebook;
import com.beltabex.lib.bitmap.output.share.ShareToInstagram;
import com.beltabex.lib.bitmap.output.share.ShareToNoTagApp;
import com.beltabex.lib.bitmap.output.share.ShareToWeibo;
import com.beltabex.lib.io.BitmapIoCache;
import com.beltabex.lib.packages.OtherAppPackages;
import com.beltabex.lib.store.StoreUtil;
import com.beltabex.lib.sysutillib.ScreenInfoUtil;
import com.beltabex.mirrorart.Application.MirrorArtApplication;
import com.beltabex.mirrorart.R;
import com.beltabex.mirrorart.ad.AdWithClass;
import com.beltabex.mirrorart.savekit.ProgressSaveDoneListener;
import com.beltabex.mirrorart.savekit.ProgressSaveToSD;
import com.beltabex.mirrorart.widget.MoreLikesDialog;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;

import java.io.File;
import java.util.Locale;

public class ShareActivity extends fatherActivity {
    /**
     * Color values resolved once in initView from the share_gray and share_select_gray resources.
     */
    int share_gray;
    int share_select_gray;
    /**
     * Blocks a second save. It is set to true when a save starts and reset to false only when
     * saving throws, so after a successful save the save button no longer starts another one.
     */
    private boolean clickSave;
    /**
     * The ad being loaded or shown. addNativeAd only acts while this is non-null, and it replaces
     * it with the ad that finished loading.
     */
    private NativeAd nativeAdFacebook;
    private ViewGroup facebookNativeView;
    private RelativeLayout nativeView;
    /**
     * Created at most once per activity instance in inflateAd; once set, later inflateAd calls
     * skip building it.
     */
    private AdChoicesView adChoicesView;
    private ImageView recommendIconImageView;
    private ImageView recommendMainImageView;
    private TextView recommendTextTextView;
    private TextView recommendTitelTextView;
    /**
     * Promo bitmaps decoded in onResume; they are kept in fields so onDestroy can detach and
     * recycle them.
     */
    private Bitmap recommendIcon;
    private Bitmap recommendMain;
    private ImageView bt_home;
    private View v_home;
    View bt_back;
    View bt_save;
    ImageView progressImage;
    TextView txtSaveSuccess;
    TextView tx_save_photo;
    /**
     * Uri of the saved file, set by onSaveDone. updateThread shows its path and
     * TxtSaveOnClickListener opens it; it stays null until a save succeeds.
     */
    Uri shareUri = null;
    int intImageQuality = 960;
    /**
     * HTML for the underlined saved path. It stays null when no uri has arrived, and then
     * updateThread shows the data error text instead.
     */
    String msgs = null;
    ImageView img_facebook;
    ImageView img_twitter;
    ImageView img_instagram;
    ImageView img_more;
    ImageView img_weibo;
    ImageView img_wechat;
    ImageView img_moments;
    ImageView img_qq;
    ImageView img_qzone;
    ImageView img_line;
    ImageView img_tumblr;
    boolean blnShareClicked = false;
    Handler handler = new Handler();

    /**
     * initView must run before the ad and margin code below, because those look up views in the
     * layout it sets.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        initView();
        isDestroyHideAD = false;
        // The bitmap handoff needs the application to be MirrorArtApplication; otherwise
        // shareBitmap stays null until onResume or a tap reloads it from the cache.
        if (getApplication() instanceof MirrorArtApplication) {
            MirrorArtApplication application = (MirrorArtApplication) getApplication();
            shareBitmap = application.getSwapBitmap();
            if (application.isShowAdBannerFlag()) {
                // Ads enabled: request a native ad, and leave the banner area and scroll view
                // margin as laid out.
                loadNativeChart();
            } else {
                ((LinearLayout) findViewById(R.id.ad_banner)).setVisibility(View.INVISIBLE);
                // Without ads the banner strip is made invisible (it still takes up space) and the
                // scroll view's bottom margin is set to 0, so the scroll view spreads over the
                // banner area.
                ScrollView shareView = (ScrollView) findViewById(R.id.sharelayout);
                RelativeLayout.LayoutParams shareLP = (RelativeLayout.LayoutParams) shareView.getLayoutParams();
                shareLP.bottomMargin = 0;
                shareView.setLayoutParams(shareLP);
            }
        }

    }

    /**
     * Runs after onCreate and on every return to this screen, so a lost bitmap is reloaded from
     * the cache before any save or share tap needs it.
     */
    protected void onResume() {
        super.onResume();
        if (shareBitmap == null) {
            // Any failure, including Errors such as out of memory that are caught as Throwable,
            // just leaves shareBitmap null; the save and share handlers then do nothing.
            try {
                shareBitmap = BitmapIoCache.getBitmap("photomirror_share_img");
            } catch (Exception ignored) {
            } catch (Throwable ignored) {
            }
        }
        // The promo icon and picture are decoded from assets on each resume and put straight into
        // their image views; the title and text are fixed strings.
        recommendIcon = BitmapUtil.getImageFromAssetsFile(getResources(), "recommend/squareblur_icon.png");
        recommendMain = BitmapUtil.getImageFromAssetsFile(getResources(), "recommend/squareblur_pic.jpg");
        recommendIconImageView.setImageBitmap(recommendIcon);
        recommendMainImageView.setImageBitmap(recommendMain);
        recommendTitelTextView.setText("SquareBlur");
        recommendTextTextView.setText("The perfect photo square editor to post full size picture on Instagram");
        HideAd();

    }

    /**
     * Releases memory before super.onDestroy. shareBitmap is recycled and nulled, the
     * application's swap slot is cleared, and each promo image view is detached from its bitmap
     * before that bitmap is recycled.
     */
    protected void onDestroy() {
        if (shareBitmap != null && !shareBitmap.isRecycled()) {
            shareBitmap.recycle();
            shareBitmap = null;
        }
        MirrorArtApplication application = (MirrorArtApplication) getApplication();
        application.setSwapBitmap(null);
        recommendIconImageView.setImageBitmap(null);
        if (recommendIcon != null && !recommendIcon.isRecycled()) {
            recommendIcon.recycle();
        }
        recommendIcon = null;
        recommendMainImageView.setImageBitmap(null);
        if (recommendMain != null && !recommendMain.isRecycled()) {
            recommendMain.recycle();
        }
        recommendMain = null;
        // Drops the cached copy under the same key that onResume, saveToSD and the share buttons
        // read from; any failure is swallowed.
        try {
            BitmapIoCache.remove("photomirror_share_img");
        } catch (Exception ignored) {
        } catch (Throwable ignored) {
        }
        super.onDestroy();
    }

    /**
     * Binds the header, save bar, share buttons and promo card. The header's share slot is turned
     * into a home button: its icon is swapped, it gets a 10dp right margin, its label is hidden,
     * and its touch area is set 52dp wide with the home listener.
     */
    protected void initView() {
        setContentView(R.layout.activity_share);
        share_gray = getResources().getColor(R.color.share_gray);
        share_select_gray = getResources().getColor(R.color.share_select_gray);
        bt_home = (ImageView) findViewById(R.id.btshare);
        bt_home.setImageResource(R.drawable.img_home);
        FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) bt_home.getLayoutParams();
        lParams.rightMargin = ScreenInfoUtil.dip2px(this, 10f);
        bt_home.setLayoutParams(lParams);
        findViewById(R.id.txt_share).setVisibility(View.INVISIBLE);
        v_home = findViewById(R.id.vshare);
        v_home.setOnClickListener(new BtnHomeOnClickListener());
        v_home.getLayoutParams().width = ScreenInfoUtil.dip2px(this, 52f);
        bt_back = findViewById(R.id.vBack);
        bt_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Back returns RESULT_OK with the incoming intent unchanged, then closes this
                // screen.
                setResult(RESULT_OK, getIntent());
                finish();
            }
        });
        bt_save = findViewById(R.id.btn_save_layout);
        bt_save.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                clickSave();
            }
        });
        progressImage = (ImageView) findViewById(R.id.img_save_progress);
        txtSaveSuccess = (TextView) findViewById(R.id.txtSaveSuccess);
        txtSaveSuccess.setOnClickListener(new TxtSaveOnClickListener());
        tx_save_photo = (TextView) findViewById(R.id.img_save_text);
        // Inflates the share button set for the current locale; for non-Chinese locales this also
        // moves native_layout down.
        SetShareLayout();
        nativeView = (RelativeLayout) findViewById(R.id.nativeView);
        recommendIconImageView = (ImageView) findViewById(R.id.recommend_icon_image);
        recommendMainImageView = (ImageView) findViewById(R.id.recommend_main_image);
        recommendTitelTextView = (TextView) findViewById(R.id.recommend_title);
        recommendTextTextView = (TextView) findViewById(R.id.recommend_text);
        // The promo card is as wide as the screen in pixels; addNativeAd later slides it sideways
        // by nearly that width.
        findViewById(R.id.recommend_ad).getLayoutParams().width = ScreenInfoUtil.screenWidth(this);
        findViewById(R.id.recommend_cta).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The promo's call-to-action opens the store listing for this package through
                // downloadOtherApp.
                downloadOtherApp("com.sg.squareeditor");
            }
        });
    }

    /**
     * Ignores taps while a save is running or after one has succeeded, because the flag is cleared
     * only on failure.
     */
    private void clickSave() {
        if (!clickSave) {
            saveToSD();
        }
    }

    /**
     * Posted to the UI thread from onSaveDone to put the save bar into its done state. It hides
     * the progress image and marks bt_save selected, which stops onSaveDone from posting it again.
     * It then shows the underlined path with a green save_to label and asks the media scanner to
     * index the file.
     */
    Runnable updateThread = new Runnable() {
        public void run() {
            if (progressImage != null) {
                progressImage.setVisibility(View.INVISIBLE);
            }
            // For example, a uri whose path is /storage/pics/a.jpg gives msgs
            // <u>/storage/pics/a.jpg</u>, which Html.fromHtml renders as underlined text.
            if (shareUri != null) {
                msgs = "<u>" + shareUri.getPath() + "</u>";
            }
            if (bt_save != null) {
                bt_save.setSelected(true);
            }
            // The path and colours are shown only when msgs and both text views exist; otherwise
            // the data error string goes into txtSaveSuccess if it exists.
            if (msgs != null && txtSaveSuccess != null && tx_save_photo != null) {
                txtSaveSuccess.setText(Html.fromHtml(msgs));
                txtSaveSuccess.setBackgroundResource(R.drawable.img_share_text_bg);
                tx_save_photo.setTextColor(Color.rgb(88, 200, 28));
                tx_save_photo.setText(R.string.save_to);
            } else if (txtSaveSuccess != null) {
                txtSaveSuccess.setText(getResources().getString(R.string.data_error));
            }
            findViewById(R.id.img_save_ic).setVisibility(View.GONE);
            // Broadcasts the saved file's uri so media apps can list it; any exception while
            // building or sending the broadcast is only printed.
            try {
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(new File(shareUri.getPath()));
                mediaScanIntent.setData(contentUri);
                ShareActivity.this.sendBroadcast(mediaScanIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * The image being saved or shared. It comes from the application's swap slot or from the
     * cache, or it is null; this class recycles it only in onDestroy.
     */
    private Bitmap shareBitmap;

    /**
     * Reloads the bitmap if needed, sets clickSave, then hands the bitmap to ProgressSaveToSD as
     * JPEG in the app's pictures directory. Each listener callback posts its view work to the main
     * thread, so none of them depends on the thread the saver calls from.
     */
    private void saveToSD() {
        try {
            if (shareBitmap == null) {
                try {
                    shareBitmap = BitmapIoCache.getBitmap("photomirror_share_img");
                } catch (Exception ignored) {
                } catch (Throwable ignored) {
                }
            }
            // With a missing or recycled bitmap nothing starts and clickSave stays false, so the
            // user can tap again.
            if (shareBitmap != null && !shareBitmap.isRecycled()) {
                clickSave = true;
                ProgressSaveToSD.saveImage(this, shareBitmap, SaveDIR.PICTURESAPPDIR,
                        Bitmap.CompressFormat.JPEG, new ProgressSaveDoneListener() {
                            @Override
                            public void onSavingException(Exception ex) {
                                // On failure the flag is reset so save can be retried, the
                                // progress bar shrinks to zero width, and the data error text is
                                // shown.
                                ex.printStackTrace();
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        clickSave = false;
                                        if (progressImage != null) {
                                            progressImage.getLayoutParams().width = 0;
                                            progressImage.requestLayout();
                                        }
                                        if (txtSaveSuccess != null) {
                                            txtSaveSuccess.setText(getResources().getString(R.string.data_error));
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onSaveDone(String path, Uri uri) {
                                // The uri is stored as soon as it arrives. updateThread is posted
                                // only while bt_save is not yet selected, so a repeated done
                                // callback does not redo the UI.
                                shareUri = uri;
                                if (bt_save != null && !bt_save.isSelected()) {
                                    runOnUiThread(updateThread);
                                }
                            }

                            @Override
                            public void onProgressUpdate(final Integer... values) {
                                // A Handler on the main looper runs the width change on the UI
                                // thread, whatever thread reports progress.
                                Handler mainHandler = new Handler(ShareActivity.this.getMainLooper());
                                Runnable myRunnable = new Runnable() {
                                    public void run() {
                                        try {
                                            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) progressImage.getLayoutParams();
                                            View view = findViewById(R.id.btn_save_layout);
                                            if (view != null) {
                                                int maxWidth = view.getWidth() - ScreenInfoUtil.dip2px(ShareActivity.this, 60f);
                                                // Progress is a percentage of the bar's usable
                                                // width, which is the save layout's width minus
                                                // 60dp. For example, a 1000px layout at 3x density
                                                // gives maxWidth 1000 - 180 = 820, so values[0] = 50
                                                // gives 50 * 820 / 100 = 410px.
                                                lp.width = (values[0] * maxWidth) / 100;
                                                progressImage.setLayoutParams(lp);
                                                progressImage.invalidate();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                };
                                mainHandler.post(myRunnable);
                            }
                        });
            }
        } catch (Exception ignored) {
            // An exception while starting the save clears the flag so the button works again.
            clickSave = false;
        }
    }

    /**
     * Only the exact language code zh counts as Chinese, so it gets the China button set. Every
     * other locale gets the foreign set, and native_layout is pushed down with a 90dp top margin.
     */
    private void SetShareLayout() {
        if (Locale.getDefault().getLanguage().compareTo("zh") == 0) {
            iniChinaShareBtn();
        } else {
            iniForeignShareBtn();
            RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) findViewById(R.id.native_layout).getLayoutParams();
            lParams.topMargin = ScreenInfoUtil.dip2px(this, 90f);
            findViewById(R.id.native_layout).setLayoutParams(lParams);
        }
    }


    /**
     * Hides the foreign container and inflates the China layout into ly_china. Each button reloads
     * the bitmap from the cache when it is null and shares only a non-null, non-recycled bitmap.
     */
    private void iniChinaShareBtn() {
        findViewById(R.id.ly_foreign).setVisibility(View.GONE);
        View rootView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.view_share_china, null, false);
        FrameLayout layout = (FrameLayout) findViewById(R.id.ly_china);
        layout.addView(rootView);
        img_qq = (ImageView) rootView.findViewById(R.id.img_qq);
        img_qq.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (shareBitmap == null) {
                    try {
                        shareBitmap = BitmapIoCache.getBitmap("photomirror_share_img");
                    } catch (Exception ignored) {
                    } catch (Throwable ignored) {
                    }
                }
                if (shareBitmap != null && !shareBitmap.isRecycled()) {
                    // Shares to the package taken from OtherAppPackages; the More button uses the
                    // overload without a package.
                    ShareToNoTagApp.shareImage(ShareActivity.this, OtherAppPackages.qqPackage, shareBitmap);
                }
            }
        });
        img_weibo = (ImageView) rootView.findViewById(R.id.img_weibo);
        img_weibo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (shareBitmap == null) {
                    try {
                        shareBitmap = BitmapIoCache.getBitmap("photomirror_share_img");
                    } catch (Exception ignored) {
                    } catch (Throwable ignored) {
                    }
                }
                if (shareBitmap != null && !shareBitmap.isRecycled()) {
                    ShareToWeibo.shareImage(ShareActivity.this, shareBitmap);
                }
            }
        });
        img_qzone = (ImageView) rootView.findViewById(R.id.img_qqzone);
        img_qzone.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (shareBitmap == null) {
                    try {
                        shareBitmap = BitmapIoCache.getBitmap("photomirror_share_img");
                    } catch (Exception ignored) {
                    } catch (Throwable ignored) {
                    }
                }
                if (shareBitmap != null && !shareBitmap.isRecycled()) {
                    ShareToNoTagApp.shareImage(ShareActivity.this, (OtherAppPackages.qzonePackage), shareBitmap);
                }
            }
        });
        img_more = (ImageView) rootView.findViewById(R.id.img_more);
        img_more.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (shareBitmap == null) {
                    try {
                        shareBitmap = BitmapIoCache.getBitmap("photomirror_share_img");
                    } catch (Exception ignored) {
                    } catch (Throwable ignored) {
                    }
                }
                if (shareBitmap != null && !shareBitmap.isRecycled()) {
                    ShareToNoTagApp.shareImage(ShareActivity.this, shareBitmap);
                }
            }
        });
        img_instagram = (ImageView) rootView.findViewById(R.id.img_instagram);
        img_instagram.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (shareBitmap == null) {
                    try {
                        shareBitmap = BitmapIoCache.getBitmap("photomirror_share_img");
                    } catch (Exception ignored) {
                    } catch (Throwable ignored) {
                    }
                }
                if (shareBitmap != null && !shareBitmap.isRecycled()) {
                    // Before sharing to Instagram, this set reads the Setting value isnoneed. When
                    // SysConfig.getAndroidSDKVersion() is above 11 and the value is missing or not
                    // yes, a MoreLikesDialog comes first; otherwise the image is shared right
                    // away.
                    String strvalue = StoreUtil.get(MirrorArtApplication.getContext(), "Setting", "isnoneed");
                    if (SysConfig.getAndroidSDKVersion() > 11 &&
                            (strvalue == null || !strvalue.equals("yes"))) {
                        MoreLikesDialog dialog = new MoreLikesDialog(ShareActivity.this, "",
                                new MoreLikesDialog.OnCustomDialogListener() {
                                    @SuppressLint("NewApi")
                                    @Override
                                    public void back(String name) {
                                        // back puts the dialog's trimmed text on the clipboard and
                                        // then shares, while no shares without touching the
                                        // clipboard. Every path passes true as the third argument.
                                        ClipboardManager cmb = (ClipboardManager) ShareActivity.this.getSystemService(CLIPBOARD_SERVICE);
                                        cmb.setText(name.trim());
                                        ShareToInstagram.shareImage(ShareActivity.this, shareBitmap, true);
                                    }

                                    @Override
                                    public void no() {
                                        ShareToInstagram.shareImage(ShareActivity.this, shareBitmap, true);
                                    }
                                });
                        dialog.show();
                    } else {
                        ShareToInstagram.shareImage(ShareActivity.this, shareBitmap, true);
                    }
                }

            }
        });
    }


    /**
     * Does the same as the China set for other locales: it hides ly_china, inflates the foreign
     * layout into ly_foreign and wires four buttons the same reload-then-share way. Here Instagram
     * shares directly, with no dialog.
     */
    private void iniForeignShareBtn() {
        findViewById(R.id.ly_china).setVisibility(View.GONE);
        View rootView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.view_share_foreign, null, false);
        FrameLayout layout = (FrameLayout) findViewById(R.id.ly_foreign);
        layout.addView(rootView);
        img_facebook = (ImageView) rootView.findViewById(R.id.img_facebook);
        img_facebook.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (shareBitmap == null) {
                    try {
                        shareBitmap = BitmapIoCache.getBitmap("photomirror_share_img");
                    } catch (Exception ignored) {
                    } catch (Throwable ignored) {
                    }
                }
                if (shareBitmap != null && shareBitmap != null && !shareBitmap.isRecycled()) {
                    ShareToFacebook.shareImage(ShareActivity.this, shareBitmap);
                }
            }
        });
        img_twitter = (ImageView) rootView.findViewById(R.id.img_twitter);
        img_twitter.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (shareBitmap == null) {
                    try {
                        shareBitmap = BitmapIoCache.getBitmap("photomirror_share_img");
                    } catch (Exception ignored) {
                    } catch (Throwable ignored) {
                    }
                }
                if (shareBitmap != null && shareBitmap != null && !shareBitmap.isRecycled()) {
                    // Uses the package-targeted share with the twitter package from
                    // OtherAppPackages.
                    ShareToNoTagApp.shareImage(ShareActivity.this, OtherAppPackages.twitterPackage, shareBitmap);
                }
            }
        });
        img_instagram = (ImageView) rootView.findViewById(R.id.img_instagram);
        img_instagram.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (shareBitmap == null) {
                    try {
                        shareBitmap = BitmapIoCache.getBitmap("photomirror_share_img");
                    } catch (Exception ignored) {
                    } catch (Throwable ignored) {
                    }
                }
                if (shareBitmap != null && shareBitmap != null && !shareBitmap.isRecycled()) {
                    ShareToInstagram.shareImage(ShareActivity.this, shareBitmap, true);
                }
            }
        });
        img_more = (ImageView) rootView.findViewById(R.id.img_more);
        img_more.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (shareBitmap == null) {
                    try {
                        shareBitmap = BitmapIoCache.getBitmap("photomirror_share_img");
                    } catch (Exception ignored) {
                    } catch (Throwable ignored) {
                    }
                }
                if (shareBitmap != null && shareBitmap != null && !shareBitmap.isRecycled()) {
                    ShareToNoTagApp.shareImage(ShareActivity.this, shareBitmap);
                }
            }
        });
    }

    // Create native UI using the ad metadata.
    public void inflateAd(NativeAd nativeAd, ViewGroup adView) {

        // Find the ad views.
        ImageView nativeAdIcon = (ImageView) adView.findViewById(R.id.nativeAdIcon);
        // Looks up each slot of the ad layout by id; the layout passed in must contain all of
        // these views.
        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.nativeAdTitle);
        TextView nativeAdBody = (TextView) adView.findViewById(R.id.nativeAdBody);
        ImageView nativeAdImage = (ImageView) adView.findViewById(R.id.nativeAdImage);
        TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.nativeAdSocialContext);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.nativeAdCallToAction);
        RatingBar nativeAdStarRating = (RatingBar) adView.findViewById(R.id.nativeAdStarRating);

        // Text fields are copied straight from the ad, and the call-to-action button is forced
        // visible.
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(View.VISIBLE);
        nativeAdTitle.setText(nativeAd.getAdTitle());
        nativeAdBody.setText(nativeAd.getAdBody());
        // Download and display the ad icon.
        NativeAd.Image adIcon = nativeAd.getAdIcon();
        NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);

        // Download and display the cover image.
        NativeAd.Image adCoverImage = nativeAd.getAdCoverImage();
        int bannerWidth = adCoverImage.getWidth();
        int bannerHeight = adCoverImage.getHeight();
        int screenWidthContainer = ScreenInfoUtil.screenWidth(this) - ScreenInfoUtil.dip2px(this, 50f);
        // The cover fills the screen width less 50dp and keeps the ad's aspect ratio. For example,
        // a 1080px screen at 3x gives 1080 - 150 = 930, and a 1200x628 cover gives (930 / 1200) *
        // 628 = 486.7, cut to 486px high.
        nativeAdImage.setLayoutParams(new LinearLayout.LayoutParams(screenWidthContainer, (int) (((double) screenWidthContainer / bannerWidth) * bannerHeight)));
        NativeAd.downloadAndDisplayImage(adCoverImage, nativeAdImage);

        // Set the star rating bar.
        NativeAd.Rating rating = nativeAd.getAdStarRating();
        // With no rating the bar is removed from the layout. Otherwise the star count follows the
        // rating scale and the fill follows the value, so scale 5 and value 4.3 show 4.3 of 5
        // stars.
        if (rating != null) {
            nativeAdStarRating.setVisibility(View.VISIBLE);
            nativeAdStarRating.setNumStars((int) rating.getScale());
            nativeAdStarRating.setRating((float) rating.getValue());
        } else {
            nativeAdStarRating.setVisibility(View.GONE);
        }

        // Create the AdChoicesView
        if (adChoicesView == null) {
            // Added only while the field is unset, so at most one AdChoicesView is created per
            // activity instance.
            adChoicesView = new AdChoicesView(this, nativeAd);
            adView.addView(adChoicesView);
        }

        // Register the ad view for interaction.
        nativeAd.registerViewForInteraction(adView);

    }

    /**
     * Creates the native ad and its listener. Only a successful load leads to addNativeAd; errors
     * and clicks are ignored, and an exception from loadAd is swallowed so the screen works
     * without the ad.
     */
    private void loadNativeChart() {
        nativeAdFacebook = new NativeAd(this, "YOUR_PLACEMENT_ID");
        nativeAdFacebook.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                addNativeAd((NativeAd) ad);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }
        });
        try {
            nativeAdFacebook.loadAd();
        } catch (Exception ignored) {
        }
    }

    /**
     * Called from onAdLoaded with the loaded ad, and it runs only while nativeAdFacebook is set.
     * It unregisters the previous ad, clears and shows nativeView, builds ad_unit_share through
     * inflateAd, and then slides the promo card right for 500 ms. When that slide ends, the ad
     * view is attached and the card slides back.
     */
    public synchronized void addNativeAd(NativeAd ad) {
        if (this.nativeAdFacebook != null) {
            Activity activity = this.getActivity();
            if (activity != null) {
                if (this.nativeAdFacebook != null) {
                    this.nativeAdFacebook.unregisterView();
                    this.nativeAdFacebook = null;
                }
                this.nativeView = (RelativeLayout) this.findViewById(R.id.nativeView);
                this.nativeView.removeAllViews();
                this.nativeView.setVisibility(View.VISIBLE);
                nativeAdFacebook = ad;
                this.facebookNativeView = (ViewGroup) ((LayoutInflater) this.getActivity().getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ad_unit_share, (ViewGroup) null);
                this.inflateAd(ad, facebookNativeView);
                // For example, a 1080px screen at 3x makes 30dp = 90px, so the card moves from 0
                // to 990px right, and the second animation moves it from 990 back to 0.
                Animation translateAnimation = new TranslateAnimation(0.0F, ScreenInfoUtil.screenWidth(this.getApplication()) - ScreenInfoUtil.dip2px(this.getApplication(), 30f), 0.0F, 0.0F);
                translateAnimation.setDuration(500);
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation animation) {
                    }

                    public void onAnimationRepeat(Animation animation) {
                    }

                    public void onAnimationEnd(Animation animation) {
                        try {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) facebookNativeView.getLayoutParams();
                            RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            // Runs after the slide-out finishes. The ad view is added at full
                            // parent width, nativeView is set to screen width, and the card then
                            // animates back over 500 ms; any exception here is swallowed.
                            nativeView.addView(facebookNativeView, lParams);
                            nativeView.getLayoutParams().width = ScreenInfoUtil.screenWidth(ShareActivity.this);
                            Animation translateAnimation = new TranslateAnimation(ScreenInfoUtil.screenWidth(getApplication()) - ScreenInfoUtil.dip2px(getApplication(), 30f), 0.0F, 0.0F, 0.0F);
                            translateAnimation.setDuration(500);
                            findViewById(R.id.recommend_ad).startAnimation(translateAnimation);
                        } catch (Exception ignored) {
                        }
                    }
                });
                findViewById(R.id.recommend_ad).startAnimation(translateAnimation);
            }
        }
    }

    /**
     * Returns the activity itself; addNativeAd uses it for its null check and to get the layout
     * inflater.
     */
    private Activity getActivity() {
        return this;
    }

    /**
     * Fills the ad_banner strip through AdWithClass.loadBannerAd; any Exception or Error is
     * swallowed so a banner failure does not break the screen.
     */
    protected void loadAdView() {
        try {
            LinearLayout layout = (LinearLayout) this.findViewById(R.id.ad_banner);
            AdWithClass.loadBannerAd(this, layout, "");
        } catch (Exception ignored) {
        } catch (Throwable ignored) {
        }
    }

    /**
     * Tries the store app's market details scheme first. When no activity can handle it, it opens
     * the store's web page for the same package instead; other exceptions from the first attempt
     * are ignored.
     */
    public void downloadOtherApp(String packageName) {
        try {
            String uri = "market://details?id=" + packageName;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(uri));
            this.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        } catch (Exception ignored) {
        }
    }


    /**
     * Goes to HomeActivity with FLAG_ACTIVITY_CLEAR_TOP and the boolean extra backhome set to
     * true. If a HomeActivity is already running in this task, the activities above it, this one
     * included, are finished.
     */
    protected class BtnHomeOnClickListener implements View.OnClickListener {
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(ShareActivity.this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("backhome", true);
            ShareActivity.this.startActivity(intent);
        }
    }

    protected class TxtSaveOnClickListener implements View.OnClickListener {
        public void onClick(View v) {
            if (shareUri != null) {
                Intent mIntent = new Intent(Intent.ACTION_VIEW);
                mIntent.setDataAndType(shareUri, "image/*");
                ShareActivity.this.startActivity(mIntent);
            }
        }
    }
}
