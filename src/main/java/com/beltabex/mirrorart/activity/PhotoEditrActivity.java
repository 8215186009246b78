/*
 * Runs a single-image editor screen. On the first resume it loads the image named by the launching
 * intent and hands it to an editor fragment, then opens the adjust tools. A bottom bar switches
 * between tool panels (filter, edit, adjust, vignette, border, sticker) one at a time: each tool
 * first tears down whatever is open through clearToolBar, and tapping the active tool again just
 * closes it. Stickers sit on a separate canvas view sized to the fragment's filtered view. On
 * share, that layer is drawn onto the fragment's result bitmap and passed to the share screen
 * through the application object and a JPEG cache, while sticker state events from the canvas are
 * relayed to registered listeners.
 */
package com.beltabex.mirrorart.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.Toast;

import com.beltabex.instafilter.resource.GPUFilterRes;
import com.beltabex.lib.activity.FragmentActivityTemplate;
import com.beltabex.lib.bitmap.AsyncBitmapCropExecute;
import com.beltabex.lib.bitmap.BitmapUtil;
import com.beltabex.lib.bitmap.OnBitmapCropListener;
import com.beltabex.lib.border.res.WBBorderRes;
import com.beltabex.lib.io.BitmapIoCache;
import com.beltabex.lib.onlinestore.activity.OnlineStickerStoreActivity;
import com.beltabex.lib.resource.WBImageRes;
import com.beltabex.lib.resource.WBImageRes.OnResImageLoadListener;
import com.beltabex.lib.resource.WBRes;
import com.beltabex.lib.resource.view.ResImageLayout.OnItemClickListener;
import com.beltabex.lib.sticker.core.Sticker;
import com.beltabex.lib.sticker.drawonview.StickerCanvasView;
import com.beltabex.lib.sticker.util.StickerStateCallback;
import com.beltabex.lib.swap.SwapBitmap;
import com.beltabex.lib.sysutillib.ScreenInfoUtil;
import com.beltabex.lib.sysutillib.SysInfoUtil;
import com.beltabex.mirrorart.Application.MirrorArtApplication;
import com.beltabex.mirrorart.R;
import com.beltabex.mirrorart.widget.PhotoEditrBootomBar;
import com.beltabex.mirrorart.widget.sticker.ViewStickerBar;
import com.beltabex.mirrorart.widget.sticker.ViewStickerBar.OnStickerChangedListener;
import com.beltabex.photoeditor.crop.PhotoEditorCropActivity;
import com.beltabex.photoeditor.crop.PhotoEditorCropActivity.CropListener;
import com.beltabex.photoeditor.view.AdjustMode;
import com.beltabex.photoeditor.view.EditMode;
import com.beltabex.photoeditor.view.PhotoEditorFragment;
import com.beltabex.photoeditor.view.StickerView.StickerSelectListener;
import com.beltabex.photoeditor.widget.AdjustModeBar;
import com.beltabex.photoeditor.widget.BorderBarView;
import com.beltabex.photoeditor.widget.BorderBarView.OnBorderChangedListener;
import com.beltabex.photoeditor.widget.BottomBarView;
import com.beltabex.photoeditor.widget.BottomBarView.BottomBarMode;
import com.beltabex.photoeditor.widget.EditAdapter;
import com.beltabex.photoeditor.widget.EditBarView;
import com.beltabex.photoeditor.widget.FilterBarView;
import com.beltabex.photoeditor.widget.FilterBarView.OnFilterBarViewListener;
import com.beltabex.sysad.lib.AdLoader;
import com.beltabex.sysad.lib.AdLoaderFactory;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class PhotoEditrActivity extends FragmentActivityTemplate implements StickerStateCallback,
        BottomBarView.BottomClickListener {

	private PhotoEditorFragment editorFragement;
	private PhotoEditorCropActivity cropActivity;
	private RelativeLayout stickerbar_container;
	private AdView adViewFacebook;

	private PhotoEditrBootomBar barView;
	private LinearLayout toolLayout;
	private FilterBarView filterBiew;
	private SeekBar seekBar;
	private AdjustModeBar adjustBar;
	private EditBarView editBar;
	private BorderBarView borderBar;
	private ViewStickerBar stickerBar;

	private Uri imageUri;
	private Bitmap srcBitmap;
	private Bitmap filterIconBitmap;
	/**
	 * True while the vignette tool is active; that tool adds no panel view, so this flag is how
	 * clickVignetting recognises a second tap.
	 */
	private boolean vignettFlag;
	/**
	 * 0 when no tool panel is open and 1 while one is; onKeyDown reads it to decide whether Back
	 * closes the panel or the screen.
	 */
	private int mode = 0;
	Handler handler = new Handler();
	/**
	 * Set when the sticker bar opens the online store, so the next onResume rebuilds the sticker
	 * bar and shows what was obtained there.
	 */
	private boolean updateStickerBarFlag = false;
	boolean sharing = false;

	private boolean destroying;
	/**
	 * Set on the first onResume so the image is decoded only once; later resumes, such as
	 * returning from the store or share screen, keep the current edits.
	 */
	private boolean isCropedImage;

	StickerCanvasView sfcView_faces;

	Sticker mCurrentFace;

	/**
	 * Listeners that receive every sticker state callback this activity gets from the canvas view.
	 */
	private List<StickerStateCallback> stickerStateCallSpreaders = new ArrayList<StickerStateCallback>();

	Bitmap resultBitmap;

	/**
	 * Replaced by the source bitmap's width each time a sticker is added; 720 is only the starting
	 * value.
	 */
	int viewWidth = 720;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_editr);
		Intent it = this.getIntent();
		// The image can come from a shared ACTION_SEND stream, a Uri extra or a string extra;
		// outside ACTION_SEND the Uri extra takes precedence over the string.
		Uri fileUri = (Uri) it.getParcelableExtra("PicturePath");
		String para_uri = it.getStringExtra("uri");
		String action = it.getAction();
		String type = it.getType();
		if (Intent.ACTION_SEND.equals(action) && type != null) {
			if (type.startsWith("image/")) {
                imageUri = it
                        .getParcelableExtra(Intent.EXTRA_STREAM);
				if (imageUri == null) {
					Toast.makeText(this, R.string.warning_no_image,
							Toast.LENGTH_LONG).show();
					// finish() does not return, so the rest of onCreate still runs; with imageUri
					// null, onResume then skips loading.
					finish();
				}
			}
		} else {
			if (fileUri != null) {
				imageUri = fileUri;
			} else if (para_uri != null) {
				imageUri = Uri.parse(para_uri);
			}
		}

		toolLayout = (LinearLayout) this.findViewById(R.id.bottom_toor_ll);
		seekBar = (SeekBar) this.findViewById(R.id.bottom_seekbar);
		// Progress goes to whichever adjust mode the fragment currently holds, so the same bar
		// serves every adjustment and the vignette.
		seekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				if (editorFragement != null) {
					editorFragement.setProgress(progress);
				}
			}
		});

		this.findViewById(R.id.vBack).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
					}
				});
		this.findViewById(R.id.vshare).setOnClickListener(
				new ShareBtnClickListener());

		filterIconBitmap = BitmapUtil.getImageFromResourceFile(getResources(),
				R.drawable.img_filter_icon);

		barView = (PhotoEditrBootomBar) this.findViewById(R.id.view_bottom_bar);
		barView.setBottomClickListener(this);

		stickerbar_container = (RelativeLayout) this
				.findViewById(R.id.stickerbar_container);

		sfcView_faces = (StickerCanvasView) this.findViewById(R.id.img_facial);
		// The canvas is started, shown and wired to this activity's callbacks before any sticker
		// can be added to it.
		sfcView_faces.startRender();

		sfcView_faces.onShow();

		sfcView_faces.setStickerCallBack(this);

		loadAdView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		destroying = false;
		// The load is asynchronous: a null result only dismisses the dialog, leaving no editor
		// fragment, while a bitmap goes through onCropFinish.
		if (!isCropedImage) {
			isCropedImage = true;
			if (imageUri != null) {
				showProcessDialog();
				int cfg_img_quailty = SysConfig.getImageQuality("high");
				AsyncBitmapCropExecute.asyncBitmapCrop(this, imageUri, cfg_img_quailty,
						new OnBitmapCropListener() {
							@Override
							public void onBitmapCropFinish(Bitmap bmp) {
								if (bmp != null) {
									onCropFinish(bmp);
								}
								dismissProcessDialog();
							}
						});
			}

		}

		// Coming back from the online sticker store: rebuild the sticker bar
		if (updateStickerBarFlag) {
			// clickSticker toggles, so an open bar must be closed first; otherwise the call below
			// would only remove it instead of rebuilding it.
			if (stickerBar != null) {
				clearToolBar();
				barView.clearBtnsSelectState();
			}
			clickSticker();
			updateStickerBarFlag = false;
		}

		MobclickAgent.onResume(this);
	}

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
	public void onDestroy() {
		// The source bitmap is recycled here because this activity owns it from the time the load
		// or crop result is assigned.
		if (adViewFacebook != null) {
			adViewFacebook.destroy();
		}
		if (srcBitmap != null && !srcBitmap.isRecycled()) {
			srcBitmap.recycle();
		}
		super.onDestroy();
	}

    /**
     * Stores the loaded bitmap and builds the editor, then opens the adjust panel 5 ms later in a
     * separate message rather than inside the load callback.
     */
    protected void onCropFinish(Bitmap bmp) {
		srcBitmap = bmp;
		showEditor();
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				clickAdjust();
			}
		}, 5);

	}

	/**
	 * Creates a new fragment on each call and adds it with commitAllowingStateLoss, so the add
	 * does not fail if state was already saved. The source bitmap is set after the add is queued,
	 * and any exception is only printed, which can leave editorFragement assigned but not shown.
	 */
	private void showEditor() {
		try {
			editorFragement = new PhotoEditorFragment();
			FragmentTransaction ft = getSupportFragmentManager()
					.beginTransaction();
			editorFragement.setGpuBgColors(223f, 223f, 223f, 255f);

			editorFragement.setStickerSelectListener(new StickerSelectListener() {

				@Override
				public void selectedSticker() {
				}

				@Override
				public void noSelectedSticker() {
				}
			});
			ft.add(R.id.photo_editer_container, editorFragement)
					.commitAllowingStateLoss();

			editorFragement.setSrcBitmap(srcBitmap);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The bitmap goes to the crop fragment through SwapBitmap's static fields. swapIn is set
	 * before the crop opens; on finish the crop's swapOut becomes the new source and is then
	 * cleared so it is not picked up again.
	 */
	private void showCrop() {
		Bitmap src = editorFragement.getSrcBitmap();
		if (src == null || src.isRecycled()) {
			return;
		}
		SwapBitmap.swapIn = src;
		cropActivity = new PhotoEditorCropActivity();
		cropActivity.setCropListener(new CropListener() {

			@Override
			public void onFinish() {
				Bitmap bmp = SwapBitmap.swapOut;
				if (bmp != null && !bmp.isRecycled()) {
					srcBitmap = bmp;
					editorFragement.setImageBitmap(srcBitmap);
				}
				SwapBitmap.swapOut = null;
				FragmentTransaction ft = getSupportFragmentManager()
						.beginTransaction();
				ft.remove(cropActivity);
				ft.commit();

				// The 20 ms delay lets the fragment lay out the new image before its filter view
				// size is copied onto the sticker canvas, so stickers cover exactly the visible
				// image.
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						LayoutParams lParams = (LayoutParams) sfcView_faces
								.getLayoutParams();
						lParams.width = editorFragement.getFilterViewWidht();
						lParams.height = editorFragement.getFilterViewHight();
						sfcView_faces.setLayoutParams(lParams);
						sfcView_faces.invalidate();
					}
				}, 20);
			}

			// Cancelling removes the crop fragment and keeps the current source bitmap.
			@Override
			public void onCancel() {
				FragmentTransaction ft = getSupportFragmentManager()
						.beginTransaction();
				ft.remove(cropActivity);
				ft.commit();
			}
		});

		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		ft.add(R.id.photo_editer_crop, cropActivity).commitAllowingStateLoss();
	}

	@Override
	public void onBottomClick(BottomBarView.BottomBarMode mode) {
		switch (mode) {
		case BOTTOM_FILTER:
			clickFilter();
			break;
		case BOTTOM_EDIT:
			clickEdit();
			break;
		case BOTTOM_ADJUST:
			clickAdjust();
			break;
		case BOTTOM_VIGNETTING:
			clickVignetting();
			break;
		case BOTTOM_STICKER:
			clickSticker();
			break;
		case BOTTOM_BORDER:
			clickBorder();
			break;
		}

	}

	/**
	 * Each open panel is removed from its container and, except for the edit bar, disposed, then
	 * its field is nulled so the toggle checks in the click methods see no open panel. Closing the
	 * border panel also turns off border touch on the fragment. The seek bar is hidden, the
	 * vignette flag and mode are reset, and the bottom bar background is restored.
	 */
	private void clearToolBar() {
		if (editorFragement != null) {
			editorFragement.clearFilter();
		}
		if (filterBiew != null) {
			toolLayout.removeView(filterBiew);
			filterBiew.dispose();
			filterBiew = null;
		}
		if (adjustBar != null) {
			toolLayout.removeView(adjustBar);
			adjustBar.dispose();
			adjustBar = null;
		}
		if (editBar != null) {
			toolLayout.removeView(editBar);
			editBar = null;
		}
		if (borderBar != null) {
			toolLayout.removeView(borderBar);
			borderBar.dispose();
			if (editorFragement != null) {
				editorFragement.setBorderTouchFlag(false);
			}
			borderBar = null;
		}
		if (stickerBar != null) {
			stickerbar_container.removeView(stickerBar);
			stickerBar.dispose();
			stickerBar = null;
		}

		if (seekBar != null) {
			seekBar.setVisibility(View.INVISIBLE);
		}

		vignettFlag = false;

		barView.resetBottomViewBg();

		mode = 0;
	}

	/**
	 * Toggles the adjust panel: if it is open it is closed and the bottom selection cleared;
	 * otherwise it is built after closing any other tool.
	 */
	private void clickAdjust() {
		if(adjustBar!=null){
			clearToolBar();
			if(barView!=null){
				barView.clearBtnsSelectState();
			}
		}else{
			clearToolBar();
			mode = 1;
			adjustBar = new AdjustModeBar(this);
			// Each AdjustModeBar id maps to the AdjustMode of the same name, and the seek bar is
			// then moved to that mode's stored progress, so switching modes shows each mode's own
			// value.
			adjustBar.mListener = new OnItemClickListener() {

				@Override
				public void ItemClick(View vw, int id, String strMessage) {
					if (editorFragement != null) {
						switch (id) {
						case AdjustModeBar.BRIGHTNESS:
							editorFragement
									.setAdjustMode(AdjustMode.BRIGHTNESS);
							break;
						case AdjustModeBar.CONTRAST:
							editorFragement.setAdjustMode(AdjustMode.CONTRAST);
							break;
						case AdjustModeBar.SATURATION:
							editorFragement
									.setAdjustMode(AdjustMode.SATURATION);
							break;
						case AdjustModeBar.EXPOSURE:
							editorFragement.setAdjustMode(AdjustMode.EXPOSURE);
							break;
						case AdjustModeBar.TEMPERATURE:
							editorFragement
									.setAdjustMode(AdjustMode.TEMPERATURE);
							break;
						case AdjustModeBar.SHARPEN:
							editorFragement.setAdjustMode(AdjustMode.SHARPEN);
							break;
						case AdjustModeBar.GAMMA:
							editorFragement.setAdjustMode(AdjustMode.GAMMA);
							break;
						case AdjustModeBar.HUE:
							editorFragement.setAdjustMode(AdjustMode.HUE);
							break;
						case AdjustModeBar.SHADOW:
							editorFragement.setAdjustMode(AdjustMode.SHADOW);
							break;
						case AdjustModeBar.HIGHLIGHT:
							editorFragement
									.setAdjustMode(AdjustMode.HIGHLIGHT);
							break;
						case AdjustModeBar.RCHANNEL:
							editorFragement.setAdjustMode(AdjustMode.RCHANNEL);
							break;
						case AdjustModeBar.GCHANNEL:
							editorFragement.setAdjustMode(AdjustMode.GCHANNEL);
							break;
						case AdjustModeBar.BCHANNEL:
							editorFragement.setAdjustMode(AdjustMode.BCHANNEL);
							break;
						case AdjustModeBar.VIGNEETE:
							editorFragement.setAdjustMode(AdjustMode.VIGNEETE);
							break;
						}

						seekBar.setProgress(editorFragement.getProgress());
					}
				}
			};

			// The lines below use the fragment directly, so it is created here if the image load
			// never produced one.
			if (editorFragement == null) {
				showEditor();
			}
			toolLayout.addView(adjustBar);
			seekBar.setVisibility(View.VISIBLE);
			barView.selectBtn(BottomBarMode.BOTTOM_ADJUST);
			// Brightness is the default mode whenever the panel opens, and the seek bar is synced
			// to its value.
			editorFragement.setAdjustMode(AdjustMode.BRIGHTNESS);
			seekBar.setProgress(editorFragement.getProgress());
		}
	}

	private void clickEdit() {
		if(editBar!=null){
			clearToolBar();
			barView.clearBtnsSelectState();
		}else{
			clearToolBar();
			mode = 1;
			editBar = new EditBarView(getApplicationContext());
			editBar.mListener = new OnItemClickListener() {
				@Override
				public void ItemClick(View vw, int id, String strMessage) {

				}
			};
			editBar.mListener = new OnItemClickListener() {
				@Override
				public void ItemClick(View vw, int id, String strMessage) {
					// Rotations and flips are applied by the fragment, while CROP opens the crop
					// fragment; in each case the sticker canvas is then resized to the fragment's
					// new filter view size after 20 ms.
					switch (id) {
					case EditAdapter.LEFTROTATION:
						editorFragement.editImage(EditMode.LEFTROTATION);
						break;
					case EditAdapter.RIGHTROTATION:
						editorFragement.editImage(EditMode.RIGHTROTATION);
						break;
					case EditAdapter.FLIPAROUND:
						editorFragement.editImage(EditMode.FLIPAROUND);
						break;
					case EditAdapter.UPSIDEDOWN:
						editorFragement.editImage(EditMode.UPSIDEDOWN);
						break;
					case EditAdapter.CROP:
						showCrop();
						break;
					}

					// Resize the sticker canvas to the edited image
					handler.postDelayed(new Runnable() {

						@Override
						public void run() {
							LayoutParams lParams = (LayoutParams) sfcView_faces
									.getLayoutParams();
							lParams.width = editorFragement
									.getFilterViewWidht();
							lParams.height = editorFragement
									.getFilterViewHight();
							sfcView_faces.setLayoutParams(lParams);
							sfcView_faces.invalidate();
						}
					}, 20);
				}
			};
			toolLayout.addView(editBar);
			barView.selectBtn(BottomBarMode.BOTTOM_EDIT);
		}
		
	}

	/**
	 * Toggles the filter panel; the filter icon bitmap, if still valid, is given to the bar as its
	 * preview source.
	 */
	private void clickFilter() {
		if(filterBiew!=null){
			clearToolBar();
			barView.clearBtnsSelectState();
		}else{
			clearToolBar();
			mode = 1;
			filterBiew = new FilterBarView(this, Color.BLACK,
					Color.rgb(165, 165, 165));
			toolLayout.addView(filterBiew);
			barView.selectBtn(BottomBarMode.BOTTOM_FILTER);
			filterBiew
					.setOnFilterBarViewListener(new OnFilterBarViewListener() {

						@Override
						public void resourceFilterChanged(WBRes res,
								String typeName, int width, int height) {
							if (editorFragement != null) {
								editorFragement.setFilter((GPUFilterRes) res);
							}
						}

						@Override
						public void onFilterBarDisappear() {
						}
					});

			if (filterIconBitmap != null && !filterIconBitmap.isRecycled()) {
				filterBiew.setSrc(filterIconBitmap);
			}

		}
		
	}

	/**
	 * The vignette tool has no panel of its own: it reuses the seek bar with the fragment in
	 * VIGNEETE mode, and vignettFlag marks it as open.
	 */
	private void clickVignetting() {
		if (vignettFlag) {
			clearToolBar();
			if(barView!=null){
				barView.clearBtnsSelectState();
			}
		} else {
			clearToolBar();
			mode = 1;
			seekBar.setVisibility(View.VISIBLE);
			if (editorFragement == null) {
				showEditor();
			}
			editorFragement.setAdjustMode(AdjustMode.VIGNEETE);
			barView.selectBtn(BottomBarMode.BOTTOM_VIGNETTING);
			seekBar.setProgress(editorFragement.getProgress());
			vignettFlag = true;
		}
	}

	/**
	 * Toggles the border panel; while it is open the fragment accepts border touches, and
	 * clearToolBar turns that off again.
	 */
	private void clickBorder() {
		if(borderBar!=null){
			clearToolBar();
			barView.clearBtnsSelectState();
		}else{
			clearToolBar();
			mode = 1;
			borderBar = new BorderBarView(this);
			borderBar.setOnBorderChangedListener(new OnBorderChangedListener() {

				@Override
				public void onBorderChanged(WBRes res) {
					// Null resources are ignored; others are applied as a WBBorderRes with false
					// as the second argument.
					if (res != null && editorFragement != null) {
						WBBorderRes bd = (WBBorderRes) res;
						editorFragement.setBorderRes(bd, false);
					}
				}
			});

			if (editorFragement != null) {
				editorFragement.setBorderTouchFlag(true);
			}

			toolLayout.addView(borderBar);
			barView.selectBtn(BottomBarMode.BOTTOM_BORDER);
		}
	}

	/**
	 * The sticker bar goes into its own container instead of toolLayout, pinned to the bottom at
	 * 200 dp tall (400 px at density 2), and the sticker canvas is first resized to the fragment's
	 * filter view size.
	 */
	private void clickSticker() {
		if(stickerBar!=null){
			clearToolBar();
			barView.clearBtnsSelectState();
		}else{
			clearToolBar();
			mode = 1;

			stickerBar = new ViewStickerBar(this, null);
			LayoutParams lf = (LayoutParams) stickerBar.getLayoutParams();
			int height = ScreenInfoUtil.dip2px(this, 200);
			if (lf == null) {
				lf = new LayoutParams(LayoutParams.MATCH_PARENT, height);
			}
			lf.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			stickerBar.setLayoutParams(lf);
			if (editorFragement != null) {
				LayoutParams lParams = (LayoutParams) sfcView_faces
						.getLayoutParams();
				lParams.width = editorFragement.getFilterViewWidht();
				lParams.height = editorFragement.getFilterViewHight();
				sfcView_faces.setLayoutParams(lParams);
			}
			stickerBar
					.setStickerOnClickListener(new OnStickerChangedListener() {

						@Override
						public void resourceChanged(WBRes res, String typeName) {
							if (res != null) {
								WBImageRes imgRes = (WBImageRes) res;
								// The sticker image loads asynchronously; on success it is added
								// to the canvas, and on failure a toast is shown.
								imgRes.getImageBitmap(PhotoEditrActivity.this,
										new OnResImageLoadListener() {

											@Override
											public void onImageLoadFinish(
													Bitmap bitmap) {
												addSticker(bitmap);
											}

											@Override
											public void onImageLoadFaile() {
												Toast.makeText(
														PhotoEditrActivity.this,
														"Resource Load faile !",
														Toast.LENGTH_LONG)
														.show();
											}
										});
							}
						}

						@Override
						public void moreOnClick() {
							// With this flag set, the next onResume rebuilds the bar after the
							// store activity, started with request code 0x100, returns.
							updateStickerBarFlag = true;
							Intent tntent = new Intent(PhotoEditrActivity.this,
									OnlineStickerStoreActivity.class);
							String str = "photomirror";
							tntent.putExtra("appName", str);
							str = "sticker";
							tntent.putExtra("functionName", str);
							PhotoEditrActivity.this.startActivityForResult(
									tntent, 0x100);
						}

						@Override
						public void backOnClick() {
							clearToolBar();
							barView.clearBtnsSelectState();
						}
					});
			stickerbar_container.addView(stickerBar);
			barView.selectBtn(BottomBarMode.BOTTOM_STICKER);
		}
		
	}

	/**
	 * Loads the banner only when SysInfoUtil does not report a WebView problem; any exception
	 * during setup is swallowed so the editor still opens.
	 */
	protected void loadAdView() {
		if(!SysInfoUtil.isWebViewMayNotOpen(this)){
			try {
				loadNewAdView();
			} catch (Exception e) {
			}
		}
	}

	protected void loadNewAdView() {
		adViewFacebook = new AdView(this, "YOUR_FACEBOOK_PLACEMENT_ID",
				AdSize.BANNER_HEIGHT_50);

		final LinearLayout layout = (LinearLayout) findViewById(R.id.ad_banner);
		layout.setVisibility(View.VISIBLE);

		layout.addView(adViewFacebook);

		// A load error, or an exception thrown by loadAd, switches to the default ad loader in the
		// same banner layout.
		adViewFacebook.setAdListener(new AdListener() {
			@Override
			public void onError(Ad ad, AdError error) {
				loadAdmobNormalAd();

			}

			@Override
			public void onAdLoaded(Ad ad) {
			}

			@Override
			public void onAdClicked(Ad ad) {
			}
		});

		try {
			adViewFacebook.loadAd();
		} catch (Exception e) {
			loadAdmobNormalAd();
		}
	}

	private void loadAdmobNormalAd() {
		final LinearLayout layout = (LinearLayout) findViewById(R.id.ad_banner);
		layout.setVisibility(View.VISIBLE);
		AdLoader adLoader = AdLoaderFactory.getDefaultAdLoader();
		adLoader.loadAdView(this, layout, "");
	}

	private class ShareBtnClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			// The sharing flag blocks a second share while one is in progress, and destroying
			// blocks sharing after teardown has begun.
			if (!destroying && !sharing) {
				sharing = true;
				if (editorFragement != null) {
					resultBitmap = editorFragement.getResultBitmap();
					if (resultBitmap == null) {
						Toast.makeText(PhotoEditrActivity.this,
								R.string.warning_no_image, Toast.LENGTH_LONG)
								.show();
					} else if (resultBitmap.isRecycled()) {
						Toast.makeText(PhotoEditrActivity.this,
								R.string.warning_no_image, Toast.LENGTH_LONG)
								.show();
					} else {
						// Draw the sticker layer onto the edited image
						try {
							// The sticker layer is stretched to the full result size; for example,
							// a 900x900 canvas on a 1800x1800 result is drawn at twice its size.
							// The layer bitmap is recycled once drawn, and any failure here is
							// swallowed so sharing continues with the unstickered image.
							Canvas fontCanvas = new Canvas(resultBitmap);
							Bitmap bmpBitmap = sfcView_faces.getResultBitmap();
							if (bmpBitmap != null && !bmpBitmap.isRecycled()) {
								fontCanvas.drawBitmap(bmpBitmap, null,
										new RectF(0, 0,
												resultBitmap.getWidth(),
												resultBitmap.getHeight()), null);
								bmpBitmap.recycle();
							}
						} catch (Exception e) {
						}				
						// The result is handed to ShareActivity through the application object,
						// cleared first and then set, and also written to the JPEG cache under a
						// fixed key.
						MirrorArtApplication application = (MirrorArtApplication) getApplication();
						application.setSwapBitmap(null);
						application.setSwapBitmap(resultBitmap);
						BitmapIoCache.putJPG("photomirror_share_img", resultBitmap);
						Intent intent = new Intent(PhotoEditrActivity.this,
								ShareActivity.class);
						sharing = false;
						startActivity(intent);
					}
				}
				sharing = false;
			}
		}
	}

	/**
	 * Adds a sticker at one third of the canvas width, offset by a third of the canvas width and
	 * height. For example, on a 900x900 canvas with a 300 px wide sticker, scale = 900 / 3 / 300 =
	 * 1.0 and the offset is (300, 300). The Sticker is built with the source bitmap's width, so
	 * srcBitmap must already be loaded.
	 */
	public void addSticker(Bitmap stickerBmp) {
		viewWidth = srcBitmap.getWidth();

		Sticker sticker = new Sticker(viewWidth);
		sticker.setBitmap(stickerBmp);

		float scale = sfcView_faces.getWidth() / 3.f / sticker.getWidth();

		Matrix rotateTrans = new Matrix();
		Matrix panTrans = new Matrix();
		Matrix scaleTrans = new Matrix();

		scaleTrans.postScale(scale, scale);
		// initial offset
		panTrans.postTranslate(sfcView_faces.getWidth() / 3.f,
				sfcView_faces.getHeight() / 3.f);

		// Recorded so editButtonClicked can recycle this bitmap when its sticker is deleted.
		stickerBitmapList.add(stickerBmp);
		sfcView_faces.addSticker(sticker, rotateTrans, panTrans, scaleTrans);

		// Selection is cleared so the new sticker is not left selected.
		sfcView_faces.cancelSelected();

		sfcView_faces.invalidate();
	}

	private List<Bitmap> stickerBitmapList = new ArrayList<Bitmap>();

	/**
	 * Remembers the selected sticker for editButtonClicked, then relays the event to every
	 * registered listener.
	 */
	@Override
	public void stickerSelected(Sticker seletedItem) {

		mCurrentFace = seletedItem;
		if (stickerStateCallSpreaders != null) {
			for (StickerStateCallback call : stickerStateCallSpreaders) {
				call.stickerSelected(seletedItem);
			}
		}

	}

	/**
	 * Removes the selected sticker from the canvas and recycles its bitmap if it is one tracked in
	 * stickerBitmapList, matched by identity, before relaying the event.
	 */
	@Override
	public void editButtonClicked() {

		if (mCurrentFace != null) {

			sfcView_faces.removeCurSelectedSticker();

			Bitmap bt = mCurrentFace.getBitmap();

			for (int i = 0; i < stickerBitmapList.size(); i++) {
				if (bt == stickerBitmapList.get(i)) {
					stickerBitmapList.remove(bt);
					bt.recycle();
					bt = null;
				}
			}

			mCurrentFace = null;

		}

		if (stickerStateCallSpreaders != null) {
			for (StickerStateCallback call : stickerStateCallSpreaders) {
				call.editButtonClicked();
			}
		}
	}

	/**
	 * Clears the remembered selection so a later edit-button press removes nothing.
	 */
	@Override
	public void noStickerSelected() {

		mCurrentFace = null;

		if (stickerStateCallSpreaders != null) {
			for (StickerStateCallback call : stickerStateCallSpreaders) {
				call.noStickerSelected();
			}
		}

	}

	@Override
	public void onDoubleClicked() {
		if (stickerStateCallSpreaders != null) {
			for (StickerStateCallback call : stickerStateCallSpreaders) {
				call.onDoubleClicked();
			}
		}
	}

	/**
	 * Returns 0 before the canvas view is assigned.
	 */
	public int getStickerCount() {
		return sfcView_faces != null ? sfcView_faces.getStickersCount() : 0;
	}

	/**
	 * Records the touched sticker without notifying the registered listeners, unlike
	 * stickerSelected.
	 */
	@Override
	public void onImageDown(Sticker downItem) {
		mCurrentFace = downItem;
	}

	public StickerCanvasView getSfcView_faces() {
		return sfcView_faces;
	}

	public void setSfcView_faces(StickerCanvasView sfcView_faces) {
		this.sfcView_faces = sfcView_faces;
	}

	/**
	 * Listeners are only added, never deduplicated; one registered twice receives each event
	 * twice.
	 */
	public void addStickerStateCallSpreader(
			StickerStateCallback stickerStateCallback) {

		if (stickerStateCallSpreaders != null) {
			stickerStateCallSpreaders.add(stickerStateCallback);
		}
	}

	public void clearStickerStateCallSpreader() {
		if (stickerStateCallSpreaders != null) {
			stickerStateCallSpreaders.clear();
		}
	}

	/**
	 * Handles Back here without calling the superclass: an open tool panel is closed, otherwise
	 * the activity finishes. The method returns false for every key.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			if(mode==1){
				clearToolBar();
			}else{
				finish();
			}
		}
		return false;
	}

}
