/*
 * Robolectric tests that open TemplateCollageActivity with photo files in its "uris" extra and
 * check the picture it hands to ShareActivity through the application's swap bitmap. open writes
 * the photos and waits for the crop. idle interleaves looper runs with real sleeps so results from
 * worker threads arrive. share captures the output after each change, and px with near samples it
 * at fractional positions. Every test calls open first and calls share after each edit it wants to
 * see, because a share bitmap never reflects later edits.
 */
package com.beltabex.mirrorart;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridLayout;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.beltabex.lib.onlinestore.activity.OnlineBgStoreActivity;
import com.beltabex.lib.onlinestore.activity.OnlineStickerStoreActivity;
import com.beltabex.lib.resource.WBColorRes;
import com.beltabex.lib.resource.widget.WBHorizontalListView;
import com.beltabex.lib.widget.colorpicker.ColorPickerView;
import com.beltabex.mirrorart.Application.MirrorArtApplication;
import com.beltabex.mirrorart.activity.ShareActivity;
import com.beltabex.mirrorart.activity.TemplateCollageActivity;
import com.beltabex.mirrorart.view.collage.TemplateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Template collage jobs, driven as the multi-photo selector opens the screen. */
@RunWith(RobolectricTestRunner.class)
public class TemplateCollageJobsTest {
	/** Photo 0 is TestPhotos' pattern (left red, right blue, green square top left); the others are solid. */
	static final int[] COLORS = { 0, Color.YELLOW, Color.MAGENTA, Color.CYAN, Color.BLACK, Color.GRAY, 0xFF804000, 0xFF008080, 0xFF800080 };

	/**
	 * Writes a w×h JPEG of one colour at the path TestPhotos.file gives for the name, overwriting
	 * what is there.
	 */
	static Uri solid(String name, int w, int h, int color) throws Exception {
		File f = new File(TestPhotos.file(name, 8, 8).getPath());
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		b.eraseColor(color);
		try (FileOutputStream out = new FileOutputStream(f)) {
			// JPEG at quality 95 returns colours only approximately, which is why comparisons go
			// through near and not exact equality.
			b.compress(Bitmap.CompressFormat.JPEG, 95, out);
		}
		return Uri.fromFile(f);
	}

	/** Opens the screen with n photos in the `uris` extra and waits until the crop has laid them. */
	static <T extends Activity> T open(Class<T> cls, int n, int w, int h) throws Exception {
		// Photo 0 is the pattern and photo i uses COLORS[i], so COLORS[0] is never read and n
		// above 9 throws an index error.
		ArrayList<String> uris = new ArrayList<>();
		uris.add(TestPhotos.file("c0", w, h).toString());
		for (int i = 1; i < n; i++) uris.add(solid("c" + i, w, h, COLORS[i]).toString());
		Intent in = new Intent(RuntimeEnvironment.getApplication(), cls).putStringArrayListExtra("uris", uris);
		T a = Robolectric.buildActivity(cls, in).setup().get();
		// Polls up to 100 times at 50 ms each until barlayout gets a child; if that never happens
		// it goes on without failing.
		for (int i = 0; i < 100 && ((ViewGroup) a.findViewById(R.id.barlayout)).getChildCount() == 0; i++) idle(50);
		idle(20);
		return a;
	}

	/**
	 * Runs pending main-looper tasks, sleeps real time so worker threads can post, then runs what
	 * they posted.
	 */
	static void idle(long ms) throws Exception {
		shadowOf(Looper.getMainLooper()).idle();
		Thread.sleep(ms);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static <V extends View> List<V> all(View v, Class<V> cls, List<V> found) {
		// Only visible views are kept, in depth-first pre-order, so find returns the first visible
		// match in that order.
		if (cls.isInstance(v) && v.getVisibility() == View.VISIBLE) found.add(cls.cast(v));
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), cls, found);
		return found;
	}

	static <V extends View> V find(View root, Class<V> cls) {
		List<V> l = all(root, cls, new ArrayList<V>());
		return l.isEmpty() ? null : l.get(0);
	}

	static void click(Activity a, int id) throws Exception {
		a.findViewById(id).performClick();
		idle(20);
	}

	static void itemClick(AdapterView<?> list, int pos) throws Exception {
		// Passes no item view and uses the position as the id.
		list.performItemClick(null, pos, pos);
		idle(20);
	}

	/** The item grid of the open sticker or background bar, once its page has loaded. */
	static GridView grid(Activity a) throws Exception {
		// Retries up to 40 times at 50 ms each, because the grid counts only once its adapter has
		// at least one item.
		for (int i = 0; i < 40; i++) {
			GridView g = find(a.getWindow().getDecorView(), GridView.class);
			if (g != null && g.getAdapter() != null && g.getAdapter().getCount() > 0) return g;
			idle(50);
		}
		throw new AssertionError("no grid");
	}

	/** Share: checks that ShareActivity opens and returns (a copy of) the picture handed to it. */
	static Bitmap share(Activity a) throws Exception {
		click(a, R.id.vshare);
		// getNextStartedActivity consumes the intent, so each share checks the start caused by its
		// own click.
		assertEquals(ShareActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		// The copy keeps each returned picture independent of anything the app later does with its
		// swap bitmap.
		return ((MirrorArtApplication) a.getApplication()).getSwapBitmap().copy(Bitmap.Config.ARGB_8888, false);
	}

	static int px(Bitmap b, float fx, float fy) {
		// Fractions scale by size minus one so that 0 and 1 hit the edge pixels; on a 500-wide
		// bitmap, 0.5 gives x 249.
		return b.getPixel((int) (fx * (b.getWidth() - 1)), (int) (fy * (b.getHeight() - 1)));
	}

	static boolean near(int c, int e) {
		return TestPhotos.near(c, e, 40);
	}

	static void touch(View v, float x, float y, boolean longPress) throws Exception {
		// Down and up share the down time t; for a long press, one second of looper time passes
		// between them so delayed long-press work can run.
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		if (longPress) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
		idle(20);
	}

	static void back(Activity a) {
		// Sends only the key-down event.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	static List<SeekBar> sliders(Activity a) throws Exception {
		// Opens the edit bar first; the seek bars come back in layout order, which the tests index
		// by.
		click(a, R.id.bottom_edit);
		return all(a.findViewById(R.id.barlayout), SeekBar.class, new ArrayList<SeekBar>());
	}

	/** Cell centres of the three-photo templates, in output fractions. */
	static final float[][][] CELLS3 = { { { .5f, .25f }, { .25f, .75f }, { .75f, .75f } }, { { .25f, .5f }, { .75f, .25f }, { .75f, .75f } },
			{ { .17f, .5f }, { .5f, .5f }, { .83f, .5f } }, { { .5f, .17f }, { .5f, .5f }, { .5f, .83f } },
			{ { .25f, .25f }, { .75f, .25f }, { .5f, .75f } }, { { .25f, .25f }, { .25f, .75f }, { .75f, .5f } } };

	/**
	 * Samples every second pixel in both directions and counts the points outside near's
	 * tolerance; y must be at least as large as x.
	 */
	static int differ(Bitmap x, Bitmap y) {
		int n = 0;
		for (int j = 0; j < x.getHeight(); j += 2)
			for (int i = 0; i < x.getWidth(); i += 2)
				if (!near(x.getPixel(i, j), y.getPixel(i, j))) n++;
		return n;
	}

	@Test
	public void laysPhotosInEachTemplateAndResizesToEachRatio() throws Exception {
		TemplateCollageActivity a = open(TemplateCollageActivity.class, 3, 500, 400);
		Bitmap out = share(a);
		// In the first template the pattern photo fills the top cell, so red and blue sit left and
		// right at y .4, and yellow and magenta fill the bottom cells.
		assertTrue(near(px(out, .1f, .4f), Color.RED));
		assertTrue(near(px(out, .9f, .4f), Color.BLUE));
		assertTrue(near(px(out, .25f, .75f), Color.YELLOW));
		assertTrue(near(px(out, .75f, .75f), Color.MAGENTA));
		click(a, R.id.bottom_template);
		AdapterView<?> list = find(a.findViewById(R.id.barlayout), AdapterView.class);
		assertEquals(CELLS3.length, list.getAdapter().getCount());
		// Goes backwards so the loop ends on template 0, which the later check at (.25, .75)
		// relies on; only cells 1 and 2 are checked, because cell 0 holds the pattern.
		for (int t = CELLS3.length - 1; t >= 0; t--) {
			itemClick(list, t);
			out = share(a);
			assertTrue("template " + t, near(px(out, CELLS3[t][1][0], CELLS3[t][1][1]), Color.YELLOW));
			assertTrue("template " + t, near(px(out, CELLS3[t][2][0], CELLS3[t][2][1]), Color.MAGENTA));
		}
		click(a, R.id.bottom_scale);
		ViewGroup ratios = a.findViewById(R.id.ImageLayout);
		// Expected height/width per scale button in child order; the last is 9:16, so 9/16.
		float[] hw = { 1, 1.5f, 2f / 3, 4f / 3, .75f, 5f / 3, .6f, 1.4f, 5f / 7, 16f / 9, 9f / 16 };
		assertEquals(hw.length, ratios.getChildCount());
		TemplateView tl = a.findViewById(R.id.size);
		for (int i = 0; i < hw.length; i++) {
			ratios.getChildAt(i).performClick();
			idle(20);
			assertEquals(hw[i], tl.getLayoutParams().height / (float) tl.getLayoutParams().width, .02f);
		}
		out = share(a);
		assertEquals(9f / 16, out.getHeight() / (float) out.getWidth(), .01f);
		assertTrue(near(px(out, .25f, .75f), Color.YELLOW));
	}

	@Test
	public void cropSizeAndTemplatePerPhotoCount() throws Exception {
		// Robolectric's memory class is low: SysConfig.getCollageCropSize gives 612 for one photo, 240 for nine
		TemplateCollageActivity one = open(TemplateCollageActivity.class, 1, 1000, 800);
		TemplateView tl = one.findViewById(R.id.size);
		// A 1000×800 photo scaled to width 612 keeps its ratio: 800 × 612 / 1000 = 489.6, which
		// rounds to 490.
		assertEquals(612, tl.bmps.get(0).getWidth());
		assertEquals(490, tl.bmps.get(0).getHeight());
		Bitmap out = share(one);
		assertTrue(near(px(out, .05f, .5f), Color.RED));
		assertTrue(near(px(out, .95f, .5f), Color.BLUE));
		TemplateCollageActivity nine = open(TemplateCollageActivity.class, 9, 500, 400);
		tl = nine.findViewById(R.id.size);
		for (Bitmap b : tl.bmps) assertEquals(240, b.getWidth());
		out = share(nine);
		// Nine photos fill a 3×3 grid row by row; photo 5 is in column 5 % 3 = 2 and row 5 / 3 =
		// 1, centred at about (.83, .5).
		for (int i = 1; i < 9; i++)
			assertTrue("photo " + i, near(px(out, (i % 3 + .5f) / 3, (i / 3 + .5f) / 3), COLORS[i]));
	}

	@Test
	public void adjustSlidersAndRotationSnap() throws Exception {
		TemplateCollageActivity a = open(TemplateCollageActivity.class, 3, 500, 400);
		List<SeekBar> bars = sliders(a);
		assertEquals(4, bars.size());
		assertEquals(5, bars.get(0).getProgress()); // outer width 10 = progress 5 * 2
		assertEquals(15, bars.get(3).getProgress()); // no rotation
		bars.get(0).setProgress(40); // outer border
		bars.get(1).setProgress(40); // spacing
		Bitmap out = share(a);
		// With border and spacing at 40, the left strip and the gap between the two bottom cells
		// come out white, while red still starts by x .04.
		assertEquals(Color.WHITE, px(out, .01f, .4f));
		assertEquals(Color.WHITE, px(out, .5f, .75f));
		assertTrue(near(px(out, .04f, .4f), Color.RED));
		bars.get(2).setProgress(30); // corner radius
		out = share(a);
		// A corner radius rounds the top-left cell, so the corner pixel shows the white
		// background.
		assertEquals(Color.WHITE, px(out, .035f, .035f));
		TemplateView tl = a.findViewById(R.id.size);
		// Pairs of slider progress and expected degrees: the degree is progress minus 15, except
		// that 13 and 17 snap to 0.
		int[][] snap = { { 13, 0 }, { 17, 0 }, { 12, -3 }, { 18, 3 }, { 30, 15 } };
		for (int[] s : snap) {
			bars.get(3).setProgress(s[0]);
			assertEquals("progress " + s[0], s[1], tl.getRotaitonDegree());
		}
		out = share(a);
		assertEquals(Color.WHITE, px(out, .06f, .05f)); // the tilted top photo leaves its corner
	}

	@Test
	public void perPhotoRotateMirrorFilterAndSwap() throws Exception {
		TemplateCollageActivity a = open(TemplateCollageActivity.class, 3, 500, 400);
		ViewGroup cells = ((TemplateView) a.findViewById(R.id.size)).findViewById(R.id.imgvwlayout);
		View c0 = cells.getChildAt(0);
		// A tap on the cell centre opens a popup window; the same window stays in use for the
		// later mirror and rotate clicks.
		touch(c0, c0.getWidth() / 2f, c0.getHeight() / 2f, false);
		PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(pop.isShowing());
		pop.getContentView().findViewById(R.id.imageView3).performClick(); // mirror
		idle(20);
		Bitmap out = share(a);
		// Mirroring swaps the pattern's halves, so blue is now left and red right.
		assertTrue(near(px(out, .1f, .4f), Color.BLUE));
		assertTrue(near(px(out, .9f, .4f), Color.RED));
		pop.getContentView().findViewById(R.id.image_ad).performClick(); // rotate 90: the left half goes up
		idle(20);
		out = share(a);
		// After the mirror and a 90° turn, blue lies above red in the top cell; the yellow cell is
		// untouched.
		assertTrue(near(px(out, .5f, .1f), Color.BLUE));
		assertTrue(near(px(out, .5f, .4f), Color.RED));
		assertTrue(near(px(out, .25f, .75f), Color.YELLOW));
		View c1 = cells.getChildAt(1);
		touch(c1, c1.getWidth() / 2f, c1.getHeight() / 2f, false);
		// imageView2 in the second cell's popup, followed by item 7 of the bar list.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.imageView2).performClick();
		idle(20);
		itemClick(find(a.findViewById(R.id.barlayout), AdapterView.class), 7); // B&W
		// Yellow has no blue, so a blue channel of 100 or more at that point shows the filtered
		// result has arrived; it polls up to 40 times.
		for (int i = 0; i < 40 && Color.blue(px(share(a), .25f, .75f)) < 100; i++) idle(50);
		out = share(a);
		int c = px(out, .25f, .75f);
		// Grey means red and blue differ by less than 30.
		assertTrue(Integer.toHexString(c), Math.abs(Color.red(c) - Color.blue(c)) < 30);
		assertTrue(near(px(out, .5f, .1f), Color.BLUE));
		assertTrue(near(px(out, .75f, .75f), Color.MAGENTA));
		View c2 = cells.getChildAt(2);
		// A long press on cell 0 shows txtmessage, and a tap on cell 2 then swaps the two: magenta
		// moves up, and the turned pattern, blue above red, fills the right cell.
		touch(c0, c0.getWidth() / 2f, c0.getHeight() / 2f, true);
		assertEquals(View.VISIBLE, a.findViewById(R.id.txtmessage).getVisibility());
		touch(c2, c2.getWidth() / 2f, c2.getHeight() / 2f, false);
		out = share(a);
		assertTrue(near(px(out, .5f, .25f), Color.MAGENTA));
		assertTrue(near(px(out, .75f, .6f), Color.BLUE));
		assertTrue(near(px(out, .75f, .95f), Color.RED));
	}

	@Test
	public void aFilterKeepsAMirroredThenTurnedPhotoTurned() throws Exception {
		TemplateCollageActivity a = open(TemplateCollageActivity.class, 3, 500, 400);
		View c0 = ((ViewGroup) ((TemplateView) a.findViewById(R.id.size)).findViewById(R.id.imgvwlayout)).getChildAt(0);
		touch(c0, c0.getWidth() / 2f, c0.getHeight() / 2f, false);
		View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		menu.findViewById(R.id.imageView3).performClick(); // mirror
		idle(20);
		menu.findViewById(R.id.image_ad).performClick(); // rotate 90: blue on top, red below
		idle(20);
		menu.findViewById(R.id.imageView2).performClick();
		idle(20);
		itemClick(find(a.findViewById(R.id.barlayout), AdapterView.class), 7); // B&W: blue turns darker grey than red
		// While red at the top point stays below 10 it is still pure blue, so this waits up to 40
		// rounds for the grey.
		for (int i = 0; i < 40 && Color.red(px(share(a), .5f, .1f)) < 10; i++) idle(50);
		Bitmap out = share(a);
		int top = px(out, .5f, .1f), below = px(out, .5f, .4f);
		assertTrue(Integer.toHexString(top), Math.abs(Color.red(top) - Color.blue(top)) < 30);
		// A red channel at least 20 lower on top than below shows the darker blue-derived grey is
		// still on top, so the turn survived the filter.
		assertTrue("still blue on top", Color.red(top) < Color.red(below) - 20);
	}

	/** Touches the picker of the open colour dialog at (fx, fy) of its size and returns the colour. */
	static int pick(AlertDialog d, float fx, float fy) throws Exception {
		ColorPickerView pv = find(d.getWindow().getDecorView(), ColorPickerView.class);
		touch(pv, pv.getWidth() * fx, pv.getHeight() * fy, false);
		return pv.getColor();
	}

	@Test
	public void backgroundsAndShadow() throws Exception {
		TemplateCollageActivity a = open(TemplateCollageActivity.class, 3, 500, 400);
		// An outer border of 40 leaves a strip at x .005 where each background can be sampled.
		sliders(a).get(0).setProgress(40);
		click(a, R.id.bottom_common);
		click(a, R.id.item_color);
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		int color = pick(d, .6f, .05f);
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(20);
		Bitmap out = share(a);
		assertTrue(near(px(out, .005f, .5f), color));
		// The first blur shows the red and blue sides at the edges and a mix between them along
		// the top.
		click(a, R.id.item_blur); // blurred photo 1
		out = share(a);
		assertTrue(near(px(out, .005f, .5f), Color.RED));
		assertTrue(near(px(out, .995f, .5f), Color.BLUE));
		int mid = px(out, .5f, .005f);
		assertFalse(near(mid, Color.RED) || near(mid, Color.BLUE));
		click(a, R.id.item_blur); // again: a photo from the gallery
		// A second blur click starts ACTION_PICK for a result, answered with a yellow 300×300
		// file.
		ShadowActivity.IntentForResult pickIt = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pickIt.intent.getAction());
		shadowOf(a).receiveResult(pickIt.intent, Activity.RESULT_OK, new Intent().setData(solid("bg", 300, 300, Color.YELLOW)));
		idle(20);
		assertTrue(near(px(share(a), .005f, .5f), Color.YELLOW));
		click(a, R.id.item_gradient);
		d = (AlertDialog) ShadowDialog.getLatestDialog();
		int top = pick(d, .6f, .05f);
		// The second BorderImageView is clicked before the second pick, whose colour must then
		// appear at the bottom edge.
		all(d.getWindow().getDecorView(), com.beltabex.lib.view.image.BorderImageView.class, new ArrayList<com.beltabex.lib.view.image.BorderImageView>()).get(1).performClick();
		int bottom = pick(d, .05f, .6f);
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(20);
		out = share(a);
		assertTrue(near(px(out, .5f, .002f), top));
		assertTrue(near(px(out, .5f, .998f), bottom));
		click(a, R.id.item_reset);
		Bitmap plain = share(a);
		assertEquals(Color.WHITE, px(plain, .005f, .5f));
		click(a, R.id.item_shadow);
		// The shadow switch changes the output, and switching it again restores an identical
		// picture.
		assertFalse(plain.sameAs(share(a)));
		click(a, R.id.item_shadow);
		assertTrue(plain.sameAs(share(a)));
		click(a, R.id.bottom_bg);
		AdapterView<?> groups = find(a.getWindow().getDecorView(), WBHorizontalListView.class);
		GridView items = grid(a);
		// Read before the click so its colour can be compared with the border.
		Object res = items.getAdapter().getItem(1);
		itemClick(items, 1);
		assertTrue(near(px(share(a), .005f, .5f), ((WBColorRes) res).getColorValue()));
		// An item from group 1 must make the left and right border differ; one from group 2 must
		// differ from both white and the previous left colour.
		itemClick(groups, 1);
		itemClick(grid(a), 1);
		out = share(a);
		assertFalse(near(px(out, .005f, .5f), px(out, .995f, .5f)));
		itemClick(groups, 2);
		itemClick(grid(a), 1);
		int pattern = px(share(a), .005f, .5f);
		assertFalse(near(pattern, Color.WHITE) || near(pattern, px(out, .005f, .5f)));
		a.findViewById(R.id.vMore).performClick();
		ShadowActivity.IntentForResult store = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(OnlineBgStoreActivity.class.getName(), store.intent.getComponent().getClassName());
		// The store is started for a result with exactly this request code.
		assertEquals(257, store.requestCode);
	}

	@Test
	public void frameStickersLabelShareAndBack() throws Exception {
		TemplateCollageActivity a = open(TemplateCollageActivity.class, 3, 500, 400);
		click(a, R.id.bottom_frame);
		// Frame item 3 must colour the left edge.
		itemClick(find(a.findViewById(R.id.barlayout), AdapterView.class), 3);
		assertNotEquals(Color.WHITE, px(share(a), .002f, .5f));
		click(a, R.id.bottom_sticker);
		GridView stickers = grid(a);
		// Eight stickers are taken without a toast; a ninth raises the limit toast and leaves the
		// picture unchanged.
		for (int i = 0; i < 8; i++) itemClick(stickers, i);
		assertNull(ShadowToast.getTextOfLatestToast());
		Bitmap eight = share(a);
		assertFalse(near(px(eight, .25f, .25f), Color.RED)); // the stickers sit over photo 1
		itemClick(stickers, 8);
		assertEquals(a.getString(R.string.max_sticker_toast), ShadowToast.getTextOfLatestToast());
		assertTrue(eight.sameAs(share(a)));
		a.findViewById(R.id.vMore).performClick();
		ShadowActivity.IntentForResult store = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(OnlineStickerStoreActivity.class.getName(), store.intent.getComponent().getClassName());
		assertEquals(256, store.requestCode);

		// A fresh screen, so the label check is not affected by stickers or frames.
		a = open(TemplateCollageActivity.class, 3, 500, 400);
		Bitmap before = share(a);
		click(a, R.id.bottom_label);
		// The first cell of the GridLayout inside the label ViewPager.
		find(find(a.findViewById(R.id.instaTextView), ViewPager.class), GridLayout.class).getChildAt(0).performClick();
		idle(20);
		click(a, R.id.btn_edit_done);
		// More than 1000 sampled points must change once the label is placed.
		assertTrue(differ(before, share(a)) > 1000);
		click(a, R.id.bottom_scale);
		// The first back closes the open bar by emptying barlayout without finishing; the second
		// back finishes the activity.
		back(a);
		assertFalse(a.isFinishing());
		assertEquals(0, ((ViewGroup) a.findViewById(R.id.barlayout)).getChildCount());
		back(a);
		assertTrue(a.isFinishing());
	}
}
