/*
 * Joins two strings by plain concatenation. Neither part is trimmed, and a null part becomes the
 * text null.
 */
package com.lorretec;

/**
 * The value made of the key file's two parts: the trial watermark's text, and the password that also
 * opens a locked live group. The shipped key file is a placeholder whose parts keep their outer
 * spaces, so its value never equals a typed (trimmed) password.
 */
public final class GroupPasswordHelper {
    public static String combine(String first, String second) {
        return first + second;
    }
}
