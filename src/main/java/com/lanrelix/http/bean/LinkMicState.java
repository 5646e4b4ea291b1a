/*
 * Holds the single int is_mic, which reads 0 until set.
 */
package com.lanrelix.http.bean;

/**
 * 判断主播是否正在连麦的返回
 */

public class LinkMicState {
    private int is_mic;

    public int getIs_mic() {
        return is_mic;
    }

    public void setIs_mic(int is_mic) {
        this.is_mic = is_mic;
    }
}
