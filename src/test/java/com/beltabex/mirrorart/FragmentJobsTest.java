/*
 * Drives FragmentMirrorActivity under Robolectric through opening a photo, changing puzzles,
 * editing, cropping, filtering, framing, adding stickers and text, sharing and leaving. Results
 * are checked in pixels of the rendered FragmentView. Most tests start through open, which waits
 * until the first photo piece exists, then call idle after each action so posted work can settle.
 * Helpers find views the activity builds at run time, such as the last child of the root layout
 * for the open panel. material fakes a downloaded puzzle set on disk before the activity starts.
 */
package com.beltabex.mirrorart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.beltabex.lib.frames.FramesViewProcess;
import com.beltabex.lib.onlinestore.activity.OnlineStickerStoreActivity;
import com.beltabex.lib.puzzle.PuzzleParser;
import com.beltabex.lib.resource.widget.WBHorizontalListView;
import com.beltabex.lib.view.superimage.SuperImageView;
import com.beltabex.mirrorart.Application.MirrorArtApplication;
import com.beltabex.mirrorart.activity.CropActivity;
import com.beltabex.mirrorart.activity.FragmentMirrorActivity;
import com.beltabex.mirrorart.activity.ShareActivity;
import com.beltabex.mirrorart.view.FragmentView;
import com.beltabex.mirrorart.widget.ViewSelectorGroupLayer;
import com.beltabex.mirrorart.widget.label.ISInstaTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Jobs of the fragment editor (FragmentMirrorActivity), driven as a user would on a 400x300 photo. */
@RunWith(RobolectricTestRunner.class)
public class FragmentJobsTest {
	/**
	 * Folder of zipped puzzle contents that material unpacks, relative to the working directory of
	 * the test run.
	 */
	private static final File STUB = new File("stubs/material_files/fragment");
	/**
	 * Set by open for the current test; fv is the FragmentView found under R.id.size.
	 */
	private FragmentMirrorActivity act;
	private FragmentView fv;

	/**
	 * Runs ms / 50 rounds, so idle(120) waits two rounds. Each round advances the main looper's
	 * clock by 50 ms and sleeps 20 ms of real time, which the fake clock alone does not give to
	 * other threads.
	 */
	private static void idle(int ms) throws InterruptedException {
		for (int i = 0; i < ms / 50; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(20);
		}
	}

	private void open(Intent it) throws Exception {
		// setClass is applied to the caller's intent, so its action, type and extras reach the
		// activity unchanged.
		it.setClass(RuntimeEnvironment.getApplication(), FragmentMirrorActivity.class);
		act = Robolectric.buildActivity(FragmentMirrorActivity.class, it).setup().get();
		fv = act.findViewById(R.id.size);
		// Polls up to 100 times 50 ms for the piece tagged photo0. If it never appears, the loop
		// just ends and the test's later checks fail instead; 200 ms more follow so the rest can
		// draw.
		for (int i = 0; i < 100 && fv.findSuperImageViewByTag("photo0") == null; i++) idle(50);
		idle(200);
	}

	private void open() throws Exception {
		// Uses PicturePath, the extra that other tests replace with uri or a shared stream.
		open(new Intent().putExtra("PicturePath", TestPhotos.file("frag", 400, 300)));
	}

	/**
	 * Renders the view at its laid-out size; a width or height of 0 would make createBitmap throw,
	 * so callers draw only after open.
	 */
	private static Bitmap draw(View v) {
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		return b;
	}

	/** Pixels of row y, x0..x1, that are neither the photo's red nor its blue: the width of the red/blue edge. */
	private static int edgeWidth(Bitmap b, int y, int x0, int x1) {
		int n = 0;
		for (int x = x0; x < x1; x++) {
			int c = b.getPixel(x, y);
			// A pixel counts only if it is further than 40 from both red and blue, so a hard edge
			// adds one or two pixels and a blurred one many; the tests take at most 2 as sharp and
			// at least 6 as blurred.
			if (!TestPhotos.near(c, Color.RED, 40) && !TestPhotos.near(c, Color.BLUE, 40)) n++;
		}
		return n;
	}

	private View bar() {
		// The panel opened by a bottom button is taken to be the last child of root_layout, so
		// call this only after that button's click.
		ViewGroup root = act.findViewById(R.id.root_layout);
		return root.getChildAt(root.getChildCount() - 1);
	}

	private static void click(WBHorizontalListView list, int pos) {
		// Builds a fresh item view from the adapter and clicks it, passing pos as the item id as
		// well.
		list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
	}

	private String names(WBHorizontalListView layers) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < layers.getAdapter().getCount(); i++) {
			// Reads each item's label text, joined by single spaces and trimmed, giving strings
			// such as "S1 S2 S3 S4 S5".
			sb.append(((TextView) layers.getAdapter().getView(i, null, layers).findViewById(R.id.layer_item_text)).getText()).append(' ');
		}
		return sb.toString().trim();
	}

	private void touch(int action, float... xy) {
		// Touches go through the decor view so they reach whichever view is hit, as a finger
		// would; xy holds one x, y pair per pointer.
		MirrorJobsTest.touch(act.getWindow().getDecorView(), action, xy);
	}

	/** A downloaded set as the store leaves it: root/unique/info.json, and content/ unpacked from the stub's zip. */
	private static void material(String name, String group, boolean content) throws Exception {
		// Lays out the set as a store download would; content is created even when left empty, as
		// for a set seen but not downloaded.
		File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "material/fragment/pm_fragment_" + name);
		new File(dir, "content").mkdirs();
		Files.write(new File(dir, "info.json").toPath(), ("{\"name\":\"" + name + "\",\"unique_name\":\"pm_fragment_" + name
				+ "\",\"group_name\":\"" + group + "\",\"group_unique_name\":\"s_photomirror_fragment_" + group + "\",\"group_order\":7,\"utc\":\"1\"}").getBytes());
		if (!content) return;
		try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(new File(STUB, name + ".zip").toPath()))) {
			// Each zip entry is copied under its own name into content/.
			for (ZipEntry e; (e = zin.getNextEntry()) != null; ) Files.copy(zin, new File(dir, "content/" + e.getName()).toPath());
		}
	}

	@Test
	public void photoFromUriExtraLoadsIntoFirstPuzzleWithBlurredCopy() throws Exception {
		// The photo comes in as a uri string extra instead of PicturePath.
		open(new Intent().putExtra("uri", TestPhotos.file("uri", 400, 300).toString()));
		// S1: a blurred piece over the whole square, the sharp photo in {192,192,640,640} of 1024
		SuperImageView inner = fv.findSuperImageViewByTag("photo1");
		// The view is 250 wide, and 192/1024 of 250 is 46.875, so the sharp piece's left of 47 is
		// the puzzle's rectangle rounded.
		assertEquals(250, fv.getWidth());
		assertEquals(47, inner.getLeft());
		assertEquals(157, inner.getWidth());
		Bitmap shot = draw(fv);
		// Row 240 lies below the sharp piece and row 150 runs through it, both sampled over x 100
		// to 150.
		assertTrue("blurred piece: soft red/blue edge", edgeWidth(shot, 240, 100, 150) >= 6);
		assertTrue("sharp piece: hard edge", edgeWidth(shot, 150, 100, 150) <= 2);
		assertTrue(TestPhotos.near(shot.getPixel(67, 77), Color.GREEN, 40));
	}

	@Test
	public void sharedImageOpensHomeChosenPuzzleAndKeepsItThroughAFilter() throws Exception {
		// as HomeActivity's effect grid does for t4: photo on top, a picture strip, the blurred photo below
		MirrorArtApplication app = (MirrorArtApplication) RuntimeEnvironment.getApplication();
		// The puzzle is parsed and stored on the application before open, so the activity starts
		// with t4 instead of its default.
		InputStream in = app.getAssets().open("fragment/t4/PuzzleInfo.xml");
		com.beltabex.lib.puzzle.Puzzle puzzle = PuzzleParser.parse(in);
		puzzle.setRootPath("fragment/t4/");
		app.setCurrentPuzzle(puzzle);
		Intent send = new Intent(Intent.ACTION_SEND).setType("image/jpeg")
				.putExtra(Intent.EXTRA_STREAM, TestPhotos.file("send", 400, 300));
		open(send);
		Bitmap deco = BitmapFactory.decodeStream(app.getAssets().open("fragment/t4/deco.png"));
		Bitmap shot = draw(fv);
		// The deco pixel at a twentieth of its width and half its height is expected at view point
		// (12, 125), inside the picture strip.
		assertTrue(TestPhotos.near(shot.getPixel(12, 125), deco.getPixel(deco.getWidth() / 20, deco.getHeight() / 2), 30));
		assertTrue("sharp top piece", edgeWidth(shot, 50, 100, 150) <= 2);
		assertTrue("blurred bottom piece", edgeWidth(shot, 200, 100, 150) >= 6);

		act.findViewById(R.id.bottom_filter).performClick();
		WBHorizontalListView filters = act.findViewById(R.id.horizontalListView2);
		// Position 3 of the filter list; idle(1500) gives the filter time to apply before the
		// check that t4 and its strip survive.
		click(filters, 3);
		idle(1500);
		assertNotNull("still t4 with its picture strip", fv.findSuperImageViewByTag("image0"));
		assertTrue(TestPhotos.near(draw(fv).getPixel(12, 125), deco.getPixel(deco.getWidth() / 20, deco.getHeight() / 2), 30));
	}

	@Test
	public void groupTabsListBuiltInAndDownloadedSetsAndChoosingOneRendersIt() throws Exception {
		// N1 has content and so gets a tab; N2 has only info.json.
		material("N1", "duo", true);
		material("N2", "trio", false); // seen in the store, never downloaded: no tab
		open();
		View bar = bar();
		assertTrue(bar instanceof ViewSelectorGroupLayer);
		WBHorizontalListView groups = bar.findViewById(R.id.horizontalListGroup);
		WBHorizontalListView layers = bar.findViewById(R.id.horizontalListLayer);
		// Six built-in groups plus the downloaded N1 make 7; N2 adds none.
		assertEquals(7, groups.getAdapter().getCount());
		String[] expected = { "S1 S2 S3 S4 S5", "L1 L2 L3 L4 L5", "P1 P2 P3 P4 P5", "T1 T2 T3 T4 T5 T6", "C1 C2 C3 C4 C5 C6",
				"O1 O2 O3 O4 O5 O6", "N1" };
		for (int g = 0; g < 7; g++) {
			click(groups, g);
			assertEquals(expected[g], names(layers));
		}
		// the downloaded N1 (store: StoreJobsTest): two half pieces, the lower one mirrored upside down
		click(layers, 0);
		idle(300);
		// One pixel of slack allows for rounding of the half height.
		assertEquals(fv.getHeight() / 2, fv.findSuperImageViewByTag("photo1").getTop(), 1);
		assertTrue(fv.findSuperImageViewByTag("photo1").getImageMirrorVertical());
		// a built-in one with image and text pieces: the picture strip is drawn, the text piece adds nothing
		click(groups, 3);
		click(layers, 0);
		idle(300);
		// T1 has a picture piece, image0, but no second photo piece.
		assertNotNull(fv.findSuperImageViewByTag("image0"));
		assertNull(fv.findSuperImageViewByTag("photo1"));
		ViewGroup content = act.findViewById(R.id.mainview);
		assertEquals(4, content.getChildCount()); // background, photos, the image piece, foreground

		bar.findViewById(R.id.btn_store).performClick();
		// Closing is detected by the panel no longer having a parent.
		assertNull("the store button closes the panel", bar.getParent());
	}

	@Test
	public void flipMoveZoomButtonsAndTouchMoveThePhotoInThePieces() throws Exception {
		open();
		SuperImageView inner = fv.findSuperImageViewByTag("photo1");
		act.findViewById(R.id.bottom_edit).performClick();
		ViewGroup items = act.findViewById(R.id.ImageLayout);
		// crop, flip h, flip v, zoom, narrow, right, left, down, up
		assertEquals(9, items.getChildCount());
		// Before any flip, the test photo reads green at (67, 77).
		assertTrue(TestPhotos.near(draw(fv).getPixel(67, 77), Color.GREEN, 40));
		items.getChildAt(1).performClick();
		Bitmap flipped = draw(fv);
		// 67 and 184 sum to 251, one more than the 250-pixel width, so a horizontal flip about the
		// centre swaps them; the vertical flip below does the same for rows 77 and 174.
		assertTrue(TestPhotos.near(flipped.getPixel(67, 77), Color.BLUE, 40));
		assertTrue(TestPhotos.near(flipped.getPixel(184, 77), Color.GREEN, 40));
		items.getChildAt(2).performClick();
		assertTrue(TestPhotos.near(draw(fv).getPixel(184, 174), Color.GREEN, 40));
		items.getChildAt(2).performClick();
		// Flipping both back restores the photo, so the zoom and move checks start unflipped.
		items.getChildAt(1).performClick();

		Rect r = inner.getImageRect();
		items.getChildAt(3).performClick();
		// getImageRect is expected to shrink when zooming in, and its left and top to fall when
		// the photo moves right or down; the following checks rely on both.
		assertTrue("zoom in", inner.getImageRect().width() < r.width());
		items.getChildAt(4).performClick();
		// Narrow undoes one zoom step, within 2 pixels.
		assertEquals(r.width(), inner.getImageRect().width(), 2);
		r = inner.getImageRect();
		items.getChildAt(5).performClick();
		assertTrue("photo moves right", inner.getImageRect().left < r.left);
		items.getChildAt(7).performClick();
		assertTrue("photo moves down", inner.getImageRect().top < r.top);

		// a finger dragging left in the view moves the photo of every piece left
		r = inner.getImageRect();
		// photo0's rect is recorded too, since one drag must move the photo in every piece.
		Rect outer = fv.findSuperImageViewByTag("photo0").getImageRect();
		int[] at = new int[2];
		inner.getLocationInWindow(at);
		// 80 pixels inside the inner piece's top left corner, in window coordinates as the decor
		// view expects.
		float x = at[0] + 80, y = at[1] + 80;
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_MOVE, x - 20, y);
		touch(MotionEvent.ACTION_MOVE, x - 40, y);
		touch(MotionEvent.ACTION_UP, x - 40, y);
		assertTrue(inner.getImageRect().left > r.left);
		assertTrue(fv.findSuperImageViewByTag("photo0").getImageRect().left > outer.left);
		// two fingers spreading zoom in
		r = inner.getImageRect();
		// The fingers start 40 pixels apart and spread to 80 and then 120, three times the start;
		// the check asks only that the shown width fall below three quarters.
		touch(MotionEvent.ACTION_DOWN, x - 20, y);
		// The pointer index shifted into the action marks the second finger, index 1, as the one
		// going down.
		touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - 20, y, x + 20, y);
		touch(MotionEvent.ACTION_MOVE, x - 40, y, x + 40, y);
		touch(MotionEvent.ACTION_MOVE, x - 60, y, x + 60, y);
		assertTrue(inner.getImageRect().width() < r.width() * 3 / 4);
	}

	@Test
	public void cropScreenRebuildsThePuzzleWithTheCroppedPhoto() throws Exception {
		open();
		// Before the crop, pixel (145, 150) sits at the photo's red/blue edge and reads blue.
		assertTrue("the photo's red/blue edge at the piece centre", TestPhotos.near(draw(fv).getPixel(145, 150), Color.BLUE, 40));
		act.findViewById(R.id.bottom_edit).performClick();
		((ViewGroup) act.findViewById(R.id.ImageLayout)).getChildAt(0).performClick();
		IntentForResult crop = null;
		// The crop screen may be started from posted work, so this polls up to 60 times 50 ms.
		for (int i = 0; i < 60 && crop == null; i++) {
			idle(50);
			crop = shadowOf(act).getNextStartedActivityForResult();
		}
		assertEquals(CropActivity.class.getName(), crop.intent.getComponent().getClassName());
		assertEquals(2, crop.requestCode);
		// square crop, box dragged to the left: the left 3/4 of the photo
		CropActivity ca = Robolectric.buildActivity(CropActivity.class, crop.intent).setup().get();
		View cropView = ca.findViewById(R.id.img_display);
		draw(cropView);
		ca.findViewById(R.id.bottom_square_crop).performClick();
		draw(cropView);
		int[] at = new int[2];
		cropView.getLocationInWindow(at);
		float x = at[0] + cropView.getWidth() / 2f, y = at[1] + cropView.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		View decor = ca.getWindow().getDecorView();
		decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// One move drags the box 35 pixels left; all three events share a single timestamp.
		decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x - 35, y, 0));
		decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x - 35, y, 0));
		ca.findViewById(R.id.vOK).performClick();
		// Waits up to 60 times 50 ms for the crop screen to finish after OK.
		for (int i = 0; i < 60 && !ca.isFinishing(); i++) idle(50);
		assertEquals(Activity.RESULT_OK, shadowOf(ca).getResultCode());
		// The result is delivered for the crop's own intent with no data; the check below shows
		// the activity picks up the cropped photo anyway.
		shadowOf(act).receiveResult(crop.intent, Activity.RESULT_OK, null);
		idle(300);
		assertTrue("the edge moved right: red at the centre", TestPhotos.near(draw(fv).getPixel(145, 150), Color.RED, 40));
		// a filter starts again from the cropped photo kept in Pictures/.tmp/oriimgtmp
		act.findViewById(R.id.bottom_filter).performClick();
		click((WBHorizontalListView) act.findViewById(R.id.horizontalListView2), 3);
		idle(1500);
		int c = draw(fv).getPixel(145, 150);
		// Red exceeding blue by more than 100 shows the filter worked from the cropped, redder
		// photo and not the original.
		assertTrue(Color.red(c) > Color.blue(c) + 100);
	}

	@Test
	public void filterFrameStickersAndTextShowAndShareRendersThemThenBackLeaves() throws Exception {
		open();
		// Sampled before filtering; a change of more than 20 counts as the filter having applied.
		int before = draw(fv).getPixel(67, 150);
		act.findViewById(R.id.bottom_filter).performClick();
		click((WBHorizontalListView) act.findViewById(R.id.horizontalListView2), 3);
		idle(1500);
		assertFalse("the filter changes the photo", TestPhotos.near(draw(fv).getPixel(67, 150), before, 20));

		act.findViewById(R.id.bottom_frame).performClick();
		click((WBHorizontalListView) act.findViewById(R.id.frameList), 2);
		FramesViewProcess frame = act.findViewById(R.id.frame_fv);
		// borderBitmap fills in later, so this waits up to 60 times 50 ms; its pixel at (1, 1)
		// then gives the frame colour.
		for (int i = 0; i < 60 && frame.borderBitmap == null; i++) idle(50);
		int frameColor = frame.borderBitmap.getPixel(1, 1);
		// A first draw runs before the check, so the assertion covers a repeated draw.
		draw(fv);
		assertTrue("the frame still shows when drawn again", TestPhotos.near(draw(fv).getPixel(1, 1), frameColor, 10));

		act.findViewById(R.id.bottom_sticker).performClick();
		idle(300);
		GridView stickers = bar().findViewById(R.id.gridView);
		ISInstaTextView text = act.findViewById(R.id.instaTextView);
		// Nine sticker clicks against a limit of eight: the ninth only shows the toast.
		for (int k = 0; k < 9; k++) {
			stickers.performItemClick(stickers.getChildAt(k), k, k);
			idle(100);
		}
		assertEquals(8, text.getShowTextView().getStickerCount());
		assertEquals(act.getString(R.string.max_sticker_toast), ShadowToast.getTextOfLatestToast());
		bar().findViewById(R.id.vMore).performClick();
		IntentForResult store = shadowOf(act).getNextStartedActivityForResult();
		assertEquals(OnlineStickerStoreActivity.class.getName(), store.intent.getComponent().getClassName());
		assertEquals("photomirror", store.intent.getStringExtra("appName"));
		assertEquals("sticker", store.intent.getStringExtra("functionName"));
		// 256 is the request code for the sticker store.
		assertEquals(256, store.requestCode);

		// a ready-made label, confirmed in the text editor, joins the stickers
		act.findViewById(R.id.bottom_label).performClick();
		idle(300);
		ViewGroup labels = act.findViewById(R.id.label_view_pager);
		((ViewGroup) labels.getChildAt(0)).getChildAt(0).performClick();
		act.findViewById(R.id.btn_edit_done).performClick();
		idle(100);
		// The confirmed label counts as a ninth sticker, above the eight reached by sticker
		// clicks.
		assertEquals(9, text.getShowTextView().getStickerCount());
		Bitmap layer = text.getResultBitmap();

		act.findViewById(R.id.vshare).performClick();
		Intent share = shadowOf(act).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		Bitmap out = ((MirrorArtApplication) act.getApplication()).getSwapBitmap();
		assertTrue("framed", TestPhotos.near(out.getPixel(2, 2), frameColor, 10));
		int hits = 0, opaque = 0;
		// Samples every fifth pixel of the text layer, skips any that are not fully opaque, and
		// maps the rest proportionally into the shared bitmap; it needs more than 50 samples and a
		// 90 percent match.
		for (int y = 0; y < layer.getHeight(); y += 5) {
			for (int x = 0; x < layer.getWidth(); x += 5) {
				int c = layer.getPixel(x, y);
				if (Color.alpha(c) < 255) continue;
				opaque++;
				if (TestPhotos.near(out.getPixel(x * out.getWidth() / layer.getWidth(), y * out.getHeight() / layer.getHeight()), c, 40)) hits++;
			}
		}
		assertTrue("stickers and text drawn over the collage", opaque > 50 && hits > opaque * 9 / 10);

		act.findViewById(R.id.bottom_edit).performClick();
		// Back is sent as a down and up pair, as a key press would arrive; after the edit panel is
		// opened, the first pair closes it and the second finishes.
		act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse("Back closes the panel", act.isFinishing());
		assertEquals(View.INVISIBLE, act.findViewById(R.id.toolbar).getVisibility());
		act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue("then leaves", act.isFinishing());
	}

	@Test
	public void sharedIntentWithoutImageSaysSoAndCloses() throws Exception {
		// A shared intent with an image type but no EXTRA_STREAM.
		Intent send = new Intent(Intent.ACTION_SEND).setType("image/png");
		send.setClass(RuntimeEnvironment.getApplication(), FragmentMirrorActivity.class);
		FragmentMirrorActivity a = Robolectric.buildActivity(FragmentMirrorActivity.class, send).setup().get();
		idle(300);
		assertTrue(a.isFinishing());
		assertTrue(ShadowToast.showedToast(a.getString(R.string.warning_no_image)));
	}
}
