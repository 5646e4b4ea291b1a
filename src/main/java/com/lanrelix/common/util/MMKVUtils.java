/*
 * Singleton wrapper over one MMKV store. initialize sets up the MMKV library and opens the store
 * named by the given or default ID, and after that the typed put/get overloads, remove and
 * clearAll act on whichever store mmkv currently points to. with() swaps that store and returns
 * the same instance for chaining, so the switch lasts for every later call on the shared
 * singleton, not only the next one. getInstance only builds the object, and mmkv stays null until
 * initialize runs, so initialize must come before any read or write.
 */
package com.lanrelix.common.util;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

public class MMKVUtils {
    //默认的mmkvId
    private static String DEFAULT_MMKV_ID = "default_mmkv";
    // MMKV 实例
    private MMKV mmkv;
    // 单例模式的 [MMKVUtils]
    private volatile static MMKVUtils instance;

    private MMKVUtils() {
    }

    /**
     * 初始化
     *
     * @param context 传入Application 的 context
     * @param mmkvId  默认mmkv对应的ID
     */
    @SuppressWarnings("unused")
    public void initialize(Context context, String mmkvId) {
        initialize(context, null, mmkvId);
    }

    /**
     * 初始化
     *
     * @param context 传入Application 的 context
     * @param rootDir mmkv存放的路径
     * @param mmkvId  默认mmkv对应的ID
     */
    @SuppressWarnings("unused")
    public void initialize(Context context, String rootDir, String mmkvId) {
        // A null or empty rootDir keeps MMKV's default directory. Otherwise the files are placed
        // under rootDir.
        if (TextUtils.isEmpty(rootDir)) {
            MMKV.initialize(context);
        } else {
            MMKV.initialize(context, rootDir);
        }
        // A null or empty mmkvId restores the built-in name, so calling initialize again without
        // an ID undoes an earlier custom default.
        if (TextUtils.isEmpty(mmkvId)) {
            DEFAULT_MMKV_ID = "default_mmkv";
        } else {
            DEFAULT_MMKV_ID = mmkvId;
        }
        mmkv = MMKV.mmkvWithID(DEFAULT_MMKV_ID);
    }

    /**
     * 修改当前对象的 [mmkv] 对应的ID
     *
     * @param mmkvId null就用默认的
     */
    @SuppressWarnings("unused")
    public MMKVUtils with(String mmkvId) {
        if (TextUtils.isEmpty(mmkvId)) {
            mmkv = MMKV.mmkvWithID(DEFAULT_MMKV_ID);
        } else {
            mmkv = MMKV.mmkvWithID(mmkvId);
        }
        return this;
    }

    /**
     * MMKV 的单例模式
     */
    public static MMKVUtils getInstance() {
        if (instance == null) {
            synchronized (MMKVUtils.class) {
                if (instance == null) {
                    instance = new MMKVUtils();
                }
            }
        }
        return instance;
    }

    /**
     * String 的存储
     */
    public void put(String key, String value) {
        // The argument types pick the overload and with it the MMKV encode or decode call. Each
        // get returns defaultValue when the key is absent.
        mmkv.encode(key, value);
    }

    /**
     * String 的获取
     */
    public String get(String key, String defaultValue) {
        return mmkv.decodeString(key, defaultValue);
    }

    /**
     * Double 的存储
     */
    @SuppressWarnings("unused")
    public void put(String key, double value) {
        mmkv.encode(key, value);
    }

    /**
     * Double 的获取
     */
    @SuppressWarnings("unused")
    public double get(String key, double defaultValue) {
        return mmkv.decodeDouble(key, defaultValue);
    }

    /**
     * Int 的存储
     */
    @SuppressWarnings("unused")
    public void put(String key, int value) {
        mmkv.encode(key, value);
    }

    /**
     * Int 的获取
     */
    public int get(String key, int defaultValue) {
        return mmkv.decodeInt(key, defaultValue);
    }

    /**
     * Boolean 的存储
     */
    public void put(String key, boolean value) {
        mmkv.encode(key, value);
    }

    /**
     * Boolean 的获取
     */
    public boolean get(String key, boolean defaultValue) {
        return mmkv.decodeBool(key, defaultValue);
    }

    /**
     * Float 的存储
     */
    @SuppressWarnings("unused")
    public void put(String key, float value) {
        mmkv.encode(key, value);
    }

    /**
     * Float 的获取
     */
    @SuppressWarnings("unused")
    public float get(String key, float defaultValue) {
        return mmkv.decodeFloat(key, defaultValue);
    }

    /**
     * 移除某个key的存储值
     */
    @SuppressWarnings("unused")
    public void remove(String key) {
        mmkv.removeValueForKey(key);
    }

    /**
     * 清空mmkv
     */
    @SuppressWarnings("unused")
    public void clearAll() {
        mmkv.clearAll();
    }

}
