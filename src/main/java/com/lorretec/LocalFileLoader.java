/*
 * Builds the listing of the current folder of a local drive from the file system and caches it on
 * the folder, so later calls only re-sort and resend it. The path returned is the current folder's
 * accessing path plus its name, on success and on error alike.
 */
package com.lorretec;

import com.github.tvbox.osc.bean.DriveFolderFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists a local drive's folders on disk; the drive's name is its folder's path. A folder's entries
 * are read once, then served from the folder.
 */
public class LocalFileLoader extends DriveLoader {

    @Override
    public String loadFolder(DriveCallback callback) {
        // With no folder chosen yet, a root folder with an empty name and no parent becomes
        // current.
        if (currentFolder == null) {
            currentFolder = new DriveFolderFile(null, "", false, null, null);
        }
        String basePath = currentFolder.getAccessingPathStr() + currentFolder.name;
        if (currentFolder.getChildren() == null) {
            // The disk path is the drive root's name followed by the base path; listFiles returns
            // null when that path is not a readable directory, which is reported while the
            // children stay unset, so the next call reads the disk again.
            File[] list = new File(rootFile.name + basePath).listFiles();
            if (list == null) {
                callback.onError("无法访问该文件夹");
                return basePath;
            }
            List<DriveFolderFile> files = new ArrayList<>();
            for (File file : list) {
                String name = file.getName();
                // Directories and names without a dot get no extension; for "a.tar.gz" the last
                // dot gives "gz".
                int inx = name.lastIndexOf(".");
                files.add(new DriveFolderFile(currentFolder, name, file.isFile(),
                        file.isDirectory() || inx < 0 ? null : name.substring(inx + 1), file.lastModified()));
            }
            sortFiles(files);
            // The up entry: no name, and its own parent.
            DriveFolderFile up = new DriveFolderFile(null, null, false, null, null);
            up.parentFolder = up;
            // Inserted after sorting, so the up entry always stays first.
            files.add(0, up);
            currentFolder.setChildren(files);
            // false tells the callback the list was just read from disk; the cached branch passes
            // true.
            callback.onLoaded(files, false);
        } else {
            sortFiles(currentFolder.getChildren());
            callback.onLoaded(currentFolder.getChildren(), true);
        }
        return basePath;
    }
}
