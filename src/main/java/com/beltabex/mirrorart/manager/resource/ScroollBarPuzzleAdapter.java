package com.beltabex.mirrorart.manager.resource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltabex.mirrorart.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of PuzzleRes items, each with its name and icon, and reuses row views through a
 * LayerHolder stored as the view's tag. Every holder created is also kept in a list, so dispose
 * can clear all rows and recycle their bitmaps at once.
 */
public class ScroollBarPuzzleAdapter extends BaseAdapter{

	private Context context;
	private List<LayerHolder> holders = new ArrayList<LayerHolder>();
	
	private List<PuzzleRes> layerList;
	
	public ScroollBarPuzzleAdapter(Context context) {
		this.context = context;
	}
	
	@Override
	public int getCount() {
		if(layerList != null){
			return layerList.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayerHolder holder;
		// New row path: the holder is tagged onto the layout and recorded in holders so that
		// dispose can reach it later.
		if(convertView == null){
			LayoutInflater inflater = (LayoutInflater)context.getSystemService
					(Context.LAYOUT_INFLATER_SERVICE);  
			RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.scroll_bar_layer_item, null);
			holder = new LayerHolder();
			holder.textView = (TextView) layout.findViewById(R.id.layer_item_text);
			holder.imageView = (ImageView) layout.
					findViewById(R.id.layer_item_image);
			holder.newView = (ImageView) layout.findViewById(R.id.layer_item_new);
			layout.setTag(holder);
			holders.add(holder);
			convertView = layout;
		}
		else{
			holder = (LayerHolder) convertView.getTag();
			// A reused row first recycles its old bitmap before a new icon is set. getIconBitmap
			// decodes a fresh bitmap for CACHE icons, so without this each reused row would keep
			// one extra bitmap.
			holder.dispose();
		}
		if(layerList !=null){
			PuzzleRes res = layerList.get(position);	
			// Concatenating with "" turns a null name into the text "null" instead of passing null
			// to setText.
			holder.textView.setText(""+res.getName());	
			// position must be below layerList.size(), which holds while getCount reads the same
			// list.
			holder.imageView.setImageBitmap(res.getIconBitmap());
		}
		return convertView;
	}
	/**
	 * Recycles the bitmap of every row created so far and forgets those holders. Call it only once
	 * these rows will no longer be drawn.
	 */
	public void dispose(){
		for(LayerHolder holder : holders){
			holder.dispose();
		}
		holders.clear();
	}
	public List<PuzzleRes> getLayerList() {
		return layerList;
	}
	
	public void setLayerList(List<PuzzleRes> layerList) {
		this.layerList = layerList;
	}
	
	static public class LayerHolder{
		public TextView textView;
		public ImageView imageView;
		public ImageView newView;
		
		public void dispose(){
			textView.setText("");
			recycleImageView(imageView);
		}

		/**
		 * Clears the image from the view before recycling, so the view does not keep a recycled
		 * bitmap. The cast assumes the drawable is a BitmapDrawable. The isRecycled check prevents
		 * recycling the same bitmap twice.
		 */
		private void recycleImageView(ImageView iamgeView) {
			if (iamgeView != null) {
				Drawable drawable = iamgeView.getDrawable();
				iamgeView.setImageBitmap(null);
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
		
	}
}
