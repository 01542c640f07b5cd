/*
 * Orders files with directories first and, within the same kind, by name in reverse case-sensitive
 * String order, so "b.txt" comes before "a.txt".
 */
package com.lorretec;

import java.io.File;
import java.util.Comparator;

public class FileComparator implements Comparator<File>{

    public FileComparator(FileSortConfig fileSortConfig) {
    }



    @Override
    public int compare(File f1, File f2) {
        //目录优先,同是文件或目录,则按照名称的字母倒序
        return f1.isDirectory() && f2.isFile() ? -1 :
                f1.isFile() && f2.isDirectory() ? 1 :
                        f2.getName().compareTo(f1.getName());
    }
}
