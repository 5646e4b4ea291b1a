/*
 * Copies plain text to the system clipboard and returns false instead of throwing when the
 * context, the text or the clipboard service is missing.
 */
package com.lanrelix.vip.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪贴板工具
 */
public class ClipboardUtil {

    /**
     * 复制文本到系统剪贴板
     *
     * @return 复制成功返回 true
     */
    public static boolean copyToClipboard(Context context, String text) {
        if (context == null || text == null) {
            return false;
        }
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null) {
            return false;
        }
        // The label is fixed, and the text becomes the new primary clip.
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }
}
