/*
 * Contract for a bitmap transformation paired with a key that identifies it.
 */
package com.lorretec;

import android.graphics.Bitmap;

public interface BitmapTransformation {

    Bitmap transform(Bitmap inBitmap);

    String key();
}
