/* Stand-in for the xunlei download library's torrent description: its info hash and its files. */
package com.xunlei.downloadlib.parameter;

/**
 * The library's description also holds a file count, which this stub has not.
 */
public class TorrentInfo {
    public String mInfoHash;
    public TorrentFileInfo[] mSubFileInfo;
}
