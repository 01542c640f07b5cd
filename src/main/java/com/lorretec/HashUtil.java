/*
 * Hashes text into an MD5 hex string using the utility library's EncryptUtils.
 */
package com.lorretec;

import com.blankj.utilcode.util.EncryptUtils;

/** The key a value is kept under for a long text such as a URL: its MD5 in hex. */
public final class HashUtil {
    public static String hash(String text) {
        return EncryptUtils.encryptMD5ToString(text);
    }
}
