package com.ixtatra.fruit.utils;

import android.graphics.Bitmap;
import android.util.LruCache;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * Loads an image from a URL into an ImageView with Volley (memory cache, delivery on the main
 * looper). The default resource shows while loading and on failure. Call on the main thread.
 */
public class ImageUtils {
	private static ImageLoader imageLoader;

	public static void setImageFromUrl(ImageView view, String url, int defaultResId) {
		if (imageLoader == null) {
			imageLoader = new ImageLoader(Volley.newRequestQueue(view.getContext().getApplicationContext()),
					new ImageLoader.ImageCache() {
						private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(40);

						@Override
						public Bitmap getBitmap(String key) {
							return cache.get(key);
						}

						@Override
						public void putBitmap(String key, Bitmap bitmap) {
							cache.put(key, bitmap);
						}
					});
			// Deliver at once, not after Volley's 100 ms batching delay (a paused test clock never reaches it).
			imageLoader.setBatchedResponseDelay(0);
		}
		imageLoader.get(url, ImageLoader.getImageListener(view, defaultResId, defaultResId));
	}
}
