/*
 * Lists the background materials already downloaded to the app's files directory and lets the user
 * delete them. onCreate reads the materials from the files directory and drops entries whose
 * content is missing. It then hands the list to a MaterialResManager that backs a BgListAdapter in
 * LOCAL mode. The adapter reports taps through onSelected, which opens a confirmation dialog.
 * Confirming deletes the material's files, removes it from filesDirRess and refreshes the adapter.
 */
package com.beltabex.lib.onlinestore.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.beltabex.lib.activity.FragmentActivityTemplate;
import com.beltabex.lib.onlinestore.R;
import com.beltabex.lib.onlinestore.resource.WBMaterialFactory;
import com.beltabex.lib.onlinestore.resource.WBMaterialRes;
import com.beltabex.lib.onlinestore.resource.manager.MaterialResManager;
import com.beltabex.lib.onlinestore.widget.BgListAdapter;

import java.util.Iterator;
import java.util.List;

public class OnlineBgManagerActivity extends FragmentActivityTemplate  implements BgListAdapter.SelectedListener{
	private ListView listView;
	private MaterialResManager mManager ;
	private BgListAdapter adapter;
	/**
	 * The materials loaded in onCreate, which the delete dialog also edits in place.
	 */
	List<WBMaterialRes> filesDirRess;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bg_manager);
		listView = (ListView)findViewById(R.id.bg_list_view);
		adapter = new BgListAdapter(this);
		findViewById(R.id.activity_store_break).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	 
		  //加入FilesDir中取得的素材资源。
        filesDirRess = WBMaterialFactory.CreateMaterialFromFilesDir(this,OnlineBgStoreActivity.BgMaterialType);
       //删除不存在的素材
       Iterator<WBMaterialRes> iterator = filesDirRess.iterator();
       // Iterator.remove is used because removing from the list inside a for-each loop would throw
       // ConcurrentModificationException.
       while(iterator.hasNext()) {
       	WBMaterialRes res = iterator.next();
       	if (!res.isContentExist()) {
				iterator.remove();
			}
       }
       // An empty list still gets an adapter below, so the screen shows an empty list along with
       // this toast.
       if (filesDirRess.size() == 0) {
    	   Toast.makeText(OnlineBgManagerActivity.this,R.string.no_downloaded, Toast.LENGTH_LONG).show();
		}
        mManager = new MaterialResManager(this);
       mManager.setMaterialRess(filesDirRess);
       // The adapter calls back onSelected for the tapped row, which leads to the delete dialog.
       adapter.setsListener(this);
       adapter.setBgAdapterType(BgListAdapter.BgAdapterType.LOCAL);
       adapter.setResManager(mManager); 
       listView.setAdapter(adapter);
	}
	@Override
	public void onSelected(WBMaterialRes res) {
		dialog(res);
	}
	protected void dialog(final WBMaterialRes res) {    
        AlertDialog.Builder builder = new AlertDialog.Builder(this);    
        builder.setMessage(R.string.dialog_message);    
    
        builder.setTitle(R.string.dialog_prompt);   
    
        builder.setPositiveButton(R.string.dialog_ok,     
            new DialogInterface.OnClickListener() {   
            @Override    
            public void onClick(DialogInterface dialog, int which) {  
                  // Existence is checked again because the content may have gone since the list
                  // was built. If it has, nothing is deleted and the dialog stays open.
                  if (res.isContentExist()) {
                		res.delMaterialFromFile();
                		if (adapter != null) {
							filesDirRess.remove(res);
						}
                		 // The adapter is refreshed after the list changes, so the deleted row
                		 // disappears.
                		 adapter.notifyDataSetChanged();
                		 dialog.dismiss(); 
					}
                    
            }    
        });    
    
        builder.setNegativeButton(R.string.dialog_cancel,     
                new android.content.DialogInterface.OnClickListener() {    
                    @Override    
                public void onClick(DialogInterface dialog, int which) {    
                    dialog.dismiss();    
                }    
            });    
    
        builder.create().show();    
    }
}
