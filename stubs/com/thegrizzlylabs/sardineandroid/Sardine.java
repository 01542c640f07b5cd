// Stand-in for the Sardine interface of sardine-android (com.thegrizzlylabs.sardineandroid), the WebDAV
// client that no registry serves: only the members that the app's files call.
package com.thegrizzlylabs.sardineandroid;

import java.io.IOException;
import java.util.List;

public interface Sardine {
    /** Sends these credentials (HTTP basic) with each request. */
    void setCredentials(String username, String password);

    /** The resources of a WebDAV folder (PROPFIND, depth 1): the folder itself and its children. */
    List<DavResource> list(String url) throws IOException;
}
