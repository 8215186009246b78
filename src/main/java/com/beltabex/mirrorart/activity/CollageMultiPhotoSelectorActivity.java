/*
 * Extends the single-photo selector into a multi-pick screen. Every photo from the gallery, the
 * selector list or the camera goes through addPhoto, which appends its URI string to uris and a
 * square thumbnail to the strip, so the list and the strip's children stay in the same order.
 * Tapping a thumbnail removes both entries at the same index. The OK and Next buttons share one
 * listener: it starts the template or free collage with the list, or shows a toast when nothing is
 * picked.
 */
package com.beltabex.mirrorart.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.beltabex.lib.bitmap.BitmapCrop;
import com.beltabex.lib.sysphotoselector.SinglePhotoSelectorActivity;
import com.beltabex.mirrorart.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Picks 1 to 9 photos for a collage, then opens the template collage (OK) or the free collage
 * with them as the "uris" list. Tapping a picked photo in the strip drops it.
 */
public class CollageMultiPhotoSelectorActivity extends SinglePhotoSelectorActivity {
	private static final int MAX_PHOTOS = 9;

	private ArrayList<String> uris = new ArrayList<String>();
	private LinearLayout chooseBar;
	private TextView txCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View tools = findViewById(R.id.single_select_tools_bar);
		ViewGroup root = (ViewGroup) tools.getParent();
		// The picked-photo bar is inserted at the tool bar's index, so it sits just before the
		// tool bar in the same parent.
		root.addView(getLayoutInflater().inflate(R.layout.selector_bar_view, root, false), root.indexOfChild(tools));
		chooseBar = (LinearLayout) findViewById(R.id.photoChooseBarView1);
		txCount = (TextView) findViewById(R.id.tx_middle);
		txCount.setText(getString(R.string.sel_count, 0));
		View.OnClickListener open = new View.OnClickListener() {
			public void onClick(View v) {
				if (uris.isEmpty()) {
					Toast.makeText(CollageMultiPhotoSelectorActivity.this, R.string.please_select, Toast.LENGTH_SHORT).show();
					return;
				}
				Intent intent = new Intent(CollageMultiPhotoSelectorActivity.this,
						v.getId() == R.id.btOK ? TemplateCollageActivity.class : FreeCollageActivity.class);
				// Passes a fresh copy of the list, so later removals here cannot reach the list
				// placed in the intent.
				intent.putStringArrayListExtra("uris", new ArrayList<String>(uris));
				startActivity(intent);
			}
		};
		findViewById(R.id.btOK).setOnClickListener(open);
		findViewById(R.id.btNext).setOnClickListener(open);
	}

	private void addPhoto(Uri uri) {
		// Photos beyond the ninth are ignored without any message.
		if (uris.size() >= MAX_PHOTOS)
			return;
		uris.add(uri.toString());
		// Before the strip is laid out its height is 0, so a sixth of the screen width is used as
		// the thumbnail size.
		int size = chooseBar.getHeight() > 0 ? chooseBar.getHeight() : getResources().getDisplayMetrics().widthPixels / 6;
		ImageView img = new ImageView(this);
		img.setScaleType(ImageView.ScaleType.CENTER_CROP);
		img.setLayoutParams(new LinearLayout.LayoutParams(size, size));
		img.setImageBitmap(BitmapCrop.CropItemImage(this, uri, size));
		img.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// This depends on each thumbnail's child index matching its URI's position in
				// uris, which holds because both are appended together and removed together.
				uris.remove(chooseBar.indexOfChild(v));
				chooseBar.removeView(v);
				txCount.setText(getString(R.string.sel_count, uris.size()));
			}
		});
		chooseBar.addView(img);
		txCount.setText(getString(R.string.sel_count, uris.size()));
	}

	@Override
	public void pictureSelected(Uri uri) {
		addPhoto(uri);
	}

	@Override
	public void onCameraTakePictureFinish(Uri uri) {
		// Every shot lands in the same capture file: give it its own name before the next shot.
		File shot = new File(uri.getPath());
		File kept = new File(shot.getParent(), "collage_" + System.currentTimeMillis() + ".jpg");
		// Only a file URI is renamed. If the scheme differs or the rename fails, the original URI
		// is added instead.
		addPhoto("file".equals(uri.getScheme()) && shot.renameTo(kept) ? Uri.fromFile(kept) : uri);
	}

	@Override
	public void onCameraTakePictureException(String errStr) {
		Toast.makeText(this, errStr, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onSelectPictureFinish(Uri uri) {
		addPhoto(uri);
	}

	@Override
	public void onSelectPictureException(String errStr) {
		Toast.makeText(this, errStr, Toast.LENGTH_LONG).show();
	}
}
