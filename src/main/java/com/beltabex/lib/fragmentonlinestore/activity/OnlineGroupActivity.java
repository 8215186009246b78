/*
 * Shows the downloadable material catalogue grouped by category. onCreate wires the list and
 * buttons, then calls initJsonData. That method checks the network and fetches the catalogue text
 * over HTTP; a posted Handler then stores the text in jsonStr and calls handleJsonBindData.
 * handleJsonBindData builds materials from the JSON, drops those already present on disk, groups
 * the rest and binds them to the list. onResume reruns it, so materials downloaded elsewhere
 * disappear. Selecting a group puts its materials into MaterialResSwapManager and opens
 * OnlineStoreActivity, which reads that shared list.
 */
package com.beltabex.lib.fragmentonlinestore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.beltabex.lib.activity.FragmentActivityTemplate;
import com.beltabex.lib.fragmentonlinestore.asyncload.AsyncDownloadFileLoad;
import com.beltabex.lib.fragmentonlinestore.resource.WBMaterialFactory;
import com.beltabex.lib.fragmentonlinestore.resource.WBMaterialGroupRes;
import com.beltabex.lib.fragmentonlinestore.resource.WBMaterialRes;
import com.beltabex.lib.fragmentonlinestore.resource.manager.MaterialGroupResManager;
import com.beltabex.lib.fragmentonlinestore.widget.StoreGroupGridViewAdapter;
import com.beltabex.lib.http.AsyncTextHttp;
import com.beltabex.lib.onlinestore.widget.DownloadDialog;
import com.beltabex.mirrorart.R;
import com.beltabex.mirrorart.activity.SysConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipException;

public class OnlineGroupActivity extends FragmentActivityTemplate 
								 implements StoreGroupGridViewAdapter.SelectedGroupListener{
	
	/**
	 * Raw catalogue text from the last non-empty response; while it is null, handleJsonBindData
	 * returns at once, as on the first onResume right after onCreate.
	 */
	private String jsonStr = null;
	private List<WBMaterialGroupRes> WBGroupRess;
	private List<WBMaterialRes> WBRess;
	private MaterialGroupResManager resGroupManager;
	private StoreGroupGridViewAdapter gridAdapter;
	private List<WBMaterialRes> filesDirRess;
	private TextView txt_no_material;
	
	private ListView listView;
	/**
	 * Materials still available to download; every group shown and every selection is taken from
	 * this list, which each handleJsonBindData call rebuilds.
	 */
	private List<WBMaterialRes> ress = null;
	
	private DownloadDialog dialog;
	private boolean downNewMaterialFlag;
	/**
	 * Network state sampled once in initJsonData; onGroupSelected refuses to open any group while
	 * it is false, even if the connection returns later.
	 */
	private boolean networkFlag;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_online_group);
		
		resGroupManager = new MaterialGroupResManager(this);
		
		gridAdapter = new StoreGroupGridViewAdapter(this);
		gridAdapter.setGroupSelectedListener(this);
		
		listView = (ListView) findViewById(R.id.activity_store_group_list_view);
		listView.setOnItemClickListener(gridAdapter);
		listView.setDivider(null);
		
		ress = new ArrayList<WBMaterialRes>();
		
		dialog = new DownloadDialog(this,R.style.MyDialog);
		
		txt_no_material = (TextView) findViewById(R.id.txt_no_material);
		
		findViewById(R.id.activity_store_break).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Empties the shared swap list and releases the adapter before the views are torn
				// down and the screen closes.
				dispose();
				try{
					RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
					rootLayout.removeAllViews();
				}catch (Exception e) {
					e.printStackTrace();
				}
				finish();
			}
		});
		
		findViewById(R.id.activity_store_manager).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dispose();
				Intent intent = new Intent(OnlineGroupActivity.this,StoreManagerActivity.class);
				startActivity(intent);
			}
		});
		
		initJsonData();
	}
	
	 private void dispose() {
		 MaterialResSwapManager.clearList();
		 if (null != gridAdapter) {
			 gridAdapter.dispose();
		}
	 }
	private void initJsonData() {
		
		// With no network, only a toast is shown and nothing is fetched, so the list stays unbound
		// until the activity is created again.
		networkFlag = SysConfig.checkNetwork(this);
		if (!networkFlag ) {//没有网络
			Toast.makeText(this, getResources().getString(R.string.warning_failed_connectnet), Toast.LENGTH_SHORT).show();
		}else {
			// Posting defers showing the progress dialog until the current main-thread work, here
			// onCreate, has finished.
			new Handler().post(new Runnable() {
	        	public void run() {
                    showProcessDialog();
	        	}
			}); 

			AsyncTextHttp.asyncHttpRequest(SysConfig.getMaterialUrlBase(), //得到素材
					                       new AsyncTextHttp.AsyncTextHttpTaskListener() {
				
				@Override
				public void onRequestDidFinishLoad(final String result) {
					
					new Handler().post(new Runnable() {
						public void run() {
							// A null or empty result leaves jsonStr unchanged and the list
							// unbound, but the progress dialog is dismissed either way.
							if (result!=null && result.length()>0) {
								jsonStr = result;
								handleJsonBindData();
							}
							dismissProcessDialog();
						}
					});
				}
				
				@Override
				public void onRequestDidFailedStatus(Exception e) {
                    try {
                        e.printStackTrace();
                        // Posting to the main looper keeps the dialog call on the UI thread
                        // whatever thread reports the failure.
                        new Handler(getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                dismissProcessDialog();
                            }
                        });
                    }
                    catch (Exception e2){
						e2.printStackTrace();
						new Handler(getMainLooper()).post(new Runnable() {
							@Override
							public void run() {
								dismissProcessDialog();
							}
						});
                    }
					new Handler(getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							dismissProcessDialog();
						}
					});
				}
			});
		}
	}

	public void handleJsonBindData() {
		if (null == jsonStr) {
			return;
		}
		int length = jsonStr.length();
		try {
			if (length > 0) {
				WBRess = WBMaterialFactory.CreateMaterialsFromJSON(OnlineGroupActivity.this,jsonStr,true);
				// ress is cleared and refilled in place rather than reassigned, so later filtering
				// works on the same list object.
				ress.clear();
				ress.addAll(WBRess);
				filesDirRess = WBMaterialFactory.CreateMaterialFromFilesDir(OnlineGroupActivity.this);
				
				// Drops catalogue entries whose on-disk copy already has content; contains and
				// indexOf match through WBMaterialRes equals. Example: catalogue A, B, C with B
				// downloaded leaves A, C.
				for (WBMaterialRes res : filesDirRess) {
					
					if (ress.contains(res) && res.isContentExist()) {
						int index = ress.indexOf(res);
						ress.remove(index);
					}
				}
				
				// Also removes any remaining entry whose content already exists, including ones
				// the disk scan did not match, and shows the empty text if nothing is left.
				clearDownloadMaterial();
					
				if (null != ress  && ress.size() > 0) {
					
					txt_no_material.setVisibility(View.INVISIBLE);
				}else {
					
					txt_no_material.setVisibility(View.VISIBLE);
				}
				
				// Groups are rebuilt from the filtered list, so a group whose materials are all
				// downloaded no longer appears.
				WBGroupRess = WBMaterialFactory.getGroupResFromAllRess(ress); 
				resGroupManager.setGroupMaterialRess(WBGroupRess);
				gridAdapter.setGroupResManager(resGroupManager);
				listView.setAdapter(gridAdapter);
				
			}
		} catch (Exception e) {
			// If the failure came after ress.clear() and before it was refilled, ress is empty and
			// the no-material text is shown.
			e.printStackTrace();
			if (ress.isEmpty()) {
				txt_no_material.setVisibility(View.VISIBLE);
			}
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Rebinding on every resume refreshes the groups after downloads or deletions made in the
		// store or manager screens; it does nothing until the first response has set jsonStr.
		handleJsonBindData();
	}

	private void clearDownloadMaterial(){
		
		// Iterator.remove lets entries be dropped during traversal without a
		// ConcurrentModificationException.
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
	
	@Override
	public void onGroupSelected(WBMaterialGroupRes groupRes) {
		
		if (!networkFlag) {
			Toast.makeText(OnlineGroupActivity.this, 
					getResources().getString(R.string.warning_failed_connectnet), 
					Toast.LENGTH_SHORT).show();
			return;
		}
		
		List<WBMaterialRes> selectedResofGroup = getSelectedGroupResList(groupRes);
		// An empty group opens nothing. The handed-over list is a fresh one from
		// getSelectedGroupResList, so OnlineStoreActivity's later clearList empties that copy and
		// leaves ress intact.
		if (null != selectedResofGroup && selectedResofGroup.size()>0) {
			if (null != gridAdapter) {
				gridAdapter.dispose();
			}
			MaterialResSwapManager.setSelectedMaterialRes(selectedResofGroup);
			Intent intent = new Intent(OnlineGroupActivity.this,OnlineStoreActivity.class);
			// OnlineStoreActivity reads this extra key and shows it as its title.
			intent.putExtra("group_name", groupRes.getGroupName());
			startActivity(intent);
		} 
	}
	
	/**
	 * Returns null for a null group or a null ress, otherwise a new list, possibly empty, of
	 * entries whose group unique name equals the group's; a material with a null group name would
	 * make equals throw.
	 */
	private List<WBMaterialRes> getSelectedGroupResList(WBMaterialGroupRes groupRes) {
		List<WBMaterialRes> retList = null;
		if (null == groupRes) {
			return retList;
		}
		String unique_name = groupRes.getUniqueGroupName();
		if (null == ress) {
			return retList;
		}
		retList = new ArrayList<WBMaterialRes>();
		Iterator<WBMaterialRes> ir = ress.iterator();
		while (ir.hasNext()) {
			WBMaterialRes res = ir.next();
			if (res.getGroupUniqueName().equals(unique_name)) {
				retList.add(res);
			}
		}
		return retList;
	}
	
	/**
	 * Callbacks for one material's download: they drive the shared DownloadDialog and, on success,
	 * unzip the content and refresh the list.
	 */
	protected class DownloadListener implements AsyncDownloadFileLoad.AsyncDownloadFileListener{
		WBMaterialRes res = null;
		
		public DownloadListener(WBMaterialRes res){
			this.res = res;
		}
		
		@Override
		public void onProgressUpdate(Integer... values) {
			// Only the first progress value is forwarded to the dialog.
			if(null != dialog) dialog.updateCursor(values[0]);
		}

		@Override
		public void onPostExecute(Object result) {
			//下载后的处理
			if ((Boolean) result && null != res) {
				try {
					// Any unzip failure goes to onImageDownLoadFaile, which deletes the material's
					// content and closes the dialog.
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
				// Once unzipped, the material counts as existing, so clearDownloadMaterial drops
				// it from ress before the adapter is told to redraw.
				clearDownloadMaterial();
				if (null != gridAdapter) {
					gridAdapter.notifyDataSetChanged();
				}
				
				downNewMaterialFlag = true;
				
				if(null != dialog) dialog.dismiss();
			}
		}

		@Override
		public void onImageDownLoadFaile() {
			// Posted to the main looper so the toast and dialog work run on the UI thread even
			// when this is called from a background callback.
			new Handler(getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(OnlineGroupActivity.this, R.string.download_failure, Toast.LENGTH_LONG).show();
					if (res != null) {
						res.delContentFromFile();
					}
					if (null != dialog) dialog.dismiss();
				}
			});
		}
	}
}
