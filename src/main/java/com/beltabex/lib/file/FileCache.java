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
		String Sdcard = Environment.getExternalStorageDirectory().getPath()
				+ "/.cache/";
		cacheDir = new File(Sdcard);
		if (!cacheDir.exists()) {
			cacheDir.mkdir();
		}
	}
	
	public static String cachDir()
	{
		String Sdcard = Environment.getExternalStorageDirectory().getPath()
				+ "/.tmp/";
		File f = new File(Sdcard);
		if (!f.exists()) {
			f.mkdir();
		}
		return f.getAbsolutePath();
	}
	
	public String cacheJPG(String filename,Bitmap bmp) throws IOException
	{
		filename = new StringBuilder().append(cachDir()).append("/").append(filename).toString();
		FileOutputStream fis = new FileOutputStream(filename);
		bmp.compress(Bitmap.CompressFormat.JPEG, 100, fis);
		fis.flush();
		fis.close();
		return filename;
	}
	
	public String cacheBytes(String filename,byte[] bytes) throws IOException{
		filename = new StringBuilder().append(cachDir()).append("/").append(filename).toString();
		FileOutputStream fis = new FileOutputStream(filename);
		try {
			fis.write(bytes);
			fis.flush();
		} finally {
			fis.close();
		}
		return filename;
	}
	
	public String stPutPNG(String filename, Bitmap bmp) throws IOException
	{
		filename = new StringBuilder().append(cachDir()).append("/").append(filename).toString();
		FileOutputStream st = new FileOutputStream(filename);
		bmp.compress(Bitmap.CompressFormat.PNG, 100, st);
		st.flush();
		st.close();
		return filename;
	}
}
