package com.lanrelix.http.bean;

/**
 * A user watching a room. Also parsed by fastjson from chat messages, hence the setters.
 */
public class LiveRoomUser {
    private int id;
    private String user_nickname;
    private String avatar_thumb;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getAvatar_thumb() {
        return avatar_thumb;
    }

    public void setAvatar_thumb(String avatar_thumb) {
        this.avatar_thumb = avatar_thumb;
    }
}
