/*
 * Tests the save and share screen. One test reaches it through the photo editor's share button;
 * the others open it directly with a prepared picture placed in the application's swap bitmap and
 * in the bitmap cache. Saving must write one JPEG per visit under Pictures/PhotoMirror, announce
 * it to the media scanner and show its path. Each share button must send the picture as a stream
 * to its own package, or warn when that package is absent. Installed packages and intent handlers
 * are faked through the package manager shadow, and idle and waitFor drain the main looper while
 * sleeping so that background saving can finish.
 */
package com.beltabex.mirrorart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltabex.lib.io.BitmapIoCache;
import com.beltabex.lib.store.StoreUtil;
import com.beltabex.mirrorart.Application.MirrorArtApplication;
import com.beltabex.mirrorart.activity.HomeActivity;
import com.beltabex.mirrorart.activity.PhotoEditrActivity;
import com.beltabex.mirrorart.activity.ShareActivity;
import com.beltabex.mirrorart.widget.MoreLikesDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.util.function.BooleanSupplier;

/** The save and share screen, reached the way the editors leave their result. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest {
	/**
	 * The Robolectric application. Its package manager and broadcast shadows are what the tests
	 * set up and inspect.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	/** FileProvider keeps the storage roots of its first use; each test here has a new external dir. */
	@Before
	public void forgetFileProviderRoots() {
		((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
	}

	@Test
	public void editorResultIsSavedOncePerVisitAndOpens() throws Exception {
		Uri photo = TestPhotos.file("share_src", 400, 300);
		PhotoEditrActivity editor = Robolectric.buildActivity(PhotoEditrActivity.class,
				new Intent().putExtra("PicturePath", photo)).setup().get();
		// The editor builds its fragment asynchronously, so share is clicked only once the private
		// field is set.
		waitFor(() -> ReflectionHelpers.getField(editor, "editorFragement") != null);
		editor.findViewById(R.id.vshare).performClick();
		Intent toShare = shadowOf(editor).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), toShare.getComponent().getClassName());
		// The share screen is started with the exact intent the editor sent, so it receives
		// whatever the editor passed on.
		ActivityController<ShareActivity> c = Robolectric.buildActivity(ShareActivity.class, toShare).setup();
		ShareActivity share = c.get();

		View save = share.findViewById(R.id.btn_save_layout);
		TextView path = share.findViewById(R.id.txtSaveSuccess);
		save.performClick();
		waitFor(() -> path.getText().length() > 0);
		// A second save in the same visit must not write another file. The idle gives any such
		// second write time to appear.
		save.performClick();
		idle(300);
		// The folder is listed after both clicks. It must hold exactly one .jpg, whose path the
		// success text shows and whose pixels match the test picture.
		File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				"PhotoMirror").listFiles();
		assertEquals("one file per visit", 1, saved.length);
		File file = saved[0];
		assertTrue(file.getName().endsWith(".jpg"));
		assertEquals(file.getPath(), path.getText().toString());
		assertPicture(TestPhotos.decode(file));

		TextView label = share.findViewById(R.id.img_save_text);
		assertEquals(share.getString(R.string.save_to), label.getText().toString());
		// After a save the label reads save_to in the colour rgb(88, 200, 28), and the progress
		// image is hidden again.
		assertEquals(Color.rgb(88, 200, 28), label.getCurrentTextColor());
		ImageView progress = share.findViewById(R.id.img_save_progress);
		assertEquals(View.INVISIBLE, progress.getVisibility());
		assertTrue("the bar grew to full width", progress.getLayoutParams().width > 0);
		boolean scanned = false;
		// At least one of the broadcasts sent must be a media scan carrying the saved file's file
		// URI.
		for (Intent b : shadowOf(app).getBroadcastIntents())
			scanned |= Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(b.getAction()) && Uri.fromFile(file).equals(b.getData());
		assertTrue("media scan broadcast", scanned);

		path.performClick();
		Intent view = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.fromFile(file), view.getData());
		assertEquals("image/*", view.getType());

		// The cached share image stays available until the share screen is destroyed, and
		// destroying it removes the image from the cache.
		assertNotNull(BitmapIoCache.getBitmap("photomirror_share_img"));
		c.pause().stop().destroy();
		assertNull(BitmapIoCache.getBitmap("photomirror_share_img"));
	}

	@Test
	public void foreignSharesGoToTheAppOrSayNotInstalled() throws Exception {
		ShareActivity share = open();
		// In the default locale the buttons for the other share row are absent from the layout.
		assertNull(share.findViewById(R.id.img_qq));
		int[] ids = {R.id.img_facebook, R.id.img_twitter, R.id.img_instagram};
		String[] pkgs = {"com.facebook.katana", "com.twitter.android", "com.instagram.android"};
		// With none of the packages installed, each button starts nothing and shows the
		// not-installed toast. The toast is reset first so each check sees its own toast.
		for (int id : ids) {
			ShadowToast.reset();
			share.findViewById(id).performClick();
			assertNull(shadowOf(share).getNextStartedActivity());
			assertEquals(share.getString(R.string.warning_no_installed), ShadowToast.getTextOfLatestToast());
		}
		install(pkgs);
		// After installing, ids and pkgs pair by index, and each button sends to its own package.
		for (int i = 0; i < ids.length; i++) {
			share.findViewById(ids[i]).performClick();
			assertSend(shadowOf(share).getNextStartedActivity(), pkgs[i]);
		}
		// More shares through a chooser that wraps an untargeted send, which is why the package is
		// null.
		share.findViewById(R.id.img_more).performClick();
		Intent chooser = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertSend(chooser.getParcelableExtra(Intent.EXTRA_INTENT), null);
	}

	/**
	 * Under the zh-rCN locale the foreign row is gone and locale-specific buttons appear instead,
	 * each sending to its own package once that package is installed.
	 */
	@Test
	@Config(qualifiers = "zh-rCN")
	public void chineseSharesAndTheHashtagDialog() throws Exception {
		ShareActivity share = open();
		assertEquals(View.GONE, share.findViewById(R.id.ly_foreign).getVisibility());
		assertNull(share.findViewById(R.id.img_facebook));
		install("com.tencent.mobileqq", "com.sina.weibo", "com.qzone", "com.instagram.android");
		share.findViewById(R.id.img_qq).performClick();
		assertSend(shadowOf(share).getNextStartedActivity(), "com.tencent.mobileqq");
		share.findViewById(R.id.img_weibo).performClick();
		assertSend(shadowOf(share).getNextStartedActivity(), "com.sina.weibo");
		share.findViewById(R.id.img_qqzone).performClick();
		assertSend(shadowOf(share).getNextStartedActivity(), "com.qzone");

		// OK copies the edited tags, keeps them for next time, and shares
		share.findViewById(R.id.img_instagram).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d instanceof MoreLikesDialog);
		assertNull(shadowOf(share).getNextStartedActivity());
		((EditText) d.findViewById(R.id.edit)).setText("#mirror #art ");
		// The clipboard gets the tags trimmed, but Setting/morelikes stores them untrimmed:
		// "#mirror #art" against "#mirror #art ".
		d.findViewById(R.id.clickbtn).performClick();
		ClipboardManager cb = (ClipboardManager) share.getSystemService(Activity.CLIPBOARD_SERVICE);
		assertEquals("#mirror #art", cb.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("#mirror #art ", StoreUtil.get(share, "Setting", "morelikes"));
		assertSend(shadowOf(share).getNextStartedActivity(), "com.instagram.android");

		// the dialog comes again with the kept tags; No shares and stops it for good
		share.findViewById(R.id.img_instagram).performClick();
		Dialog d2 = ShadowDialog.getLatestDialog();
		// A new dialog instance is shown, prefilled with the stored tags.
		assertTrue(d2 != d && d2.isShowing());
		assertEquals("#mirror #art ", ((EditText) d2.findViewById(R.id.edit)).getText().toString());
		// No stores isnoneed as "yes" and still shares. The next tap then shows no dialog and
		// shares directly.
		d2.findViewById(R.id.nobtn).performClick();
		assertEquals("yes", StoreUtil.get(share, "Setting", "isnoneed"));
		assertSend(shadowOf(share).getNextStartedActivity(), "com.instagram.android");
		share.findViewById(R.id.img_instagram).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertSend(shadowOf(share).getNextStartedActivity(), "com.instagram.android");
	}

	@Test
	public void homeRecommendAndBack() throws Exception {
		ShareActivity share = open();
		// On this screen vshare goes home: HomeActivity, with CLEAR_TOP set and the backhome extra
		// true.
		share.findViewById(R.id.vshare).performClick();
		Intent home = shadowOf(share).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(home.getBooleanExtra("backhome", false));

		// no store app: the web page; with one: its market page
		shadowOf(app).checkActivities(true);
		// With activity checks on, a start with no resolving handler fails. Registering only the
		// web URL first leaves the button that page; registering the market URL afterwards makes
		// the button prefer it.
		handle("http://play.google.com/store/apps/details?id=com.sg.squareeditor");
		share.findViewById(R.id.recommend_cta).performClick();
		assertEquals("http://play.google.com/store/apps/details?id=com.sg.squareeditor",
				shadowOf(share).getNextStartedActivity().getDataString());
		handle("market://details?id=com.sg.squareeditor");
		share.findViewById(R.id.recommend_cta).performClick();
		assertEquals("market://details?id=com.sg.squareeditor", shadowOf(share).getNextStartedActivity().getDataString());

		// Back sets RESULT_OK and finishes the screen.
		share.findViewById(R.id.vBack).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
		assertTrue(share.isFinishing());
	}

	/** The screen as an editor leaves it: the result in the application's swap bitmap and the cache. */
	private ShareActivity open() {
		// The same bitmap goes to both places the screen reads from: the application's swap bitmap
		// and the cache key that the editor test sees removed on destroy.
		Bitmap bmp = TestPhotos.make(200, 100);
		((MirrorArtApplication) app).setSwapBitmap(bmp);
		BitmapIoCache.putJPG("photomirror_share_img", bmp);
		ShareActivity a = Robolectric.buildActivity(ShareActivity.class).setup().get();
		// Drains the tasks the screen posted during setup.
		idle(0);
		return a;
	}

	private void handle(String uri) {
		// Fakes a viewer activity that resolves ACTION_VIEW for exactly this URI, so a started
		// intent carrying that data finds a handler.
		ResolveInfo ri = new ResolveInfo();
		ri.activityInfo = new ActivityInfo();
		ri.activityInfo.packageName = "com.example.viewer";
		ri.activityInfo.name = "Viewer";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), ri);
	}

	private void install(String... pkgs) {
		// Registers each package name as installed, which is what the share buttons check before
		// they send.
		for (String p : pkgs) {
			android.content.pm.PackageInfo pi = new android.content.pm.PackageInfo();
			pi.packageName = p;
			shadowOf(app.getPackageManager()).installPackage(pi);
		}
	}

	/** A send of the picture as a stream, to pkg (null: to whoever the chooser offers). */
	private void assertSend(Intent it, String pkg) throws Exception {
		assertNotNull(it);
		assertEquals(Intent.ACTION_SEND, it.getAction());
		assertEquals(pkg, it.getPackage());
		Uri stream = it.getParcelableExtra(Intent.EXTRA_STREAM);
		// Opens the EXTRA_STREAM URI through the content resolver and decodes it. This checks that
		// the stream is readable and holds the picture, not just that a URI was set.
		try (InputStream in = app.getContentResolver().openInputStream(stream)) {
			assertPicture(BitmapFactory.decodeStream(in));
		}
	}

	/** The TestPhotos picture: red on the left, blue on the right, a green square top-left. */
	private static void assertPicture(Bitmap b) {
		// Samples three points, each within 40 of its colour: lower left red, right side at mid
		// height blue, upper left green.
		int w = b.getWidth(), h = b.getHeight();
		assertTrue(TestPhotos.near(b.getPixel(w / 4, h * 3 / 4), Color.RED, 40));
		assertTrue(TestPhotos.near(b.getPixel(w * 3 / 4, h / 2), Color.BLUE, 40));
		assertTrue(TestPhotos.near(b.getPixel(w / 4, h / 4), Color.GREEN, 40));
	}

	private static void idle(long ms) {
		// Drains the looper, sleeps in real time so worker threads can run, then drains again so
		// any callbacks they posted also run.
		shadowOf(Looper.getMainLooper()).idle();
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void waitFor(BooleanSupplier cond) {
		// Runs at most 200 rounds of idle(50), about ten seconds, before failing with "timed out".
		for (int i = 0; i < 200 && !cond.getAsBoolean(); i++)
			idle(50);
		assertTrue("timed out", cond.getAsBoolean());
	}
}
