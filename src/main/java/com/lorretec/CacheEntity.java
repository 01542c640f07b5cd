/*
 * Converts between a cache row and its Java form: toValues writes the fields into ContentValues
 * with data serialized into a blob, and fromCursor reads them back and deserializes the blob.
 * getHeaders rebuilds OkHttp Headers from head.
 */
package com.lorretec;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import okhttp3.Headers;

/**
 * A row of the HTTP cache table: the cache key, when it was stored (localExpire), the response's
 * headers as text and the converted body, stored serialized.
 */
public class CacheEntity<T> {
    public String key;
    public long localExpire;
    public String head;
    public T data;

    public CacheEntity(String key, long localExpire, String head, T data) {
        this.key = key;
        this.localExpire = localExpire;
        this.head = head;
        this.data = data;
    }

    public String getKey() {
        return key;
    }

    public T getData() {
        return data;
    }

    /** The stored headers, one "name: value" a line. */
    public Headers getHeaders() {
        Headers.Builder builder = new Headers.Builder();
        // head must not be null. A line without a colon is skipped, and each kept line splits at
        // its first colon, so "Content-Type: text/html" gives the name Content-Type and the value
        // text/html.
        for (String line : head.split("\n")) {
            if (line.contains(":")) {
                builder.add(line);
            }
        }
        return builder.build();
    }

    public ContentValues toValues() {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("localExpire", localExpire);
        values.put("head", head);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // data must be serializable: anything else throws NotSerializableException, which is
            // rethrown unchecked before any row is written. A null data is written as a null
            // reference and reads back as null.
            out.writeObject(data);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        values.put("data", bytes.toByteArray());
        return values;
    }

    /** The row at the cursor; a body that no longer reads back is left null. */
    public static CacheEntity<Object> fromCursor(Cursor cursor) {
        Object data = null;
        // getColumnIndexOrThrow throws when a column is missing; only a failed read of the blob
        // itself is caught.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(cursor.getBlob(cursor.getColumnIndexOrThrow("data"))))) {
            data = in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        }
        return new CacheEntity<>(cursor.getString(cursor.getColumnIndexOrThrow("key")), cursor.getLong(cursor.getColumnIndexOrThrow("localExpire")),
                cursor.getString(cursor.getColumnIndexOrThrow("head")), data);
    }
}
