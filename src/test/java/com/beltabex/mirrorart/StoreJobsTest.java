/*
 * Runs the online material stores end to end against a local MaterialServer that serves files from
 * stubs/material_files. Its base address reaches the app through the material_server_base system
 * property. startServer sets that property before every test and stopServer restores its earlier
 * value, so tests that swap or stop the server leave nothing behind. The tests download templates,
 * stickers and backgrounds, then check the unpacked folders under files/material, the editors'
 * bars after a pause and resume, the rendered output and deletion from the managers. The last two
 * tests check failures from an empty list, a bad pack and a stopped server. await and idle
 * alternate looper draining with short real sleeps, because downloads run off the main thread.
 */
package com.beltabex.mirrorart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.beltabex.lib.fragmentonlinestore.activity.OnlineGroupActivity;
import com.beltabex.lib.fragmentonlinestore.activity.OnlineStoreActivity;
import com.beltabex.lib.fragmentonlinestore.activity.StoreManagerActivity;
import com.beltabex.lib.onlinestore.activity.OnlineBgManagerActivity;
import com.beltabex.lib.onlinestore.activity.OnlineBgStoreActivity;
import com.beltabex.lib.onlinestore.activity.OnlineStickerStoreActivity;
import com.beltabex.materialserver.MaterialServer;
import com.beltabex.mirrorart.activity.FragmentMirrorActivity;
import com.beltabex.mirrorart.activity.TemplateCollageActivity;
import com.beltabex.mirrorart.view.FragmentView;
import com.beltabex.mirrorart.view.collage.TemplateView;
import com.beltabex.mirrorart.widget.ViewSelectorGroupLayer;
import com.beltabex.mirrorart.widget.bg.ViewbgBar;
import com.beltabex.mirrorart.widget.label.ISShowTextStickerView;
import com.beltabex.mirrorart.widget.sticker.ViewStickerBar;
import com.beltabex.instatextview.textview.InstaTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** The online material store: with the stub material server, and without it. */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {
	/**
	 * This id is taken from the onlinestore library's R class, not from this app's.
	 */
	private static final int STORE_R_LIST = com.beltabex.lib.onlinestore.R.id.activity_store_list_view;
	private MaterialServer server;
	private String previousBase;

	@Before
	public void startServer() throws Exception {
		server = new MaterialServer(new File("stubs/material_files"), 0);
		// setProperty returns the earlier value, which is kept so stopServer can put it back.
		previousBase = System.setProperty("material_server_base", server.getBase());
	}

	@After
	public void stopServer() {
		server.stop();
		// A property that was absent before is cleared, because setProperty rejects a null value.
		if (previousBase == null) {
			System.clearProperty("material_server_base");
		} else {
			System.setProperty("material_server_base", previousBase);
		}
	}

	private static void await(String what, BooleanSupplier done) throws Exception {
		// Checks the condition after each drain, for up to 400 rounds with 25 ms sleeps (about ten
		// seconds), then fails naming what was awaited.
		for (int i = 0; i < 400; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			Thread.sleep(25);
		}
		fail("timed out: " + what);
	}

	/** Lets the main looper and background work run for about ms milliseconds. */
	private static void idle(int ms) throws Exception {
		// Runs ms / 25 rounds, so 500 gives 20 rounds and any value under 25 does nothing.
		for (int i = 0; i < ms / 25; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
	}

	/**
	 * Depth-first search that returns the first view of type cls, the root included, or null if
	 * there is none.
	 */
	private static <T extends View> T find(View root, Class<T> cls) {
		if (cls.isInstance(root)) {
			return cls.cast(root);
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			T t = find(((ViewGroup) root).getChildAt(i), cls);
			if (t != null) {
				return t;
			}
		}
		return null;
	}

	private static <T extends View> T find(Activity a, Class<T> cls) {
		return find(a.getWindow().getDecorView(), cls);
	}

	/** Taps item pos of a list, as a finger on its row would. */
	private static void tap(AdapterView<?> list, int pos) {
		// A row that is not laid out is built from the adapter, so positions beyond the visible
		// children can still be tapped with a row view.
		View row = pos < list.getChildCount() ? list.getChildAt(pos) : list.getAdapter().getView(pos, null, list);
		list.performItemClick(row, pos, pos);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the positive button of the dialog on screen. */
	private static void confirm() {
		// Requires an alert dialog to be on screen. The idle runs whatever the button posts.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(int resId) {
		return RuntimeEnvironment.getApplication().getString(resId);
	}

	private static <T extends Activity> T open(Class<T> cls, Intent started) {
		assertEquals(cls.getName(), started.getComponent().getClassName());
		// Fails first if the started intent targets another activity, then starts the expected
		// activity with that same intent.
		return Robolectric.buildActivity(cls, started).setup().get();
	}

	private static File material(Activity a, String type, String name) {
		// Downloads land in files/material/type/name, for example
		// material/fragment/pm_fragment_N1.
		return new File(a.getFilesDir(), "material/" + type + "/" + name);
	}

	@Test
	public void fragmentStoreDownloadsTemplateIntoEditorBarAndManagerDeletesIt() throws Exception {
		Intent in = new Intent(RuntimeEnvironment.getApplication(), FragmentMirrorActivity.class)
				.putExtra("PicturePath", TestPhotos.file("store", 400, 300));
		ActivityController<FragmentMirrorActivity> editor = Robolectric.buildActivity(FragmentMirrorActivity.class, in).setup();
		FragmentMirrorActivity a = editor.get();
		ViewSelectorGroupLayer bar = find(a, ViewSelectorGroupLayer.class);
		// never visited: the server's templates are new
		await("NEW badge", () -> bar.findViewById(R.id.image_new).getVisibility() == View.VISIBLE);
		bar.findViewById(R.id.vMore).performClick();
		// vMore opens the group list, and the stub server offers two groups.
		OnlineGroupActivity groups = open(OnlineGroupActivity.class, shadowOf(a).getNextStartedActivity());
		ListView groupList = groups.findViewById(R.id.activity_store_group_list_view);
		await("groups", () -> groupList.getAdapter() != null && groupList.getAdapter().getCount() == 2);

		// Position 1 is the group named Duo, which has two templates. Downloading the first
		// removes it from the store grid.
		tap(groupList, 1);
		Intent next = shadowOf(groups).getNextStartedActivity();
		assertEquals("Duo", next.getStringExtra("group_name"));
		OnlineStoreActivity store = open(OnlineStoreActivity.class, next);
		GridView grid = store.findViewById(R.id.activity_store_grid_view);
		assertEquals(2, grid.getAdapter().getCount());
		tap(grid, 0);
		await("download", () -> grid.getAdapter().getCount() == 1);
		assertEquals(text(R.string.download_success), ShadowToast.getTextOfLatestToast());
		File n1 = material(a, "fragment", "pm_fragment_N1");
		// The pack ends up unpacked into content, and its zip is removed.
		assertTrue(new File(n1, "content/PuzzleInfo.xml").isFile());
		assertFalse(new File(n1, "pm_fragment_N1.zip").exists());
		store.findViewById(R.id.activity_store_break).performClick();

		// back in the editor the bar is rebuilt: the new group tab holds N1, which applies
		editor.pause().resume();
		// The bar is looked up again after resume, because the one held before may have been
		// replaced.
		ViewSelectorGroupLayer bar2 = find(a, ViewSelectorGroupLayer.class);
		idle(500); // the server has answered the bar's list request
		assertEquals(View.INVISIBLE, bar2.findViewById(R.id.image_new).getVisibility());
		AdapterView<?> groupTabs = bar2.findViewById(R.id.horizontalListGroup);
		// Seven tabs: the six that the offline test also sees, plus the downloaded group at index
		// 6, which holds only N1.
		assertEquals(7, groupTabs.getAdapter().getCount());
		tap(groupTabs, 6);
		AdapterView<?> layers = bar2.findViewById(R.id.horizontalListLayer);
		assertEquals(1, layers.getAdapter().getCount());
		tap(layers, 0);
		idle(200);
		Bitmap out = ((FragmentView) a.findViewById(R.id.size)).getCollageBitmap(400);
		int w = out.getWidth(), h = out.getHeight();
		// N1 mirrors the photo's top half (with its green square) into the bottom half
		assertTrue(TestPhotos.near(out.getPixel(w / 4, h / 10), Color.GREEN, 40));
		assertTrue(TestPhotos.near(out.getPixel(w / 4, h * 9 / 10), Color.GREEN, 40));
		assertTrue(TestPhotos.near(out.getPixel(1, 1), 0xFF3D85C6, 10));

		// my downloads: nothing selected, then N1 selected and deleted
		groups.findViewById(R.id.activity_store_manager).performClick();
		StoreManagerActivity manager = open(StoreManagerActivity.class, shadowOf(groups).getNextStartedActivity());
		GridView mine = manager.findViewById(R.id.store_m_grid_view);
		assertEquals(1, mine.getAdapter().getCount());
		// Delete with nothing selected only warns, and the files stay until N1 is selected.
		manager.findViewById(R.id.store_m_del_button).performClick();
		assertEquals(text(R.string.please_select), ShadowToast.getTextOfLatestToast());
		assertTrue(new File(n1, "content").exists());
		tap(mine, 0);
		// Deleting the selected item removes its content folder and empties the grid.
		manager.findViewById(R.id.store_m_del_button).performClick();
		assertFalse(new File(n1, "content").exists());
		assertEquals(0, mine.getAdapter().getCount());
	}

	@Test
	public void stickerAndBackgroundStoresFeedTheCollageBars() throws Exception {
		ArrayList<String> uris = new ArrayList<String>();
		uris.add(TestPhotos.file("store1", 400, 300).toString());
		uris.add(TestPhotos.file("store2", 400, 300).toString());
		Intent in = new Intent(RuntimeEnvironment.getApplication(), TemplateCollageActivity.class).putStringArrayListExtra("uris", uris);
		ActivityController<TemplateCollageActivity> editor = Robolectric.buildActivity(TemplateCollageActivity.class, in).setup();
		TemplateCollageActivity a = editor.get();
		idle(500);

		// sticker store, as the sticker bar's "more" starts it
		a.findViewById(R.id.bottom_sticker).performClick();
		ViewStickerBar stickerBar = find(a, ViewStickerBar.class);
		// The new badge shows because the server has sticker packs that were never seen.
		assertEquals(View.VISIBLE, stickerBar.findViewById(R.id.image_new).getVisibility());
		stickerBar.findViewById(R.id.vMore).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		// The store learns which app and which kind of material it serves from the appName and
		// functionName extras.
		assertEquals("photomirror", next.getStringExtra("appName"));
		assertEquals("sticker", next.getStringExtra("functionName"));
		OnlineStickerStoreActivity stickerStore = open(OnlineStickerStoreActivity.class, next);
		ListView packs = stickerStore.findViewById(STORE_R_LIST);
		await("sticker packs", () -> packs.getAdapter().getCount() == 2);
		// Clicking the first row downloads that pack. The list then drops it, and the store sets
		// result code 256.
		packs.getChildAt(0).performClick();
		await("sticker download", () -> packs.getAdapter().getCount() == 1);
		assertEquals(256, shadowOf(stickerStore).getResultCode());
		assertTrue(new File(material(a, "sticker", "pm_sticker_stars"), "content/3/main.pdata").isFile());

		editor.pause().resume();
		stickerBar = find(a, ViewStickerBar.class);
		assertEquals(View.INVISIBLE, stickerBar.findViewById(R.id.image_new).getVisibility());
		AdapterView<?> stickerTabs = stickerBar.findViewById(R.id.horizontalListView1);
		// Four tabs, the last being the downloaded pack with three stickers; tapping one adds a
		// sticker to the collage's sticker view.
		assertEquals(4, stickerTabs.getAdapter().getCount());
		tap(stickerTabs, 3);
		GridView stickers = find(stickerBar.findViewById(R.id.pager), GridView.class);
		assertEquals(3, stickers.getAdapter().getCount());
		tap(stickers, 0);
		await("sticker added", () -> ((ISShowTextStickerView) ((InstaTextView) a.findViewById(R.id.instaTextView))
				.getShowTextView()).getStickerCount() == 1);

		// the sticker store's downloaded tab deletes the pack after confirmation
		stickerStore.findViewById(com.beltabex.lib.onlinestore.R.id.activity_store_exist_download).performClick();
		assertEquals(1, packs.getAdapter().getCount());
		// The row is built from the adapter, and its click asks for confirmation before deleting.
		packs.getAdapter().getView(0, null, packs).performClick();
		confirm();
		assertFalse(material(a, "sticker", "pm_sticker_stars").exists());
		assertEquals(0, packs.getAdapter().getCount());

		// background store, from the background bar's "more"
		a.findViewById(R.id.bottom_bg).performClick();
		find(a, ViewbgBar.class).findViewById(R.id.vMore).performClick();
		ActivityController<OnlineBgStoreActivity> bgController = Robolectric.buildActivity(OnlineBgStoreActivity.class,
				shadowOf(a).getNextStartedActivity()).setup();
		OnlineBgStoreActivity bgStore = bgController.get();
		ListView bgPacks = bgStore.findViewById(STORE_R_LIST);
		await("background packs", () -> bgPacks.getAdapter().getCount() == 2);
		// The second pack is downloaded through its row's own button, after which the store
		// reports result code 257.
		bgPacks.getChildAt(1).findViewById(com.beltabex.lib.onlinestore.R.id.btn_img).performClick();
		await("background download", () -> bgPacks.getAdapter().getCount() == 1);
		assertEquals(257, shadowOf(bgStore).getResultCode());

		editor.pause().resume();
		ViewbgBar bgBar = find(a, ViewbgBar.class);
		AdapterView<?> bgTabs = bgBar.findViewById(R.id.horizontalListView1);
		// As with stickers, the downloaded background pack becomes the fourth tab. It holds two
		// backgrounds, and the second one is applied.
		assertEquals(4, bgTabs.getAdapter().getCount());
		tap(bgTabs, 3);
		GridView bgs = find(bgBar.findViewById(R.id.pager), GridView.class);
		assertEquals(2, bgs.getAdapter().getCount());
		tap(bgs, 1);
		// the dots pack tiles its teal pattern behind the collage
		Bitmap out = ((TemplateView) a.findViewById(R.id.size)).getOutputImage(400);
		assertTrue(TestPhotos.near(out.getPixel(0, 0), 0xFF45818E, 8));

		// the background manager deletes it after confirmation; then it has nothing to show
		bgStore.findViewById(com.beltabex.lib.onlinestore.R.id.activity_store_manager).performClick();
		OnlineBgManagerActivity bgManager = open(OnlineBgManagerActivity.class, shadowOf(bgStore).getNextStartedActivity());
		ListView mine = bgManager.findViewById(com.beltabex.lib.onlinestore.R.id.bg_list_view);
		assertEquals(1, mine.getAdapter().getCount());
		mine.getAdapter().getView(0, null, mine).performClick();
		confirm();
		assertEquals(0, mine.getAdapter().getCount());
		assertFalse(material(a, OnlineBgStoreActivity.BgMaterialType, "pm_background_dots").exists());
		// Resuming the store reloads its list, so the deleted pack is offered again and the list
		// shows two packs.
		bgController.pause().resume();
		assertEquals(2, bgPacks.getAdapter().getCount());
		ShadowToast.reset();
		// A fresh manager with nothing downloaded shows the no_downloaded toast.
		Robolectric.buildActivity(OnlineBgManagerActivity.class).setup();
		assertEquals(text(R.string.no_downloaded), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anEmptyAnswerEndsTheWaitAndAPackThatDoesNotUnpackIsNoSuccess() throws Exception {
		// A temporary material folder with an empty fragment list.json replaces the stub server.
		// The group store's wait dialog must still close on that empty answer.
		File dir = Files.createTempDirectory("materials").toFile();
		File fragment = new File(dir, "fragment");
		fragment.mkdirs();
		Files.write(new File(fragment, "list.json").toPath(), new byte[0]);
		server.stop();
		server = new MaterialServer(dir, 0);
		System.setProperty("material_server_base", server.getBase());
		Robolectric.buildActivity(OnlineGroupActivity.class).setup();
		await("the wait ends", () -> !ShadowDialog.getLatestDialog().isShowing());

		// The real fragment files are then copied in over the empty list, and N1.zip is replaced
		// by bytes that are not a zip.
		for (File f : new File("stubs/material_files/fragment").listFiles()) {
			Files.copy(f.toPath(), new File(fragment, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		Files.write(new File(fragment, "N1.zip").toPath(), "not a zip".getBytes());
		OnlineGroupActivity groups = Robolectric.buildActivity(OnlineGroupActivity.class).setup().get();
		ListView groupList = groups.findViewById(R.id.activity_store_group_list_view);
		await("groups", () -> groupList.getAdapter() != null && groupList.getAdapter().getCount() == 2);
		tap(groupList, 1);
		OnlineStoreActivity store = open(OnlineStoreActivity.class, shadowOf(groups).getNextStartedActivity());
		GridView grid = store.findViewById(R.id.activity_store_grid_view);
		tap(grid, 0);
		await("failure", () -> text(R.string.download_failure).equals(ShadowToast.getTextOfLatestToast()));
		// A failed unpack leaves no content folder, and N1 stays in the grid.
		assertFalse(new File(material(store, "fragment", "pm_fragment_N1"), "content").exists());
		assertEquals(2, grid.getAdapter().getCount());

		// a pack cut short after its first file is no success either
		byte[] pack = Files.readAllBytes(new File("stubs/material_files/fragment/N1.zip").toPath());
		// Only the first 2000 bytes of the real pack are served, so unpacking stops partway. This
		// is again a failure that leaves nothing behind.
		Files.write(new File(fragment, "N1.zip").toPath(), Arrays.copyOf(pack, 2000));
		ShadowToast.reset();
		tap(grid, 0);
		await("failure", () -> text(R.string.download_failure).equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(new File(material(store, "fragment", "pm_fragment_N1"), "content").exists());
		assertEquals(2, grid.getAdapter().getCount());
	}

	@Test
	public void withoutTheServerStoresSayFailedToConnectAndEditorsGoOn() throws Exception {
		// the list came, then the server went away: the download fails and leaves nothing behind
		Intent in = new Intent(RuntimeEnvironment.getApplication(), OnlineStickerStoreActivity.class)
				.putExtra("appName", "photomirror").putExtra("functionName", "sticker");
		OnlineStickerStoreActivity stickerStore = Robolectric.buildActivity(OnlineStickerStoreActivity.class, in).setup().get();
		ListView packs = stickerStore.findViewById(STORE_R_LIST);
		await("sticker packs", () -> packs.getAdapter().getCount() == 2);
		// The list is already shown, so only the download of the second pack reaches the stopped
		// server.
		server.stop();
		packs.getAdapter().getView(1, null, packs).performClick();
		await("failure", () -> text(R.string.download_failure).equals(ShadowToast.getTextOfLatestToast()));
		File hearts = material(stickerStore, "sticker", "pm_sticker_hearts");
		assertFalse(new File(hearts, "content").exists());
		assertFalse(new File(hearts, "pm_sticker_hearts.zip").exists());
		assertEquals(2, packs.getAdapter().getCount());

		String failed = text(R.string.warning_failed_connectnet);
		ShadowToast.reset();
		// A new sticker store cannot load its list with the server down, so it shows the
		// connection-failure toast.
		Robolectric.buildActivity(OnlineStickerStoreActivity.class, in).setup();
		await("sticker store toast", () -> failed.equals(ShadowToast.getTextOfLatestToast()));
		ConnectivityManager cm = (ConnectivityManager) stickerStore.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With both network types cleared the device appears offline, and the group store shows
		// the same connection-failure toast.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		ShadowToast.reset();
		Robolectric.buildActivity(OnlineGroupActivity.class).setup();
		await("fragment store toast", () -> failed.equals(ShadowToast.getTextOfLatestToast()));

		// the fragment editor still offers its own templates
		Intent edit = new Intent(RuntimeEnvironment.getApplication(), FragmentMirrorActivity.class)
				.putExtra("PicturePath", TestPhotos.file("offline", 400, 300));
		FragmentMirrorActivity a = Robolectric.buildActivity(FragmentMirrorActivity.class, edit).setup().get();
		ViewSelectorGroupLayer bar = find(a, ViewSelectorGroupLayer.class);
		idle(300);
		// Offline, the bar still lists six groups, and its layer list is not empty.
		assertEquals(6, ((AdapterView<?>) bar.findViewById(R.id.horizontalListGroup)).getAdapter().getCount());
		assertTrue(((AdapterView<?>) bar.findViewById(R.id.horizontalListLayer)).getAdapter().getCount() > 0);
	}
}
