/*
 * Extends the background store into a two-tab sticker store. The instance initializer swaps in the
 * sticker layout, result code and function name; it runs after the superclass field initializers
 * and before onCreate, so super.onCreate inflates the sticker layout and fetches the sticker list.
 * showDownloaded picks the tab: when it is false bindList and onSelected defer to the base
 * download behaviour. Otherwise they list the folders on disk that have content and delete one
 * after a confirm dialog.
 */
package com.beltabex.lib.onlinestore.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.beltabex.lib.onlinestore.R;
import com.beltabex.lib.onlinestore.resource.WBMaterialFactory;
import com.beltabex.lib.onlinestore.resource.WBMaterialRes;
import com.beltabex.lib.onlinestore.widget.BgListAdapter;

import java.util.Iterator;
import java.util.List;

/** The sticker store: the background store's download tab plus a tab of downloaded packs to delete. */
public class OnlineStickerStoreActivity extends OnlineBgStoreActivity {
	private boolean showDownloaded;

	{
		layoutId = R.layout.activity_online_store;
		resultCode = 256;
		functionName = "sticker";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		findViewById(R.id.activity_store_no_download).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDownloaded = false;
				bindList();
			}
		});
		findViewById(R.id.activity_store_exist_download).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDownloaded = true;
				bindList();
			}
		});
	}

	@Override
	protected void bindList() {
		// The active tab is drawn at full opacity and the other at half.
		findViewById(R.id.activity_store_no_download).setAlpha(showDownloaded ? 0.5f : 1f);
		findViewById(R.id.activity_store_exist_download).setAlpha(showDownloaded ? 1f : 0.5f);
		if (!showDownloaded) {
			// Because the base class's fetch and download callbacks call bindList virtually, they
			// redraw whichever tab is current.
			super.bindList();
			return;
		}
		List<WBMaterialRes> ress = WBMaterialFactory.CreateMaterialFromFilesDir(this, functionName);
		Iterator<WBMaterialRes> iterator = ress.iterator();
		while (iterator.hasNext()) {
			if (!iterator.next().isContentExist()) {
				iterator.remove();
			}
		}
		adapter.setBgAdapterType(BgListAdapter.BgAdapterType.LOCAL);
		mManager.setMaterialRess(ress);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onSelected(final WBMaterialRes res) {
		if (!showDownloaded) {
			super.onSelected(res);
			return;
		}
		new AlertDialog.Builder(this).setTitle(R.string.dialog_prompt).setMessage(R.string.dialog_message)
				.setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Removes the whole material folder, so switching back to the download tab
						// lists the pack again from the already fetched onlineRess.
						res.delMaterialFromFile();
						setResult(resultCode);
						bindList();
					}
				}).setNegativeButton(R.string.dialog_cancel, null).create().show();
	}
}
