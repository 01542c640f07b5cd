// Stand-in for DavResource of sardine-android (com.thegrizzlylabs.sardineandroid), not served: one
// entry of a WebDAV listing, with only the members that the app's files call.
package com.thegrizzlylabs.sardineandroid;

import java.util.Date;

public class DavResource {
    private final String path;
    private final Date modified;
    private final boolean directory;

    public DavResource(String path, Date modified, boolean directory) {
        this.path = path;
        this.modified = modified;
        this.directory = directory;
    }

    /** The decoded path of the entry's href; a folder's ends in "/". */
    public String getPath() {
        return path;
    }

    /** The last segment of the path. */
    public String getName() {
        String trimmed = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        return trimmed.substring(trimmed.lastIndexOf('/') + 1);
    }

    public boolean isDirectory() {
        return directory;
    }

    /** The entry's getlastmodified, or null when the server gave none. */
    public Date getModified() {
        return modified;
    }
}
