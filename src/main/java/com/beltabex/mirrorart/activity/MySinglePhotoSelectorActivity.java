/*
 * Extends the shared single-photo selector and routes the picked or captured image to an editor
 * chosen by the "mode" extra, which HomeActivity sends as an ActivitySelectMode ordinal. The
 * gallery pick, camera capture and selection-finished callbacks all use the same switch. Back
 * presses first close the folder list. On destroy, the activity clears the puzzle that
 * HomeActivity stored in the application.
 */
package com.beltabex.mirrorart.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.beltabex.lib.sysphotoselector.SinglePhotoSelectorActivity;
import com.beltabex.mirrorart.Application.MirrorArtApplication;
import com.beltabex.mirrorart.R;

public class MySinglePhotoSelectorActivity extends SinglePhotoSelectorActivity {

	/**
	 * Extra key under which the image Uri is passed to every editor.
	 */
	private static final String PICTUREPATH = "PicturePath";

	static String TAG="HomeActivity";

	int mMode = 0;
	
	View button_back;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// A missing extra gives 0, which routes to the mirror template editor.
		mMode = getIntent().getIntExtra("mode", 0);
			    	
		
		button_back = findViewById(R.id.button_back);
		button_back.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	@Override
	public void pictureSelected(Uri uri) {



		if (uri != null)
		{
			// Cases 0, 1 and 2 match the MIRROR, FRAGMENT and PRETTIFY ordinals; any other mode,
			// or a null uri, starts nothing and the selector stays open.
			switch (mMode) {
			case 0:
				Intent intent = new Intent(this, TemplateMirrorActivity.class);
				intent.putExtra(PICTUREPATH, uri);
				startActivity(intent);
				break;

			case 1:
				Intent intent1 = new Intent(this, FragmentMirrorActivity.class);
				intent1.putExtra(PICTUREPATH, uri);
				startActivity(intent1);
				break;

			case 2:
				Intent intent2 = new Intent(this, PhotoEditrActivity.class);
				intent2.putExtra(PICTUREPATH, uri);
				startActivity(intent2);
				break;
			}

		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		

		// While the folder list is showing, back closes it with the disappear animation and
		// returns true so the activity is not finished; otherwise default handling applies.
		if (mListView.getVisibility() == View.VISIBLE && keyCode == KeyEvent.KEYCODE_BACK) {
			
			resetGrid();//复位grid的滚动条
			
			Animation animation = AnimationUtils.loadAnimation(this, R.anim.disappear);
			mListView.startAnimation(animation);
			animation.setAnimationListener(new Animation.AnimationListener() {
	            @Override
	            public void onAnimationStart(Animation arg0) {
	            }

	            @Override
	            public void onAnimationRepeat(Animation arg0) {
	            }

	            @Override
	            public void onAnimationEnd(Animation arg0) {
	            	// After the animation, the list is hidden, the folder control is shown again
	            	// with its collapsed icon, and isShowDirList is reset to match.
	            	mListView.clearAnimation();
	            	mListView.setVisibility(View.INVISIBLE);
	            	ImageView img = (ImageView) findViewById(R.id.selectDoc);
	            	img.setVisibility(View.VISIBLE);
	            	img.setImageResource(R.drawable.ic_select_dir_hide);
	            	isShowDirList = false;
					findViewById(R.id.selectDoc_container).setVisibility(View.VISIBLE);
	            }
	        });

		return true;

		}
		
	
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onCameraTakePictureFinish(Uri uri) {


		if (uri != null)
		{
			// Same routing as pictureSelected, applied to a camera capture.
			switch (mMode) {
			case 0:
				Intent intent = new Intent(this, TemplateMirrorActivity.class);
				intent.putExtra(PICTUREPATH, uri);
				startActivity(intent);
				break;

			case 1:
				Intent intent1 = new Intent(this, FragmentMirrorActivity.class);
				intent1.putExtra(PICTUREPATH, uri);
				startActivity(intent1);
				break;

			case 2:
				Intent intent2 = new Intent(this, PhotoEditrActivity.class);
				intent2.putExtra(PICTUREPATH, uri);
				startActivity(intent2);
				break;
			}

		}

	}

	@Override
	public void onCameraTakePictureException(String errStr) {
		// Shows the error text as a long toast; no editor is started.
		Toast.makeText(MySinglePhotoSelectorActivity.this, errStr,
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void onSelectPictureFinish(Uri uri) {

		if (uri != null)
		{
			// Same routing again, for a finished selection.
			switch (mMode) {
			case 0:
				Intent intent = new Intent(this, TemplateMirrorActivity.class);
				intent.putExtra(PICTUREPATH, uri);
				startActivity(intent);
				break;

			case 1:
				Intent intent1 = new Intent(this, FragmentMirrorActivity.class);
				intent1.putExtra(PICTUREPATH, uri);
				startActivity(intent1);
				break;

			case 2:
				Intent intent2 = new Intent(this, PhotoEditrActivity.class);
				intent2.putExtra(PICTUREPATH, uri);
				startActivity(intent2);
				break;
			}

		}

	}

	@Override
	public void onSelectPictureException(String errStr) {
		Toast.makeText(MySinglePhotoSelectorActivity.this, errStr,
				Toast.LENGTH_LONG).show();
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		try
		{
			MirrorArtApplication application=(MirrorArtApplication)getApplication();
			// Drops the puzzle that HomeActivity stored for the effect grid. This runs after
			// super.onDestroy, and any exception is ignored.
			application.setCurrentPuzzle(null);
		}
		catch (Exception e) {
		}
	}
	
}
