/*
 * Lets the user crop a bitmap read from BitmapIoCache under SWAP_FILE_KEY, then stores the cropped
 * result under the same key. The crop view starts in free mode, and two bottom buttons switch
 * between a free and a square aspect ratio. Confirming takes the crop, saves it asynchronously as
 * a PNG and finishes with RESULT_OK; going back finishes without a result. Bitmaps are released as
 * the screen ends to free memory.
 */
package com.beltabex.mirrorart.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.beltabex.lib.activity.FragmentActivityTemplate;
import com.beltabex.lib.io.AsyncPutPng;
import com.beltabex.lib.io.BitmapIoCache;
import com.beltabex.mirrorart.R;
import com.beltabex.mirrorart.view.crop.CropImageView;

public class CropActivity extends FragmentActivityTemplate {
	public static final String SWAP_FILE_KEY = "SWAP_CROP_FILE";
	

	
    private CropImageView img_display;
    private View vOK;
    private View vBack;
    private View bottom_square_crop;
    private View bottom_free_crop;
    
    private Bitmap src_bitmap;
     String fileName;
    Uri imageUri;
    int intQuality =960;

    boolean isActivityResult = false;

 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);    	
    	setContentView(R.layout.activity_crop);
    	
    	src_bitmap = BitmapIoCache.getBitmap(SWAP_FILE_KEY);
    	img_display  = (CropImageView) findViewById(R.id.img_display);
    	img_display.setDrawable(new BitmapDrawable(getResources(), src_bitmap), 0,0);
    	// A ratio of 0 means a free crop; the square button sets 1.0, which locks the selection's
    	// width to its height.
    	img_display.setFloatRationWH(0.0F);
    	
    	bottom_square_crop = findViewById(R.id.bottom_square_crop);
    	bottom_square_crop.setOnClickListener(new View.OnClickListener() {   
			public void onClick(View v) {
				img_display.setFloatRationWH(1.0F);
			}
		});
    	
    	
    	bottom_free_crop = findViewById(R.id.bottom_free_crop);
    	bottom_free_crop.setOnClickListener(new View.OnClickListener() {   
			public void onClick(View v) {
				img_display.setFloatRationWH(0.0F);
			}
		});    	

        vOK = findViewById(R.id.vOK);
        vOK.setOnClickListener(new View.OnClickListener() {   
			public void onClick(View v) {
				showProcessDialog();
				final Bitmap bmp =  img_display.getCropImage();
				// A null crop means the selected area had zero width or height, which the toast
				// reports.
				if(bmp == null)
				{
                    dismissProcessDialog();
                    Toast.makeText(CropActivity.this, "Select the height and width of the area must be > 0", Toast.LENGTH_LONG).show();
				}else
				{
					// Disabling OK stops a second tap from starting another save while the first
					// write is still running.
					vOK.setEnabled(false);
					showProcessDialog();
					AsyncPutPng.asyncPutPng(SWAP_FILE_KEY, bmp, false, new AsyncPutPng.OnPutPngListener() {
						public void onPutPngProcessFinish(Boolean result) {
							vOK.setEnabled(true);
							// This runs only after the PNG write finishes, so the crop bitmap is
							// no longer needed and can be recycled. RESULT_OK carries no data, so
							// the crop can only be reached through the cache under SWAP_FILE_KEY.
							img_display.setDrawable(null, 0,0);
							if(bmp!= null&&bmp.isRecycled()==false){
								bmp.recycle();
							}
							setResult(RESULT_OK, null);
							dismissProcessDialog();
							finish();
						}
					});
				}
				
			}
		});
        vBack	= findViewById(R.id.vBack);
        vBack.setOnClickListener(new View.OnClickListener() {   
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The drawable is removed before src_bitmap is recycled, so the view holds no reference to
		// a recycled bitmap.
		img_display.setDrawable(null, 0, 0);
		if(src_bitmap != null && src_bitmap.isRecycled() == false){
			src_bitmap.recycle();
			src_bitmap = null;
		}
	}
	
	@Override
	protected void onResume() {		
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
}
