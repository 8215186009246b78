package com.beltabex.lib.service;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/* The result of one MediaStore scan: every photo in the order added, and the photos grouped by album (bucket). */
public class MediaBucket {
	private final List<MediaItem> all = new ArrayList<MediaItem>();
	private final Map<String, List<MediaItem>> items = new LinkedHashMap<String, List<MediaItem>>();
	private final Map<String, String> names = new LinkedHashMap<String, String>();

	public void add(MediaItem item) {
		all.add(item);
		List<MediaItem> l = items.get(item.getBuketId());
		if (l == null) {
			items.put(item.getBuketId(), l = new ArrayList<MediaItem>());
			names.put(item.getBuketId(), item.getBuketDisplayName());
		}
		l.add(item);
	}

	public List<MediaItem> getAllItems() {
		return all;
	}

	/* Album ids in the order their first photo was added. */
	public List<String> getBucketIds() {
		return new ArrayList<String>(items.keySet());
	}

	public String getBucketName(String bucketId) {
		return names.get(bucketId);
	}

	public List<MediaItem> getItems(String bucketId) {
		List<MediaItem> l = items.get(bucketId);
		return l == null ? new ArrayList<MediaItem>() : l;
	}
}
