/*
 * Tells whether a file is given and exists; a null file yields false instead of throwing.
 */
package com.lorretec;

import java.io.File;

/**
 * File checks made before a download is written into a folder.
 */
public class FileHelper {
    public static boolean exists(File file) {
        return file != null && file.exists();
    }
}
