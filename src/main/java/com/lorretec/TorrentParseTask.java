/*
 * Turns the download links of a video's episode groups into playlists. Magnet, thunder and torrent
 * links go to the XL download engine to fetch torrent metadata, and each playable sub-file becomes
 * a "$tvbox-torrent:" entry; other links become "$tvbox-oth:" entries. Entries gather in the
 * shared DownloadUtils.playList, which is flushed per group into resultMap keyed by group index.
 * The callback then gets the map, or an error if nothing was found. Each torrent link can block
 * for about 1.4 s of polling, so running this on the main thread stalls it.
 */
package com.lorretec;

import android.net.Uri;
import android.text.TextUtils;

import com.github.tvbox.osc.bean.Movie;
import com.xunlei.downloadlib.XLDownloadManager;
import com.xunlei.downloadlib.XLTaskHelper;
import com.xunlei.downloadlib.parameter.TorrentFileInfo;
import com.xunlei.downloadlib.parameter.TorrentInfo;
import com.xunlei.downloadlib.parameter.XLTaskInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

public class TorrentParseTask implements Runnable {
    public final Movie.Video.UrlBean urlBean;
    /**
     * Receives each link whose torrent metadata had a sub-file list; success is decided by the
     * map, not by this list.
     */
    public final ArrayList resultList;
    public final Map resultMap;
    public final DownloadUtils.DownloadCallback callback;

    public TorrentParseTask(Movie.Video.UrlBean urlBean, ArrayList resultList, Map resultMap, DownloadUtils.DownloadCallback callback) {
        this.urlBean = urlBean;
        this.resultList = resultList;
        this.resultMap = resultMap;
        this.callback = callback;
    }

    @Override
    public void run() {
        long id;
        // The index i becomes the key in resultMap, so a group that yields no entry leaves a gap
        // rather than shifting the later groups.
        for (int i = 0; i < urlBean.infoList.size(); i++) {
            Movie.Video.UrlBean.UrlInfo beanInfo = urlBean.infoList.get(i);
            if (beanInfo == null) {
                continue;
            }

            for (Movie.Video.UrlBean.UrlInfo.InfoBean info : beanInfo.beanList) {
                String downloadItemUrl = info.url;

                // Thunder links are decoded first so that the checks below see the real target;
                // for example, a decoded magnet link takes the magnet branch.
                if (DownloadUtils.isThunderUrl(downloadItemUrl)) {
                    downloadItemUrl = XLDownloadManager.getInstance().parserThunderUrl(downloadItemUrl);
                }

                if (downloadItemUrl.toLowerCase().startsWith("magnet:")
                        || DownloadUtils.isThunderUrl(downloadItemUrl)
                        || DownloadUtils.isTorrentUrl(downloadItemUrl)) {

                    String parsedUrl = downloadItemUrl;
                    if (DownloadUtils.isThunderUrl(parsedUrl)) {
                        parsedUrl = XLDownloadManager.getInstance().parserThunderUrl(parsedUrl);
                    }
                    if (Uri.parse(parsedUrl) == null) {
                        continue;
                    }
                    String downloadName = XLTaskHelper.instance().getFileName(parsedUrl);
                    File downloadFile = new File(DownloadUtils.downloadDir + File.separator + downloadName);
                    try {
                        // Only one engine task is tracked, in DownloadUtils.currentTaskId.
                        // Starting a link therefore stops the task left by the previous link, even
                        // one from an earlier group.
                        if (DownloadUtils.currentTaskId > 0) {
                            XLTaskHelper.instance().stopTask(DownloadUtils.currentTaskId);
                            DownloadUtils.currentTaskId = 0;
                        }

                        // The magnet test uses the decoded link. Every other link that gets here
                        // goes through addThunderTask.
                        if (downloadItemUrl.toLowerCase().startsWith("magnet:")) {
                            id = XLTaskHelper.instance().addMagentTask(downloadItemUrl, DownloadUtils.downloadDir,
                                    downloadName);
                        } else {
                            id = XLTaskHelper.instance().addThunderTask(downloadItemUrl, DownloadUtils.downloadDir,
                                    downloadName);
                        }
                        DownloadUtils.currentTaskId = id;
                    } catch (Exception e) {
                        e.printStackTrace();
                        DownloadUtils.currentTaskId = 0;
                    }

                    // A failed add, whether an exception or a non-positive id, skips this link
                    // without polling.
                    if (DownloadUtils.currentTaskId <= 0) {
                        continue;
                    }
                    // Poll the task every 100 ms until it reports status 2 or 3, at most 14 times
                    int count = 15;
                    while (--count > 0) {
                        XLTaskInfo xlTaskInfo = XLTaskHelper.instance().getTaskInfo(DownloadUtils.currentTaskId);
                        if (xlTaskInfo != null) {
                            // Status 3 ends polling with nothing added, and status 2 reads the
                            // torrent file at downloadFile. Any other status, or no info yet,
                            // keeps waiting.
                            if (xlTaskInfo.mTaskStatus == 3) {
                                break;
                            } else if (xlTaskInfo.mTaskStatus == 2) {
                                try {
                                    TorrentInfo torrentInfo = XLTaskHelper.instance()
                                            .getTorrentInfo(downloadFile.getAbsolutePath());
                                    // A missing torrent or an empty info hash ends polling for
                                    // this link without adding entries.
                                    if ((torrentInfo == null) || TextUtils.isEmpty(torrentInfo.mInfoHash)) {
                                        break;
                                    }

                                    if (torrentInfo.mSubFileInfo != null) {
                                        for (TorrentFileInfo torrentFileInfo : torrentInfo.mSubFileInfo) {
                                            if (DownloadUtils.isPlayableFile(torrentFileInfo.mFileName)) {
                                                torrentFileInfo.torrentPath = downloadFile.getAbsolutePath();
                                                // The number after the marker is the index the file
                                                // will have in torrentFiles, read before the add.
                                                // For example, with two files already stored, the
                                                // next entry ends in ":2".
                                                DownloadUtils.playList.add(torrentFileInfo.mFileName
                                                        + "$tvbox-torrent:" + DownloadUtils.torrentFiles.size());
                                                DownloadUtils.torrentFiles.add(torrentFileInfo);
                                            }
                                        }
                                        // The link is recorded whenever the sub-file list exists,
                                        // even if none of its files was playable.
                                        resultList.add(downloadItemUrl);
                                    }
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                                // Status 2 ends polling whether reading the torrent succeeded or
                                // threw.
                                break;
                            }
                        }
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            // An interrupt only cuts one sleep short, because sleep clears the
                            // interrupt status when it throws, and polling then goes on.
                            e.printStackTrace();
                        }
                    }
                } else {
                    // This branch re-reads info.url and decodes it again, then keeps only links
                    // that isOtherUrl accepts.
                    String thunderUrl = info.url;
                    if (DownloadUtils.isThunderUrl(thunderUrl)) {
                        thunderUrl = XLDownloadManager.getInstance().parserThunderUrl(thunderUrl);
                    }
                    if (DownloadUtils.isOtherUrl(thunderUrl)) {
                        DownloadUtils.currentUrl = thunderUrl;
                        if (TextUtils.isEmpty(DownloadUtils.currentUrl)) {
                            continue;
                        }
                        DownloadUtils.currentFileName = XLTaskHelper.instance().getFileName(DownloadUtils.currentUrl);
                        // As with torrents, the suffix is the index this link gets in otherUrls.
                        DownloadUtils.playList.add(DownloadUtils.currentFileName + "$tvbox-oth:"
                                + DownloadUtils.otherUrls.size());
                        DownloadUtils.otherUrls.add(DownloadUtils.currentUrl);
                    }
                }
            }
            // Flushing per group keeps each group's entries together. For example, if torrentFiles
            // started empty, playable files a.mp4 and b.mkv in group 0 give {0:
            // "a.mp4$tvbox-torrent:0#b.mkv$tvbox-torrent:1"}. Clearing keeps these entries out of
            // the next group.
            if (DownloadUtils.playList.size() > 0) {
                resultMap.put(i, TextUtils.join("#", DownloadUtils.playList));
                DownloadUtils.playList.clear();
            }
        }

        // Success depends only on resultMap, so a run whose links all yielded nothing reports
        // error code -1.
        if (resultMap.size() > 0) {
            callback.onSuccess(resultMap);
        } else {
            callback.onError(-1, "文件列表为空!");
        }

    }
}
