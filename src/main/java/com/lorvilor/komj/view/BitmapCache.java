/*
 * Process-wide singleton that maps a URL to a bitmap held through a SoftReference inside a
 * synchronized map, so the garbage collector can reclaim entries under memory pressure.
 */
package com.lorvilor.komj.view;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class BitmapCache {
	
	private static BitmapCache me = new BitmapCache();
	
	private Map entries = Collections.synchronizedMap(new HashMap());
	
	public static BitmapCache getInstance() {
		return me;
	}
	
	@SuppressWarnings("unchecked")
	public Bitmap get(String url) {
		// Returns null both for an unknown URL and for one whose bitmap has already been
		// reclaimed.
		if (!entries.containsKey(url)) {
			return null;
		}
		SoftReference ref = (SoftReference) entries.get(url);
		return (Bitmap) ref.get();
	}
	
	@SuppressWarnings("unchecked")
	public void put(String url, Bitmap bitmap) {
		entries.put(url, new SoftReference(bitmap));
	}

}
