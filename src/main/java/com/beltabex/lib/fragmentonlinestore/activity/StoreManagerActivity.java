/*
 * Lets the user delete downloaded materials. resManagerUpdate scans the files directory, keeps
 * only materials whose content exists and gives them to resManager, which the adapter renders. The
 * adapter reports taps through onSelectItem, which adds or removes that material in delRess.
 * Select-all fills delRess from resManager, or empties it if everything is already selected.
 * Delete removes content for each entry in delRess, then rescans and rebinds. In onCreate the
 * buttons and text view are looked up before resManagerUpdate, because that method changes their
 * visibility.
 */
package com.beltabex.lib.fragmentonlinestore.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.beltabex.lib.activity.FragmentActivityTemplate;
import com.beltabex.lib.fragmentonlinestore.resource.WBMaterialFactory;
import com.beltabex.lib.fragmentonlinestore.resource.WBMaterialRes;
import com.beltabex.lib.fragmentonlinestore.resource.manager.MaterialResManager;
import com.beltabex.lib.fragmentonlinestore.widget.StoreManagerAdapter;
import com.beltabex.mirrorart.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StoreManagerActivity extends FragmentActivityTemplate implements StoreManagerAdapter.OnSelectItem {

	private StoreManagerAdapter mAdapter;
	private GridView gridView;
	private View allButton ;//全选按钮
	private View delButton;//删除按钮
	private MaterialResManager resManager;
	/**
	 * Materials marked for deletion; emptied after each delete and at the start of each select-all
	 * toggle.
	 */
	private List<WBMaterialRes> delRess;
	private TextView txt_no_material;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_store_manager);
		
		
		gridView = (GridView) findViewById(R.id.store_m_grid_view);
		txt_no_material = (TextView) findViewById(R.id.txt_no_material);
		
		findViewById(R.id.activity_store_m_break).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dispose();
				finish();
			}
		});
		
		allButton = findViewById(R.id.store_m_all_button);
		allButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Clearing first means that toggling select-all off also drops items picked one by
				// one.
				delRess.clear();
				if (!mAdapter.isAllSeclectFlag()) {	
					if (null != resManager && null != resManager.getMaterialRess()) {
						for (WBMaterialRes res : resManager.getMaterialRess()) {
							delRess.add(res);
						}
					}
					mAdapter.setAllSeclectFlag(true);
				} else {
					mAdapter.setAllSeclectFlag(false);
				}
			}
		});
		
		delButton = findViewById(R.id.store_m_del_button);
		delButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each marked material's content is removed from storage, then the directory is
				// rescanned so the deleted items leave resManager before the adapter is rebound.
				if (delRess.size() > 0) {
					for (WBMaterialRes res : delRess) {
						res.delContentFromFile();
					}
					delRess.clear();
					resManagerUpdate();
					mAdapter.setResManager(resManager);
				}else {
					Toast.makeText(StoreManagerActivity.this, R.string.please_select, Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		// resManager has to exist before resManagerUpdate, which passes the scan result to it.
		resManager = new MaterialResManager(this);
		
		resManagerUpdate();
		
		// Created after the first scan; it is only read from click and selection callbacks, which
		// run after onCreate returns.
		delRess = new ArrayList<WBMaterialRes>();
		
		mAdapter = new StoreManagerAdapter(this);
		mAdapter.setOnSelectItem(this);
		mAdapter.setResManager(resManager);
		
		gridView.setAdapter(mAdapter);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		gridView.setOnItemClickListener(mAdapter);
	}
	
	 private void dispose() {
		 MaterialResSwapManager.clearList();
		 if (null != mAdapter) {
			 mAdapter.dispose();
		}
	 }
	
	private void resManagerUpdate() {
		List<WBMaterialRes> ress =  WBMaterialFactory.CreateMaterialFromFilesDir(this);
		// A null or empty scan hides both buttons, shows the empty text and still passes the
		// result, possibly null, to resManager.
		if (null == ress || ress.size() == 0) {
			resManager.setMaterialRess(ress);
			allButton.setVisibility(View.INVISIBLE);
			delButton.setVisibility(View.INVISIBLE);
			txt_no_material.setVisibility(View.VISIBLE);
			
			return;
		}
		
		allButton.setVisibility(View.VISIBLE);
		delButton.setVisibility(View.VISIBLE);
		
		//过滤掉内容不存在的素材
		Iterator<WBMaterialRes> iter = ress.iterator();
		while(iter.hasNext()){
			WBMaterialRes res = iter.next();
			if(!res.isContentExist()){
				iter.remove();
			}
		}
		
		// The buttons were shown before filtering, so they are hidden again if nothing survived;
		// for example, three scanned materials with no content all end up hidden.
		resManager.setMaterialRess(ress);
		if(ress.size() == 0){
			allButton.setVisibility(View.INVISIBLE);
			delButton.setVisibility(View.INVISIBLE);
			txt_no_material.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onSelectItem(int pos,boolean selectFlag) {
		// pos is checked against the current list size, so a stale position after a rescan is
		// ignored; delRess.remove matches through WBMaterialRes equals.
		if (null != resManager && null != resManager.getMaterialRess() &&
			resManager.getMaterialRess().size() > pos) {
			WBMaterialRes res = resManager.getMaterialRess().get(pos);
			if (selectFlag) {
				delRess.add(res);
			} else {
				delRess.remove(res);
			}
		}
	}
}
