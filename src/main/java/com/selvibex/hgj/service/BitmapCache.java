/*
 * Gives Volley's ImageLoader a memory cache keyed by the image URL. Capacity is counted in bytes,
 * for example a 64 MB memory class gives 64*1024*1024/8 = 8,388,608. The least recently used
 * bitmaps are evicted once their byte counts add up past that.
 */
package com.selvibex.hgj.service;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * Volley's in-memory image cache: an LruCache sized to an eighth of the app's memory class.
 */
public class BitmapCache implements ImageLoader.ImageCache {
    private LruCache<String, Bitmap> mCache;

    public BitmapCache(Context context) {
        int memoryClass = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
        int maxSize = memoryClass * 1024 * 1024 / 8;
        mCache = new LruCache<String, Bitmap>(maxSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Without this override, LruCache counts each entry as 1, and maxSize would become
                // an entry count.
                return bitmap.getByteCount();
            }
        };
    }

    @Override
    public Bitmap getBitmap(String url) {
        // Returns null on a miss, which makes ImageLoader fetch the image.
        return mCache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        mCache.put(url, bitmap);
    }
}
