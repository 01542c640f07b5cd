/*
 * Node of a drive-browsing tree. Each entry links up to its parent folder, a folder can hold a
 * loaded child list, and a saved drive's top entry carries the DriveData that supplies its type
 * and settings. Paths are rebuilt by walking the parent links.
 */
package com.github.tvbox.osc.bean;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorretec.DriveData;

import java.util.List;

/** A file or folder of a drive; a loaded folder keeps its children. */
public class DriveFolderFile {
    public DriveFolderFile parentFolder;
    public String name;
    public boolean isFile;
    /** The extension, or null for a folder. */
    public String fileType;
    /**
     * Boxed so it can be null, as it is on a drive's own entry.
     */
    public Long lastModifiedDate;
    /** The play URL when the drive's listing gave one. */
    public String fileUrl;
    public boolean isSelected;
    /**
     * Null until setChildren is called; the list is stored as given, not copied.
     */
    private List<DriveFolderFile> children;
    /** The saved drive, on a drive's own entry in the drives list. */
    private DriveData driveData;

    public DriveFolderFile(DriveFolderFile parentFolder, String name, boolean isFile, String fileType, Long lastModifiedDate) {
        this.parentFolder = parentFolder;
        this.name = name;
        this.isFile = isFile;
        this.fileType = fileType;
        this.lastModifiedDate = lastModifiedDate;
    }

    /** A drive's entry: a folder named as the drive. */
    public DriveFolderFile(DriveData driveData) {
        this(null, driveData.name, false, null, null);
        this.driveData = driveData;
    }

    public DriveData getDriveData() {
        return driveData;
    }

    public DriveData.DriveType getDriveType() {
        return driveData == null ? null : driveData.type;
    }

    /** The drive's settings (url, initPath, ...), or null for an entry that is no drive or a local folder. */
    public JsonObject getConfig() {
        // configJson is parsed again on each call, so edits to the returned object are not kept.
        // JSON that is not an object throws IllegalStateException from getAsJsonObject.
        return driveData == null || driveData.configJson == null ? null : JsonParser.parseString(driveData.configJson).getAsJsonObject();
    }

    public List<DriveFolderFile> getChildren() {
        return children;
    }

    public void setChildren(List<DriveFolderFile> children) {
        this.children = children;
    }

    /** The path of the folder that holds this entry, ending in "/" below the top folder. */
    public String getAccessingPathStr() {
        // Example: for file c in folder b in top folder a, c gives b's path plus "b/", which is
        // a's "" plus "a/" plus "b/", so "a/b/".
        return parentFolder == null ? "" : parentFolder.getAccessingPathStr() + parentFolder.name + "/";
    }
}
