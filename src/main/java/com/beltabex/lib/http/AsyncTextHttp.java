package com.beltabex.lib.http;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

public class AsyncTextHttp {

	public interface AsyncTextHttpTaskListener {
		void onRequestDidFinishLoad(String result);
		void onRequestDidFailedStatus(Exception e);
	}

	/** GET on a worker thread, the body read as UTF-8; exactly one callback, on the UI thread. */
	public static void asyncHttpRequest(final String url, final AsyncTextHttpTaskListener listener) {
		new AsyncTask<Void, Void, Object>() {
			@Override
			protected Object doInBackground(Void... params) {
				try {
					// the url carries raw values (device model...): quote what a URI may not hold
					URL u = new URL(url);
					HttpURLConnection con = open(new URI(u.getProtocol(), null, u.getHost(), u.getPort(), u.getPath(),
							u.getQuery(), null).toASCIIString());
					int code = con.getResponseCode();
					if (code != HttpURLConnection.HTTP_OK) {
						con.disconnect();
						return new IOException("HTTP " + code);
					}
					InputStream in = con.getInputStream();
					try {
						ByteArrayOutputStream out = new ByteArrayOutputStream();
						byte[] buf = new byte[4096];
						int n;
						while ((n = in.read(buf)) > 0) {
							out.write(buf, 0, n);
						}
						return out.toString("UTF-8");
					} finally {
						in.close();
						con.disconnect();
					}
				} catch (Exception e) {
					return e;
				}
			}

			@Override
			protected void onPostExecute(Object result) {
				if (result instanceof String) {
					listener.onRequestDidFinishLoad((String) result);
				} else {
					listener.onRequestDidFailedStatus((Exception) result);
				}
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/** Opens a GET connection with 15 s timeouts; the url is used as given, spaces encoded. */
	public static HttpURLConnection open(String url) throws IOException {
		HttpURLConnection con = (HttpURLConnection) new URL(url.replace(" ", "%20")).openConnection();
		con.setConnectTimeout(15000);
		con.setReadTimeout(15000);
		con.setUseCaches(false);
		return con;
	}
}
