/*
 * Builds a two-row picker from downloaded materials whose content files exist on disk: an upper
 * row of groups and a lower row of the layers in the chosen group. update() rebuilds both managers
 * and adapters from that filtered list, then asks the network whether the store has newer material
 * so a "new" badge can be shown. Both rows share onItemClick, which tells them apart by the
 * clicked view's tag. A group click swaps the lower row's contents, and a layer click goes to the
 * OnFragmentChangeListener.
 */
package com.beltabex.mirrorart.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.beltabex.lib.fragmentonlinestore.resource.WBMaterialFactory;
import com.beltabex.lib.fragmentonlinestore.resource.WBMaterialRes;
import com.beltabex.lib.http.AsyncTextHttp;
import com.beltabex.lib.resource.WBRes;
import com.beltabex.lib.resource.widget.WBHorizontalListView;
import com.beltabex.lib.sysutillib.PreferencesUtil;
import com.beltabex.mirrorart.R;
import com.beltabex.mirrorart.activity.SysConfig;
import com.beltabex.mirrorart.manager.resource.FragmentGroupManager;
import com.beltabex.mirrorart.manager.resource.FragmentPuzzleManager;
import com.beltabex.mirrorart.manager.resource.OnResourceChangedListener;
import com.beltabex.mirrorart.manager.resource.PuzzleRes;
import com.beltabex.mirrorart.manager.resource.ScrollBarGroupAdapter;
import com.beltabex.mirrorart.manager.resource.ScroollBarPuzzleAdapter;

import java.util.Iterator;
import java.util.List;

public class ViewSelectorGroupLayer extends FrameLayout implements
		AdapterView.OnItemClickListener {

	public OnResourceChangedListener mListener;
	
	private ImageView logoImage;
	private ImageView okImage;
	private ScroollBarPuzzleAdapter scrollBarLayerAdapter;
	private ScrollBarGroupAdapter scrollBarGroupAdapter;	
	private FragmentGroupManager groupManager;
	private FragmentPuzzleManager layerManager;	
	private WBHorizontalListView horizontalListLayer;
	private WBHorizontalListView horizontalListGroup;
	private OnFragmentChangeListener onFragmentChangeListener;
	private View storeNewImg;

	private Context mContext;// 上下文

	public ViewSelectorGroupLayer(Context context,AttributeSet attrs) {
		super(context,attrs);
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_selector_group_layer, this, true);

		mContext = context;
		horizontalListLayer = (WBHorizontalListView) findViewById(R.id.horizontalListLayer);
		horizontalListGroup = (WBHorizontalListView) findViewById(R.id.horizontalListGroup);
		
		// The btn_store view reports through backOnClick on the fragment listener, not through the
		// store listener; with no listener set, the click does nothing.
		this.findViewById(R.id.btn_store).setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				if (onFragmentChangeListener != null) {
					onFragmentChangeListener.backOnClick();
				}
			}
		});
		this.findViewById(R.id.vMore).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(clickStoreListener == null)
					return;
				// The badge is hidden before control passes to the store listener, so it stays
				// hidden until a later update() finds newer material again.
				storeNewImg.setVisibility(View.INVISIBLE);
				if (clickStoreListener != null) {
					clickStoreListener.onClickStore();
				}
			}
		});
		// This lookup must come before update(), because the network callback that update() starts
		// writes this view's visibility.
		storeNewImg = this.findViewById(R.id.image_new);
		List<WBMaterialRes> materialList = WBMaterialFactory
				.CreateMaterialFromFilesDir(getContext());
		groupManager = new FragmentGroupManager(mContext, null);
		// 默认需要下载都图框都下载完毕才加载图框列表
		Iterator<WBMaterialRes> itr = materialList.iterator();
		// Materials whose content is absent are dropped, so the rows offer only fully downloaded
		// items; Iterator.remove is used because removing inside a for-each loop would throw
		// ConcurrentModificationException.
		while (itr.hasNext()) {
			WBMaterialRes res = itr.next();
			if (!res.isContentExist()) {
				itr.remove();
			}
		}

		layerManager = new FragmentPuzzleManager(getContext(), materialList);
		update();
	}
	private ClickStoreListener clickStoreListener;
	public static interface ClickStoreListener{
		public void onClickStore();
	}
	public ClickStoreListener getClickStoreListener() {
		return clickStoreListener;
	}
	public void setClickStoreListener(ClickStoreListener clickStoreListener) {
		this.clickStoreListener = clickStoreListener;
	}
	/**
	 * Rereads the files directory on every call, so material downloaded since the last call
	 * appears; the adapters are rebuilt after the managers because they read the managers' lists.
	 */
	public void update() {

		List<WBMaterialRes> materialList = WBMaterialFactory
				.CreateMaterialFromFilesDir(getContext());
		// 默认需要下载都图框都下载完毕才加载图框列表
		Iterator<WBMaterialRes> itr = materialList.iterator();
		while (itr.hasNext()) {
			WBMaterialRes res = itr.next();
			if (!res.isContentExist()) {
				itr.remove();
			}
		}
		groupManager = new FragmentGroupManager(mContext, materialList);

		layerManager = new FragmentPuzzleManager(getContext(), materialList);
		setDataAdapter();
		storeNewMaterialHint();
	}
	
	/**
	 * Shows the badge when the store lists material newer than the stored timestamp. With a stored
	 * "100" and remote values "90" then "120", the first passes and the second sets the badge and
	 * ends the loop. A missing or unparsable remote value also sets it, as does a stored value
	 * that fails to parse. Being offline, a failed or empty reply, or an empty parsed list leaves
	 * the badge as it was.
	 */
	private void storeNewMaterialHint() {
		boolean networkFlag = SysConfig.checkNetwork(getContext());
		if (networkFlag) {
			AsyncTextHttp.asyncHttpRequest(
					SysConfig.getMaterialUrlBase(),
					new AsyncTextHttp.AsyncTextHttpTaskListener() {

						@Override
						public void onRequestDidFinishLoad(final String result) {
							// The work is posted through a Handler created on the callback's
							// thread, so it runs later on that thread's Looper rather than inside
							// the HTTP callback.
							new Handler().post(new Runnable() {
								@Override
								public void run() {
									if (result != null && result.length() > 0) {
										List<WBMaterialRes> wbList = WBMaterialFactory
												.CreateMaterialsFromJSON(getContext(),
														result, false);
										if (wbList != null && wbList.size() > 0) {
											
											String strUtcTime = PreferencesUtil.get(mContext, "photomirror_utc", "photomirror_utc_time");
											try {
												int previousUtc = Integer
														.parseInt(strUtcTime);
												for (int i = 0; i < wbList.size(); i++) {
													WBMaterialRes res = wbList
															.get(i);
													String strNowUtc = res
															.getMaterialUTC();
													if (strNowUtc == null
															|| strNowUtc
																	.length() <= 0) {
														storeNewImg.setVisibility(View.VISIBLE);
														break;
													}
													try {
														int intNowUtc = Integer
																.parseInt(strNowUtc);
														if (previousUtc < intNowUtc) {
															storeNewImg.setVisibility(View.VISIBLE);
															break;
														}
													} catch (Exception e) {
														storeNewImg.setVisibility(View.VISIBLE);
														break;
													}
												}

											} catch (Exception e) {
												storeNewImg.setVisibility(View.VISIBLE);
											}
										}
									}
								}
							});
						}
						@Override
						public void onRequestDidFailedStatus(Exception e) {
						}
					});
		}
	}

	public void dispose() {
		recycleImageView(logoImage);
		recycleImageView(okImage);
		if (scrollBarLayerAdapter != null) {
			scrollBarLayerAdapter.dispose();
		}
		if (scrollBarGroupAdapter != null) {
			scrollBarGroupAdapter.dispose();
		}
	}

	/**
	 * The group adapter is built first. Any earlier layer adapter is disposed before it is
	 * replaced, and the new one starts with the layers of one fixed group name, whichever group is
	 * selected.
	 */
	private void setDataAdapter() {
		setFragmentGroupAdapter();
		if (scrollBarLayerAdapter != null) {
			scrollBarLayerAdapter.dispose();
			scrollBarLayerAdapter = null;
		}
		scrollBarLayerAdapter = new ScroollBarPuzzleAdapter(getContext());
		// 默认位置
		scrollBarLayerAdapter.setLayerList(layerManager
				.getGroupResList("s_photomirror_fragment_11_4"));
		horizontalListLayer.setAdapter(scrollBarLayerAdapter);
		horizontalListLayer.setOnItemClickListener(this);
	}

	/**
	 * Rebuilds only the group row. The previous adapter is always disposed first, and the
	 * selection is reset to the first group.
	 */
	public void setFragmentGroupAdapter() {
		
		if (scrollBarGroupAdapter != null) {
			scrollBarGroupAdapter.dispose();
			scrollBarGroupAdapter = null;
		}

		if (scrollBarGroupAdapter == null) {

			scrollBarGroupAdapter = new ScrollBarGroupAdapter(mContext);
			scrollBarGroupAdapter.setmManager(groupManager);
			scrollBarGroupAdapter.setLayerManager(layerManager);
			scrollBarGroupAdapter.setPosSelect(0);
			horizontalListGroup.setAdapter(scrollBarGroupAdapter);
			horizontalListGroup.setOnItemClickListener(this);
		}
	}

	/***
	 * 选择列表项
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Layer items carry a ScroollBarPuzzleAdapter.LayerHolder tag, and any other tag is
		// treated as a group item, so the group adapter's views must not use that holder type.
		if (view.getTag() instanceof ScroollBarPuzzleAdapter.LayerHolder) {
			if (layerManager != null && onFragmentChangeListener != null) {
				// position indexes the layer adapter's current list, which is read as PuzzleRes
				// entries.
				PuzzleRes res = (PuzzleRes) scrollBarLayerAdapter.getLayerList().get(position);
				if (onFragmentChangeListener != null) {
					onFragmentChangeListener.onLayerSelected(res);
				}
			}
			scrollBarGroupAdapter.notifyDataSetChanged();
		} else {// 图框选择
			ScrollBarGroupAdapter adapter = (ScrollBarGroupAdapter) horizontalListGroup
					.getAdapter();
			adapter.setPosSelect(position);
			adapter.notifyDataSetChanged();
			if (scrollBarLayerAdapter != null) {
				scrollBarLayerAdapter.dispose();
				// The same adapter instance is kept: its held resources are disposed, it gets the
				// layers of the clicked group looked up by unique name, and
				// notifyDataSetInvalidated tells the list its old data is no longer valid.
				scrollBarLayerAdapter.setLayerList(layerManager.getGroupResList(groupManager.getRes(position).getGroupUniqueName()));
				scrollBarLayerAdapter.notifyDataSetInvalidated();
			}
		}
	}
	
	public FragmentPuzzleManager getLayerManager() {
		return this.layerManager;
	}

	public OnFragmentChangeListener getLayerSelectedListener() {
		return onFragmentChangeListener;
	}

	public void setOnFragmentChangeListener(
			OnFragmentChangeListener onLayerSelectedListener) {
		this.onFragmentChangeListener = onLayerSelectedListener;
	}

	/**
	 * Does nothing for a null view or a view with no image. The image is cleared from the view
	 * before recycling, so the view no longer draws a recycled bitmap. A bitmap that is already
	 * recycled is skipped. Any drawable present is cast to BitmapDrawable, so another drawable
	 * type would throw ClassCastException.
	 */
	private void recycleImageView(ImageView imageView) {

		if (imageView != null) {

			Drawable drawable = imageView.getDrawable();
			imageView.setImageBitmap(null);
			if (drawable != null) {
				BitmapDrawable db = (BitmapDrawable) drawable;
				db.setCallback(null);
				Bitmap bitmapLogo = db.getBitmap();
				if (bitmapLogo != null && !bitmapLogo.isRecycled()) {
					bitmapLogo.recycle();
				}
			}
		}
	}

	/**
	 * Host callbacks: backOnClick comes from the btn_store view, and onLayerSelected comes from a
	 * layer-row click with the chosen PuzzleRes.
	 */
	public interface OnFragmentChangeListener {
		public void backOnClick();		
		public void onLayerSelected(WBRes res);
	}

}
