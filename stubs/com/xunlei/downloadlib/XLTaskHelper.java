/*
 * Stand-in for the xunlei download library's task helper (com.xunlei.downloadlib, which no registry
 * serves). A thunder task fetches its URL into the save folder; a magnet task fails, since the
 * stand-in joins no peer network to fetch a torrent's metadata. getTorrentInfo reads a .torrent
 * file's info hash and file list from its bencoded bytes.
 */
package com.xunlei.downloadlib;

import android.net.Uri;

import com.xunlei.downloadlib.parameter.TorrentFileInfo;
import com.xunlei.downloadlib.parameter.TorrentInfo;
import com.xunlei.downloadlib.parameter.XLTaskInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class XLTaskHelper {
    private static final XLTaskHelper helper = new XLTaskHelper();
    private final Map<Long, XLTaskInfo> tasks = new ConcurrentHashMap<>();
    private final AtomicLong lastId = new AtomicLong();

    public static XLTaskHelper instance() {
        return helper;
    }

    /** An ed2k link's file name, a magnet's torrent file (its hash + ".torrent"), else the URL's last path segment. */
    public String getFileName(String url) {
        String lower = url.toLowerCase();
        if (lower.startsWith("ed2k://")) {
            String[] parts = url.split("\\|");
            return parts.length > 2 ? parts[2] : "";
        }
        if (lower.startsWith("magnet:")) {
            String hash = url.replaceAll("(?i).*xt=urn:btih:([^&]*).*", "$1");
            return hash + ".torrent";
        }
        String segment = Uri.parse(url).getLastPathSegment();
        return segment == null ? "" : segment;
    }

    /**
     * The download runs on the calling thread, so this returns only once the file is written
     * (status 2) or an I/O error stops it (status 3), whereas the library starts the task and
     * returns its id at once.
     */
    public long addThunderTask(String url, String savePath, String fileName) {
        XLTaskInfo info = new XLTaskInfo();
        try (InputStream in = new URL(url).openStream()) {
            File file = new File(savePath, fileName);
            file.getParentFile().mkdirs();
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            info.mTaskStatus = 2;
        } catch (IOException e) {
            info.mTaskStatus = 3;
        }
        return addTask(info);
    }

    /**
     * The url, save path and file name are not used.
     */
    public long addMagentTask(String url, String savePath, String fileName) {
        XLTaskInfo info = new XLTaskInfo();
        info.mTaskStatus = 3;
        return addTask(info);
    }

    private long addTask(XLTaskInfo info) {
        long id = lastId.incrementAndGet();
        tasks.put(id, info);
        return id;
    }

    public void stopTask(long taskId) {
        tasks.remove(taskId);
    }

    public XLTaskInfo getTaskInfo(long taskId) {
        return tasks.get(taskId);
    }

    /**
     * The .torrent is parsed in Java, and only the info hash and each file's name are filled in.
     */
    public TorrentInfo getTorrentInfo(String torrentPath) throws IOException, NoSuchAlgorithmException {
        Bencode bencode = new Bencode(Files.readAllBytes(new File(torrentPath).toPath()));
        Map<?, ?> info = (Map<?, ?>) ((Map<?, ?>) bencode.read(0)).get("info");
        TorrentInfo torrentInfo = new TorrentInfo();
        byte[] digest = MessageDigest.getInstance("SHA-1")
                .digest(Arrays.copyOfRange(bencode.data, bencode.infoStart, bencode.infoEnd));
        torrentInfo.mInfoHash = String.format("%040x", new BigInteger(1, digest));
        // A torrent of one file has no file list: that file is the torrent's name.
        List<?> files = (List<?>) info.get("files");
        torrentInfo.mSubFileInfo = new TorrentFileInfo[files == null ? 1 : files.size()];
        for (int i = 0; i < torrentInfo.mSubFileInfo.length; i++) {
            Object name = info.get("name");
            if (files != null) {
                List<?> path = (List<?>) ((Map<?, ?>) files.get(i)).get("path");
                name = path.get(path.size() - 1);
            }
            torrentInfo.mSubFileInfo[i] = new TorrentFileInfo();
            torrentInfo.mSubFileInfo[i].mFileName = Bencode.text(name);
        }
        return torrentInfo;
    }

    /** Reads bencoded values (integers, byte strings, lists, dictionaries) and notes where the top dictionary's "info" lies. */
    private static final class Bencode {
        final byte[] data;
        int pos;
        int infoStart;
        int infoEnd;

        Bencode(byte[] data) {
            this.data = data;
        }

        static String text(Object bytes) {
            return new String((byte[]) bytes, StandardCharsets.UTF_8);
        }

        private int indexOf(char c) {
            int i = pos;
            while (data[i] != c) {
                i++;
            }
            return i;
        }

        Object read(int depth) {
            byte c = data[pos];
            if (c == 'i') {
                int end = indexOf('e');
                long value = Long.parseLong(new String(data, pos + 1, end - pos - 1, StandardCharsets.US_ASCII));
                pos = end + 1;
                return value;
            }
            if (c == 'l' || c == 'd') {
                pos++;
                List<Object> list = new ArrayList<>();
                Map<String, Object> map = new HashMap<>();
                while (data[pos] != 'e') {
                    if (c == 'l') {
                        list.add(read(depth + 1));
                        continue;
                    }
                    String key = text(read(depth + 1));
                    int start = pos;
                    map.put(key, read(depth + 1));
                    if (depth == 0 && key.equals("info")) {
                        infoStart = start;
                        infoEnd = pos;
                    }
                }
                pos++;
                return c == 'l' ? list : map;
            }
            int colon = indexOf(':');
            int length = Integer.parseInt(new String(data, pos, colon - pos, StandardCharsets.US_ASCII));
            pos = colon + 1 + length;
            return Arrays.copyOfRange(data, colon + 1, pos);
        }
    }
}
