/*
 * Builds item views for an array of WBRes: an icon view, a single-line label and a thin mark bar
 * beneath. Every holder created is kept, so setSelectPosition can update the selection look on all
 * live views at once. The selection shows either as a border on the icon or, with bottomSelState,
 * as the visible mark bar. Icon bitmaps loaded here are owned by the adapter and recycled when a
 * view is reused or on dispose. Layout and colour setters affect only views created after they are
 * called.
 */
package com.beltabex.lib.resource.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltabex.lib.bitmap.BitmapUtil;
import com.beltabex.lib.resource.WBColorRes;
import com.beltabex.lib.resource.WBRes;
import com.beltabex.lib.sysutillib.ScreenInfoUtil;
import com.beltabex.lib.view.image.BorderImageView;

import java.util.ArrayList;
import java.util.List;

/** Item views of the resource strips: an icon (or colour swatch), an optional label and the selection mark. */
public class WBScrollBarArrayAdapter extends ArrayAdapter<WBRes> {

	/**
	 * -1 leaves every item unselected.
	 */
	private int selectPosition = -1;
	private int itemHeightDp = 60, iconWidthDp = 50, iconHeightDp = 50;
	private int textColor = Color.WHITE;
	private int textBackColor = Color.TRANSPARENT;
	/**
	 * A value of 0 or less lets the label take its text's width.
	 */
	private int textWidthDp = -1;
	private boolean bottomSelState = false;
	private boolean filletState = false;
	private boolean withHalfShow = false;
	private final List<Holder> holders = new ArrayList<Holder>();

	public WBScrollBarArrayAdapter(Context context, WBRes[] reses) {
		super(context, 0, reses);
	}

	private int dp(int v) {
		return ScreenInfoUtil.dip2px(getContext(), v);
	}

	public void setSelectPosition(int pos) {
		selectPosition = pos;
		// Restyles every view already built without going through notifyDataSetChanged.
		for (Holder h : holders) showSelected(h);
	}

	public void setImageBorderViewLayout(int itemHeightDp, int iconWidthDp, int iconHeightDp) {
		this.itemHeightDp = itemHeightDp;
		this.iconWidthDp = iconWidthDp;
		this.iconHeightDp = iconHeightDp;
	}

	public void setTextViewColor(int color) {
		textColor = color;
	}

	public void setTextViewBackColor(int color) {
		textBackColor = color;
	}

	public void setTextViewWidthDp(int widthDp) {
		textWidthDp = widthDp;
	}

	public void setBottomSelState(boolean state) {
		bottomSelState = state;
	}

	public void setFilletState(boolean state) {
		filletState = state;
	}

	public void setIsWithHalfShow(boolean half) {
		withHalfShow = half;
	}

	public void dispose() {
		// Holders are cleared as well, so a later setSelectPosition no longer reaches views built
		// before.
		for (Holder h : holders) h.release();
		holders.clear();
	}

	private void showSelected(Holder h) {
		boolean sel = h.position == selectPosition;
		// Border and mark bar are exclusive: bottomSelState picks which one marks the selection.
		h.icon.setShowBorder(sel && !bottomSelState);
		h.mark.setVisibility(sel && bottomSelState ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder h;
		if (convertView != null && convertView.getTag() instanceof Holder) {
			h = (Holder) convertView.getTag();
			// The reused view's old bitmap is cleared and recycled before the new position's icon
			// is loaded.
			h.release();
		} else {
			h = new Holder();
			LinearLayout item = new LinearLayout(getContext());
			item.setOrientation(LinearLayout.VERTICAL);
			item.setGravity(Gravity.CENTER);
			h.icon = new BorderImageView(getContext());
			h.icon.setScaleType(BorderImageView.ScaleType.CENTER_CROP);
			h.icon.setFilletState(filletState);
			item.addView(h.icon, new LinearLayout.LayoutParams(dp(iconWidthDp), dp(iconHeightDp)));
			h.text = new TextView(getContext());
			h.text.setGravity(Gravity.CENTER);
			h.text.setSingleLine(true);
			h.text.setTextSize(11);
			h.text.setTextColor(textColor);
			h.text.setBackgroundColor(textBackColor);
			item.addView(h.text, new LinearLayout.LayoutParams(textWidthDp > 0 ? dp(textWidthDp) : LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			h.mark = new View(getContext());
			h.mark.setBackgroundColor(Color.rgb(255, 96, 96));
			item.addView(h.mark, new LinearLayout.LayoutParams(dp(iconWidthDp), dp(3)));
			// Item width is the wider of icon and label plus 6dp of spacing.
			int w = Math.max(dp(iconWidthDp), textWidthDp > 0 ? dp(textWidthDp) : 0) + dp(6);
			// Half-show resizes items so the parent shows n whole items plus a half. Example:
			// parent 720px and item 200px give n = 3 and width 720 / 3.5 = 205. The parent's width
			// is 0 before it is laid out, and the plain width is kept then.
			if (withHalfShow && parent != null && parent.getWidth() > w) {
				int n = parent.getWidth() / w;
				w = (int) (parent.getWidth() / (n + 0.5f));
			}
			item.setLayoutParams(new ViewGroup.LayoutParams(w, dp(itemHeightDp)));
			item.setTag(h);
			// Each new holder is kept for selection updates and for dispose.
			holders.add(h);
			convertView = item;
		}
		// Stored because a holder moves between positions when its view is reused.
		h.position = position;
		WBRes res = getItem(position);
		if (res instanceof WBColorRes) {
			// Colour items load no bitmap, so h.bitmap stays null after the release above.
			h.icon.setImageColor(((WBColorRes) res).getColorValue());
		} else {
			h.bitmap = res.getIconBitmap();
			h.icon.setImageBitmap(h.bitmap);
		}
		// The label is shown only when text is present and its show flag is on; otherwise it takes
		// no space.
		boolean showText = res.getShowText() != null && res.getIsShowText();
		h.text.setText(showText ? res.getShowText() : "");
		h.text.setVisibility(showText ? View.VISIBLE : View.GONE);
		showSelected(h);
		return convertView;
	}

	private static class Holder {
		int position;
		BorderImageView icon;
		TextView text;
		View mark;
		Bitmap bitmap;

		/**
		 * The view drops the bitmap before it is recycled, so it never draws a recycled bitmap.
		 */
		void release() {
			icon.setImageBitmap(null);
			BitmapUtil.ourBitmapRecycle(bitmap, false);
			bitmap = null;
		}
	}
}
