/*
 * Static helpers wrapping Guava, Class.getName and ZXing. createQrBitmap encodes text with ZXing
 * and paints each module as a black or white pixel.
 */
package com.lorretec;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * A done future, a class's key in the startup registry, and the QR code image of a text.
 */
public final class CommonUtils {

    /**
     * The future is already complete with value, so listeners added to it run at once.
     */
    public static <V> ListenableFuture<V> immediateFuture(V value) {
        return Futures.immediateFuture(value);
    }

    public static String classKey(Class<?> cls) {
        // Uses the fully qualified name, so same-named classes in different packages get different
        // keys.
        return cls.getName();
    }

    /**
     * The text as a black-on-white QR code of the given size, or null when it cannot be encoded.
     */
    public static Bitmap createQrBitmap(String content, int width, int height) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // The UTF-8 hint lets non-ASCII text be encoded; a margin of 1 module keeps the quiet zone
        // narrow.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixels are stored row by row: pixel (x, y) sits at y * width + x, so (2, 1) at
                // width 10 is index 12.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
