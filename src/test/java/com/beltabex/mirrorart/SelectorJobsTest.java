/*
 * Drives the single-photo and collage selectors under Robolectric against a fake media store, and
 * checks what each screen shows and which editor intent it starts. Before every test the Media
 * provider is registered under the media store authority, and the FileProvider root cache is
 * cleared so the test's fresh storage folder is used. Each test opens its activity through open,
 * which records the controller so close can pause, stop and destroy it afterwards. open also waits
 * until the grid lists the provider's three rows. waitFor and idle advance the main looper and
 * sleep, so thumbnail and query work on other threads can finish before the assertions run.
 */
package com.beltabex.mirrorart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.beltabex.lib.file.FileCache;
import com.beltabex.mirrorart.activity.CollageMultiPhotoSelectorActivity;
import com.beltabex.mirrorart.activity.FragmentMirrorActivity;
import com.beltabex.mirrorart.activity.FreeCollageActivity;
import com.beltabex.mirrorart.activity.MySinglePhotoSelectorActivity;
import com.beltabex.mirrorart.activity.PhotoEditrActivity;
import com.beltabex.mirrorart.activity.TemplateCollageActivity;
import com.beltabex.mirrorart.activity.TemplateMirrorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

/** The single and the collage photo selectors: album grid and list, gallery pick, camera, routing. */
@RunWith(RobolectricTestRunner.class)
public class SelectorJobsTest {
	/** The host's media store: three photos made for the run, two in "Pictures", one in "Camera", newest first. */
	public static class Media extends ContentProvider {
		/**
		 * Each row is id, bucket id and bucket name. Photos 31 and 33 share bucket 1, "Pictures",
		 * so the album list counts three entries: all photos, Pictures and Camera.
		 */
		final String[][] rows = { { "31", "1", "Pictures" }, { "32", "2", "Camera" }, { "33", "1", "Pictures" } };

		public boolean onCreate() {
			return true;
		}

		/**
		 * Answers only queries whose path ends in /images/media and returns null for any other
		 * URI. The cursor's columns follow the caller's projection in the order given.
		 */
		public Cursor query(Uri uri, String[] projection, String sel, String[] args, String order) {
			if (!uri.getPath().endsWith("/images/media"))
				return null;
			MatrixCursor c = new MatrixCursor(projection);
			for (String[] r : rows) {
				Object[] v = new Object[projection.length];
				for (int i = 0; i < v.length; i++) {
					String col = projection[i];
					// Fills each requested column from the row: the id, a real JPEG path made by
					// file, the bucket id or the bucket name. Any other column gets 0, so a caller
					// asking for sizes or dates sees zero and the rows keep their array order.
					v[i] = col.equals(MediaStore.Images.Media._ID) ? r[0]
							: col.equals(MediaStore.Images.Media.DATA) ? file(r[0]).getPath()
							: col.equals(MediaStore.Images.Media.BUCKET_ID) ? r[1]
							: col.equals(MediaStore.Images.Media.BUCKET_DISPLAY_NAME) ? r[2] : 0;
				}
				c.addRow(v);
			}
			return c;
		}

		public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
			// Serves a photo for a content URI such as .../images/media/32 by taking the last path
			// segment as the id. The file is always opened read-only, whatever mode is asked.
			return ParcelFileDescriptor.open(file(uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
		}

		static File file(String id) {
			// Builds the 240 by 160 test photo named media plus the id, so the DATA path in the
			// query and the bytes from openFile come from the same file.
			return new File(TestPhotos.file("media" + id, 240, 160).getPath());
		}

		public String getType(Uri uri) {
			// Every URI is reported as JPEG, whether or not it names a photo.
			return "image/jpeg";
		}

		/**
		 * The store is read-only for the tests: inserts return no URI, and deletes and updates
		 * report zero rows.
		 */
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String s, String[] a) {
			return 0;
		}

		public int update(Uri uri, ContentValues v, String s, String[] a) {
			return 0;
		}
	}

	/**
	 * Base of every photo URI the selectors hand on; photo 32 is this URI with 32 appended.
	 */
	private static final Uri MEDIA = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

	@Before
	public void media() throws Exception {
		// Registers Media for the media store authority, so the selectors' queries and file opens
		// reach it.
		Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
		// each test gets a new external storage folder; the FileProvider keeps its roots in a static cache
		java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
		// The field is private, so access is forced. Emptying the map makes FileProvider rebuild
		// its roots on the next lookup.
		cache.setAccessible(true);
		((java.util.Map<?, ?>) cache.get(null)).clear();
	}

	private static void idle(long ms) {
		// Runs the main looper tasks due within ms of simulated time, delayed posts included,
		// without any real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private static void waitFor(java.util.function.BooleanSupplier cond) throws InterruptedException {
		// Polls up to 200 rounds. Each round advances the looper 10 ms and sleeps 20 ms of real
		// time so worker threads progress, which gives about four seconds before the final
		// assertion fails.
		for (int i = 0; i < 200 && !cond.getAsBoolean(); i++) {
			idle(10);
			Thread.sleep(20);
		}
		assertTrue(cond.getAsBoolean());
	}

	/**
	 * Controllers of the activities opened by open in the current test. JUnit builds a new
	 * instance for each test, so the list starts empty every time.
	 */
	private final java.util.List<org.robolectric.android.controller.ActivityController<?>> opened = new ArrayList<>();

	@org.junit.After
	public void close() { // stops the thumbnail loaders before the next test
		for (org.robolectric.android.controller.ActivityController<?> c : opened)
			c.pause().stop().destroy();
	}

	/**
	 * Starts cls with an intent whose mode extra selects the target editor, runs it through setup
	 * (create, start, resume), and returns once the grid adapter counts three photos. It fails if
	 * they do not arrive within waitFor's limit.
	 */
	private <T extends Activity> T open(Class<T> cls, int mode) throws Exception {
		org.robolectric.android.controller.ActivityController<T> c = Robolectric.buildActivity(cls, new Intent().putExtra("mode", mode)).setup();
		opened.add(c);
		T a = c.get();
		GridView grid = (GridView) a.findViewById(R.id.gridView);
		waitFor(() -> grid.getAdapter().getCount() == 3);
		return a;
	}

	/**
	 * getNextStartedActivity consumes the intent, so each call checks exactly one start: its
	 * component must be editor and its PicturePath extra must equal photo.
	 */
	private static void assertOpened(Activity a, Class<?> editor, Uri photo) {
		Intent it = shadowOf(a).getNextStartedActivity();
		assertNotNull("editor opened", it);
		assertEquals(editor.getName(), it.getComponent().getClassName());
		assertEquals(photo, it.getParcelableExtra("PicturePath"));
	}

	private static void back(Activity a) {
		// Sends a full key press, down then up, because back handling may react to either event.
		// The idle lets posted visibility changes finish.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle(1000);
	}

	@Test
	public void albumGridShowsThePhotosAndTheListOpensAndClosesWithBack() throws Exception {
		// With mode 0 a chosen photo goes to TemplateMirrorActivity, as the grid click below
		// confirms.
		MySinglePhotoSelectorActivity a = open(MySinglePhotoSelectorActivity.class, 0);
		GridView grid = (GridView) a.findViewById(R.id.gridView);
		assertEquals(a.getString(R.string.sel_all_photos), ((TextView) a.findViewById(R.id.tx_title)).getText().toString());
		// the newest photo's thumbnail, drawn from the photo itself
		waitFor(() -> grid.getChildCount() > 0 && ((ImageView) grid.getChildAt(0)).getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) ((ImageView) grid.getChildAt(0)).getDrawable()).getBitmap() != null);
		Bitmap thumb = ((BitmapDrawable) ((ImageView) grid.getChildAt(0)).getDrawable()).getBitmap();
		// Samples two pixels 20 px apart across the horizontal middle, near the bottom edge. The
		// left one must be red and the right one blue within 40, which proves the thumbnail was
		// decoded from the photo itself.
		assertTrue(TestPhotos.near(thumb.getPixel(thumb.getWidth() / 2 - 10, thumb.getHeight() - 5), Color.RED, 40));
		assertTrue(TestPhotos.near(thumb.getPixel(thumb.getWidth() / 2 + 10, thumb.getHeight() - 5), Color.BLUE, 40));

		ListView albums = (ListView) a.findViewById(R.id.listView1);
		a.findViewById(R.id.selectDoc_container).performClick();
		assertEquals(View.VISIBLE, albums.getVisibility());
		assertEquals(3, albums.getAdapter().getCount()); // all photos, Pictures, Camera
		// Position 2 is the Camera album. Choosing it closes the list, retitles the screen and
		// leaves only photo 32 in the grid.
		albums.performItemClick(null, 2, 2);
		assertEquals(View.INVISIBLE, albums.getVisibility());
		assertEquals("Camera", ((TextView) a.findViewById(R.id.tx_title)).getText().toString());
		assertEquals(1, grid.getAdapter().getCount());
		grid.performItemClick(null, 0, 0);
		assertOpened(a, TemplateMirrorActivity.class, Uri.withAppendedPath(MEDIA, "32"));

		a.findViewById(R.id.selectDoc_container).performClick();
		assertEquals(View.VISIBLE, albums.getVisibility());
		// The first back only hides the album list and shows the selector again; the second back
		// finishes the activity.
		back(a);
		assertEquals("Back closes the album list first", View.INVISIBLE, albums.getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.selectDoc).getVisibility());
		assertTrue(!a.isFinishing());
		back(a);
		assertTrue(a.isFinishing());
	}

	@Test
	public void galleryPickAndCameraResultsRouteByMode() throws Exception {
		// With mode 1, gallery results go to FragmentMirrorActivity.
		MySinglePhotoSelectorActivity frag = open(MySinglePhotoSelectorActivity.class, 1);
		frag.findViewById(R.id.single_selector_gallery).performClick();
		Intent pick = shadowOf(frag).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// A cancelled pick starts nothing.
		shadowOf(frag).receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(frag).getNextStartedActivity());
		Uri picked = TestPhotos.file("picked", 200, 300);
		shadowOf(frag).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
		assertOpened(frag, FragmentMirrorActivity.class, picked);

		// With mode 2, results go to PhotoEditrActivity.
		MySinglePhotoSelectorActivity edit = open(MySinglePhotoSelectorActivity.class, 2);
		edit.findViewById(R.id.single_selector_camera).performClick();
		Intent cam = shadowOf(edit).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, cam.getAction());
		// The file an OK camera result is expected to open: .tmpb/capture.jpg under external
		// storage.
		File capture = new File(Environment.getExternalStorageDirectory(), ".tmpb/capture.jpg");
		// An OK result before the camera has written anything finds no image, so nothing starts
		// and the no-image warning toast shows.
		shadowOf(edit).receiveResult(cam, Activity.RESULT_OK, null);
		assertNull("no photo taken", shadowOf(edit).getNextStartedActivity());
		assertEquals(edit.getString(R.string.warning_no_image), ShadowToast.getTextOfLatestToast());
		// The camera is handed a content URI rather than a file URI, so the write below goes
		// through the content resolver and lands in the capture file.
		Uri out = cam.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		assertEquals("content", out.getScheme());
		try (java.io.OutputStream os = edit.getContentResolver().openOutputStream(out)) { // the camera app writes the shot
			TestPhotos.make(160, 120).compress(Bitmap.CompressFormat.JPEG, 90, os);
		}
		// The capture now holds a JPEG, so the same OK result opens the editor on the capture's
		// file URI.
		shadowOf(edit).receiveResult(cam, Activity.RESULT_OK, null);
		assertOpened(edit, PhotoEditrActivity.class, Uri.fromFile(capture));
		// a camera that hands back its shot only in the result: the earlier capture is not taken for it
		edit.findViewById(R.id.single_selector_camera).performClick();
		cam = shadowOf(edit).getNextStartedActivity();
		// Here the shot comes only as the data bitmap extra. It must be written to ResultPic in
		// the FileCache directory and opened from there, not from the older capture.
		shadowOf(edit).receiveResult(cam, Activity.RESULT_OK, new Intent().putExtra("data", TestPhotos.make(16, 12)));
		assertOpened(edit, PhotoEditrActivity.class, Uri.fromFile(new File(FileCache.cachDir(), "ResultPic")));

		// With mode 0, a gallery pick goes to TemplateMirrorActivity.
		MySinglePhotoSelectorActivity mirror = open(MySinglePhotoSelectorActivity.class, 0);
		mirror.findViewById(R.id.single_selector_gallery).performClick();
		shadowOf(mirror).receiveResult(shadowOf(mirror).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
		assertOpened(mirror, TemplateMirrorActivity.class, picked);
	}

	@Test
	public void collageTakesOneToNinePhotosAndOpensBothCollages() throws Exception {
		CollageMultiPhotoSelectorActivity a = open(CollageMultiPhotoSelectorActivity.class, 0);
		// OK with nothing selected shows a warning and starts nothing.
		a.findViewById(R.id.btOK).performClick();
		assertNull("no photo yet", shadowOf(a).getNextStartedActivity());
		assertEquals(a.getString(R.string.please_select), ShadowToast.getTextOfLatestToast());
		GridView grid = (GridView) a.findViewById(R.id.gridView);
		ViewGroup strip = (ViewGroup) a.findViewById(R.id.photoChooseBarView1);
		// Ten clicks cycle through positions 0, 1, 2, 0 and so on. The tenth is refused, because
		// the strip holds at most nine photos.
		for (int i = 0; i < 10; i++)
			grid.performItemClick(null, i % 3, i % 3);
		assertEquals(9, strip.getChildCount());
		assertEquals(a.getString(R.string.sel_count, 9), ((TextView) a.findViewById(R.id.tx_middle)).getText().toString());
		// Removing the last strip item six times leaves the first three picks: 31, 32 and 33.
		for (int i = 0; i < 6; i++)
			strip.getChildAt(strip.getChildCount() - 1).performClick();
		assertEquals(3, strip.getChildCount());
		strip.getChildAt(0).performClick(); // drops the first: 32, 33 stay
		ArrayList<String> expected = new ArrayList<String>();
		expected.add(Uri.withAppendedPath(MEDIA, "32").toString());
		expected.add(Uri.withAppendedPath(MEDIA, "33").toString());

		// btOK opens the template collage and btNext opens the free collage. Both receive the same
		// uris list of URI strings, in pick order.
		a.findViewById(R.id.btOK).performClick();
		Intent tpl = shadowOf(a).getNextStartedActivity();
		assertEquals(TemplateCollageActivity.class.getName(), tpl.getComponent().getClassName());
		assertEquals(expected, tpl.getStringArrayListExtra("uris"));
		a.findViewById(R.id.btNext).performClick();
		Intent free = shadowOf(a).getNextStartedActivity();
		assertEquals(FreeCollageActivity.class.getName(), free.getComponent().getClassName());
		assertEquals(expected, free.getStringArrayListExtra("uris"));

		// a camera shot joins the list under a name of its own, so the next shot can't overwrite it
		a.findViewById(R.id.single_selector_camera).performClick();
		Intent cam = shadowOf(a).getNextStartedActivity();
		File capture = new File(Environment.getExternalStorageDirectory(), ".tmpb/capture.jpg");
		// The shot is copied to the capture location, as a camera writing there would do.
		Files.copy(new File(TestPhotos.file("shot", 160, 120).getPath()).toPath(), capture.toPath());
		shadowOf(a).receiveResult(cam, Activity.RESULT_OK, null);
		a.findViewById(R.id.btOK).performClick();
		ArrayList<String> uris = shadowOf(a).getNextStartedActivity().getStringArrayListExtra("uris");
		assertEquals(3, uris.size());
		// The third entry is the camera shot. Its file must exist and must not be the capture file
		// itself.
		File shot = new File(Uri.parse(uris.get(2)).getPath());
		assertTrue(shot.exists() && !shot.equals(capture));
	}
}
