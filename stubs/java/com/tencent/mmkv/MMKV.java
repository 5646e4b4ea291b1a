package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for MMKV (the served one loads an Android-only native library): a typed key-value store per id, kept in
 * the file {@code <rootDir>/<id>} (java.util.Properties, each value prefixed with its type) and written through on
 * every change, so a store opened again on the same directory sees the values. One instance per file.
 */
public class MMKV {

    private static final Map<String, MMKV> INSTANCES = new HashMap<>();

    private static String rootDir;

    private final File file;

    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** Uses {@code <filesDir>/mmkv} as the root directory and returns it. */
    public static String initialize(Context context) {
        return initialize(context, context.getFilesDir().getAbsolutePath() + "/mmkv");
    }

    /** Uses the given root directory (created if absent) and returns it. */
    public static String initialize(Context context, String rootDir) {
        File dir = new File(rootDir);
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        MMKV.rootDir = rootDir;
        return rootDir;
    }

    /** The store of this id under the root directory. */
    public static MMKV mmkvWithID(String mmapID) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        File file = new File(rootDir, mmapID);
        String key = file.getAbsolutePath();
        synchronized (INSTANCES) {
            MMKV mmkv = INSTANCES.get(key);
            if (mmkv == null) {
                mmkv = new MMKV(file);
                INSTANCES.put(key, mmkv);
            }
            return mmkv;
        }
    }

    public boolean encode(String key, String value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        return put(key, "s:" + value);
    }

    public boolean encode(String key, double value) {
        return put(key, "d:" + value);
    }

    public boolean encode(String key, int value) {
        return put(key, "i:" + value);
    }

    public boolean encode(String key, boolean value) {
        return put(key, "b:" + value);
    }

    public boolean encode(String key, float value) {
        return put(key, "f:" + value);
    }

    public String decodeString(String key, String defaultValue) {
        String value = get(key, "s:");
        return value != null ? value : defaultValue;
    }

    public double decodeDouble(String key, double defaultValue) {
        String value = get(key, "d:");
        return value != null ? Double.parseDouble(value) : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        String value = get(key, "i:");
        return value != null ? Integer.parseInt(value) : defaultValue;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String value = get(key, "b:");
        return value != null ? Boolean.parseBoolean(value) : defaultValue;
    }

    public float decodeFloat(String key, float defaultValue) {
        String value = get(key, "f:");
        return value != null ? Float.parseFloat(value) : defaultValue;
    }

    public synchronized void removeValueForKey(String key) {
        if (values.remove(key) != null) {
            save();
        }
    }

    public synchronized void clearAll() {
        values.clear();
        save();
    }

    private synchronized boolean put(String key, String typedValue) {
        values.setProperty(key, typedValue);
        return save();
    }

    /** The stored value without its type prefix, or null when absent or stored with another type. */
    private synchronized String get(String key, String typePrefix) {
        String value = values.getProperty(key);
        if (value == null || !value.startsWith(typePrefix)) {
            return null;
        }
        return value.substring(typePrefix.length());
    }

    private boolean save() {
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory()) {
            parent.mkdirs();
        }
        File temp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(temp)) {
            values.store(out, null);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return temp.renameTo(file);
    }
}
