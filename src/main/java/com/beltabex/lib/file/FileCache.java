/*
 * Writes bitmaps and byte arrays into a .tmp folder on external storage and returns each file's
 * full path. A single lazily created instance makes a .cache folder when first obtained. The write
 * methods look up their folder through the static cachDir on every call.
 */
package com.beltabex.lib.file;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileCache {
	private static FileCache _instance;
	private File cacheDir;

	public static FileCache getInstance() {
		if (_instance == null)
			_instance = new FileCache();
		return _instance;
	}

	private FileCache() {
		String path = Environment.getExternalStorageDirectory().getPath()
				+ "/.cache/";
		cacheDir = new File(path);
		if (!cacheDir.exists()) {
			cacheDir.mkdir();
		}
	}
	
	/**
	 * Creates the .tmp folder if it is absent and returns its absolute path. Because each write
	 * calls this, a folder deleted between writes is recreated.
	 */
	public static String cachDir()
	{
		String path = Environment.getExternalStorageDirectory().getPath()
				+ "/.tmp/";
		File f = new File(path);
		if (!f.exists()) {
			f.mkdir();
		}
		return f.getAbsolutePath();
	}
	
	public String cacheJPG(String filename,Bitmap bmp) throws IOException
	{
		// For example, "a.jpg" becomes <external storage>/.tmp/a.jpg. An existing file with that
		// name is overwritten.
		filename = new StringBuilder().append(cachDir()).append("/").append(filename).toString();
		FileOutputStream out = new FileOutputStream(filename);
		bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
		out.flush();
		out.close();
		return filename;
	}
	
	public String cacheBytes(String filename,byte[] bytes) throws IOException{
		filename = new StringBuilder().append(cachDir()).append("/").append(filename).toString();
		FileOutputStream out = new FileOutputStream(filename);
		// The finally block closes the stream even when writing fails, and the IOException still
		// reaches the caller.
		try {
			out.write(bytes);
			out.flush();
		} finally {
			out.close();
		}
		return filename;
	}
	
	public String stPutPNG(String filename, Bitmap bmp) throws IOException
	{
		filename = new StringBuilder().append(cachDir()).append("/").append(filename).toString();
		FileOutputStream out = new FileOutputStream(filename);
		// PNG is lossless, so the encoder ignores the quality value of 100.
		bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.flush();
		out.close();
		return filename;
	}
}
