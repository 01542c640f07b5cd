/*
 * Contract for a string-keyed bitmap cache that reports entry and hit counts.
 */
package com.lorretec;

import android.graphics.Bitmap;

public interface BitmapCache {

    Bitmap get(String key);

    void put(String key, Bitmap value);

    int size();

    int hitCount();
}
