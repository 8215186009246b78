/*
 * Runs a one-photo picker. onCreate wires the back, album, camera and gallery buttons, then starts
 * a background MediaStore scan. The scan's MediaBucket is handed to onMediaDbScanFinish on the UI
 * thread, which fills the album list (an all-photos row, then one row per bucket) and the grid.
 * Picking a row replaces gridItems and refreshes the shared GridAdapter. Thumbnails decode one at
 * a time on a single-thread executor, and each result is applied only if its ImageView still shows
 * the same item. Camera and gallery results arrive in onActivityResult and are passed on to the
 * subclass's abstract finish or exception methods.
 */
package com.beltabex.lib.sysphotoselector;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.beltabex.lib.activity.FragmentActivityTemplate;
import com.beltabex.lib.io.CameraTakenUri;
import com.beltabex.lib.service.MediaBucket;
import com.beltabex.lib.service.MediaItem;
import com.beltabex.lib.service.OnMediaDbScanListener;
import com.beltabex.mirrorart.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Picks one photo: a grid of the MediaStore photos (newest first) with an album list,
 * the camera (written to <external storage>/.tmpb/capture.jpg) and the system gallery.
 * Subclasses get the result through the abstract methods.
 */
public abstract class SinglePhotoSelectorActivity extends FragmentActivityTemplate implements OnMediaDbScanListener {
	/**
	 * onActivityResult uses these request codes to tell camera results from gallery results.
	 */
	private static final int REQUEST_CAMERA = 1;
	private static final int REQUEST_GALLERY = 2;

	protected ListView mListView;
	/**
	 * True while the album list is shown; the album button toggles it and picking an album clears
	 * it.
	 */
	protected boolean isShowDirList = false;
	private GridView gridView;
	private TextView txTitle;
	private MediaBucket bucket;
	/**
	 * The items behind the grid. showItems replaces the whole list, and the adapter reads this
	 * field on each call.
	 */
	private List<MediaItem> gridItems = new ArrayList<MediaItem>();
	/**
	 * A single worker, so thumbnail decodes run one at a time off the UI thread; onDestroy shuts
	 * it down.
	 */
	private ExecutorService thumbLoader = Executors.newSingleThreadExecutor();

	public abstract void pictureSelected(Uri uri);

	public abstract void onCameraTakePictureFinish(Uri uri);

	public abstract void onCameraTakePictureException(String errStr);

	public abstract void onSelectPictureFinish(Uri uri);

	public abstract void onSelectPictureException(String errStr);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ps_single_selector);
		findViewById(R.id.button_back).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		((ImageView) findViewById(R.id.selectDoc)).setImageResource(R.drawable.ic_select_dir_hide);
		txTitle = (TextView) findViewById(R.id.tx_title);
		gridView = (GridView) findViewById(R.id.gridView);
		gridView.setAdapter(new GridAdapter());
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Grid positions index gridItems directly, the same as GridAdapter.getItemId.
				pictureSelected(gridItems.get(position).getImgUri());
			}
		});
		mListView = (ListView) findViewById(R.id.listView1);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The list gets no adapter until the scan ends, so bucket is set whenever a row
				// can be clicked. Row 0 is all photos, so album rows are one past their index in
				// getBucketIds().
				if (position == 0) {
					showItems(bucket.getAllItems(), getString(R.string.sel_all_photos));
				} else {
					String bucketId = bucket.getBucketIds().get(position - 1);
					showItems(bucket.getItems(bucketId), bucket.getBucketName(bucketId));
				}
				mListView.setVisibility(View.INVISIBLE);
				isShowDirList = false;
			}
		});
		findViewById(R.id.selectDoc_container).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				isShowDirList = !isShowDirList;
				mListView.setVisibility(isShowDirList ? View.VISIBLE : View.INVISIBLE);
				if (isShowDirList)
					mListView.startAnimation(AnimationUtils.loadAnimation(SinglePhotoSelectorActivity.this, android.R.anim.fade_in));
			}
		});
		findViewById(R.id.single_selector_camera).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				File file = captureFile();
				// Creates the .tmpb folder when it is missing; if that fails, external storage is
				// treated as unavailable.
				if (!file.getParentFile().isDirectory() && !file.getParentFile().mkdirs()) {
					onCameraTakePictureException(getString(R.string.warning_no_sd));
					return;
				}
				// Removing an old capture makes the exists() check in onActivityResult see only a
				// photo from this request.
				file.delete();
				try {
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					// a file:// Uri may not leave the app (Android 7+): the camera writes through the FileProvider
					intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(SinglePhotoSelectorActivity.this, getPackageName() + ".fileprovider", file));
					// Lets the camera app write to the content Uri.
					intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
					startActivityForResult(intent, REQUEST_CAMERA);
				} catch (Exception e) {
					// This covers both a missing camera app and a failing FileProvider lookup, and
					// reports them the same way.
					onCameraTakePictureException(getString(R.string.warning_no_camera));
				}
			}
		});
		findViewById(R.id.single_selector_gallery).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY);
				} catch (ActivityNotFoundException e) {
					onSelectPictureException(getString(R.string.warning_no_gallery));
				}
			}
		});
		scanMedia();
	}

	private static File captureFile() {
		return new File(Environment.getExternalStorageDirectory().getPath() + "/.tmpb/capture.jpg");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results are dropped without calling the exception methods.
		if (resultCode != RESULT_OK)
			return;
		if (requestCode == REQUEST_CAMERA) {
			Uri uri = null;
			// The full-size file written through EXTRA_OUTPUT is preferred; the small bitmap that
			// some camera apps return in the "data" extra is the fallback.
			if (captureFile().exists())
				uri = Uri.fromFile(captureFile());
			else if (data != null && data.getExtras() != null && data.getExtras().get("data") != null)
				uri = CameraTakenUri.uriFromCamera(data);
			if (uri != null)
				onCameraTakePictureFinish(uri);
			else
				onCameraTakePictureException(getString(R.string.warning_no_image));
		} else if (requestCode == REQUEST_GALLERY) {
			if (data != null && data.getData() != null)
				onSelectPictureFinish(data.getData());
			else
				onSelectPictureException(getString(R.string.warning_no_image));
		}
	}

	private void scanMedia() {
		new Thread(new Runnable() {
			public void run() {
				// The bucket is built off the UI thread and delivered whole, so the UI never sees
				// it half-filled.
				final MediaBucket result = new MediaBucket();
				Cursor c = null;
				try {
					c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
							new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
									MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
									MediaStore.Images.Media.ORIENTATION },
							null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
					while (c != null && c.moveToNext()) {
						MediaItem item = new MediaItem();
						item.setImgId(column(c, MediaStore.Images.Media._ID));
						item.setData(column(c, MediaStore.Images.Media.DATA));
						item.setBuketId(column(c, MediaStore.Images.Media.BUCKET_ID));
						item.setBuketDisplayName(column(c, MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
						// ORIENTATION may be missing from the cursor; 0 is used then.
						int orientationColumn = c.getColumnIndex(MediaStore.Images.Media.ORIENTATION);
						item.setOrientation(orientationColumn < 0 ? 0 : c.getInt(orientationColumn));
						result.add(item);
					}
				} catch (Exception e) {
					// A failed query still delivers whatever was read, possibly nothing, so the
					// list and grid are filled either way.
					Log.e("SinglePhotoSelector", "media store scan failed", e);
				} finally {
					if (c != null)
						c.close();
				}
				// Views may only be touched on the UI thread.
				runOnUiThread(new Runnable() {
					public void run() {
						onMediaDbScanFinish(result);
					}
				});
			}
		}).start();
	}

	private static String column(Cursor c, String name) {
		int i = c.getColumnIndex(name);
		// A missing column gives null instead of an exception from getString(-1).
		return i < 0 ? null : c.getString(i);
	}

	public void onMediaDbScanFinish(MediaBucket data) {
		bucket = data;
		List<String> names = new ArrayList<String>();
		// Each row shows its name and item count, e.g. an album of 42 photos reads "Name (42)".
		names.add(getString(R.string.sel_all_photos) + " (" + data.getAllItems().size() + ")");
		for (String id : data.getBucketIds())
			names.add(data.getBucketName(id) + " (" + data.getItems(id).size() + ")");
		mListView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		showItems(data.getAllItems(), getString(R.string.sel_all_photos));
	}

	private void showItems(List<MediaItem> items, String title) {
		gridItems = items;
		txTitle.setText(title);
		((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged();
		resetGrid();
	}

	protected void resetGrid() {
		// After a content change the grid scrolls back to the first photo.
		gridView.setSelection(0);
	}

	@Override
	protected void onDestroy() {
		// shutdownNow interrupts a running decode and drops queued ones; getView checks
		// isShutdown, so no new ones are queued.
		thumbLoader.shutdownNow();
		super.onDestroy();
	}

	private class GridAdapter extends BaseAdapter {
		public int getCount() {
			return gridItems.size();
		}

		public Object getItem(int position) {
			return gridItems.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			final ImageView img;
			// Cell height and thumbnail size are a third of the screen width, e.g. 360 px on a
			// 1080-px screen.
			final int size = getResources().getDisplayMetrics().widthPixels / 3;
			if (convertView == null) {
				img = new ImageView(SinglePhotoSelectorActivity.this);
				img.setScaleType(ImageView.ScaleType.CENTER_CROP);
				img.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
			} else {
				img = (ImageView) convertView;
			}
			final MediaItem item = gridItems.get(position);
			// The tag records which item this reused view now shows; the callback compares against
			// it to drop stale thumbnails.
			img.setTag(item);
			// Clears the previous item's thumbnail while the new one loads.
			img.setImageBitmap(null);
			if (!thumbLoader.isShutdown())
				thumbLoader.execute(new Runnable() {
					public void run() {
						Bitmap bmp = null;
						try {
							bmp = item.getThumbnail(SinglePhotoSelectorActivity.this, size);
						} catch (Throwable t) {
						}
						final Bitmap thumb = bmp;
						runOnUiThread(new Runnable() {
							public void run() {
								if (img.getTag() == item)
									img.setImageBitmap(thumb);
							}
						});
					}
				});
			return img;
		}
	}
}
