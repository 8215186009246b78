/*
 * Callback delivering a MediaBucket when a media database scan finishes.
 */
package com.beltabex.lib.service;

public interface OnMediaDbScanListener  {
	public void onMediaDbScanFinish(MediaBucket  data);
}
