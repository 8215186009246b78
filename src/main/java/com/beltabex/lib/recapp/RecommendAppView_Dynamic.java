/*
 * Inflates a card-style recommendation view with a wide banner image, an icon, a name, a
 * description and two half-width buttons. The constructor sizes the banner to a 2:1 aspect of the
 * screen width less 32dp and shows a bundled loading image. initWithTAdItem then fills the text
 * and starts remote loads of the icon and banner. Taps on either button go to the listener set
 * through the overloaded setOnClickListener, and recycleBitmap clears both images.
 */
package com.beltabex.lib.recapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltabex.SysRecommend.R;
import com.beltabex.lib.net.onlineImag.AsyncImageLoader;
import com.beltabex.lib.net.onlineImag.NetImageView;
import com.beltabex.lib.sysutillib.ScreenInfoUtil;

public class RecommendAppView_Dynamic extends FrameLayout {

	private NetImageView image_main, img_icon;

	private TextView btnOk, btnCancel, appName, txt_Desc;

	/**
	 * Reference banner width; with height 334 it fixes a 2:1 aspect that the constructor scales to
	 * the available screen width.
	 */
	private int width = 668;
	/**
	 * Receives the two button taps; both click handlers check it for null, so taps made before a
	 * listener is set are dropped.
	 */
	OnDynamicAdViewClickEvent mListnere;

	private int height = 334;
	// flActualHeight 高度会根据屏幕宽度变化
	private int actualHeight, flActualHeight, screenWidth;

	private RecommendAppItem_Dynamic item;
	private Context context;
	private RelativeLayout layout_container;
	TextView tx_loading;

	private Bitmap mainBt, iconBt;

	public RecommendAppView_Dynamic(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater li = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.view_recommend_app_dynamic, this, true);
		this.setBackgroundColor(android.graphics.Color.TRANSPARENT);

		screenWidth = ScreenInfoUtil.screenWidth(context)
				- ScreenInfoUtil.dip2px(context, 32);
		// Worked example: with 984px left after the margin, rate = 668/984 ≈ 0.679 and
		// actualHeight = 334/0.679 ≈ 492, half the width; the int cast truncates any fraction.
		float rate = ((float) width) / ((float) screenWidth);
		actualHeight = (int) ((float) height / rate);
		flActualHeight = actualHeight;

		image_main = (NetImageView) this.findViewById(R.id.image_main);
		img_icon = (NetImageView) this.findViewById(R.id.img_icon);
		RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) image_main
				.getLayoutParams();
		// These params are changed in place, so the layout's own RelativeLayout rules for the
		// banner are kept.
		rlp.width = screenWidth;
		rlp.height = flActualHeight;
		image_main.setLayoutParams(rlp);
		int halfWidth = (int) ((float) screenWidth / 2.0f);
		// 确定按钮
		View imgDownload = this.findViewById(R.id.ly_download);
		// A fresh params object built from the current ones copies only width and height; the left
		// margin of half the width then puts the OK area in the right half.
		RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
				imgDownload.getLayoutParams());
		rl.leftMargin = halfWidth;
		imgDownload.setLayoutParams(rl);
		imgDownload.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mListnere != null) {
					mListnere.onOkClick();
				}
			}
		});
		// 取消按钮
		View ly_cancel = this.findViewById(R.id.ly_cancel);
		RelativeLayout.LayoutParams cRl = new RelativeLayout.LayoutParams(
				ly_cancel.getLayoutParams());
		// The cancel area takes the left half less 10px, leaving a gap before the OK area that
		// starts at halfWidth.
		cRl.width = halfWidth - 10;
		ly_cancel.setLayoutParams(cRl);
		btnCancel = (TextView) findViewById(R.id.btnCancel);
		ly_cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mListnere != null) {
					mListnere.onCanceClick();
				}
			}
		});

		appName = (TextView) findViewById(R.id.appName);
		txt_Desc = (TextView) findViewById(R.id.txt_Desc);
		btnOk = (TextView) findViewById(R.id.btnOk);

		image_main.clearBitmap();
		if (mainBt != null && !mainBt.isRecycled()) {
			mainBt.recycle();
		}

		mainBt = null;
		// The bundled loading image stays on the banner until initWithTAdItem starts a remote
		// load.
		mainBt = BitmapFactory.decodeResource(getResources(),
				R.drawable.loading);
		image_main.setImageBitmap(mainBt);

	}

	/**
	 * Must run after construction, because it writes into child views looked up there. Text is
	 * always set, but each image is requested only when its path is non-null, so a null image path
	 * leaves the loading picture on the banner.
	 */
	public void initWithTAdItem(RecommendAppItem_Dynamic adItem) {
		// name desc
		appName.setText(adItem.getBeRecAppName());
		txt_Desc.setText(adItem.getAppText());

		// btnOk btnCancel
		btnCancel.setText(adItem.getCancelBtnText());
		btnOk.setText(adItem.getOkBtnText());

		// load net url image and icon here
		if (adItem.getIconPath() != null) {
			android.util.Log.v("iconPath", adItem.getIconPath());
			// The callbacks do nothing, so a load success or failure causes no further change in
			// this class.
			img_icon.setImageBitmapFromUrl(adItem.getIconPath(),
					new AsyncImageLoader.ImageCallback() {
						@Override
						public void imageLoaded(Bitmap bitmap) {
						}

						@Override
						public void imageLoadedError(Exception e) {

						}
					});
		}

		if (adItem.getImagePath() != null) {
			android.util.Log.v("imagePath", adItem.getImagePath());
			image_main.setImageBitmapFromUrl(adItem.getImagePath(),
					new AsyncImageLoader.ImageCallback() {
						@Override
						public void imageLoaded(Bitmap bitmap) {
						}

						@Override
						public void imageLoadedError(Exception e) {

						}
					});
		}

	}

	/**
	 * Overloads View.setOnClickListener with a different parameter type, so the view's own click
	 * handling is untouched; it only sets the receiver for the two button taps.
	 */
	public void setOnClickListener(OnDynamicAdViewClickEvent listener) {
		mListnere = listener;
	}

	public interface OnDynamicAdViewClickEvent {
		public void onOkClick();

		public void onCanceClick();
	}

	public void recycleBitmap() {
		img_icon.clearBitmap();
		image_main.clearBitmap();
	}
}
