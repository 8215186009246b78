/*
 * Supplies the item views for one page of the background picker grid. initData copies up to twelve
 * resources for a page out of a BgManager. getView then draws each resource in one of three ways,
 * depending on its type: as a bitmap icon, as a solid color swatch, or as a rounded gradient.
 * setContext must run first, because it sets the context and the 60dp cell height that both later
 * calls rely on. Every holder that is created is kept in holderList, so clearAll can recycle the
 * icon bitmaps the holders still own.
 */
package com.beltabex.mirrorart.widget.bg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.beltabex.lib.resource.WBColorRes;
import com.beltabex.lib.resource.WBRes;
import com.beltabex.lib.sysutillib.ScreenInfoUtil;
import com.beltabex.lib.view.image.BorderImageView;
import com.beltabex.mirrorart.R;

import java.util.ArrayList;
import java.util.List;

public class BgSelectGridAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Resources shown on this page. initData appends to this list and clearAll sets it to null,
	 * after which getCount reports 0.
	 */
	private List<WBRes> list = new ArrayList<WBRes>();
	/**
	 * Page size. initData resets it to 12, so page n covers manager indices n*12 through n*12+11.
	 */
	private int pageItemCount = 12;
	/**
	 * Holds every holder ever inflated, including ones whose views are still on screen, so that
	 * clearAll can reach and recycle their bitmaps.
	 */
	private List<SelectViewHolder> holderList = new ArrayList<SelectViewHolder>();

	public void setContext(Context context) {
		mContext = context;

		// Converts the 60dp cell height to pixels. Each item's frame gets this height, and the
		// swatch size is capped by it.
		actualHeight = ScreenInfoUtil.dip2px(context, 60);
	}

	/**
	 * Appends the page's resources in manager order, stopping at the manager's count. For example,
	 * page 1 with 20 resources adds indices 12 to 19, eight items, while page 2 adds none. If no
	 * manager is returned, nothing is added.
	 */
	public void initData(int page, int mode) {
		if (sto == null) {
			sto = new BgSelectOperation(mContext);
		}
		// Passes page -1 and takes a manager for the whole mode. The paging is done by the index
		// bounds of the loop below.
		BgManager manager = (BgManager) sto.getManagerByPage(-1, mode);
		if (manager == null) {
			return;
		}
		pageItemCount = 12;
		for (int i = page * pageItemCount; i < pageItemCount + pageItemCount
				* page && i < manager.getCount(); i++) {
			WBRes res = manager.getRes(i);
			list.add(res);
		}

	}

	@Override
	public int getCount() {
		return (list == null ? 0 : list.size());
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Created lazily on the first initData call and reused after that.
	 */
	BgSelectOperation sto;
	int actualHeight;

	/**
	 * Empties the data and recycles every bitmap still held by a holder. getCount reports 0
	 * afterwards.
	 */
	public void clearAll() {
		if (list != null) {
			list.clear();
			list = null;
		}

		for (int i = 0; i < holderList.size(); i++) {
			SelectViewHolder holder = holderList.get(i);

			// Detaches the bitmap from the view before recycling it, so the view is not left
			// pointing at a recycled bitmap.
			holder.img_icon.setImageBitmap(null);
			if (holder.iconBitmap != null && !holder.iconBitmap.isRecycled()) {
				holder.iconBitmap.recycle();
			}

			holder.iconBitmap = null;
		}

		holderList.clear();
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		SelectViewHolder holder = null;

		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.view_bg_icon_item, parent, false);
			holder = new SelectViewHolder();

			holder.img_icon = (BorderImageView) convertView
					.findViewById(R.id.img_icon);
			holder.img_icon.setFilletState(true);

			holder.frameLayout = convertView.findViewById(R.id.FrameLayout1);

			convertView.setTag(holder);

			holderList.add(holder);
		} else {
			// For a reused cell, recycles the bitmap it showed for its previous position before
			// the cell is refilled.
			holder = (SelectViewHolder) convertView.getTag();

			holder.img_icon.setImageBitmap(null);

			if (holder.iconBitmap != null && !holder.iconBitmap.isRecycled()) {
				holder.iconBitmap.recycle();
			}
			holder.iconBitmap = null;

		}

		WBRes res = list.get(position);

		if (res instanceof BgRes) {
			holder.frameLayout.getLayoutParams().height = actualHeight;

			BgRes bgRes = (BgRes) res;

			if (holder.iconBitmap != null && !holder.iconBitmap.isRecycled()) {
				holder.iconBitmap.recycle();
			}
			holder.iconBitmap = null;

			Bitmap iconBt = bgRes.getIconBitmap();

			// The holder takes ownership of the icon bitmap, so the next reuse of this cell or
			// clearAll recycles it.
			holder.iconBitmap = iconBt;
			holder.img_icon.setImageBitmap(iconBt);
		}
		else if (res instanceof WBColorRes) {

			holder.frameLayout.getLayoutParams().height = actualHeight;

			WBColorRes bgColorRes = (WBColorRes) res;
			holder.img_icon.setImageBitmap(null);
			holder.img_icon.setImageColor(bgColorRes.getColorValue());

			// Sizes the swatch to a sixth of the screen width minus 30dp, capped at the cell
			// height minus 8dp. For example, a 360dp screen at density 2 gives 660/6 = 110px,
			// which the cap of 120 - 16 = 104px cuts down to 104.
			int size = ScreenInfoUtil.dip2px(mContext,
					ScreenInfoUtil.screenWidthDp(mContext) - 30) / 6;
			if (size > (actualHeight - ScreenInfoUtil.dip2px(mContext, 8))) {
				size = (actualHeight - ScreenInfoUtil.dip2px(mContext, 8));
			}
			FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) holder.img_icon
					.getLayoutParams();

			if (lParams == null) {
				lParams = new FrameLayout.LayoutParams(size, size);
			} else {
				lParams.width = size;
				lParams.height = size;
			}

			holder.img_icon.setLayoutParams(lParams);
			holder.img_icon.setFilletState(true);
			holder.img_icon.invalidate();

			if (holder.iconBitmap != null && !holder.iconBitmap.isRecycled()) {
				holder.iconBitmap.recycle();
			}
			holder.iconBitmap = null;
		} else if (res instanceof GradientRes) {
			// Gradient items use the same swatch sizing as color items, but are drawn as a
			// background rather than an image.
			holder.frameLayout.getLayoutParams().height = actualHeight;

			GradientRes bgRes = (GradientRes) res;

			if (holder.iconBitmap != null && !holder.iconBitmap.isRecycled()) {
				holder.iconBitmap.recycle();
			}

			int size = ScreenInfoUtil.dip2px(mContext,
					ScreenInfoUtil.screenWidthDp(mContext) - 30) / 6;
			if (size > (actualHeight - ScreenInfoUtil.dip2px(mContext, 8))) {
				size = (actualHeight - ScreenInfoUtil.dip2px(mContext, 8));
			}
			FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) holder.img_icon
					.getLayoutParams();

			if (lParams == null) {

				lParams = new FrameLayout.LayoutParams(size, size);
			} else {
				lParams.width = size;
				lParams.height = size;
			}

			holder.img_icon.setLayoutParams(lParams);
			holder.img_icon.setFilletState(true);
			holder.img_icon.setImageBitmap(null);

			// The bounds come from the image view's current size, and the corner radius is 10px.
			GradientDrawable drawable = bgRes.getGradientDrawable();
			drawable.setBounds(0, 0, holder.img_icon.getWidth(),
					holder.img_icon.getHeight());
			drawable.setCornerRadius(10);

			// Uses setBackground on API levels above 16 and the older setBackgroundDrawable below
			// that.
			if (Build.VERSION.SDK_INT > 16) {
				holder.img_icon.setBackground(drawable);
			} else {
				holder.img_icon.setBackgroundDrawable(drawable);
			}
		}

		holder.img_icon.invalidate();

		return convertView;
	}

	/**
	 * Per-cell view references, plus the bitmap the cell currently owns so it can be recycled
	 * later.
	 */
	public final class SelectViewHolder {
		public View frameLayout;
		public BorderImageView img_icon;
		public Bitmap iconBitmap;
	}
}
