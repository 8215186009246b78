/*
 * Saves a bitmap as a new file in an external storage folder chosen by SaveDIR. The bitmap is
 * first compressed into memory at quality 100, then written in slices with a progress value after
 * each, and finally 100 plus the file path and Uri are reported. Any exception, including a failed
 * compress, goes to onSavingException instead.
 */
package com.beltabex.mirrorart.savekit;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.beltabex.lib.bitmap.output.save.SaveDIR;
import com.beltabex.mirrorart.activity.SysConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/* Saves a bitmap on a worker thread, reporting progress 0..100 and then the saved file (listener on that thread). */
public final class ProgressSaveToSD {
	private ProgressSaveToSD() {
	}

	public static void saveImage(Context ctx, final Bitmap bmp, final SaveDIR dir, final Bitmap.CompressFormat fmt, final ProgressSaveDoneListener l) {
		new Thread(new Runnable() {
			public void run() {
				try {
					l.onProgressUpdate(0);
					ByteArrayOutputStream data = new ByteArrayOutputStream();
					if (!bmp.compress(fmt, 100, data))
						throw new IllegalStateException("compress failed");
					File folder = folder(dir);
					folder.mkdirs();
					String ext = fmt == Bitmap.CompressFormat.PNG ? ".png" : ".jpg";
					long t = System.currentTimeMillis();
					File file = new File(folder, t + ext);
					// The file name is the current time in milliseconds, raised by one until
					// unused, so an existing 1000.jpg leads to 1001.jpg.
					while (file.exists())
						file = new File(folder, ++t + ext);
					byte[] b = data.toByteArray();
					// About twenty slices: 1000 bytes give a step of 50 and progress 4, 9, ... 99;
					// the floor of 1 keeps the loop advancing for data under 20 bytes.
					int step = Math.max(1, b.length / 20);
					FileOutputStream out = new FileOutputStream(file);
					try {
						for (int off = 0; off < b.length; off += step) {
							int n = Math.min(step, b.length - off);
							out.write(b, off, n);
							// The long multiply keeps large files from overflowing int, and
							// scaling to 99 leaves 100 for after the stream is closed.
							l.onProgressUpdate((int) ((off + n) * 99L / b.length));
						}
					} finally {
						out.close();
					}
					l.onProgressUpdate(100);
					l.onSaveDone(file.getAbsolutePath(), Uri.fromFile(file));
				} catch (Exception e) {
					l.onSavingException(e);
				}
			}
		}).start();
	}

	private static File folder(SaveDIR dir) {
		switch (dir) {
		case DCIM:
			return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
		case SDROOT:
			return Environment.getExternalStorageDirectory();
		case APPDIR:
			return new File(Environment.getExternalStorageDirectory(), SysConfig.saved_folder);
		case PICTURES:
			return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		default:
			// Any other SaveDIR value saves into the app folder under Pictures.
			return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), SysConfig.saved_folder);
		}
	}
}
