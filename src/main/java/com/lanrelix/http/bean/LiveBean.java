package com.lanrelix.http.bean;

/**
 * A live room card of the home lists.
 */
public class LiveBean {
    private int uid;
    private String title;
    private String nickname;
    private String avatar;
    private String cover;
    private int room_type;
    private String room_type_str;
    private int online_num;
    private int is_shop;

    public int getUid() {
        return uid;
    }

    public String getTitle() {
        return title;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCover() {
        return cover;
    }

    public int getRoom_type() {
        return room_type;
    }

    public String getRoom_type_str() {
        return room_type_str;
    }

    public int getOnline_num() {
        return online_num;
    }

    public int getIs_shop() {
        return is_shop;
    }
}
