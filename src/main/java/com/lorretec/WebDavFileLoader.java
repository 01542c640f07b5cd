/*
 * Lists the current folder of a WebDAV drive and hands the entries to a callback. The first
 * listing of a folder runs on a new thread. That thread creates the Sardine client if none exists,
 * lists the folder's URL, turns each resource into a DriveFolderFile, sorts the entries and stores
 * them as the folder's children. Later calls reuse those children on the calling thread. The
 * folder path is returned at once, before any background listing finishes.
 */
package com.lorretec;

import com.github.tvbox.osc.bean.DriveFolderFile;
import com.google.gson.JsonObject;
import com.thegrizzlylabs.sardineandroid.DavResource;
import com.thegrizzlylabs.sardineandroid.Sardine;
import com.thegrizzlylabs.sardineandroid.impl.OkHttpSardine;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WebDavFileLoader extends DriveLoader {
    /**
     * Created on the first background listing and reused by later ones.
     */
    public Sardine sardine;

    @Override
    public String loadFolder(final DriveCallback callback) {
        final JsonObject config = rootFile.getConfig();
        // On the first call, the starting folder is the configured initPath, or an empty name if
        // none is set.
        if (currentFolder == null) {
            currentFolder = new DriveFolderFile(null, config.has("initPath") ? config.get("initPath").getAsString() : "", false, null, null);
        }
        // The request URL is the configured url followed by this path.
        final String basePath = currentFolder.getAccessingPathStr() + currentFolder.name;

        if (currentFolder.getChildren() == null) {
            new Thread() {
                @Override
                public void run() {
                    boolean loaded = true;
                    if (sardine == null) {
                        try {
                            JsonObject config = rootFile.getConfig();
                            sardine = new OkHttpSardine();
                            // Credentials are set only when both username and password are
                            // configured; otherwise requests are sent without them.
                            if (config.has("username") && config.has("password")) {
                                sardine.setCredentials(config.get("username").getAsString(), config.get("password").getAsString());
                            }
                        } catch (Exception ignored) {
                            loaded = false;
                        }
                    }
                    Sardine client = loaded ? sardine : null;
                    if (client == null) {
                        if (callback != null) {
                            callback.onError("无法访问该WebDAV地址");
                            return;
                        }
                    }
                    List<DavResource> resources;
                    try {
                        resources = client.list(config.get("url").getAsString() + basePath);
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.onError("无法访问该WebDAV地址");
                        }
                        return;
                    }
                    List<DriveFolderFile> driveFolderFiles = new ArrayList<>();
                    if (resources != null) {
                        for (DavResource resource : resources) {
                            // Skips the entry for the folder being listed, matched
                            // case-insensitively by a path ending in the folder path plus a slash,
                            // so the folder does not appear among its own children.
                            if (basePath != null && (resource.getPath().toUpperCase(Locale.ROOT)).endsWith(basePath.toUpperCase(Locale.ROOT) + "/")) continue;
                            String name = resource.getName();
                            int dotIndex = name.lastIndexOf(".");

                            // Files get the text after the last dot as their extension, so
                            // movie.mp4 gives mp4; folders and names without a dot get null. The
                            // modified time is kept in milliseconds when it is known.
                            DriveFolderFile driveFolderFile = new DriveFolderFile(
                                    currentFolder,
                                    resource.getName(),
                                    !resource.isDirectory(),
                                    (resource.isDirectory() || dotIndex < 0 || dotIndex >= resource.getName().length()) ? null : resource.getName().substring(dotIndex + 1),
                                    resource.getModified() == null ? null : resource.getModified().getTime()
                            );
                            driveFolderFiles.add(driveFolderFile);
                        }
                    }
                    sortFiles(driveFolderFiles);
                    // An entry with a null name whose parent is itself always heads the list; it
                    // is inserted after sorting so it stays first.
                    DriveFolderFile driveFolderFile = new DriveFolderFile(null, null, false, null, null);
                    driveFolderFile.parentFolder = driveFolderFile;
                    driveFolderFiles.add(0, driveFolderFile);
                    currentFolder.setChildren(driveFolderFiles);

                    if (callback != null) {
                        List<DriveFolderFile> loadedFiles = currentFolder.getChildren();
                        callback.onLoaded(loadedFiles, false);
                    }
                }
            }.start();
        } else {
            sortFiles(currentFolder.getChildren());
            List<DriveFolderFile> driveFolderFiles = currentFolder.getChildren();
            // The second argument is true only on this cached path and false after a fresh
            // listing.
            callback.onLoaded(driveFolderFiles, true);
        }
        return basePath;
    }
}
