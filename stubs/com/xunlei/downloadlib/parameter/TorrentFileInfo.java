/* Stand-in for the xunlei download library's entry of one file in a torrent. */
package com.xunlei.downloadlib.parameter;

/**
 * Only name and path fields exist here; the library's entry also holds the file's size and index.
 */
public class TorrentFileInfo {
    public String mFileName;
    public String torrentPath;
}
