package com.github.tvbox.osc.bean;

import java.util.List;

/** A file or folder of a drive; a loaded folder keeps its children. */
public class DriveFolderFile {
    public DriveFolderFile parentFolder;
    public String name;
    public boolean isFile;
    /** The extension, or null for a folder. */
    public String fileType;
    public Long lastModifiedDate;
    /** The play URL when the drive's listing gave one. */
    public String fileUrl;
    public boolean isSelected;
    private List<DriveFolderFile> children;

    public DriveFolderFile(DriveFolderFile parentFolder, String name, boolean isFile, String fileType, Long lastModifiedDate) {
        this.parentFolder = parentFolder;
        this.name = name;
        this.isFile = isFile;
        this.fileType = fileType;
        this.lastModifiedDate = lastModifiedDate;
    }

    public List<DriveFolderFile> getChildren() {
        return children;
    }

    public void setChildren(List<DriveFolderFile> children) {
        this.children = children;
    }

    /** The path of the folder that holds this entry, ending in "/" below the top folder. */
    public String getAccessingPathStr() {
        return parentFolder == null ? "" : parentFolder.getAccessingPathStr() + parentFolder.name + "/";
    }
}
