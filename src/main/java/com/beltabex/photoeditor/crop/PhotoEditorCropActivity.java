/*
 * A crop screen hosted as a fragment. It exchanges bitmaps through the static SwapBitmap fields:
 * onResume reads the source from swapIn, the accept button publishes the cropped bitmap to
 * swapOut, and onDestroy recycles the source and clears swapOut. Bottom-bar items set the crop
 * frame's width/height ratio, and the accept and cancel buttons report back through CropListener.
 */
package com.beltabex.photoeditor.crop;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.beltabex.lib.resource.view.ResImageLayout;
import com.beltabex.lib.swap.SwapBitmap;
import com.beltabex.photoeditor.R;

public class PhotoEditorCropActivity extends LidowFragmentFather implements ResImageLayout.OnItemClickListener{

	private Bitmap src;
	private CropImageView img_display;
	private CropBottomBar cropBottomBar;
	private View bt_ok;
	private CropListener cropListener;
	private View bt_cancel;

	@Override
	protected void initIntentParam() {

	}

	@Override
	protected void initContentView() {
		setContentView(R.layout.activity_photoeditr_crop);
		img_display = (CropImageView) findViewById(R.id.img_display);
		cropBottomBar = (CropBottomBar) findViewById(R.id.crop_bottom_bar);
		cropBottomBar.loadAdapter();
		cropBottomBar.setItemClickListener(this);


		bt_ok = findViewById(R.id.overlayAccept);
		bt_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Bitmap bmp = img_display.getCropImage();
				// A result is only published when the crop produced a different, live bitmap. If
				// getCropImage hands back src itself, swapOut is left unchanged.
				if(bmp != src && bmp != null && !bmp.isRecycled() ){
					SwapBitmap.swapOut = bmp;
					// The view's drawable is cleared so it no longer holds the published result
					// bitmap.
					img_display.setDrawable(null, 0, 0);
				}
				// The listener is told to finish even when nothing was published, so the receiver
				// must check swapOut itself.
				if(cropListener != null) cropListener.onFinish();
			}
		});

		bt_cancel = findViewById(R.id.overlayBack);
		bt_cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(cropListener != null) cropListener.onCancel();
			}
		});
		
	}

	@Override
	protected void measureNoAd() {

	}

	@Override
	public void onResume() {
		super.onResume();
		// The source is re-read on every resume. If it is missing or recycled, the fragment
		// removes itself.
		src = SwapBitmap.swapIn;
		if (src != null && !src.isRecycled()) {
			img_display.setDrawable(new BitmapDrawable(getResources(), src), 0, 0);
			// A ratio of 0 means a free crop, the same as the FREE item.
			img_display.setFloatRationWH(0);
		} else {
			finish();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (SwapBitmap.swapOut != null) {
			// The source is recycled only when a result was published and it is a different
			// bitmap. swapOut is then nulled, so the receiver must take the result before this
			// fragment is destroyed.
			if(src != null && !src.isRecycled() &&  src != SwapBitmap.swapOut ){
				src.recycle();
				src = null;
			}
			SwapBitmap.swapOut = null;
		}
		if(cropBottomBar != null){
			cropBottomBar.clearAdapter();
		}
	}

	@Override
	public void ItemClick(View view, int id, String strMessage) {
		switch (id) {
		case CropBottomAdapter.ORIGIN:
			// Uses the source's own proportions; for example, 4000x3000 gives 1.333. It relies on
			// src having been set in onResume.
			img_display.setFloatRationWH(((float) src.getWidth()) / src.getHeight());
			break;

		case CropBottomAdapter.FREE:
			img_display.setFloatRationWH(0);
			break;
		case CropBottomAdapter.B_1_1:
			img_display.setFloatRationWH(1);
			break;
		case CropBottomAdapter.B_4_3:
			img_display.setFloatRationWH(((float) 4) / 3);
			break;
		case CropBottomAdapter.B_3_4:
			img_display.setFloatRationWH(((float) 3) / 4);
			break;
		case CropBottomAdapter.B_16_9:
			img_display.setFloatRationWH(((float) 16) / 9);
			break;
		case CropBottomAdapter.B_9_16:
			img_display.setFloatRationWH(((float) 9) / 16);
			break;
		case CropBottomAdapter.B_0618:
			// Width over height, so a 1000-pixel-high frame is 618 pixels wide.
			img_display.setFloatRationWH((float) 0.618);
			break;

		default:
			break;
		}
	}

	public CropListener getCropListener() {
		return cropListener;
	}

	public void setCropListener(CropListener cropListener) {
		this.cropListener = cropListener;
	}


	public interface CropListener{
		void onCancel();
		void onFinish();
	}
}
