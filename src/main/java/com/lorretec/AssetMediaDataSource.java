/*
 * Serves an asset's bytes to the player from memory. getSize reads the whole asset into mData on
 * its first call, and readAt copies out of that array, so getSize must run before any readAt.
 * close drops both the descriptor and the data.
 */
package com.lorretec;

import android.content.res.AssetFileDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public class AssetMediaDataSource implements IMediaDataSource {

    public AssetFileDescriptor mDescriptor;
    public byte[] mData;

    public AssetMediaDataSource(AssetFileDescriptor assetFD) {
        mDescriptor = assetFD;
    }

    @Override
    public void close() throws IOException {
        if (mDescriptor != null) {
            mDescriptor.close();
        }
        mDescriptor = null;
        mData = null;
    }

    @Override
    public long getSize() throws IOException {
        // The size reported comes from the descriptor, not from the number of bytes read.
        long result = mDescriptor.getLength();
        if (mData == null) {
            InputStream is = mDescriptor.createInputStream();
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            byte[] bytes = new byte[1024];
            int realBytesRead;
            while ((realBytesRead = is.read(bytes)) != -1) {
                os.write(bytes, 0, realBytesRead);
            }
            mData = os.toByteArray();
        }
        return result;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) {
        if (position >= mData.length) {
            return -1;
        }

        // A read that reaches the end is cut to the bytes left; for example, 100 bytes of data,
        // position 90 and size 20 give position plus size 110, so 10 bytes are copied and 10 is
        // returned.
        if(position + size >= mData.length) {
            size = (int) (mData.length - position);
            if (size > buffer.length) size = buffer.length;
        }

        System.arraycopy(mData, (int) position, buffer, offset, size);
        return size;
    }
}
