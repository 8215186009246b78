/*
 * Supplies one page of sticker icons to a grid. setContext must come before initData and getView
 * because both use mContext. initData copies up to ten resources for the page from the mode's
 * sticker manager. getView gives each holder the icon bitmap it shows and recycles any earlier one
 * first. clearAll empties the list and recycles the bitmap of every holder ever created.
 */
package com.beltabex.mirrorart.widget.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.beltabex.lib.resource.WBRes;
import com.beltabex.lib.sysutillib.ScreenInfoUtil;
import com.beltabex.lib.view.image.BorderImageView;
import com.beltabex.mirrorart.R;

import java.util.ArrayList;
import java.util.List;

public class StickerSelectGridAdapter extends BaseAdapter {
	
	private Context mContext;

	private List<WBRes> list = new ArrayList<WBRes>();
	StickerSelectOperation sto;

	/**
	 * This is items per page; initData resets it to 10 before slicing.
	 */
	private int pageItemCount = 10;
	private List<SelectViewHolder> holderList = new ArrayList<SelectViewHolder>();
	
	int actualHeight;
	
	public void setContext(Context context){
		mContext = context;
		// 65 dp in pixels; at a density of 3 this is 195 px.
		actualHeight = ScreenInfoUtil.dip2px(context, 65);
	}

	public void initData(int page, int mode) {
		if(sto==null)
			sto = new StickerSelectOperation(mContext);
		
		// The page argument -1 is passed whatever page is shown, so every page slices the same
		// manager.
		StickerManager manager = sto.getManagerByPage(-1, mode);
		
		if(manager != null) {
			pageItemCount = 10;
			
			// Page 2 covers indices 20 to 29, cut short at the manager's count. The range is
			// appended, so calling initData twice repeats items.
			int startIndex = page * pageItemCount;
			int endIndex = pageItemCount + pageItemCount * page;
			
			for(int i=startIndex;i < endIndex  && i < manager.getCount(); i++){
				WBRes res = manager.getRes(i);
				list.add(res);
			}
		}
	}

	@Override
	public int getCount() {

		// clearAll sets list to null, after which the count is 0.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {

		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	
	public void clearAll(){
		if(list!=null){
			list.clear();
			list=null;
		}
		
		// holderList holds every holder getView created, so bitmaps of recycled rows are freed as
		// well.
		for(int i=0; i<holderList.size(); i++) {
			SelectViewHolder holder = holderList.get(i);
			
			holder.img_icon.setImageBitmap(null);
			if(holder.iconBitmap!=null&&!holder.iconBitmap.isRecycled()){
				holder.iconBitmap.recycle();
			}
			holder.iconBitmap=null;
		}
		holderList.clear();
		
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final SelectViewHolder holder;
		
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.view_template_icon_item, parent, false);
			holder = new SelectViewHolder();
			holder.img_icon = (BorderImageView) convertView.findViewById(R.id.img_icon);
			holder.frameLayout = convertView.findViewById(R.id.FrameLayout1);
			
			convertView.setTag(holder);
			holderList.add(holder);
		}else{
			holder = (SelectViewHolder) convertView.getTag();
			
			// A reused row drops and recycles its previous icon before new content is bound, so no
			// stale bitmap stays displayed.
			holder.img_icon.setImageBitmap(null);
			if(holder.iconBitmap!=null&&!holder.iconBitmap.isRecycled()){
				holder.iconBitmap.recycle();
			}
			holder.iconBitmap=null;
		}
		
		WBRes res = list.get(position);
		// Only StickerRes items set the row height and an icon; any other type leaves the row with
		// no image.
		if(res instanceof StickerRes){
			
			holder.frameLayout.getLayoutParams().height = actualHeight;
			
			StickerRes bgRes = (StickerRes)res;
			
			if(holder.iconBitmap!=null&&!holder.iconBitmap.isRecycled()){
				holder.iconBitmap.recycle();
			}
			holder.iconBitmap=null;
			Bitmap iconBt=bgRes.getIconBitmap();
			holder.iconBitmap=iconBt;
			
			holder.img_icon.setImageBitmap(iconBt);
		}
		holder.img_icon.invalidate();
		return convertView;
	}
	
	public final class SelectViewHolder {
		public View frameLayout;
		public BorderImageView img_icon;
		public Bitmap iconBitmap;
	}

}
