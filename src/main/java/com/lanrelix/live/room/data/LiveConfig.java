/*
 * Loads and saves the streaming SDK settings as JSON under the MMKV key tx_sdk_config, and falls
 * back to built-in defaults when nothing usable is stored.
 */
package com.lanrelix.live.room.data;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanrelix.common.util.MMKVUtils;
import com.lanrelix.http.bean.LiveSdk;

public class LiveConfig {

    public static LiveSdk.Android getDefaultTxConfig() {
        String txConfig = MMKVUtils.getInstance().get("tx_sdk_config", "");
        LiveSdk.Android result = null;
        // An empty or missing value skips parsing; malformed JSON makes Gson throw instead of
        // reaching the default branch.
        if (!TextUtils.isEmpty(txConfig)){
            result = new Gson().fromJson(txConfig,LiveSdk.Android.class);
        }
        // Defaults are rebuilt on every call and are never written back to storage.
        if (result == null){
            //初始化一个默认配置
            result = new LiveSdk.Android();
            result.setResolution(1);
            result.setFps(15);
            result.setGop(1);
            result.setBitrate(1200);
            result.setBitrate_max(1500);
            result.setBitrate_min(800);
            result.setAudiorate(48000);
        }
        return result;
    }


    public static void setConfig(LiveSdk.Android config) {
        // A null config is ignored and leaves any stored value as it was.
        if (config != null){
            String json = new Gson().toJson(config);
            MMKVUtils.getInstance().put("tx_sdk_config", json);
        }
    }

}
