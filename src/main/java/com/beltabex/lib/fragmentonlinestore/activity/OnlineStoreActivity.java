/*
 * Shows the materials of one group as a grid and downloads the one the user taps. onResume reads
 * the list from MaterialResSwapManager, which the group screen filled before starting this
 * activity, and the title from the "group_name" extra. onSelected checks the network, shows the
 * DownloadDialog and starts the download with a DownloadListener. That listener's callbacks update
 * progress, unzip the archive and delete it, drop the now-present material from the grid, and
 * report success or failure. Leaving with the back button clears the shared list.
 */
package com.beltabex.lib.fragmentonlinestore.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.beltabex.lib.activity.FragmentActivityTemplate;
import com.beltabex.lib.fragmentonlinestore.asyncload.AsyncDownloadFileLoad;
import com.beltabex.lib.fragmentonlinestore.resource.WBMaterialRes;
import com.beltabex.lib.fragmentonlinestore.resource.manager.MaterialResManager;
import com.beltabex.lib.fragmentonlinestore.widget.StoreGridViewAdapter;
import com.beltabex.lib.onlinestore.widget.DownloadDialog;
import com.beltabex.mirrorart.R;
import com.beltabex.mirrorart.activity.SysConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipException;

public class OnlineStoreActivity extends FragmentActivityTemplate implements StoreGridViewAdapter.SelectedListener{


	private List<WBMaterialRes> WBRess;
	private MaterialResManager resManager;
	private StoreGridViewAdapter gridAdapter;
	
	private TextView txt_no_material;
	private TextView txt_group_name;
	private GridView gridView;
	/**
	 * Set in onResume to the very list MaterialResSwapManager holds, so removals in
	 * clearDownloadMaterial change the shared list too.
	 */
	private List<WBMaterialRes> ress = null;
	
	private DownloadDialog dialog;
	private boolean downNewMaterialFlag;
	
	private String group_name;
	private boolean networkFlag;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_online_fragment_store);
		
		resManager = new MaterialResManager(this);
		
		gridAdapter = new StoreGridViewAdapter(this);
		gridAdapter.setSelectedListener(this);
		
		gridView = (GridView) findViewById(R.id.activity_store_grid_view);
		gridView.setOnItemClickListener(gridAdapter);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		gridView.setVerticalSpacing(30);
		
		ress = new ArrayList<WBMaterialRes>();
		
		dialog = new DownloadDialog(this,R.style.MyDialog);
		
		txt_no_material = (TextView) findViewById(R.id.txt_no_material);
		txt_group_name = (TextView) findViewById(R.id.txt_group_name);
		
		group_name = getIntent().getStringExtra("group_name");
		
		findViewById(R.id.activity_store_break).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// dispose clears the shared list, which is the same object as ress, before
				// finishing.
				dispose();
				finish();
			}
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		if (null != group_name && group_name.length() > 0) {
			txt_group_name.setText(group_name);
		}
		
		// Reading on every resume picks up whatever list is shared at that moment; a null or empty
		// list shows the no-material text and leaves the grid without an adapter.
		ress = MaterialResSwapManager.getDisRess();
		if (null != ress && ress.size() > 0) {
			txt_no_material.setVisibility(View.INVISIBLE);
			
			resManager.setMaterialRess(ress);
			gridAdapter.setResManager(resManager);
			gridView.setAdapter(gridAdapter);
		}else {
			txt_no_material.setVisibility(View.VISIBLE);
		}
	}
	
	 private void dispose() {
		 MaterialResSwapManager.clearList();
		 if (null != gridAdapter) {
			 gridAdapter.dispose();
		}
	 }
	
	private void clearDownloadMaterial(){
		
		// Guards against a null list, which setSelectedMaterialRes can store and getDisRess then
		// returns.
		if (null != ress) {
			Iterator<WBMaterialRes> ir = ress.iterator();
			while (ir.hasNext()) {
				WBMaterialRes res = ir.next();
				if (res.isContentExist()) {
					ir.remove();
				}
			}
			if (ress.size() == 0) {
				txt_no_material.setVisibility(View.VISIBLE);
			}
		}
		
		
	}
	
	@Override
	public void onSelected(WBMaterialRes res) {
		
		// The network is rechecked on each tap; tapping a material whose content already exists
		// does nothing.
		networkFlag = SysConfig.checkNetwork(this);
		if (networkFlag ) {
			if (!res.isContentExist()) {
				dialog.show();
				// The listener keeps res so its callbacks unzip, clean up or report on this exact
				// material.
				res.downloadFileOnlineRes(OnlineStoreActivity.this,new DownloadListener(res));
			}
		}else {
			Toast.makeText(this, getResources().getString(R.string.warning_failed_connectnet), Toast.LENGTH_SHORT).show();
		}
	}
	
	
	
	protected class DownloadListener implements AsyncDownloadFileLoad.AsyncDownloadFileListener{
		WBMaterialRes res = null;
		
		public DownloadListener(WBMaterialRes res){
			this.res = res;
		}
		
		@Override
		public void onProgressUpdate(Integer... values) {
			if(null != dialog) dialog.updateCursor(values[0]);
		}

		@Override
		public void onPostExecute(Object result) {
			//下载后的处理
			if ((Boolean) result && null != res) {
				try {
					res.upZip();
				} catch (ZipException e) {
					e.printStackTrace();
					onImageDownLoadFaile();
					return;
				} catch (Exception e) {
					e.printStackTrace();
					onImageDownLoadFaile();
					return;
				}
				
				// The archive is deleted only after a successful unzip; on failure
				// delContentFromFile runs instead.
				res.deleteZip();
				// Removes the now-existing material from ress, the list resManager was given in
				// onResume, then asks the adapter to redraw; if it was the last one, the empty
				// text appears.
				clearDownloadMaterial();
				if (null != gridAdapter) {
					gridAdapter.notifyDataSetChanged();
				}
				
				downNewMaterialFlag = true;
				
				if(null != dialog) dialog.dismiss();
				
				Toast.makeText(OnlineStoreActivity.this, R.string.download_success, Toast.LENGTH_LONG).show();
			}
		}

		@Override
		public void onImageDownLoadFaile() {
			new Handler(getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(OnlineStoreActivity.this, R.string.download_failure, Toast.LENGTH_LONG).show();
					if (res != null) {
						res.delContentFromFile();
					}
					if (null != dialog) dialog.dismiss();
				}
			});
		}
	}
}
