package com.lanrelix.http.bean;

/**
 * What a share card shows.
 */
public class ShareResult {
    private String title;
    private String desc;
    private String avatar;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUrl() {
        return url;
    }
}
