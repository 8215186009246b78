/*
 * Tests drive the picture editor screen and the library's demo screen under Robolectric the way a
 * user would, by clicking tool buttons, picking list items, moving seek bars and sending touches,
 * then reading pixels from the editor's result bitmap. Each test opens the screen through open(),
 * which waits until the editor fragment is attached and the bottom tool bar is filled. After each
 * action the test runs the main looper through idle() before sampling pixels, so queued work has
 * settled. Pixel checks compare colours with a tolerance through TestPhotos.near, since the photos
 * pass through JPEG and colour filters.
 */
package com.beltabex.mirrorart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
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
import android.widget.ImageView;
import android.widget.SeekBar;

import com.beltabex.lib.io.BitmapIoCache;
import com.beltabex.lib.onlinestore.activity.OnlineStickerStoreActivity;
import com.beltabex.lib.resource.view.ResImageLayout;
import com.beltabex.lib.swap.SwapBitmap;
import com.beltabex.mirrorart.Application.MirrorArtApplication;
import com.beltabex.mirrorart.activity.PhotoEditrActivity;
import com.beltabex.mirrorart.activity.ShareActivity;
import com.beltabex.photoeditor.activity.MainActivity;
import com.beltabex.photoeditor.view.PhotoEditorFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The photo editor (Prettify) and the photo-editor library's demo screen, driven as a user would. */
@RunWith(RobolectricTestRunner.class)
public class PhotoEditorJobsTest {
	/**
	 * Controller of the screen last built by open(); the sticker test uses it to pause, stop,
	 * restart and resume that screen around a returned result.
	 */
	private ActivityController<PhotoEditrActivity> ctl;

	/**
	 * Each round advances the main looper by 25 ms of fake time and also sleeps 20 ms of real
	 * time, so work on other threads can finish and post back before the next round runs.
	 */
	private static void idle(int rounds) throws InterruptedException {
		for (int i = 0; i < rounds; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
			Thread.sleep(20);
		}
	}

	/**
	 * Polls the condition for at most 250 rounds, which is 5 s of real sleep and 6.25 s of looper
	 * time, then asserts it, so a condition that never turns true fails here rather than later.
	 */
	private static void until(BooleanSupplier c) throws InterruptedException {
		for (int i = 0; i < 250 && !c.getAsBoolean(); i++) idle(1);
		assertTrue(c.getAsBoolean());
	}

	private static Intent intent() {
		return new Intent(RuntimeEnvironment.getApplication(), PhotoEditrActivity.class);
	}

	/**
	 * setup() takes the screen through create, start, resume and visible. The wait holds until the
	 * editor fragment exists and the tool bar has at least one child, because tests read the
	 * result bitmap and tool views right after this returns.
	 */
	private PhotoEditrActivity open(Intent it) throws InterruptedException {
		ctl = Robolectric.buildActivity(PhotoEditrActivity.class, it).setup();
		PhotoEditrActivity a = ctl.get();
		until(() -> editor(a) != null && tools(a).getChildCount() > 0);
		idle(2);
		return a;
	}

	/**
	 * The cast to the support FragmentActivity throws ClassCastException for any other activity
	 * type. The result is null until the fragment is attached, which is what open() waits on.
	 */
	private static PhotoEditorFragment editor(Activity a) {
		return (PhotoEditorFragment) ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager()
				.findFragmentById(R.id.photo_editer_container);
	}

	private static ViewGroup tools(Activity a) {
		return a.findViewById(R.id.bottom_toor_ll);
	}

	/** the editor's output: picture, border and the fragment's stickers */
	private static Bitmap pic(Activity a) {
		return editor(a).getResultBitmap();
	}

	/** draws the window as the screen would (views measure their picture in onDraw) */
	private static Bitmap screen(Activity a) {
		// The decor view must already be laid out: a width or height of 0 makes createBitmap
		// throw. Tests call this only to force a draw, and they ignore the returned bitmap unless
		// they sample it.
		View v = a.getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		return b;
	}

	private static void touch(Activity a, int action, float x, float y) {
		// Down time 0 and meta state 0. Coordinates are window coordinates, so the decor view
		// routes the event to whichever child lies under the point, as a real touch would.
		MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
		a.getWindow().getDecorView().dispatchTouchEvent(e);
		e.recycle();
	}

	private static void tap(Activity a, float x, float y) throws InterruptedException {
		touch(a, MotionEvent.ACTION_DOWN, x, y);
		touch(a, MotionEvent.ACTION_UP, x, y);
		idle(2);
	}

	/**
	 * The clicked view is null, and position and id are both pos. Ten idle rounds give the picked
	 * filter or border time to be applied before the picture is read.
	 */
	private static void pickItem(Activity a, int listId, int pos) throws InterruptedException {
		AdapterView<?> list = a.findViewById(listId);
		list.performItemClick(null, pos, pos);
		idle(10);
	}

	/**
	 * The message prints both colours in hex; TestPhotos.near takes the actual value first and the
	 * expected value second.
	 */
	private static void near(int expected, int actual, int tol) {
		assertTrue(Integer.toHexString(actual) + " is not near " + Integer.toHexString(expected),
				TestPhotos.near(actual, expected, tol));
	}

	/** 400x300: left half (180,120,60), right half (60,120,180), mid tones every adjustment can move */
	private static Uri midPhoto() throws Exception {
		// Filled pixel by pixel so that each half is one flat colour; no channel starts at 0 or
		// 255, so an adjustment can push it either way.
		Bitmap b = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < 400; x++)
			for (int y = 0; y < 300; y++) b.setPixel(x, y, x < 200 ? Color.rgb(180, 120, 60) : Color.rgb(60, 120, 180));
		// Written as a real file under the public Pictures folder, so the editor loads it from a
		// path like a user photo. Each call overwrites the same mid.jpg, and quality 100 keeps the
		// JPEG shift within the 3-level tolerances used later.
		File f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "mid.jpg");
		f.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.JPEG, 100, out);
		}
		return Uri.fromFile(f);
	}

	/** TestPhotos' picture at 400x300: red at (25,250), blue at (300,150), green at (100,75) */
	private static void isPhoto(Bitmap b) {
		// The three sample points fall in separate regions of the test photo, so they catch a
		// turn, a flip or a swap of quarters as well as a wrong size.
		assertEquals(400, b.getWidth());
		assertEquals(300, b.getHeight());
		near(Color.RED, b.getPixel(25, 250), 24);
		near(Color.BLUE, b.getPixel(300, 150), 24);
		near(Color.GREEN, b.getPixel(100, 75), 24);
	}

	/** the sticker canvas is sized to the shown picture */
	private static void sameShape(Bitmap b, View canvas) {
		// Compares width/height ratios within 0.03; for example, a 400x300 picture gives 1.333, so
		// the canvas may lie anywhere from about 1.30 to 1.36.
		assertEquals(b.getWidth() / (float) b.getHeight(), canvas.getWidth() / (float) canvas.getHeight(), 0.03f);
	}

	@Test
	public void opensThePhotoFromEachEntryWithTheAdjustToolOpen() throws Exception {
		// The same photo reaches the editor in three ways: a Uri under "PicturePath", a string
		// under "uri", and a share intent carrying EXTRA_STREAM.
		Uri photo = TestPhotos.file("pe", 400, 300);
		PhotoEditrActivity a = open(intent().putExtra("PicturePath", photo));
		assertTrue(tools(a).getChildAt(0) instanceof com.beltabex.photoeditor.widget.AdjustModeBar);
		assertEquals(View.VISIBLE, a.findViewById(R.id.bottom_seekbar).getVisibility());
		isPhoto(pic(a));
		isPhoto(pic(open(intent().putExtra("uri", photo.toString()))));
		isPhoto(pic(open(intent().setAction(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, photo))));

		// Built without open(), because a share intent with no stream never fills the tool bar and
		// open() would time out; the screen instead shows the no-image toast and finishes.
		PhotoEditrActivity none = Robolectric.buildActivity(PhotoEditrActivity.class,
				intent().setAction(Intent.ACTION_SEND).setType("image/png")).setup().get();
		assertEquals(none.getString(R.string.warning_no_image), ShadowToast.getTextOfLatestToast());
		assertTrue(none.isFinishing());
	}

	@Test
	public void eachFilterChangesThePictureAndOriRestoresIt() throws Exception {
		PhotoEditrActivity a = open(intent().putExtra("PicturePath", midPhoto()));
		Bitmap ori = pic(a);
		a.findViewById(R.id.bottom_btn_filter).performClick();
		idle(2);
		// Item 0 is the unfiltered original, so the loop starts at 1, and each of the other 13
		// filters must move at least one of the two sample pixels by more than 6.
		int n = ((AdapterView<?>) a.findViewById(R.id.horizontalListView2)).getAdapter().getCount();
		assertEquals(14, n);
		for (int i = 1; i < n; i++) {
			pickItem(a, R.id.horizontalListView2, i);
			Bitmap b = pic(a);
			assertFalse("filter " + i, TestPhotos.near(b.getPixel(100, 150), ori.getPixel(100, 150), 6)
					&& TestPhotos.near(b.getPixel(300, 150), ori.getPixel(300, 150), 6));
		}
		// Picking item 0 again must bring both halves back to within 3 of the first output, so
		// filters are not stacked on one another.
		pickItem(a, R.id.horizontalListView2, 0);
		Bitmap b = pic(a);
		near(ori.getPixel(100, 150), b.getPixel(100, 150), 3);
		near(ori.getPixel(300, 150), b.getPixel(300, 150), 3);
	}

	@Test
	public void adjustItemsAndVignetteMoveThePixelsTheirWayAndBackAtTheirNeutralPoint() throws Exception {
		PhotoEditrActivity a = open(intent().putExtra("PicturePath", midPhoto()));
		SeekBar seek = a.findViewById(R.id.bottom_seekbar);
		ResImageLayout items = a.findViewById(R.id.bottomImageLayout);
		// Six adjust items; each starts with the shared seek bar at 50, its neutral point.
		assertEquals(6, items.getChildCount());
		// brightness, contrast, saturation, exposure, temperature: the colour (180,120,60) at 100 and at 0
		int[][] ends = {{255, 248, 188, 53, 0, 0}, {206, 116, 26, 154, 124, 94}, {232, 112, 0, 128, 128, 128},
				{255, 240, 120, 90, 60, 30}, {180, 96, 60, 180, 144, 60}};
		// Per item: record at 50, go to 100, then 0, then back to 50, and require the last reading
		// to match the first within 2. For brightness, for example, (180,120,60) must read about
		// (255,248,188) at 100 and (53,0,0) at 0.
		for (int i = 0; i < 6; i++) {
			items.getChildAt(i).performClick();
			idle(2);
			assertEquals(50, seek.getProgress());
			int x = i < 5 ? 100 : 199; // sharpen shows at the edge between the halves
			int neutral = pic(a).getPixel(x, 150);
			seek.setProgress(100);
			idle(2);
			int up = pic(a).getPixel(x, 150);
			seek.setProgress(0);
			idle(2);
			int down = pic(a).getPixel(x, 150);
			seek.setProgress(50);
			idle(2);
			near(neutral, pic(a).getPixel(x, 150), 2);
			if (i < 5) {
				near(Color.rgb(ends[i][0], ends[i][1], ends[i][2]), up, 3);
				near(Color.rgb(ends[i][3], ends[i][4], ends[i][5]), down, 3);
				near(Color.rgb(180, 120, 60), neutral, 3);
			} else {
				// The sixth item is checked by contrast at the edge: x=199 is still the
				// (180,120,60) half, where red minus blue starts near 120. At 100 that gap must
				// widen by more than 20, and at 0 it must narrow by more than 5.
				int spread = Color.red(neutral) - Color.blue(neutral);
				assertTrue(Color.red(up) - Color.blue(up) > spread + 20);
				assertTrue(Color.red(down) - Color.blue(down) < spread - 5);
			}
		}
		// Vignette starts at 0, where the corner pixel (2,2) is untouched. At 50 the corner's red
		// must drop into the range 21–149, at 100 it must be near black, and the pixel at
		// (100,150) away from the corner keeps its colour throughout.
		a.findViewById(R.id.bottom_btn_vignetting).performClick();
		idle(2);
		assertEquals(0, seek.getProgress());
		near(Color.rgb(180, 120, 60), pic(a).getPixel(2, 2), 3);
		seek.setProgress(50);
		idle(2);
		int half = pic(a).getPixel(2, 2);
		assertTrue(Color.red(half) < 150 && Color.red(half) > 20);
		seek.setProgress(100);
		idle(2);
		near(Color.BLACK, pic(a).getPixel(2, 2), 8);
		near(Color.rgb(180, 120, 60), pic(a).getPixel(100, 150), 3);
	}

	@Test
	public void rotateAndFlipTurnThePictureAndResizeTheStickerCanvas() throws Exception {
		PhotoEditrActivity a = open(intent().putExtra("PicturePath", TestPhotos.file("pe", 400, 300)));
		View canvas = a.findViewById(R.id.img_facial);
		a.findViewById(R.id.bottom_btn_edit).performClick();
		idle(2);
		ResImageLayout items = a.findViewById(R.id.ImageLayout); // crop, left, right, flip horizontal, flip vertical
		items.getChildAt(1).performClick();
		idle(3);
		// After the left turn the picture is 300 wide and 400 high, so y=300 is inside it.
		Bitmap b = pic(a); // turned left: the green top-left quarter is now bottom-left
		assertEquals(300, b.getWidth());
		near(Color.GREEN, b.getPixel(75, 300), 24);
		near(Color.BLUE, b.getPixel(150, 50), 24);
		sameShape(b, canvas);
		// a flip works on the photo under the turn: flipping left-right now mirrors top and bottom
		items.getChildAt(3).performClick();
		idle(3);
		near(Color.GREEN, pic(a).getPixel(75, 100), 24);
		// The second horizontal flip cancels the first, and the right turn cancels the left one,
		// so isPhoto must see the untouched photo again.
		items.getChildAt(3).performClick();
		idle(3);
		items.getChildAt(2).performClick();
		idle(3);
		isPhoto(pic(a));
		sameShape(pic(a), canvas);
		// Flips accumulate on the untouched picture: a horizontal flip moves green from (100,75)
		// to (300,75), and the vertical flip after it moves green on to (300,225).
		items.getChildAt(3).performClick();
		idle(3);
		near(Color.GREEN, pic(a).getPixel(300, 75), 24);
		near(Color.BLUE, pic(a).getPixel(25, 250), 24);
		items.getChildAt(4).performClick();
		idle(3);
		near(Color.GREEN, pic(a).getPixel(300, 225), 24);
	}

	@Test
	public void cropGivesEachRatioBackToTheEditorAndCancelLeavesThePicture() throws Exception {
		PhotoEditrActivity a = open(intent().putExtra("PicturePath", TestPhotos.file("pe", 400, 300)));
		a.findViewById(R.id.bottom_btn_edit).performClick();
		idle(2);
		ResImageLayout editItems = a.findViewById(R.id.ImageLayout);
		// Each entry pairs with a button in the crop bar at the same index. The first two keep the
		// photo's own ratio, which is why `want` uses the picture as it was before the crop when k
		// < 2.
		float[] ratios = {0, 0, 1, 4 / 3f, 3 / 4f, 16 / 9f, 9 / 16f}; // original, free, 1:1 ... 9:16
		// Each round crops the previous round's result, so width and height can only shrink or
		// stay the same, as asserted below.
		for (int k = 0; k < ratios.length; k++) {
			Bitmap before = pic(a);
			editItems.getChildAt(0).performClick();
			idle(3);
			// Drawing the window lays out the crop overlay so that its buttons and crop frame have
			// sizes before they are clicked.
			screen(a);
			ViewGroup bar = a.findViewById(R.id.crop_bottom_bar);
			((ResImageLayout) bar.getChildAt(0)).getChildAt(k).performClick();
			idle(1);
			screen(a);
			a.findViewById(R.id.overlayAccept).performClick();
			idle(3);
			// Accepting must remove the crop overlay, whose view carries the id img_display, from
			// the window.
			assertTrue(a.findViewById(R.id.img_display) == null);
			Bitmap b = pic(a);
			float want = k < 2 ? before.getWidth() / (float) before.getHeight() : ratios[k];
			// The tolerance is 10% of the wanted ratio; for example, for 16:9 (1.78) anything from
			// about 1.60 to 1.96 passes.
			assertEquals("ratio " + k, want, b.getWidth() / (float) b.getHeight(), want * 0.1f);
			assertTrue(b.getWidth() <= before.getWidth() && b.getHeight() <= before.getHeight());
			sameShape(b, a.findViewById(R.id.img_facial));
			if (k == 2) { // the middle square: red on the left, blue on the right
				near(Color.RED, b.getPixel(b.getWidth() / 8, b.getHeight() * 7 / 8), 24);
				near(Color.BLUE, b.getPixel(b.getWidth() * 7 / 8, b.getHeight() / 2), 24);
			}
		}
		// The last crop in the loop was 9:16. Choosing 1:1 and then cancelling must keep that size
		// and still close the overlay.
		Bitmap b = pic(a);
		editItems.getChildAt(0).performClick();
		idle(3);
		screen(a);
		((ResImageLayout) ((ViewGroup) a.findViewById(R.id.crop_bottom_bar)).getChildAt(0)).getChildAt(2).performClick();
		a.findViewById(R.id.overlayBack).performClick();
		idle(3);
		assertTrue(a.findViewById(R.id.img_display) == null);
		assertEquals(b.getWidth(), pic(a).getWidth());
		assertEquals(b.getHeight(), pic(a).getHeight());
	}

	/** the picture's left edge: the first x, at the middle row, where the red photo shows */
	private static int edge(Bitmap b) {
		// Scans only the left half of row 150, so it returns width/2 when no red is found there
		// and 0 when the red photo starts at the first column.
		int x = 0;
		while (x < b.getWidth() / 2 && !TestPhotos.near(b.getPixel(x, 150), Color.RED, 40)) x++;
		return x;
	}

	@Test
	public void bordersShowAroundThePictureAndDraggingChangesTheMarginWithinItsLimits() throws Exception {
		PhotoEditrActivity a = open(intent().putExtra("PicturePath", TestPhotos.file("pe", 400, 300)));
		screen(a);
		a.findViewById(R.id.bottom_btn_border).performClick();
		idle(2);
		// Seven borders, with item 0 meaning none: every other border must push the red photo more
		// than 4 pixels in from the left, and item 0 must bring it back to column 0.
		int n = ((AdapterView<?>) a.findViewById(R.id.horizontalListView22)).getAdapter().getCount();
		assertEquals(7, n);
		for (int i = 1; i < n; i++) {
			pickItem(a, R.id.horizontalListView22, i);
			screen(a);
			assertTrue("border " + i, edge(pic(a)) > 4);
		}
		pickItem(a, R.id.horizontalListView22, 0);
		assertEquals(0, edge(pic(a)));

		pickItem(a, R.id.horizontalListView22, 1);
		screen(a);
		int frame = edge(pic(a));
		View bv = a.findViewById(R.id.border_view);
		int[] loc = new int[2];
		bv.getLocationInWindow(loc);
		int size = Math.min(bv.getWidth(), bv.getHeight());
		// The touch point lies a quarter of the shorter side left of the centre and a fifth of it
		// above, inside the border view.
		float x = loc[0] + bv.getWidth() / 2f - size / 4f, y = loc[1] + bv.getHeight() / 2f - size / 5f;
		// the hint (a dark disc) lies over the picture until the first touch
		assertFalse(TestPhotos.near(screen(a).getPixel((int) x, (int) y), Color.GREEN, 40));
		// The "photoedit_border_prompt" preference is absent until the first drag and reads "yes"
		// afterwards.
		assertEquals(null, a.getSharedPreferences(".temp", 0).getString("photoedit_border_prompt", null));
		drag(a, x, y, 10);
		assertEquals("yes", a.getSharedPreferences(".temp", 0).getString("photoedit_border_prompt", null));
		near(Color.GREEN, screen(a).getPixel((int) x, (int) y), 40);
		// the inner margin grows with the drag and stops at 40 dp; dragging back it stops at 0
		int wide = edge(pic(a));
		// A 400-pixel drag must widen the margin by more than 30 view pixels scaled to the
		// 400-wide picture. A second drag the same way leaves it at its upper limit, and two drags
		// back both end at the unpadded frame within 2.
		assertTrue(wide - frame > 30 * 400f / bv.getWidth());
		drag(a, x, y, 10);
		assertEquals(wide, edge(pic(a)));
		drag(a, x, y, -10);
		assertEquals(frame, edge(pic(a)), 2);
		drag(a, x, y, -10);
		assertEquals(frame, edge(pic(a)), 2);

		// the third border keeps its inner margin between 16 and 40 dp; it starts at 13
		pickItem(a, R.id.horizontalListView22, 3);
		screen(a);
		// Border 3 starts at its lower limit, so dragging inward leaves the edge where it was.
		int start = edge(pic(a));
		drag(a, x, y, -10);
		assertEquals(start, edge(pic(a)));
	}

	/** a horizontal drag of 40 steps of dx */
	private static void drag(Activity a, float x, float y, float dx) throws InterruptedException {
		// Down, forty moves and then up at the final point; with dx 10 the finger travels 400
		// pixels to the right, and with -10 it travels 400 to the left.
		touch(a, MotionEvent.ACTION_DOWN, x, y);
		for (int k = 1; k <= 40; k++) touch(a, MotionEvent.ACTION_MOVE, x + dx * k, y);
		touch(a, MotionEvent.ACTION_UP, x + dx * 40, y);
		idle(1);
	}

	/**
	 * Depth-first search for the first GridView that is shown; it returns null if none is, and
	 * addStickers would then throw on its first use of the grid.
	 */
	private static GridView stickerGrid(View v) {
		if (v instanceof GridView && v.isShown()) return (GridView) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				GridView g = stickerGrid(((ViewGroup) v).getChildAt(i));
				if (g != null) return g;
			}
		return null;
	}

	private static void addStickers(PhotoEditrActivity a, int count) throws InterruptedException {
		GridView g = stickerGrid(a.findViewById(R.id.stickerbar_container));
		for (int i = 0; i < count; i++) {
			// Cycles through the grid's visible cells with i % childCount and passes i as the id,
			// so more stickers than visible cells can be added.
			g.performItemClick(g.getChildAt(i % g.getChildCount()), i % g.getChildCount(), i);
			idle(2);
		}
	}

	@Test
	public void stickersAddWithoutLimitSelectDeleteAndMoreOpensTheStore() throws Exception {
		PhotoEditrActivity a = open(intent().putExtra("PicturePath", TestPhotos.file("pe", 400, 300)));
		screen(a);
		a.findViewById(R.id.bottom_btn_sticker).performClick();
		idle(3);
		screen(a);
		// Adding 12 shows that the editor sets no low cap on the number of stickers.
		addStickers(a, 12);
		assertEquals(12, a.getStickerCount());
		View canvas = a.findViewById(R.id.img_facial);
		int[] loc = new int[2];
		canvas.getLocationInWindow(loc);
		// the last sticker sits at a third of the canvas; tap it, then its top-left (delete) handle
		float x = loc[0] + canvas.getWidth() / 3f, y = loc[1] + canvas.getHeight() / 3f;
		// The first tap lands inside the sticker and selects it; the second tap, on its corner,
		// deletes it. Repeating the pair removes the sticker that then sits on top.
		tap(a, x + 10, y + 10);
		tap(a, x, y);
		assertEquals(11, a.getStickerCount());
		tap(a, x + 10, y + 10); // the next sticker beneath
		tap(a, x, y);
		assertEquals(10, a.getStickerCount());

		ViewGroup bar = a.findViewById(R.id.stickerbar_container);
		View old = bar.getChildAt(0);
		// More starts the sticker store for a result with request code 0x100 and passes
		// "photomirror" and "sticker" as extras.
		a.findViewById(R.id.vMore).performClick();
		org.robolectric.shadows.ShadowActivity.IntentForResult store = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(OnlineStickerStoreActivity.class.getName(), store.intent.getComponent().getClassName());
		assertEquals("photomirror", store.intent.getStringExtra("appName"));
		assertEquals("sticker", store.intent.getStringExtra("functionName"));
		assertEquals(0x100, store.requestCode);
		// The screen is paused and stopped before the result arrives and resumed after it, as when
		// the user comes back from the store. The bar is then rebuilt with a single new child that
		// again holds a grid.
		ctl.pause().stop();
		shadowOf(a).receiveResult(store.intent, Activity.RESULT_OK, null);
		ctl.restart().resume();
		idle(3);
		assertEquals(1, bar.getChildCount());
		assertNotSame(old, bar.getChildAt(0));
		assertNotNull(stickerGrid(bar));
	}

	@Test
	public void shareSendsThePictureWithBorderAndStickers() throws Exception {
		// a photo that can't be read: Vignette builds an empty editor, Share tapped before it is up warns
		File gone = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "gone.jpg");
		// The file behind this path is never written, so loading fails. The screen is built
		// without open(), because its tool bar may never fill.
		PhotoEditrActivity e = Robolectric.buildActivity(PhotoEditrActivity.class,
				intent().putExtra("PicturePath", Uri.fromFile(gone))).setup().get();
		// Waits until the loading dialog has closed before tapping anything.
		until(() -> !ShadowDialog.getLatestDialog().isShowing());
		e.findViewById(R.id.bottom_btn_vignetting).performClick();
		// Share tapped straight after switching to vignette shows the no-image toast and starts
		// nothing.
		e.findViewById(R.id.vshare).performClick();
		assertEquals(e.getString(R.string.warning_no_image), ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(e).getNextStartedActivity());
		idle(2);
		e.findViewById(R.id.vshare).performClick(); // Share still answers after the warning
		assertEquals(ShareActivity.class.getName(), shadowOf(e).getNextStartedActivity().getComponent().getClassName());

		PhotoEditrActivity a = open(intent().putExtra("PicturePath", TestPhotos.file("pe", 400, 300)));
		screen(a);
		a.findViewById(R.id.bottom_btn_border).performClick();
		idle(2);
		pickItem(a, R.id.horizontalListView22, 1);
		a.findViewById(R.id.bottom_btn_sticker).performClick();
		idle(3);
		screen(a);
		addStickers(a, 1);
		// Taken before sharing: the fragment's result, which the shared image is compared against
		// so that the sticker on the canvas counts as a change.
		Bitmap plain = pic(a);
		a.findViewById(R.id.vshare).performClick();
		idle(2);
		assertEquals(ShareActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		// The shared picture is checked twice: once as the application's swap bitmap and once in
		// the bitmap cache under "photomirror_share_img".
		Bitmap swap = ((MirrorArtApplication) a.getApplication()).getSwapBitmap();
		Bitmap cached = BitmapIoCache.getBitmap("photomirror_share_img");
		for (Bitmap b : new Bitmap[]{swap, cached}) {
			assertEquals(400, b.getWidth());
			assertTrue(edge(b) > 4); // the border
			near(Color.BLUE, b.getPixel(350, 250), 24);
			int changed = 0; // the sticker: the canvas's middle third, where the photo no longer shows
			// The sampling grid is 30 columns by 23 rows, 690 samples in all; more than 100 of
			// them must differ from `plain` by over 40.
			for (int px = 140; px < 260; px += 4)
				for (int py = 105; py < 195; py += 4)
					if (!TestPhotos.near(b.getPixel(px, py), plain.getPixel(px, py), 40)) changed++;
			assertTrue("sticker pixels " + changed, changed > 100);
		}
	}

	@Test
	public void backClosesTheOpenToolThenLeaves() throws Exception {
		PhotoEditrActivity a = open(intent().putExtra("PicturePath", TestPhotos.file("pe", 400, 300)));
		a.findViewById(R.id.bottom_btn_filter).performClick();
		idle(1);
		// Clicking the filter button again while its tool is open empties the tool bar.
		a.findViewById(R.id.bottom_btn_filter).performClick(); // tapping the open tool again closes it
		assertEquals(0, tools(a).getChildCount());
		a.findViewById(R.id.bottom_btn_border).performClick();
		idle(1);
		assertEquals(1, tools(a).getChildCount());
		// Back with a tool open only closes that tool. A back key-down with no tool open is enough
		// to finish the screen, as is the vBack button.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(0, tools(a).getChildCount());
		assertFalse(a.isFinishing());
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(a.isFinishing());
		PhotoEditrActivity b = open(intent().putExtra("PicturePath", TestPhotos.file("pe", 400, 300)));
		b.findViewById(R.id.vBack).performClick();
		assertTrue(b.isFinishing());
	}

	@Test
	public void demoScreenRunsItsToolsOnThePictureItIsGiven() throws Exception {
		// The demo screen reads its picture from the static SwapBitmap.swapIn, so it must be set
		// before the screen is built. Its bottom bar stays invisible until test_button is clicked.
		SwapBitmap.swapIn = TestPhotos.make(400, 300);
		MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(View.INVISIBLE, m.findViewById(R.id.bottom_bar).getVisibility());
		m.findViewById(R.id.test_button).performClick();
		idle(3);
		assertEquals(View.VISIBLE, m.findViewById(R.id.top_bar).getVisibility());
		assertEquals(View.VISIBLE, m.findViewById(R.id.bottom_bar).getVisibility());
		PhotoEditorFragment ed = (PhotoEditorFragment) m.getSupportFragmentManager().findFragmentById(R.id.root_layout);
		isPhoto(ed.getResultBitmap());
		screen(m);

		m.findViewById(R.id.bottom_btn_filter).performClick();
		idle(2);
		// Item 7 must leave R, G and B equal at the red sample point.
		pickItem(m, R.id.horizontalListView2, 7); // black and white
		int c = ed.getResultBitmap().getPixel(25, 250);
		assertTrue(Color.red(c) == Color.green(c) && Color.green(c) == Color.blue(c));
		pickItem(m, R.id.horizontalListView2, 0);

		m.findViewById(R.id.bottom_btn_adjust).performClick();
		idle(2);
		((ResImageLayout) m.findViewById(R.id.bottomImageLayout)).getChildAt(0).performClick();
		// On this screen one seek bar with the id seekbar drives both the adjust item and the
		// vignette.
		SeekBar seek = m.findViewById(R.id.seekbar);
		seek.setProgress(100);
		idle(2);
		// The first adjust item at 100 lifts the red sample point to about (255,128,128), within
		// 24.
		near(Color.rgb(255, 128, 128), ed.getResultBitmap().getPixel(25, 250), 24);
		seek.setProgress(50);

		m.findViewById(R.id.bottom_btn_vignetting).performClick();
		// Setting 0 and then 100 makes the vignette move to full strength, which darkens the
		// corner to near black; it is set back to 0 afterwards.
		seek.setProgress(0);
		seek.setProgress(100);
		idle(2);
		near(Color.BLACK, ed.getResultBitmap().getPixel(2, 2), 8);
		seek.setProgress(0);

		m.findViewById(R.id.bottom_btn_edit).performClick();
		idle(2);
		((ResImageLayout) m.findViewById(R.id.ImageLayout)).getChildAt(1).performClick();
		idle(3);
		// The left turn makes the 400x300 picture 300 wide.
		assertEquals(300, ed.getResultBitmap().getWidth());

		m.findViewById(R.id.bottom_btn_border).performClick();
		idle(2);
		pickItem(m, R.id.horizontalListView22, 1);
		screen(m);
		Bitmap out = ed.getResultBitmap();
		// Border 1 makes column 1 of the 300-wide result near white.
		assertTrue(TestPhotos.near(out.getPixel(1, 200), Color.WHITE, 12));

		// Done hides the bottom bar and shows the edited result in bitmap_view, still 300 wide and
		// with the white border at (1,200).
		m.findViewById(R.id.top_btn_done).performClick();
		idle(2);
		assertEquals(View.INVISIBLE, m.findViewById(R.id.bottom_bar).getVisibility());
		Bitmap shown = ((BitmapDrawable) ((ImageView) m.findViewById(R.id.bitmap_view)).getDrawable()).getBitmap();
		assertEquals(300, shown.getWidth());
		assertTrue(TestPhotos.near(shown.getPixel(1, 200), Color.WHITE, 12));
	}
}
