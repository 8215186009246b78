/*
 * Drives FreeCollageActivity under Robolectric through its editing jobs and checks each one by
 * inspecting the picture returned by share, using helpers statically imported from
 * TemplateCollageJobsTest. locate turns the pixels of one colour in that picture into a window
 * point. The tests use it to compare where a photo sits before and after a shuffle, flip or
 * mirror, and to tap a chosen photo. The tests that change the common tools, ratio, background,
 * frame and label, and that add stickers, also read the stored "CommonUseCount" setting and the
 * request codes of the screens that the More buttons start.
 */
package com.beltabex.mirrorart;

import static com.beltabex.mirrorart.TemplateCollageJobsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridLayout;
import android.widget.GridView;

import com.beltabex.lib.resource.widget.WBHorizontalListView;
import com.beltabex.lib.store.StoreUtil;
import com.beltabex.mirrorart.activity.FreeCollageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Free collage jobs. Photo 0 is the pattern (red, blue, green square), photo 1 yellow, 2 magenta. */
@RunWith(RobolectricTestRunner.class)
public class FreeCollageJobsTest {

	/** Centre of the output pixels of colour c as a window point over the free view, or null when there are none. */
	static float[] locate(Activity a, Bitmap out, int c) {
		// Only every second row and column is sampled, so n counts samples, at most about a
		// quarter of the pixels, and sx and sy are sums of the matching coordinates.
		long sx = 0, sy = 0, n = 0;
		for (int y = 0; y < out.getHeight(); y += 2)
			for (int x = 0; x < out.getWidth(); x += 2)
				if (TestPhotos.near(out.getPixel(x, y), c, 30)) { sx += x; sy += y; n++; }
		// Fewer than 20 matching samples counts as absent, so a few stray pixels close to the
		// colour at photo edges do not count as a photo.
		if (n < 20) return null;
		View v = a.findViewById(R.id.size);
		int[] loc = new int[2];
		v.getLocationInWindow(loc);
		// k converts output pixels to view pixels and applies to both axes, so the output must
		// keep the view's aspect. For example, a 250-wide view over a 1000-wide output gives k =
		// 0.25, so a centre at output x 400 maps to loc[0] + 100.
		float k = v.getWidth() / (float) out.getWidth();
		// sx / n is integer division on longs, so the centre is cut to a whole output pixel before
		// it is scaled.
		return new float[] { loc[0] + sx / n * k, loc[1] + sy / n * k };
	}

	@Test
	public void scatterShuffleAndEditOnePhoto() throws Exception {
		FreeCollageActivity a = open(FreeCollageActivity.class, 3, 500, 400);
		Bitmap out = share(a);
		// The collage must open on this background asset, so a corner pixel of the output is
		// compared with a pixel near the corner of the decoded asset.
		Bitmap bg = BitmapFactory.decodeStream(a.getAssets().open("bg/basic/basic_18.jpg"));
		assertTrue(near(out.getPixel(2, 2), bg.getPixel(1, 1)));
		float[] yellow = locate(a, out, Color.YELLOW), green = locate(a, out, Color.GREEN);
		assertNotNull(yellow);
		assertNotNull(green);
		assertNotNull(locate(a, out, Color.MAGENTA));
		// The shuffle must move the yellow photo's centre by more than 10 window pixels, and the
		// magenta photo must still be in the picture.
		click(a, R.id.item_random);
		out = share(a);
		float[] moved = locate(a, out, Color.YELLOW);
		assertTrue(Math.hypot(moved[0] - yellow[0], moved[1] - yellow[1]) > 10);
		assertNotNull(locate(a, out, Color.MAGENTA));
		float[] red = locate(a, out, Color.RED);
		green = locate(a, out, Color.GREEN);
		// Photo 0 is the only photo with red in it, so a tap at the red centre selects photo 0.
		// The selection shows as exactly one child in the editor bar.
		touch(a.getWindow().getDecorView(), red[0], red[1], false);
		assertEquals(1, ((ViewGroup) a.findViewById(R.id.photo_editor_bar)).getChildCount());
		click(a, R.id.item_updown); // the green square goes from the top to the bottom of photo 0
		float[] flipped = locate(a, share(a), Color.GREEN);
		// The 5-pixel margins here and below keep sampling jitter in locate from passing as a flip
		// or a mirror.
		assertTrue(flipped[1] > green[1] + 5);
		click(a, R.id.item_reversal); // and from its left to its right
		out = share(a);
		float[] mirrored = locate(a, out, Color.GREEN);
		assertTrue(mirrored[0] > flipped[0] + 5);
		yellow = locate(a, out, Color.YELLOW);
		click(a, R.id.item_filter);
		// Item 7 of the editor list is the B&W filter. The red must go while the yellow centre
		// stays within half a pixel, so the filter changes only the selected photo and moves
		// nothing.
		itemClick(find(a.findViewById(R.id.photo_editor_bar), AdapterView.class), 7); // B&W
		out = share(a);
		assertNull(locate(a, out, Color.RED));
		assertArrayEquals(yellow, locate(a, out, Color.YELLOW), 0.5f);
		// The first Back only empties the editor bar and the activity stays. The second Back
		// finishes it.
		back(a);
		assertEquals(0, ((ViewGroup) a.findViewById(R.id.photo_editor_bar)).getChildCount());
		assertFalse(a.isFinishing());
		back(a);
		assertTrue(a.isFinishing());
	}

	@Test
	public void commonToolsRatioBackgroundFrameAndLabel() throws Exception {
		FreeCollageActivity a = open(FreeCollageActivity.class, 2, 500, 400);
		// The counter is set to 8 so that the counted tools show as single steps: reset brings it
		// to 9 and blur to 10.
		StoreUtil.save(a, "Setting", "CommonUseCount", "8");
		click(a, R.id.item_reset);
		Bitmap plain = share(a);
		// After reset, the corner of the output is plain white.
		assertEquals(Color.WHITE, plain.getPixel(2, 2));
		assertEquals("9", StoreUtil.get(a, "Setting", "CommonUseCount"));
		// Shadow is a toggle. The second tap must restore the exact earlier picture, and neither
		// tap changes the counter.
		click(a, R.id.item_shadow); // the shadow does not count
		assertFalse(plain.sameAs(share(a)));
		click(a, R.id.item_shadow);
		assertTrue(plain.sameAs(share(a)));
		click(a, R.id.item_blur);
		Bitmap out = share(a);
		// With blur on, the far left of the output reads red and the far right reads blue.
		assertTrue(near(px(out, .005f, .5f), Color.RED));
		assertTrue(near(px(out, .995f, .5f), Color.BLUE));
		assertEquals("10", StoreUtil.get(a, "Setting", "CommonUseCount"));
		// Tapping blur again starts the image picker for a result. The picked 300x300 cyan image
		// then shows at the left edge.
		click(a, R.id.item_blur);
		ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(solid("bg", 300, 300, Color.CYAN)));
		idle(20);
		assertTrue(near(px(share(a), .005f, .5f), Color.CYAN));
		click(a, R.id.item_gradient);
		// The gradient dialog is taken from the latest shown dialog and confirmed. The top and
		// bottom rows must then match the two gradient colour resources, and the counter stays at
		// 10.
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(20);
		out = share(a);
		assertTrue(near(px(out, .5f, .002f), a.getResources().getColor(R.color.gradient_start_color)));
		assertTrue(near(px(out, .5f, .998f), a.getResources().getColor(R.color.gradient_end_color)));
		assertEquals("10", StoreUtil.get(a, "Setting", "CommonUseCount"));
		click(a, R.id.bottom_scale);
		((ViewGroup) a.findViewById(R.id.ImageLayout)).getChildAt(10).performClick(); // 16:9
		idle(20);
		out = share(a);
		assertEquals(9f / 16, out.getHeight() / (float) out.getWidth(), .01f);
		click(a, R.id.bottom_bg);
		// Item 2 of the horizontal category list and then item 1 of the grid set a background,
		// which must change the corner colour from the previous output.
		itemClick(find(a.getWindow().getDecorView(), WBHorizontalListView.class), 2);
		itemClick(grid(a), 1);
		int cornerBefore = out.getPixel(2, 2);
		out = share(a);
		assertFalse(near(out.getPixel(2, 2), cornerBefore));
		a.findViewById(R.id.vMore).performClick();
		// The background screen's More starts its activity with request code 257, while the
		// sticker screen's More uses 256.
		assertEquals(257, shadowOf(a).getNextStartedActivityForResult().requestCode);
		click(a, R.id.bottom_frame);
		itemClick(find(a.findViewById(R.id.barlayout), AdapterView.class), 3);
		Bitmap framed = share(a);
		// differ is expected to report more than 1000 changed pixels once frame item 3 is applied.
		assertTrue(differ(out, framed) > 1000);
		click(a, R.id.bottom_label);
		// Child 1 of the label grid, found inside the pager of the text view, adds a label. The
		// done button then closes the label editor, and the picture must change again.
		find(find(a.findViewById(R.id.instaTextView), ViewPager.class), GridLayout.class).getChildAt(1).performClick();
		idle(20);
		click(a, R.id.btn_edit_done);
		assertTrue(differ(framed, share(a)) > 1000);
	}

	@Test
	public void stickerLimitCountsStickersNotPhotos() throws Exception {
		// Nine photos are opened, so the sticker limit below is checked with the canvas already
		// holding many items.
		FreeCollageActivity a = open(FreeCollageActivity.class, 9, 300, 300);
		click(a, R.id.bottom_sticker);
		GridView stickers = grid(a);
		Bitmap before = share(a);
		// Taking indexes modulo the adapter count lets 18 taps run even if the grid holds fewer
		// than 18 stickers. None of the 18 taps may show a toast.
		for (int i = 0; i < 18; i++) itemClick(stickers, i % stickers.getAdapter().getCount());
		assertNull(ShadowToast.getTextOfLatestToast());
		Bitmap full = share(a);
		assertTrue(differ(before, full) > 1000);
		// The 19th sticker shows the 18-sticker toast and leaves the picture unchanged, so the
		// nine photos do not count toward the limit.
		itemClick(stickers, 0);
		assertEquals(a.getString(R.string.max_sticker_toast_18), ShadowToast.getTextOfLatestToast());
		assertTrue(full.sameAs(share(a)));
		a.findViewById(R.id.vMore).performClick();
		// Request code 256 is the one the sticker screen's More uses.
		assertEquals(256, shadowOf(a).getNextStartedActivityForResult().requestCode);
	}
}
