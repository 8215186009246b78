/*
 * Fragment for one sticker grid page. initData must set the page and mode before the view is
 * created, because onCreateView passes them to a new StickerSelectGridAdapter. A tapped item is
 * reported to the listener with this fragment's page. Icon bitmaps are freed through the adapter
 * in onDestroy or when clearBitmapMemory is called.
 */
package com.beltabex.mirrorart.widget.sticker;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.beltabex.lib.resource.WBRes;
import com.beltabex.mirrorart.R;

public class StickerSelectGridFragment extends Fragment {

	private GridView mGridView;
	private StickerSelectGridAdapter mAdapter;

	private int mCurrPage;
	private int mMode; 

	private OnStickerIconItemClickListener listener;

	public StickerSelectGridFragment() {
		super();
	}

	public void initData(int page, int mode) {
		mCurrPage = page;
		mMode = mode;
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.sticker_grid_fragment, container, false);
		mGridView = (GridView) v.findViewById(R.id.gridView);
		mAdapter = new StickerSelectGridAdapter();
		mAdapter.setContext(getActivity());
		mAdapter.initData(mCurrPage, mMode);
		
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
				WBRes iconRes = (WBRes) mAdapter.getItem(pos);
				
				if(listener != null) {
					// The page reported is this fragment's own page; pos is used only to look up
					// the resource.
					listener.onTemplateIconItemClick(iconRes, mCurrPage);
				}
			}
		});
		
		mGridView.setAdapter(mAdapter);
		// Five columns with ten items per page give two rows.
		mGridView.setNumColumns(5);
		return v;
	}
	
	public void setOnTemplateIconItemClickListener(OnStickerIconItemClickListener listener) {
		this.listener = listener;
	}

	public interface OnStickerIconItemClickListener {
		
		public void onTemplateIconItemClick(WBRes res, int page);
	}
	
	@Override
	public void onDestroy() {
		// Bitmaps are recycled before the parent's destroy work runs.
		clearBitmapMemory();
		
		super.onDestroy();
	}

	public void clearBitmapMemory() {
		// The adapter exists only once onCreateView has run, so clearing before that does nothing.
		if(mAdapter != null) {
			mAdapter.clearAll();
		}
	}
}
