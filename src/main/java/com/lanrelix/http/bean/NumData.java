package com.lanrelix.http.bean;

/**
 * Online count of a room and the number of guests on the mic.
 */
public class NumData {
    private int num;
    private int link_mic_nums;

    public int getNum() {
        return num;
    }

    public int getLink_mic_nums() {
        return link_mic_nums;
    }
}
