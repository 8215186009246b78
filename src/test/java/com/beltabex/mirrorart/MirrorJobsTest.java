/*
 * Runs TemplateMirrorActivity and its crop screen under Robolectric on photos built by TestPhotos.
 * Each job is checked by drawing the MirrorView into a bitmap and testing it for left-right or
 * top-bottom symmetry, transparent pixels and counts of the photo's colours. open builds the
 * activity into the shared ctl, act and mv fields, so it must run before click, tool, touch, crop
 * or share. crop walks the crop screen to OK and hands its result back to the editor. share taps
 * the share button and returns the application's swap bitmap, the picture that goes to the share
 * screen.
 */
package com.beltabex.mirrorart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.beltabex.lib.io.BitmapIoCache;
import com.beltabex.lib.onlinestore.activity.OnlineStickerStoreActivity;
import com.beltabex.mirrorart.Application.MirrorArtApplication;
import com.beltabex.mirrorart.activity.CropActivity;
import com.beltabex.mirrorart.activity.ShareActivity;
import com.beltabex.mirrorart.activity.SysConfig;
import com.beltabex.mirrorart.activity.TemplateMirrorActivity;
import com.beltabex.mirrorart.view.MirrorView;
import com.beltabex.mirrorart.view.MirrorView.LayoutType;
import com.beltabex.mirrorart.widget.label.ISInstaTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/** Jobs of the mirror editor (TemplateMirrorActivity) and its crop screen, on photos made by code. */
@RunWith(RobolectricTestRunner.class)
public class MirrorJobsTest {
	private ActivityController<TemplateMirrorActivity> ctl;
	private TemplateMirrorActivity act;
	private MirrorView mv;

	private static void idle(int steps) throws InterruptedException {
		for (int i = 0; i < steps; i++) {
			// Each step moves the looper clock by 100 ms and then sleeps 20 ms of real time, so
			// work on other threads can post back before the next step.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
		}
	}

	private void open(Intent it) throws InterruptedException {
		ctl = Robolectric.buildActivity(TemplateMirrorActivity.class, it).setup();
		act = ctl.get();
		// The MirrorView is the view with id size, and the drawing and touch helpers act on it.
		mv = act.findViewById(R.id.size);
		// Ten idle steps give about a second of looper time for the photo to load and lay out.
		idle(10);
	}

	private void openPhoto() throws InterruptedException {
		// The generated 400x300 test photo is passed through the PicturePath extra.
		open(new Intent().putExtra("PicturePath", TestPhotos.file("mirror", 400, 300)));
	}

	private void click(int id) throws InterruptedException {
		act.findViewById(id).performClick();
		// Three idle steps let the panel a button opens lay out before the caller reads it.
		idle(3);
	}

	/** Taps item i of the tool list the bottom bar opened (styles, ratios, edit tools). */
	private void tool(int i) throws InterruptedException {
		((ViewGroup) act.findViewById(R.id.ImageLayout)).getChildAt(i).performClick();
		idle(3);
	}

	private static Bitmap draw(View v) {
		// The bitmap uses the view's laid-out size, so the view must already be laid out; a view
		// with width or height 0 makes createBitmap throw.
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		return b;
	}

	/** True when (x, y) matches (w-1-x, y), or (x, h-1-y) when vertical, give or take a pixel, nearly everywhere. */
	private static boolean mirrored(Bitmap b, boolean vertical) {
		// Samples every fourth pixel inside a 2-pixel border. Each sample passes if it is within
		// tolerance 40 of its mirror pixel or of either neighbour (d of -1 to 1), which allows an
		// off-by-one centre line.
		int w = b.getWidth(), h = b.getHeight(), bad = 0, n = 0;
		for (int y = 2; y < h - 2; y += 4)
			for (int x = 2; x < w - 2; x += 4, n++) {
				boolean ok = false;
				for (int d = -1; d <= 1; d++)
					ok |= TestPhotos.near(b.getPixel(x, y), vertical ? b.getPixel(x, h - 1 - y + d) : b.getPixel(w - 1 - x + d, y), 40);
				if (!ok)
					bad++;
			}
		// At most 1% of samples may fail. A 400x300 bitmap, for example, gives 99 x 74 = 7326
		// samples, so 73 misses still pass.
		return bad * 100 <= n;
	}

	private static int transparent(Bitmap b) {
		// Counts fully transparent samples on a 4-pixel grid. A part of a layout that the photo
		// does not fill shows up here.
		int n = 0;
		for (int y = 0; y < b.getHeight(); y += 4)
			for (int x = 0; x < b.getWidth(); x += 4)
				if (Color.alpha(b.getPixel(x, y)) == 0)
					n++;
		return n;
	}

	private static int count(Bitmap b, int color) {
		int n = 0;
		// Samples every second pixel with the wide tolerance 60, so filtered or scaled edges of a
		// colour still count.
		for (int y = 0; y < b.getHeight(); y += 2)
			for (int x = 0; x < b.getWidth(); x += 2)
				if (TestPhotos.near(b.getPixel(x, y), color, 60))
					n++;
		return n;
	}

	private void touch(int action, float... xy) {
		touch(mv, action, xy);
	}

	/** One event with a pointer at each (x, y) pair of xy. */
	static void touch(View target, int action, float... xy) {
		// The same time is used for the down time and the event time.
		long t = SystemClock.uptimeMillis();
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			pp[i] = new MotionEvent.PointerProperties();
			pp[i].id = i;
			pc[i] = new MotionEvent.PointerCoords();
			pc[i].x = xy[2 * i];
			pc[i].y = xy[2 * i + 1];
		}
		// n pointers, with meta state and button state 0, x and y precision 1, and device id, edge
		// flags, source and flags 0. For ACTION_POINTER_DOWN the caller must OR the pointer index
		// into the action itself.
		target.dispatchTouchEvent(MotionEvent.obtain(t, t, action, n, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	@Test
	public void eachEntryShowsThePhotoMirrored() throws Exception {
		Uri photo = TestPhotos.file("entry", 400, 300);
		// Three ways into the editor: a PicturePath extra, a SEND intent with a stream, and a
		// "uri" string extra. Each must show the photo opaque, in both colours and mirrored.
		Intent[] entries = { new Intent().putExtra("PicturePath", photo),
				new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, photo),
				new Intent().putExtra("uri", photo.toString()) };
		for (Intent it : entries) {
			open(it);
			Bitmap b = draw(mv);
			assertEquals(0, transparent(b));
			assertTrue(count(b, Color.RED) > 0 && count(b, Color.BLUE) > 0);
			assertTrue(mirrored(b, false));
			ctl.pause().stop().destroy();
		}
		// A SEND intent without a stream shows the no-image warning and finishes.
		open(new Intent(Intent.ACTION_SEND).setType("image/png")); // no stream
		assertTrue(ShadowToast.showedToast(act.getString(R.string.warning_no_image)));
		assertTrue(act.isFinishing());
	}

	@Test
	public void everyOfferedStyleRelaysTheMirror() throws Exception {
		openPhoto();
		ViewGroup list = act.findViewById(R.id.ImageLayout);
		Set<LayoutType> seen = new HashSet<>();
		int[] tabs = { R.id.bottom_style2d, R.id.bottom_style3d };
		for (int tab : tabs) {
			// Every item of the 2D and 3D style lists must set its own layout type. Each 2D style
			// must leave nothing transparent.
			click(tab);
			for (int i = 0; i < list.getChildCount(); i++) {
				tool(i);
				seen.add(mv.getLayoutType());
				if (tab == R.id.bottom_style2d)
					assertEquals("2D style " + i + " leaves a part empty", 0, transparent(draw(mv)));
			}
		}
		// 21 2D and 28 3D styles, each with a distinct layout type.
		assertEquals(21 + 28, seen.size());
		// left|right mirrors across the vertical axis, top|bottom across the horizontal, 4-way across both
		String[] names = { "style_leftright", "style_topbottom", "style_4_1", "style_heart2dleftright" };
		for (String name : names) {
			// Styles are found by their item_text label rather than by index. The heart style
			// lives only on the 3D tab.
			click(name.equals("style_heart2dleftright") ? R.id.bottom_style3d : R.id.bottom_style2d);
			for (int i = 0; i < list.getChildCount(); i++)
				if (((android.widget.TextView) list.getChildAt(i).findViewById(R.id.item_text)).getText().equals(name))
					tool(i);
			Bitmap b = draw(mv);
			// All four styles except top-bottom are symmetric left to right. Top-bottom and 4-way
			// are symmetric top to bottom.
			assertTrue(name, mirrored(b, false) == !name.equals("style_topbottom"));
			assertTrue(name, mirrored(b, true) == (name.equals("style_topbottom") || name.equals("style_4_1")));
		}
		// the shaped style lays its outline over the mirror
		View fg = mv.findViewById(R.id.img_fg);
		// The heart style runs last, so this checks that the shaped style shows its outline view.
		assertEquals(View.VISIBLE, fg.getVisibility());
	}

	@Test
	public void eachRatioResizesTheMirror() throws Exception {
		openPhoto();
		click(R.id.bottom_scale);
		// Height-over-width targets in the order of the ratio list, from 1:1 through 16:9 and
		// 9:16.
		float[] ratios = { 1, 3 / 2f, 2 / 3f, 4 / 3f, 3 / 4f, 5 / 3f, 3 / 5f, 7 / 5f, 5 / 7f, 16 / 9f, 9 / 16f };
		for (int i = 0; i < ratios.length; i++) {
			tool(i);
			assertEquals("ratio " + i, ratios[i], mv.getHeight() / (float) mv.getWidth(), 0.02f);
			// Every ratio must keep the view no wider than 320 pixels.
			assertTrue(mv.getWidth() <= 320);
			Bitmap b = draw(mv);
			assertEquals(0, transparent(b));
			assertTrue(mirrored(b, false));
		}
	}

	@Test
	public void buttonsAndGesturesMoveThePhotoInEveryPart() throws Exception {
		openPhoto();
		click(R.id.bottom_edit);
		Bitmap before = draw(mv);
		// Tools 3, 1 and 2 of the edit list are applied in turn. Each must change the picture and
		// keep it symmetric.
		for (int i : new int[] { 3, 1, 2 }) { // right, zoom in, zoom out
			tool(i);
			Bitmap b = draw(mv);
			assertFalse(b.sameAs(before));
			assertTrue(mirrored(b, false));
			before = b;
		}
		// drag the photo, then the mirrored part (which moves it the other way), then pinch
		float[][] gestures = { { 60, 120, 100, 120 }, { 200, 120, 240, 120 } };
		for (float[] g : gestures) {
			touch(MotionEvent.ACTION_DOWN, g[0], g[1]);
			touch(MotionEvent.ACTION_MOVE, (g[0] + g[2]) / 2, g[1]);
			touch(MotionEvent.ACTION_MOVE, g[2], g[3]);
			touch(MotionEvent.ACTION_UP, g[2], g[3]);
			idle(2);
			Bitmap b = draw(mv);
			assertFalse(b.sameAs(before));
			assertTrue(mirrored(b, false));
			before = b;
		}
		touch(MotionEvent.ACTION_DOWN, 60, 100);
		// The second pointer goes down with index 1 shifted into the action. The moves then spread
		// the two pointers apart.
		touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 60, 100, 100, 140);
		touch(MotionEvent.ACTION_MOVE, 60, 100, 120, 160);
		touch(MotionEvent.ACTION_MOVE, 40, 80, 120, 160);
		idle(2);
		Bitmap b = draw(mv);
		assertFalse(b.sameAs(before));
		assertTrue(mirrored(b, false));
	}

	/** Edit > Crop, then in the crop screen square, or free with the right edge pulled onto the red half; OK. */
	private IntentForResult crop(boolean square) throws InterruptedException {
		click(R.id.bottom_edit);
		// Tool 0 of the edit list is crop. It must start CropActivity for a result with request
		// code 2.
		tool(0);
		idle(10);
		IntentForResult req = shadowOf(act).getNextStartedActivityForResult();
		assertEquals(CropActivity.class.getName(), req.intent.getComponent().getClassName());
		assertEquals(2, req.requestCode);
		CropActivity crop = Robolectric.buildActivity(CropActivity.class, req.intent).setup().get();
		View img = crop.findViewById(R.id.img_display);
		draw(img); // the first frame fits the photo (320x240 at y 90) and the box to it
		if (square) {
			crop.findViewById(R.id.bottom_square_crop).performClick();
		} else {
			crop.findViewById(R.id.bottom_free_crop).performClick();
			draw(img);
			// A press near the right edge, dragged left in steps to x 140 at y 210, pulls the free
			// box onto the red half.
			float[] xs = { 314, 250, 190, 140 };
			long t = SystemClock.uptimeMillis();
			for (int k = 0; k < xs.length; k++)
				img.dispatchTouchEvent(MotionEvent.obtain(t, t + k, k == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, xs[k], 210, 0));
			img.dispatchTouchEvent(MotionEvent.obtain(t, t + 9, MotionEvent.ACTION_UP, 140, 210, 0));
		}
		crop.findViewById(R.id.vOK).performClick();
		idle(10);
		assertTrue(crop.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
		if (square) {
			// The square crop stores its bitmap under the crop screen's swap key, and width and
			// height must agree within 2 pixels.
			Bitmap sq = BitmapIoCache.getBitmap(CropActivity.SWAP_FILE_KEY);
			assertEquals(sq.getWidth(), sq.getHeight(), 2);
		}
		// The crop screen's OK result is handed to the editor with null data. The editor then
		// shows the cropped photo.
		shadowOf(act).receiveResult(req.intent, Activity.RESULT_OK, null);
		idle(10);
		return req;
	}

	@Test
	public void cropReturnsTheCroppedPhotoToTheMirror() throws Exception {
		openPhoto();
		crop(true);
		IntentForResult req = crop(false);
		Bitmap b = draw(mv);
		// After the free crop, no blue is left in the view, in the copy saved under the pictures
		// folder, or anywhere the crop reached.
		assertEquals(0, count(b, Color.BLUE));
		assertTrue(count(b, Color.RED) > 0);
		assertTrue(mirrored(b, false));
		File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ".tmp/oriimgtmp");
		assertEquals(0, count(TestPhotos.decode(saved), Color.BLUE));

		// OK before the box is laid on the photo: empty area, a toast, no result; Back: no result
		CropActivity crop = Robolectric.buildActivity(CropActivity.class, req.intent).setup().get();
		crop.findViewById(R.id.vOK).performClick();
		assertEquals("Select the height and width of the area must be > 0", ShadowToast.getTextOfLatestToast());
		assertFalse(crop.isFinishing());
		crop.findViewById(R.id.vBack).performClick();
		assertTrue(crop.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
	}

	@Test
	public void filtersChangeThePictureAndOriRestoresIt() throws Exception {
		openPhoto();
		click(R.id.bottom_filter);
		AdapterView<?> bar = act.findViewById(R.id.horizontalListView2);
		// Item 7 of the filter bar is B&W, so no red may remain.
		bar.performItemClick(null, 7, 7); // "B&W"
		idle(20);
		Bitmap b = draw(mv);
		assertEquals(0, count(b, Color.RED));
		assertTrue(mirrored(b, false));
		crop(false); // the crop keeps the filter
		b = draw(mv);
		assertEquals(0, count(b, Color.RED));
		assertTrue(mirrored(b, false));
		click(R.id.bottom_filter);
		bar = act.findViewById(R.id.horizontalListView2);
		bar.performItemClick(null, 0, 0); // ori
		idle(20);
		b = draw(mv);
		// The "ori" filter brings the red back, while blue stays gone because the free crop still
		// holds.
		assertTrue(count(b, Color.RED) > 0);
		assertEquals(0, count(b, Color.BLUE));
		assertTrue(mirrored(b, false));
	}

	@Test
	public void framesShowAroundThePicture() throws Exception {
		openPhoto();
		click(R.id.bottom_frame);
		AdapterView<?> list = act.findViewById(R.id.frameList);
		list.performItemClick(null, 2, 2);
		idle(10);
		Bitmap b = draw(mv);
		// Frame item 2 covers the left edge, which shows red without a frame, while the centre
		// stays blue.
		int edge = b.getPixel(2, b.getHeight() / 2);
		assertFalse(TestPhotos.near(edge, Color.RED, 60));
		assertTrue(TestPhotos.near(b.getPixel(b.getWidth() / 2, b.getHeight() / 2), Color.BLUE, 30));
		list.performItemClick(null, 0, 0); // "b00": no frame
		idle(10);
		assertTrue(TestPhotos.near(draw(mv).getPixel(2, b.getHeight() / 2), Color.RED, 30));
	}

	private static <T extends View> T find(View v, Class<T> c) {
		// Depth-first search that returns the first view of type c in v's tree, or null if there
		// is none.
		if (c.isInstance(v))
			return c.cast(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				T t = find(((ViewGroup) v).getChildAt(i), c);
				if (t != null)
					return t;
			}
		return null;
	}

	private Bitmap share() throws InterruptedException {
		click(R.id.vshare);
		assertEquals(ShareActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		// The shared picture is read from the application's swap bitmap once ShareActivity has
		// been started.
		return ((MirrorArtApplication) act.getApplication()).getSwapBitmap();
	}

	@Test
	public void stickersAndTextShowAndGoIntoTheSharedPicture() throws Exception {
		openPhoto();
		click(R.id.bottom_sticker);
		GridView grid = find(act.findViewById(R.id.pager), GridView.class);
		// Nine taps with an eight-sticker limit: the ninth adds nothing and shows the limit toast.
		for (int i = 0; i < 9; i++) {
			grid.performItemClick(null, i, i);
			idle(1);
		}
		ISInstaTextView text = act.findViewById(R.id.instaTextView);
		assertEquals(8, text.getShowTextView().getStickerCount());
		assertEquals(act.getString(R.string.max_sticker_toast), ShadowToast.getTextOfLatestToast());
		click(R.id.bottom_label);
		ViewGroup labels = (ViewGroup) ((ViewGroup) act.findViewById(R.id.label_view_pager)).getChildAt(0);
		labels.getChildAt(1).performClick(); // "Cheers!" in amber
		click(R.id.btn_edit_done);
		// The label joins the same count, making it 9, so a label is counted as a sticker.
		assertEquals(9, text.getShowTextView().getStickerCount());

		Bitmap out = share();
		int q = SysConfig.getImageQuality("high");
		// On the default 1:1 style, the shared picture is q by q at high quality.
		assertEquals(q, out.getWidth());
		assertEquals(q, out.getHeight());
		// the stickers sit from 1/6 to 1/2 of the picture, the text in the middle, the lower third is the bare mirror
		Bitmap stickers = Bitmap.createBitmap(out, q / 6, q / 6, q / 3, q / 3);
		int photo = count(stickers, Color.RED) + count(stickers, Color.BLUE) + count(stickers, Color.GREEN);
		// Sampling every second pixel of the q/3 square gives about q*q/36 samples. Less than
		// three quarters of them may show photo colours, so the stickers must cover the rest.
		assertTrue(photo < q * q / 36 * 3 / 4);
		// 0xFFFFC107 is the amber of the label, which must appear in the middle band from 2/5 to
		// 3/5 of the height.
		assertTrue(count(Bitmap.createBitmap(out, 0, q * 2 / 5, q, q / 5), 0xFFFFC107) > 0);
		assertTrue(mirrored(Bitmap.createBitmap(out, 0, q * 2 / 3, q, q / 3), false));
		// The cached share picture must match the output at a sampled point within tolerance 30.
		Bitmap cached = BitmapIoCache.getBitmap("photomirror_share_img");
		assertTrue(TestPhotos.near(cached.getPixel(q / 3, q / 3), out.getPixel(q / 3, q / 3), 30));
		ctl.pause().stop().restart().start().resume(); // back from the share screen
		idle(3);
		Bitmap b = draw(mv);
		assertEquals(0, transparent(b));
		// After returning from the share screen, the view must redraw opaque, with its lower third
		// still mirrored.
		assertTrue(mirrored(Bitmap.createBitmap(b, 0, b.getHeight() * 2 / 3, b.getWidth(), b.getHeight() / 3), false));
	}

	@Test
	public void shareQualityFollowsStyleAndRatio() throws Exception {
		openPhoto();
		int q = SysConfig.getImageQuality("high");
		click(R.id.bottom_scale);
		tool(1); // 2:3
		Bitmap out = share();
		assertEquals(q, out.getWidth());
		// A 2:3 ratio gives a picture q wide and 3q/2 tall.
		assertEquals(q * 3 / 2, out.getHeight());
		click(R.id.bottom_style3d);
		tool(20); // four screens: 9/10, and 9/10 again for a tall canvas
		out = share();
		// Style 20 of the 3D list scales by 9/10 twice, evaluated left to right in integers. For
		// example, q = 1000 gives 900 and then 810.
		assertEquals(q * 9 / 10 * 9 / 10, out.getWidth());
		assertTrue(mirrored(out, false));
		click(R.id.bottom_scale);
		tool(0);
		// Back at 1:1 ratio with the same style, the height is scaled by 9/10 once.
		assertEquals(q * 9 / 10, share().getHeight());
	}

	@Test
	public void moreOpensTheStickerStoreAndTheBarIsRebuiltOnReturn() throws Exception {
		openPhoto();
		click(R.id.bottom_sticker);
		click(R.id.vMore);
		IntentForResult req = shadowOf(act).getNextStartedActivityForResult();
		assertEquals(OnlineStickerStoreActivity.class.getName(), req.intent.getComponent().getClassName());
		// The store receives the app name and the function name as extras, and is started with
		// request code 256.
		assertEquals("photomirror", req.intent.getStringExtra("appName"));
		assertEquals("sticker", req.intent.getStringExtra("functionName"));
		assertEquals(256, req.requestCode);
		// The More view is gone while the store is open and is rebuilt when the activity resumes.
		assertEquals(null, act.findViewById(R.id.vMore));
		ctl.pause().stop();
		// The result arrives while the activity is stopped, as it would on a real return, before
		// restart and resume run.
		shadowOf(act).receiveResult(req.intent, 256, null);
		ctl.restart().start().resume();
		idle(5);
		assertNotNull(act.findViewById(R.id.vMore));
	}

	@Test
	public void backClosesThePanelThenLeaves() throws Exception {
		openPhoto();
		View tools = act.findViewById(R.id.toolbar);
		assertEquals(View.VISIBLE, tools.getVisibility()); // it opens on the 2D styles
		// The editor opens with the 2D style panel shown. The first Back hides the panel, and the
		// activity stays.
		act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(View.INVISIBLE, tools.getVisibility());
		assertFalse(act.isFinishing());
		click(R.id.bottom_label);
		View list = act.findViewById(R.id.label_view_pager);
		// A Back with the label list open closes the list. Only a Back with no panel open finishes
		// the activity.
		act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(list.isShown());
		assertFalse(act.isFinishing());
		act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(act.isFinishing());
	}
}
