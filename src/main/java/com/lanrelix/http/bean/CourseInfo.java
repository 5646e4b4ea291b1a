package com.lanrelix.http.bean;

/**
 * What the player needs for a course: the video, its owner and how far the user got.
 * viewed_status 1 = part watched (from viewed_length seconds), 2 = finished.
 */
public class CourseInfo {
    private int uid;
    private String nickname;
    private String avatar;
    private String title;
    private String href;
    private int is_follow;
    private int viewed_status;
    private float viewed_length;

    public int getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTitle() {
        return title;
    }

    public String getHref() {
        return href;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public int getViewed_status() {
        return viewed_status;
    }

    public float getViewed_length() {
        return viewed_length;
    }
}
