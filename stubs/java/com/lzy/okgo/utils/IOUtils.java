package com.lzy.okgo.utils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/**
 * Stand-in for OkGo's IOUtils (the library is not on a registry).
 */
public class IOUtils {

    private IOUtils() {
    }

    /** Makes the folder (with its parents); true when it exists afterwards. */
    public static boolean createFolder(File folder) {
        if (folder == null) {
            return false;
        }
        if (folder.isDirectory()) {
            return true;
        }
        if (folder.exists()) {
            folder.delete();
        }
        return folder.mkdirs();
    }

    /** Deletes the file, or the folder and all it holds; true when nothing is left there. */
    public static boolean delFileOrFolder(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delFileOrFolder(child);
                }
            }
        }
        return file.delete();
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
