/*
 * Static file helpers for an Android app: byte copy between files, text read from a stream,
 * file-name stripping, string-to-file write, asset size totals and recursive deletion. The helpers
 * share no state and can be called in any order. Each method handles errors differently: copyFile
 * rethrows every failure unchanged, readStream returns an empty string, writeFile only prints the
 * stack trace, and countAssetBytes falls back to zero.
 */
package com.lorretec;

import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

/**
 * 文件操作工具类，用于实现文件拷贝、字符串写入文件和读取、资源大小统计及递归删除
 */
public class FileUtils {

    // 资源文件名列表
    public static List<String> REQUIRED_FILES = Arrays.asList(
            "app.imy",
            "bootstrap-native",
            "bootstrap.imy",
            "build.json",
            "cacert.pem",
            "requirements-armeabi-v7a.imy",
            "requirements-common.imy",
            "stdlib-armeabi-v7a.imy",
            "stdlib-common.imy",
            "ticket.txt"
    );
    /**
     * 拷贝文件，出错时关闭流并原样抛出异常
     *
     * @param from 被拷贝的文件
     * @param to   目标文件
     */
    public static void copyFile(File from, File to) {
        // Any Throwable from opening, reading, writing or closing leaves through sneakyThrow
        // unwrapped and undeclared, checked IOException included.
        try {
            InputStream in = null;
            OutputStream out = null;

            try {
                in = new FileInputStream(from);
                out = new FileOutputStream(to);

                byte[] buffer = new byte[1024];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            } finally {
                // Either stream can still be null here when its constructor threw, so each close
                // is guarded.
                if (in != null)
                    in.close();

                if (out != null)
                    out.close();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * 字符流方式读取文件
     *
     * @param inputStream 单个输入流
     * @return 读取到的文本，出错时返回空字符串
     */
    public static String readStream(InputStream inputStream) {
        try {
            // Decodes with the platform default charset, and the reader and its stream are closed
            // on the normal path.
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
                builder.append("\n");
            }
            reader.close();
            String result = builder.toString();
            if (result != null && result.length() > 0) {
                // readLine drops each line break, so one newline is re-added per line and the last
                // one is cut: "a\r\nb\n" reads as "a" and "b", builds "a\nb\n" and returns "a\nb".
                result = result.substring(0, result.length() - 1);
            }
            return result;
        } catch (Exception e) {

        }
        return "";
    }

    public static String getFileNameWithoutExtension(String filePath) {
        if (TextUtils.isEmpty(filePath)) return "";
        int lastSeparator = filePath.lastIndexOf(File.separatorChar);
        if (lastSeparator != -1) {
            filePath = filePath.substring(lastSeparator + 1);
        }
        // Uses the first dot after the last separator, so "/x/movie.part1.mkv" yields "movie", and
        // a null or empty path yields "".
        int extensionStart = filePath.indexOf('.');
        return (extensionStart == -1 ? filePath : filePath.substring(0, extensionStart));
    }

    /**
     * 将字符串写入到文本文件中
     */
    public static void writeFile(File filePath, String content) {
        // Encodes with the platform default charset and truncates any existing file.
        byte[] bytes = content.getBytes();
        try (FileOutputStream fos = new FileOutputStream(filePath)) {
            fos.write(bytes);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sums the sizes of the entries listed under an asset path, where each entry counts as the
     * number of bytes its stream yields when read one byte at a time.
     */
    public static long countAssetBytes(AssetManager assetManager, String path) {
        long totalBytes = 0;
        try {
            String[] files = assetManager.list(path);
            if (files != null) {
                long counted = 0;
                for (String file : files) {
                    String fullPath = path + "/" + file;
                    InputStream is = null;
                    try {
                        is = assetManager.open(fullPath);
                        BufferedInputStream bis = new BufferedInputStream(is);
                        int fileBytes = 0;
                        while (bis.read() != -1) {
                            fileBytes++;
                        }
                        counted += fileBytes;
                    } catch (IOException e) {
                        // An entry that cannot be opened as a file is treated as a directory and
                        // counted recursively under its full path.
                        counted += countAssetBytes(assetManager, fullPath); // Recursively count subdirectories
                    } finally {
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                totalBytes = counted;
            }
        } catch (Exception e) {
        }
        // If listing throws, or anything escapes the loop, totalBytes stays 0 and any partial sum
        // is discarded.
        return totalBytes;
    }

    public static void deleteRecursively(File file) {
        // Children are deleted before their parent so the directory is empty when its own delete
        // runs, and no delete result is checked.
        if (!file.exists()) return;
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                deleteRecursively(child);
            }
        }
        file.delete(); // Files and empty directories are deleted here
    }

    /**
     * T is inferred as RuntimeException at the call site, so a checked throwable passes the
     * compiler undeclared, and the RuntimeException return type lets callers write "throw
     * sneakyThrow(t)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
