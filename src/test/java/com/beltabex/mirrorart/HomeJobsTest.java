/*
 * Exercises HomeActivity under Robolectric: the start page, the four entry buttons, the effect
 * grid, the sliding menu, the settings popup, the rate dialog and the cleanup of stored files.
 * start builds the activity into the shared home field and runs the main looper for 2000 ms. tap
 * clicks a view and runs posted work. next takes the next started intent, and pref reads a stored
 * preference. The rate tests count entry taps through the "keyusecount" preference: the fifth
 * counted tap shows a RateDialog instead of opening a screen, and the eighth shows it again after
 * a like. The dialog's views are reached by reflection on the library R class named by SYSOP.
 */
package com.beltabex.mirrorart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.beltabex.instatextview.textview.InstaTextView;
import com.beltabex.lib.puzzle.Puzzle;
import com.beltabex.lib.rate.dialog.RateDialog;
import com.beltabex.lib.sysutillib.PreferencesUtil;
import com.beltabex.mirrorart.Application.MirrorArtApplication;
import com.beltabex.mirrorart.activity.AboutActivity;
import com.beltabex.mirrorart.activity.CollageMultiPhotoSelectorActivity;
import com.beltabex.mirrorart.activity.HomeActivity;
import com.beltabex.mirrorart.activity.MySinglePhotoSelectorActivity;
import com.beltabex.mirrorart.activity.RecommendActivity;
import com.beltabex.mirrorart.view.BidirSlidingLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;

/** The home screen: start, the four entries, the effect grid, the sliding menu, the settings menu, the rate gate, housekeeping. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
	/**
	 * The library's ids are read by reflection on this class and its nested classes, such as "$id"
	 * and "$string", because the rate dialog and the recommend screens use that library's
	 * resources.
	 */
	private static final String SYSOP = "com.beltabex.lib.sysoperation.R";

	/**
	 * Folder names of the 15 effects in grid order. Tapping effect i must load a puzzle whose root
	 * path is "fragment/" + EFFECTS[i] + "/".
	 */
	private static final String[] EFFECTS = { "S1", "S4", "S3", "S5", "p1", "p2", "p3", "p4", "p5", "t2", "t4", "t5", "L2", "t3", "t6" };

	/**
	 * Set by start and by the tests that build their own controller. tap, next, pref and install
	 * all act on it.
	 */
	private HomeActivity home;

	private ActivityController<HomeActivity> start(Intent intent) {
		// setup runs create, start and resume. The 2000 ms idle then runs the delayed main-looper
		// work that hides the start page, so tests begin on the finished home screen.
		ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class, intent).setup();
		home = c.get();
		idle(2000);
		return c;
	}

	private static void idle(long ms) {
		// Moves the main looper's clock forward by ms and runs every task due by then.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private void tap(int id) {
		home.findViewById(id).performClick();
		// The 10 ms idle lets work posted by the click run before the caller asserts.
		idle(10);
	}

	private Intent next() {
		// Each call removes one intent from the shadow's queue and returns null when the queue is
		// empty. Tests therefore call it once for each launch they expect, or to discard a launch.
		return shadowOf(home).getNextStartedActivity();
	}

	private String pref(String file, String key) {
		return PreferencesUtil.get(home, file, key);
	}

	/** n taps on an entry that each open the selector in this mode. */
	private void tapsPass(int id, int mode, int n) {
		// Each tap must start the selector, so a tap swallowed by the rate dialog fails inside
		// this loop.
		for (int i = 0; i < n; i++) {
			tap(id);
			assertSelector(mode);
		}
	}

	private void assertSelector(int mode) {
		Intent it = next();
		assertNotNull("selector opened", it);
		assertEquals(MySinglePhotoSelectorActivity.class.getName(), it.getComponent().getClassName());
		// The -1 default makes a missing "mode" extra fail the comparison.
		assertEquals(mode, it.getIntExtra("mode", -1));
	}

	private RateDialog rateDialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		// A dismissed rate dialog, or a latest dialog of another type, reads as null. Callers can
		// therefore assert that the gate closed or never opened.
		return d instanceof RateDialog && d.isShowing() ? (RateDialog) d : null;
	}

	private static void press(Dialog d, String idName) throws Exception {
		// getInt(null) reads a static field, which is how the generated R id constants are stored.
		int id = Class.forName(SYSOP + "$id").getField(idName).getInt(null);
		d.findViewById(id).performClick();
	}

	private static String text(Dialog d, String idName) throws Exception {
		int id = Class.forName(SYSOP + "$id").getField(idName).getInt(null);
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	@Test
	public void startShowsHomeThenSlidesInTheEntriesAndCleansOnce() throws Exception {
		// With storage marked mounted, the external paths below resolve and the startup cleanup
		// has files to act on.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File oldStore = new File(Environment.getExternalStorageDirectory(), ".photomirror_onlinestore/sticker");
		File fragStore = new File(Environment.getExternalStorageDirectory(), ".photomirror_fragments/material");
		oldStore.mkdirs();
		fragStore.mkdirs();
		// No idle runs here, so the start page can be checked while it is still showing.
		ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
		home = c.get();
		ImageView startPage = (ImageView) home.findViewById(R.id.vw_startpage);
		assertEquals(View.VISIBLE, startPage.getVisibility());
		assertNotNull(startPage.getDrawable());
		// After 1700 ms of looper time, the fonts must be loaded, the version label and background
		// set, and the start page hidden.
		idle(1700);
		assertFalse("fonts preloaded", InstaTextView.getTfList().isEmpty());
		PackageInfo pi = home.getPackageManager().getPackageInfo(home.getPackageName(), 0);
		// The version label is "V" followed by the package's versionName.
		assertEquals("V" + pi.versionName, ((TextView) home.findViewById(R.id.tx_version)).getText().toString());
		Bitmap bg = ((BitmapDrawable) ((ImageView) home.findViewById(R.id.img_bg)).getDrawable()).getBitmap();
		assertTrue(bg.getWidth() > 0);
		assertEquals(View.INVISIBLE, home.findViewById(R.id.vw_startpage).getVisibility());
		BidirSlidingLayout menu = (BidirSlidingLayout) home.findViewById(R.id.bidirSldingLayout);
		assertTrue(menu.isLeftLayoutVisible());
		View grid = home.findViewById(R.id.effect_grid);
		// The home screen opens with the left menu shown, and the effect grid is shifted right by
		// the width of the menu's first child.
		assertEquals(menu.getChildAt(0).getWidth(), (int) grid.getTranslationX());
		assertTrue(menu.getChildAt(0).getWidth() > 0);
		// housekeeping: weekly clean clock started, old SD store removed once
		assertNotNull(pref("material_cache_time", "last_time_clean"));
		assertEquals("yes", pref("temp", "online_store_sd_material_clear"));
		// The whole old store folder, the parent of its sticker folder, must be gone, while the
		// fragments folder is kept.
		assertFalse(oldStore.getParentFile().exists());
		assertTrue("the fragment store stays", fragStore.exists());
		// back from a selector: the background is reloaded, the start page stays away
		c.pause().stop().restart().start().resume();
		idle(2000);
		bg = ((BitmapDrawable) ((ImageView) home.findViewById(R.id.img_bg)).getDrawable()).getBitmap();
		assertFalse(bg.isRecycled());
		assertEquals(View.INVISIBLE, startPage.getVisibility());
		// the start page is skipped when coming back from share
		HomeActivity back = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("backhome", true)).setup().get();
		assertEquals(View.INVISIBLE, back.findViewById(R.id.vw_startpage).getVisibility());
	}

	@Test
	public void menuSlidesWithButtonAndBack() {
		start(new Intent());
		BidirSlidingLayout menu = (BidirSlidingLayout) home.findViewById(R.id.bidirSldingLayout);
		View grid = home.findViewById(R.id.effect_grid);
		// The back button slides the menu away and the grid returns to translation 0.
		tap(R.id.button_back);
		idle(1000);
		assertFalse(menu.isLeftLayoutVisible());
		assertEquals(0, (int) grid.getTranslationX());
		KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
		// The Back key with the menu closed slides the menu back in instead of leaving. Both the
		// down and the up event are sent.
		home.dispatchKeyEvent(down);
		home.dispatchKeyEvent(up);
		idle(1000);
		assertTrue(menu.isLeftLayoutVisible());
		assertEquals(menu.getChildAt(0).getWidth(), (int) grid.getTranslationX());
		assertFalse(home.isFinishing());
		home.dispatchKeyEvent(down);
		home.dispatchKeyEvent(up);
		assertTrue("Back with the menu open leaves", home.isFinishing());
	}

	@Test
	public void entriesOpenTheirSelectors() {
		start(new Intent());
		// Mirror, fragment and prettify open the single-photo selector in modes 0, 1 and 2, and
		// each tap adds one to "keyusecount".
		tapsPass(R.id.f_mirror, 0, 1);
		tapsPass(R.id.f_fragment, 1, 1);
		tapsPass(R.id.f_prettify, 2, 1);
		assertEquals("3", pref("rate", "keyusecount"));
		// Collage opens the multi-photo selector and leaves the counter at 3.
		for (int i = 0; i < 3; i++) {
			tap(R.id.f_collage);
			assertEquals(CollageMultiPhotoSelectorActivity.class.getName(), next().getComponent().getClassName());
		}
		assertEquals("collage is not counted", "3", pref("rate", "keyusecount"));
	}

	@Test
	public void eachEffectSetsItsPuzzleAndOpensTheFragmentSelector() throws Exception {
		start(new Intent());
		GridView grid = (GridView) home.findViewById(R.id.effect_grid);
		// The grid must offer exactly the 15 effects listed in EFFECTS.
		assertEquals(15, grid.getAdapter().getCount());
		MirrorArtApplication app = (MirrorArtApplication) home.getApplication();
		for (int i = 0; i < 15; i++) {
			// The current puzzle is cleared before each tap, so a puzzle left over from the
			// previous effect cannot pass the checks below.
			app.setCurrentPuzzle(null);
			grid.performItemClick(null, i, i);
			idle(10);
			RateDialog gate = rateDialog();
			// Earlier effect taps count toward the gate, so the fifth tap (i == 4) shows the rate
			// dialog and starts nothing.
			if (gate != null) { // the 5th tap: the user dislikes the app, declines to write, and taps the effect again
				assertEquals(4, i);
				assertNull(next());
				// The first left press answers dislike and the second declines feedback. The
				// dialog closes, nothing starts and "feedbacked" stays unset, after which the same
				// effect is tapped again.
				press(gate, "leftbutton");
				press(gate, "leftbutton");
				assertFalse(gate.isShowing());
				assertNull("no feedback sent", next());
				assertNull(pref("rate", "feedbacked"));
				grid.performItemClick(null, i, i);
				idle(10);
			}
			assertSelector(1);
			Puzzle p = app.getCurrentPuzzle();
			assertNotNull("puzzle of effect " + i, p);
			assertEquals("fragment/" + EFFECTS[i] + "/", p.getRootPath());
			// Each effect's puzzle must hold one photo piece per photo, and each piece must have
			// frame rectangles.
			assertEquals(p.getPhotoAmount(), p.getPhotoPuzzlePieceArray().size());
			for (com.beltabex.lib.puzzle.PhotoPuzzlePiece piece : p.getPhotoPuzzlePieceArray())
				assertFalse(piece.getFrameRectArray().isEmpty());
		}
	}

	@Test
	public void rateGateLikeThenLater() throws Exception {
		start(new Intent());
		// Four counted taps come first, so the prettify tap is the fifth.
		tapsPass(R.id.f_mirror, 0, 4);
		tap(R.id.f_prettify);
		RateDialog gate = rateDialog();
		assertNotNull("5th tap: do you like us", gate);
		// The gate cannot be cancelled, and the tap that raised it starts no screen.
		assertFalse(shadowOf(gate).isCancelable());
		assertNull("the tap is swallowed", next());
		press(gate, "rightbutton"); // like
		assertEquals("true", pref("rate", "liked"));
		assertFalse(gate.isShowing());
		// Taps six and seven pass after a like.
		tapsPass(R.id.f_prettify, 2, 2);
		// After a like, the eighth counted tap shows the gate again, now with the rate text read
		// from the library's string resources.
		tap(R.id.f_fragment); // 8th: rate us
		gate = rateDialog();
		assertNull(next());
		assertEquals(home.getString(Class.forName(SYSOP + "$string").getField("rate_5stars_2").getInt(null)), text(gate, "tips"));
		press(gate, "leftbutton"); // later
		assertEquals("true", pref("rate", "latered"));
		assertFalse(gate.isShowing());
		// After "later" the ninth tap passes, and the counter reads 9, so the taps the gate
		// swallowed were counted too.
		tapsPass(R.id.f_fragment, 1, 1);
		assertEquals("9", pref("rate", "keyusecount"));
	}

	@Test
	public void rateGateLikeThenRateOpensTheMarket() throws Exception {
		start(new Intent());
		tapsPass(R.id.f_mirror, 0, 4);
		tap(R.id.f_mirror);
		press(rateDialog(), "rightbutton"); // like
		tapsPass(R.id.f_mirror, 0, 2);
		tap(R.id.f_mirror);
		// On the second gate after a like, the right button rates. This sets "rated" and starts a
		// view intent for this package's market details page.
		press(rateDialog(), "rightbutton"); // rate
		assertEquals("true", pref("rate", "rated"));
		Intent market = next();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=" + home.getPackageName(), market.getDataString());
		// Once rated, no gate is showing and later taps pass.
		assertNull(rateDialog());
		tapsPass(R.id.f_mirror, 0, 1);
	}

	@Test
	public void rateGateDislikeLeadsToFeedbackAndStaysOpen() throws Exception {
		start(new Intent());
		tapsPass(R.id.f_fragment, 1, 4);
		tap(R.id.f_fragment);
		RateDialog gate = rateDialog();
		// Dislike keeps the dialog open on its suggestion page.
		press(gate, "leftbutton"); // dislike
		assertEquals("true", pref("rate", "notLiked"));
		assertTrue("suggest page", gate.isShowing());
		press(gate, "rightbutton"); // feedback
		assertEquals("true", pref("rate", "feedbacked"));
		assertFalse(gate.isShowing());
		// The feedback screen's intent is discarded so that the selector intents of the next four
		// taps are read in order. None of those taps raises the gate.
		next(); // the feedback screen
		tapsPass(R.id.f_fragment, 1, 4);
	}

	@Test
	public void settingsMenuRateShareFollowAbout() throws Exception {
		start(new Intent());
		tap(R.id.img_setting);
		// The popup is the latest popup window the shadow application recorded.
		PopupWindow pop = shadowOf(home.getApplication()).getLatestPopupWindow();
		assertTrue(pop.isShowing());
		// A second tap on the settings button closes the popup.
		tap(R.id.img_setting);
		assertFalse(pop.isShowing());
		tap(R.id.img_setting);
		pop.getContentView().requestFocus();
		// The Menu key sent to the popup's root view closes it. The content view is kept, and its
		// items are still clicked below.
		pop.getContentView().getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertFalse("Menu key closes it", pop.isShowing());
		View menu = pop.getContentView();

		menu.findViewById(R.id.adjust_us).performClick();
		idle(10);
		AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(home.getString(R.string.rate_title), shadowOf(rate).getTitle().toString());
		assertEquals(home.getString(R.string.rate_msg), shadowOf(rate).getMessage().toString());
		// The rate alert's positive button sets "rated" and opens the market details page for this
		// package.
		rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(10);
		assertEquals("true", pref("rate", "rated"));
		assertEquals("market://details?id=" + home.getPackageName(), next().getDataString());

		menu.findViewById(R.id.tr_shareapp).performClick();
		Intent chooser = next();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The share item starts a chooser that wraps a plain-text send carrying a store link for
		// the app.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com/store/apps/details?id="));

		menu.findViewById(R.id.follow_us).performClick();
		Intent follow = next();
		assertEquals(Intent.ACTION_VIEW, follow.getAction());
		assertEquals("http://instagram.com/_u/exampleapp", follow.getDataString());
		// The follow intent names no package until the app's package is installed, and after that
		// it targets that package.
		assertNull(follow.getPackage());
		install("com.instagram.android");
		menu.findViewById(R.id.follow_us).performClick();
		assertEquals("com.instagram.android", next().getPackage());

		menu.findViewById(R.id.about_us).performClick();
		Intent about = next();
		assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
		AboutActivity a = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
		// The About screen hides its share button, and its back view finishes it.
		assertEquals(View.INVISIBLE, a.findViewById(R.id.btshare).getVisibility());
		a.findViewById(R.id.vBack).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void weeklyStoreCleanAndTempFilesOnLeave() throws Exception {
		Context ctx = org.robolectric.RuntimeEnvironment.getApplication();
		// Cached-only materials have just an info.json file, and downloaded ones also have content
		// files. Cleanup tells the two apart by that difference.
		File cachedOnly = material(ctx, "sticker", "s_cached", false);
		File downloaded = material(ctx, "sticker", "s_got", true);
		File fragCached = material(ctx, "fragment", "f_cached", false);
		ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
		// The first start has just set the clean clock, so no material is removed yet.
		assertTrue("not a week yet", cachedOnly.exists() && fragCached.exists());
		c.pause().stop().destroy();
		// Eight days in milliseconds, 8 * 24 * 3600 * 1000 = 691,200,000. The 1000L operand makes
		// the product a long. Eight days puts the last clean more than a week ago.
		long weekAgo = System.currentTimeMillis() - 8 * 24 * 3600 * 1000L;
		PreferencesUtil.save(ctx, "material_cache_time", "last_time_clean", String.valueOf(weekAgo));
		File tmp = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ".tmp/imgtmp1280");
		File capture = new File(Environment.getExternalStorageDirectory(), ".tmpb/capture.jpg");
		for (File f : new File[] { tmp, capture }) {
			f.getParentFile().mkdirs();
			f.createNewFile();
		}
		// On this start the cached-only sticker and fragment materials are removed, the downloaded
		// one is kept, and the clock moves past weekAgo.
		c = Robolectric.buildActivity(HomeActivity.class).setup();
		assertFalse(cachedOnly.exists());
		assertFalse(fragCached.exists());
		assertTrue(downloaded.exists());
		assertTrue(Long.parseLong(PreferencesUtil.get(ctx, "material_cache_time", "last_time_clean")) > weekAgo);
		// The temp files survive setup and are deleted only when the home activity is destroyed.
		assertTrue(tmp.exists() && capture.exists());
		c.pause().stop().destroy();
		assertFalse("leaving home deletes the temp files", tmp.exists() || capture.exists());
	}

	private static File material(Context ctx, String type, String name, boolean withContent) throws Exception {
		// Materials sit under files/material/<type>/<name>, with an info.json file whose
		// unique_name field holds the name.
		File dir = new File(ctx.getFilesDir(), "material/" + type + "/" + name);
		// Creates the material folder, or its content subfolder when withContent is true, so the
		// info.json written below has a parent folder.
		new File(dir, withContent ? "content" : "").mkdirs();
		if (withContent)
			new File(dir, "content/a.png").createNewFile();
		java.nio.file.Files.write(new File(dir, "info.json").toPath(), ("{\"unique_name\":\"" + name + "\"}").getBytes());
		return dir;
	}

	@Test
	public void giftScreenItemOpensTheAppOrItsMarketPage() {
		start(new Intent());
		// The gift badge shows while any of the partner apps checked at the end is missing.
		assertEquals(View.VISIBLE, home.findViewById(R.id.imgGift_warn).getVisibility());
		tap(R.id.imgGift_temp);
		Intent it = next();
		assertEquals(RecommendActivity.class.getName(), it.getComponent().getClassName());
		RecommendActivity rec = Robolectric.buildActivity(RecommendActivity.class, it).setup().get();
		android.widget.ListView list = (android.widget.ListView) rec.findViewById(R.id.recommendListView);
		// The recommend list holds one item, with an icon and the install label.
		assertEquals(1, list.getAdapter().getCount());
		View item = list.getChildAt(0);
		assertNotNull(((BitmapDrawable) ((ImageView) item.findViewById(R.id.img_icon)).getDrawable()).getBitmap());
		assertEquals(rec.getString(R.string.recommend_install), ((TextView) item.findViewById(R.id.txt_install)).getText().toString());
		item.findViewById(R.id.install_btn).performClick();
		// With the app missing, the install button opens its market page. Once the package is
		// installed, the same button starts the app's home activity instead.
		Intent market = shadowOf(rec).getNextStartedActivity();
		assertEquals("market://details?id=com.pixite.fragment", market.getDataString());
		install("com.pixite.fragment");
		item.findViewById(R.id.install_btn).performClick();
		Intent app = shadowOf(rec).getNextStartedActivity();
		assertEquals("com.pixite.fragment.HomeActivity", app.getComponent().getClassName());
		rec.findViewById(R.id.top_home).performClick();
		assertTrue(rec.isFinishing());
		// the badge hides once all four partner apps are installed
		for (String p : new String[] { "com.baiwang.PhotoFeeling", "com.baiwang.instablend", "com.baiwang.stylephotomirror", "com.baiwang.styleinstabox" })
			install(p);
		// A fresh start after the four partner packages are installed hides the badge.
		start(new Intent());
		assertEquals(View.INVISIBLE, home.findViewById(R.id.imgGift_warn).getVisibility());
	}

	private void install(String pkg) {
		// A bare PackageInfo registered with the shadow package manager is enough for lookups by
		// package name to find it.
		PackageInfo pi = new PackageInfo();
		pi.packageName = pkg;
		shadowOf(home.getPackageManager()).installPackage(pi);
	}

	@Test
	public void cardAndLocalRecommendScreensOpenFromTheirHelpers() throws Exception {
		start(new Intent());
		// The card helper takes two colours: the first must become the top bar's background and
		// the second the title's text colour.
		com.beltabex.lib.recommend.CardRecommendApps.recommend(home, 0xff112233, 0xffeeddcc);
		Intent it = next();
		assertEquals(com.beltabex.lib.recommend.local.CardRecommendActivity.class.getName(), it.getComponent().getClassName());
		Activity card = Robolectric.buildActivity(com.beltabex.lib.recommend.local.CardRecommendActivity.class, it).setup().get();
		Class<?> id = Class.forName(SYSOP + "$id");
		assertEquals(0xff112233, ((android.graphics.drawable.ColorDrawable) card.findViewById(id.getField("top_relative_temp").getInt(null)).getBackground()).getColor());
		assertEquals(0xffeeddcc, ((TextView) card.findViewById(id.getField("top_title_id").getInt(null))).getCurrentTextColor());
		card.findViewById(id.getField("top_home").getInt(null)).performClick();
		assertTrue(card.isFinishing());

		// The local helper takes one colour, which becomes the top bar background. The top_home
		// view finishes each screen.
		com.beltabex.lib.recommend.RecommendApps.recommend(home, 0xff445566);
		it = next();
		Activity local = Robolectric.buildActivity(com.beltabex.lib.recommend.local.LocalRecommendActivity.class, it).setup().get();
		assertEquals(0xff445566, ((android.graphics.drawable.ColorDrawable) local.findViewById(id.getField("top_rec").getInt(null)).getBackground()).getColor());
		local.findViewById(id.getField("top_home").getInt(null)).performClick();
		assertTrue(local.isFinishing());
	}
}
