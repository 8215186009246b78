package com.beltabex.mirrorart;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

/** Photos made by code for the tests, handed in as the host would: a file on external storage. */
public final class TestPhotos {

	private TestPhotos() {
	}

	/** A w x h photo: left half red, right half blue, a green square in the top-left quarter. */
	public static Bitmap make(int w, int h) {
		Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bmp);
		Paint p = new Paint();
		p.setColor(Color.RED);
		c.drawRect(0, 0, w / 2f, h, p);
		p.setColor(Color.BLUE);
		c.drawRect(w / 2f, 0, w, h, p);
		p.setColor(Color.GREEN);
		c.drawRect(w / 8f, h / 8f, w * 3 / 8f, h * 3 / 8f, p);
		return bmp;
	}

	/** Writes make(w, h) as a JPEG under Pictures/ and returns its file Uri. */
	public static Uri file(String name, int w, int h) {
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		dir.mkdirs();
		File f = new File(dir, name + ".jpg");
		try (FileOutputStream out = new FileOutputStream(f)) {
			make(w, h).compress(Bitmap.CompressFormat.JPEG, 95, out);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return Uri.fromFile(f);
	}

	public static Bitmap decode(File f) {
		return BitmapFactory.decodeFile(f.getAbsolutePath());
	}

	/** True when the colour is near the given one on each channel (JPEG and filters shift values). */
	public static boolean near(int color, int expected, int tolerance) {
		return Math.abs(Color.red(color) - Color.red(expected)) <= tolerance
				&& Math.abs(Color.green(color) - Color.green(expected)) <= tolerance
				&& Math.abs(Color.blue(color) - Color.blue(expected)) <= tolerance;
	}
}
