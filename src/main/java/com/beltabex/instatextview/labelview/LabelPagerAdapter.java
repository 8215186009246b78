/*
 * Pager of three pages with six preset labels each, shown as preview bitmaps in a three-column
 * grid. views and previews are indexed by page and position: instantiateItem fills views, show
 * renders each preview once and caches it, and the loaded flag limits rendering to the time
 * between loadImage and releaseImage. A tap hands a fresh TextDrawer to the owner's editor.
 */
package com.beltabex.instatextview.labelview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.beltabex.instatextview.textview.InstaTextView;
import com.beltabex.lib.bitmap.BitmapUtil;
import com.beltabex.lib.sysutillib.ScreenInfoUtil;
import com.beltabex.lib.text.TextDrawer;

import java.util.List;

/** Three pages of ready-made labels: new year, love and label. A tap opens the label in the editor. */
public class LabelPagerAdapter extends PagerAdapter {
	private static final String[][] TEXTS = {
			{ "Happy New Year", "Cheers!", "Best Wishes", "2025", "Joy", "Party Time" },
			{ "Love", "I \u2665 You", "Forever", "XOXO", "Sweet", "Be Mine" },
			{ "Hello", "WOW!", "Sale", "Me", "Cool", "Smile" } };
	private static final int[] PALETTE = { 0xFFE53935, 0xFFFFC107, Color.WHITE, 0xFFEC407A, 0xFF1E88E5,
			0xFF43A047 };

	private ListLabelView owner;
	private boolean loaded;
	private ImageView[][] views = new ImageView[3][6];
	private Bitmap[][] previews = new Bitmap[3][6];

	public LabelPagerAdapter(ListLabelView owner) {
		this.owner = owner;
	}

	private TextDrawer preset(int page, int i) {
		TextDrawer td = new TextDrawer(owner.getContext(), TEXTS[page][i]);
		// Colour shifts by page, so page 1, item 5 takes index 0, the first colour.
		int color = PALETTE[(i + page) % PALETTE.length];
		// Page 2 draws the colour as a label background behind white text; other pages colour the
		// text itself.
		if (page == 2) {
			td.setLabelColor(color);
			td.setTextColor(Color.WHITE);
		} else {
			td.setTextColor(color);
		}
		List<Typeface> fonts = InstaTextView.getTfList();
		if (fonts != null && !fonts.isEmpty())
			td.setTypeface(fonts.get((i + page) % fonts.size()));
		return td;
	}

	/**
	 * Cells are a third of the screen wide and half as tall, e.g. 360 x 180 on a 1080 px screen.
	 */
	private int cellWidth() {
		return ScreenInfoUtil.screenWidth(owner.getContext()) / 3;
	}

	private void show(int page, int i) {
		if (!loaded || views[page][i] == null)
			return;
		if (previews[page][i] == null) {
			int w = cellWidth(), h = w / 2;
			TextDrawer td = preset(page, i);
			Rect r = td.getContentRect();
			Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bmp);
			// Fits the content in 90% of the cell but never enlarges it: 500 x 100 in a 360 x 180
			// cell gives min(1, 0.648, 1.62) = 0.648.
			float s = Math.min(1, Math.min(w * 0.9f / r.width(), h * 0.9f / r.height()));
			canvas.translate(w / 2f, h / 2f);
			canvas.scale(s, s);
			// After the origin moves to the cell's centre, this offset puts the content
			// rectangle's centre on it.
			td.drawInCanvas(canvas, -r.left - r.width() / 2, -r.top - r.height() / 2);
			previews[page][i] = bmp;
		}
		views[page][i].setImageBitmap(previews[page][i]);
	}

	public void loadImage() {
		loaded = true;
		for (int p = 0; p < 3; p++)
			for (int i = 0; i < 6; i++)
				show(p, i);
	}

	public void releaseImage() {
		loaded = false;
		for (int p = 0; p < 3; p++)
			for (int i = 0; i < 6; i++) {
				if (views[p][i] != null)
					views[p][i].setImageBitmap(null);
				BitmapUtil.ourBitmapRecycle(previews[p][i], false);
				previews[p][i] = null;
			}
	}

	@Override
	public int getCount() {
		return TEXTS.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int page) {
		GridLayout grid = new GridLayout(owner.getContext());
		grid.setColumnCount(3);
		for (int i = 0; i < 6; i++) {
			final int index = i;
			ImageView v = new ImageView(owner.getContext());
			v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// A new drawer per tap, so the editor's changes touch no other label.
					owner.editText(preset(page, index));
				}
			});
			grid.addView(v, new ViewGroup.LayoutParams(cellWidth(), cellWidth() / 2));
			views[page][i] = v;
			show(page, i);
		}
		container.addView(grid);
		return grid;
	}

	@Override
	public void destroyItem(ViewGroup container, int page, Object object) {
		container.removeView((View) object);
		// Drops the page's view references so show skips it; its cached previews stay until
		// releaseImage.
		views[page] = new ImageView[6];
	}
}
