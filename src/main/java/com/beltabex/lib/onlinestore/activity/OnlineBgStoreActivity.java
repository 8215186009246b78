/*
 * Runs the background store screen. On create it fetches the material list for appName and
 * functionName from the server and keeps the parsed materials in onlineRess; through the shared
 * MaterialResManager it shows only those whose content folder is still empty. A tap comes back
 * through onSelected, which downloads the pack's zip behind a progress dialog, unpacks it, sets
 * the result code for the caller and rebuilds the list so the pack drops out. bindList refreshes
 * the rows after the fetch, after a download and on every resume.
 */
package com.beltabex.lib.onlinestore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.beltabex.lib.activity.FragmentActivityTemplate;
import com.beltabex.lib.fragmentonlinestore.asyncload.AsyncDownloadFileLoad;
import com.beltabex.lib.http.AsyncTextHttp;
import com.beltabex.lib.onlinestore.R;
import com.beltabex.lib.onlinestore.resource.WBMaterialFactory;
import com.beltabex.lib.onlinestore.resource.WBMaterialRes;
import com.beltabex.lib.onlinestore.resource.manager.MaterialResManager;
import com.beltabex.lib.onlinestore.widget.BgListAdapter;
import com.beltabex.lib.onlinestore.widget.DownloadDialog;
import com.beltabex.mirrorart.activity.SysConfig;

import java.util.ArrayList;
import java.util.List;

/** The background store: lists the packs not downloaded yet and downloads one on a tap. */
public class OnlineBgStoreActivity extends FragmentActivityTemplate implements BgListAdapter.SelectedListener {
	public static final String BgMaterialType = "background";

	protected int layoutId = R.layout.activity_bg_store;
	/**
	 * Returned through setResult after a pack is downloaded, so the caller can tell that local
	 * materials changed; the sticker subclass uses 256.
	 */
	protected int resultCode = 257;
	protected String functionName = BgMaterialType;
	private String appName = "photomirror";
	protected BgListAdapter adapter;
	protected MaterialResManager mManager;
	private List<WBMaterialRes> onlineRess = new ArrayList<WBMaterialRes>();
	private DownloadDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layoutId);
		// Extras override the defaults only when present, so an intent without them lists
		// photomirror backgrounds.
		if (getIntent().getStringExtra("appName") != null) {
			appName = getIntent().getStringExtra("appName");
		}
		if (getIntent().getStringExtra("functionName") != null) {
			functionName = getIntent().getStringExtra("functionName");
		}
		dialog = new DownloadDialog(this, R.style.MyDialog);
		mManager = new MaterialResManager(this);
		adapter = new BgListAdapter(this);
		adapter.setsListener(this);
		adapter.setResManager(mManager);
		((ListView) findViewById(R.id.activity_store_list_view)).setAdapter(adapter);
		findViewById(R.id.activity_store_break).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		View managerView = findViewById(R.id.activity_store_manager);
		if (managerView != null) {
			managerView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(new Intent(OnlineBgStoreActivity.this, OnlineBgManagerActivity.class));
				}
			});
		}
		loadOnlineList();
	}

	private void loadOnlineList() {
		if (!SysConfig.checkNetwork(this)) {
			toast(R.string.warning_failed_connectnet);
			return;
		}
		showProcessDialog();
		AsyncTextHttp.asyncHttpRequest(WBMaterialFactory.buildListUrl(appName, functionName),
				new AsyncTextHttp.AsyncTextHttpTaskListener() {
					@Override
					public void onRequestDidFinishLoad(String result) {
						dismissProcessDialog();
						// Parsing never throws: bad JSON or a status other than 1 yields an empty
						// list, which shows as no rows.
						onlineRess = WBMaterialFactory.CreateMaterialsFromJSON(OnlineBgStoreActivity.this, result, functionName);
						bindList();
						// Counted after bindList, so this is the number of packs not downloaded
						// yet; an empty server list also gives zero.
						if (mManager.getCount() == 0) {
							toast(R.string.no_new_material);
						}
					}

					@Override
					public void onRequestDidFailedStatus(Exception e) {
						dismissProcessDialog();
						toast(R.string.warning_failed_connectnet);
					}
				});
	}

	/** Shows the online materials whose content is not on disk. */
	protected void bindList() {
		List<WBMaterialRes> ress = new ArrayList<WBMaterialRes>();
		for (WBMaterialRes res : onlineRess) {
			if (!res.isContentExist()) {
				ress.add(res);
			}
		}
		adapter.setBgAdapterType(BgListAdapter.BgAdapterType.ONLINE);
		mManager.setMaterialRess(ress);
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-filtering on resume drops packs whose content appeared while this screen was hidden;
		// right after onCreate it finds onlineRess empty unless the fetch has already finished.
		bindList();
	}

	@Override
	public void onSelected(final WBMaterialRes res) {
		if (!SysConfig.checkNetwork(this)) {
			toast(R.string.warning_failed_connectnet);
			return;
		}
		dialog.show();
		res.downloadFileOnlineRes(this, new AsyncDownloadFileLoad.AsyncDownloadFileListener() {
			@Override
			public void onProgressUpdate(Integer... values) {
				// The dialog treats values[0] as a percent and clamps it to 0..100.
				dialog.updateCursor(values[0]);
			}

			@Override
			public void onPostExecute(Object result) {
				try {
					// upZip throws when no file lands in content, so a corrupt or missing zip is
					// handled like a failed download: toast, partial content and zip deleted,
					// dialog closed.
					res.upZip();
				} catch (Exception e) {
					onImageDownLoadFaile();
					return;
				}
				// The zip is removed only after a successful unpack; the rebuilt list then leaves
				// out this pack, since its content now exists.
				res.deleteZip();
				dialog.dismiss();
				setResult(resultCode);
				bindList();
			}

			@Override
			public void onImageDownLoadFaile() {
				toast(R.string.download_failure);
				res.delContentFromFile();
				dialog.dismiss();
			}
		});
	}

	protected void toast(int resId) {
		Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
	}
}
