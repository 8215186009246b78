/*
 * Holds one media-store image's identifiers, bucket, date, orientation and selection flag, and
 * builds square thumbnail bitmaps for it. getThumbnail first takes the cached thumbnail path, or
 * looks it up in the thumbnail table through queryThumbPath. It then decodes that file at reduced
 * size, rotates it by the stored orientation and center-crops it to a square. If no decodable
 * thumbnail results, it crops the full image reached through getImgUri instead, so imgId must be
 * set before either call.
 */
package com.beltabex.lib.service;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Thumbnails;

import com.beltabex.lib.bitmap.BitmapCrop;

public class MediaItem {
	private String imgId;
	private String thumbId;
	private String buketDisplayName;
	private String buketId;
	/**
	 * Null means no path is known yet; a lookup that finds nothing stores null again, so the next
	 * getThumbnail call queries once more.
	 */
	private String mThumbPath = null;
	private String data;
	private long dateAdded;
	/**
	 * Rotation in degrees applied by getThumbnail; 0 and -1 both leave the bitmap unrotated.
	 */
	private int orientation;
	private boolean isCamera;
	private boolean isSelected = false;

	public String getThumbPath() {
		return mThumbPath;
	}

	public void setThumbPath(String thumbPath) {
		mThumbPath = thumbPath;
	}

	public MediaItem() {
	}

	public String getImgId() {
		return imgId;
	}

	public void setImgId(String imgId) {
		this.imgId = imgId;
	}

	public Uri getImgUri() {
		// imgId becomes the last path segment of the external images URI, for example "42" yields
		// the images-media content URI ending in /42.
		Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imgId);
		return uri;

	}

	public String getThumbId() {
		return thumbId;
	}

	public void setThumbId(String thumbId) {
		this.thumbId = thumbId;
	}

	public boolean isCamera() {
		return isCamera;
	}

	public void setCamera(boolean isCamera) {
		this.isCamera = isCamera;
	}

	public String getBuketDisplayName() {
		return buketDisplayName;
	}

	public void setBuketDisplayName(String bukeDisplayName) {
		this.buketDisplayName = bukeDisplayName;
	}

	public String getBuketId() {
		return buketId;
	}

	public void setBuketId(String buketId) {
		this.buketId = buketId;
	}
	
	public Bitmap getGalleryThumbnail(Context context) {
		return getThumbnail(context, 120);
	}

	/**
	 * Always returns a bmpWidth by bmpWidth bitmap when a source image decodes, recycling each
	 * intermediate bitmap it replaced.
	 */
	public Bitmap getThumbnail(Context context, int bmpWidth) {
		Bitmap bitmap = null;
		String thumbPath = getThumbPath();
		if (thumbPath == null) {
			ContentResolver resolver = context.getContentResolver();
			thumbPath = queryThumbPath(resolver, imgId);
			setThumbPath(thumbPath);
		}
		if (thumbPath != null) {
			Options options = new Options();
			options.inDither = false;
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			// This first pass fills only outWidth and outHeight, so the file's size is known
			// without allocating pixels.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(thumbPath, options);
			// Subsampling is keyed to the shorter side, for example 512x384 with bmpWidth 120
			// gives 384/120 = 3; the outer and inner max(1, ...) keep the factor at least 1 and
			// avoid dividing by zero.
			options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / Math.max(1, bmpWidth));
			options.inJustDecodeBounds = false;
			bitmap = BitmapFactory.decodeFile(thumbPath, options);
		}
		if (bitmap != null && !bitmap.isRecycled()) {
			if (orientation != -1 && orientation != 0) {
				Matrix m = new Matrix();
				m.setRotate(orientation, bitmap.getWidth(), bitmap.getHeight());
				Bitmap destBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
				if (bitmap != null && !bitmap.isRecycled()) {
					bitmap.recycle();
				}
				bitmap = destBmp;
			}
			// Non-square results are scaled and center-cropped; the identity check avoids
			// recycling a bitmap that extractThumbnail handed back unchanged.
			if (bitmap.getWidth() != bitmap.getHeight()) {
				Bitmap sBitmap = bitmap;
				bitmap = ThumbnailUtils.extractThumbnail(sBitmap, bmpWidth, bmpWidth);
				if (sBitmap != bitmap) {
					sBitmap.recycle();
				}
			}
		}else{
			// No stored thumbnail: build one from the full image
			Bitmap sBitmap = BitmapCrop.CropItemImage(context, getImgUri(), 180);
			// Reached also when a thumbnail path exists but decoding returned null or a recycled
			// bitmap.
			bitmap = ThumbnailUtils.extractThumbnail(sBitmap, bmpWidth, bmpWidth);
			if (sBitmap != bitmap) {
				sBitmap.recycle();
			}
		}
		return bitmap;
	}

	/**
	 * Returns the DATA column of the first thumbnail row whose IMAGE_ID matches, or null when the
	 * cursor is null or empty.
	 */
	private String queryThumbPath(ContentResolver resolver, String imageId) {
		String thumbPath = null;
		Cursor cursor;
		String[] projectionT = { Thumbnails.DATA, Thumbnails.KIND,
				BaseColumns._ID };
		cursor = resolver.query(Thumbnails.EXTERNAL_CONTENT_URI, projectionT,
				Thumbnails.IMAGE_ID + "=?", new String[] { String.valueOf(imageId) }, null);
		if (cursor != null && cursor.getCount() > 0) {
			int thumbnailscount = cursor.getCount();
			cursor.moveToFirst();
			int thumbnailDataidx = cursor
					.getColumnIndexOrThrow(Thumbnails.DATA);
			thumbPath = cursor.getString(thumbnailDataidx);
		}
		if (cursor != null) {
			cursor.close();
		}
		return thumbPath;
	}

	/**
	 * Same lookup as queryThumbPath, but exposed publicly and leaves the cached mThumbPath
	 * untouched.
	 */
	public String thumbPath(ContentResolver resolver, String imageId) {
		String thumbPath = null;
		Cursor cursor;
		String[] projectionT = { Thumbnails.DATA, Thumbnails.KIND,
				BaseColumns._ID };
		cursor = resolver.query(Thumbnails.EXTERNAL_CONTENT_URI, projectionT,
				Thumbnails.IMAGE_ID + "=?", new String[] { String.valueOf(imageId) }, null);
		if (cursor != null && cursor.getCount() > 0) {
			int thumbnailscount = cursor.getCount();
			cursor.moveToFirst();
			int thumbnailDataidx = cursor
					.getColumnIndexOrThrow(Thumbnails.DATA);
			thumbPath = cursor.getString(thumbnailDataidx);
		}
		if (cursor != null) {
			cursor.close();
		}
		return thumbPath;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public long getDateAdded() {
		return dateAdded;
	}

	public void setDateAdded(long dateAdded) {
		this.dateAdded = dateAdded;
	}

	public int getOrientation() {
		return orientation;
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}

	public boolean getIsSelected() {
		return isSelected;
	}

	public void setIsSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
}
