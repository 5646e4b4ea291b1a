package com.lanrelix.http.bean;

/**
 * Push and play addresses of a link-mic guest.
 */
public class LinkMicInfo {
    private String stream;
    private String push_url;
    private String play_url;

    public String getStream() {
        return stream;
    }

    public String getPush_url() {
        return push_url;
    }

    public String getPlay_url() {
        return play_url;
    }
}
