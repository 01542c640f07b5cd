package com.lorretec;

import com.blankj.utilcode.util.EncryptUtils;

/**
 * A value derived from two strings: the SHA-256 of the first followed by the second, in hex. It is
 * one way: nothing is read back out of it.
 */
public final class GroupPasswordHelper {
    public static String generate(String first, String second) {
        return EncryptUtils.encryptSHA256ToString(first + second);
    }
}
