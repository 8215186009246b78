/*
 * Streams one url into a file on the pool executor. A non-200 reply or any exception ends in
 * failure; otherwise bytes are copied in 8 KB chunks while percent progress is published. On the
 * UI thread the listener gets progress values as they arrive, then exactly one of success or
 * failure.
 */
package com.beltabex.lib.fragmentonlinestore.asyncload;

import android.os.AsyncTask;

import com.beltabex.lib.http.AsyncTextHttp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/** Downloads one url to a file, reporting progress in percent. */
public class AsyncDownloadFileLoad extends AsyncTask<Void, Integer, Object> {

	public interface AsyncDownloadFileListener {
		void onProgressUpdate(Integer... values);
		void onPostExecute(Object result);
		void onImageDownLoadFaile();
	}

	private String url;
	private String destFile;
	private AsyncDownloadFileListener listener;

	public AsyncDownloadFileLoad(String url, String destFile, AsyncDownloadFileListener listener) {
		this.url = url;
		this.destFile = destFile;
		this.listener = listener;
	}

	public void start() {
		// The pool executor lets several downloads run at once instead of queuing them on the
		// serial default.
		executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	@Override
	protected Object doInBackground(Void... params) {
		File dest = new File(destFile);
		try {
			HttpURLConnection con = AsyncTextHttp.open(url);
			// A non-200 reply writes nothing, so any existing file at destFile stays as it was.
			if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
				con.disconnect();
				return Boolean.FALSE;
			}
			// This is -1 when the server sends no length; progress is then never reported.
			int length = con.getContentLength();
			dest.getParentFile().mkdirs();
			InputStream in = con.getInputStream();
			OutputStream out;
			try {
				// If the file cannot be opened, the stream and connection are closed before the
				// exception is rethrown to the outer catch.
				out = new FileOutputStream(dest);
			} catch (IOException e) {
				in.close();
				con.disconnect();
				throw e;
			}
			byte[] buf = new byte[8192];
			long done = 0;
			int n, last = -1;
			try {
				while ((n = in.read(buf)) > 0) {
					out.write(buf, 0, n);
					done += n;
					// Only changes are published: 1000 of 100000 bytes is 1%, sent once however
					// many chunks land within that percent.
					if (length > 0 && (int) (done * 100 / length) != last) {
						last = (int) (done * 100 / length);
						publishProgress(last);
					}
				}
			} finally {
				// Both streams are closed even when a read or write throws; the exception then
				// reaches the outer catch, which returns FALSE.
				out.close();
				in.close();
			}
			return Boolean.TRUE;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Boolean.FALSE;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		listener.onProgressUpdate(values);
	}

	@Override
	protected void onPostExecute(Object result) {
		// Any result other than TRUE counts as failure.
		if (Boolean.TRUE.equals(result)) {
			listener.onPostExecute(Boolean.TRUE);
		} else {
			listener.onImageDownLoadFaile();
		}
	}
}
