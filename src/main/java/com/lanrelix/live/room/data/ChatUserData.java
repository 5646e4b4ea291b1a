package com.lanrelix.live.room.data;

/**
 * 进入会议室消息（SendMsg msgtype 0）的 ct 里的用户，由 Gson 解析
 */
public class ChatUserData {

    private int id;
    private String user_nickname;
    private int user_tab;
    private String avatar;

    public int getId() {
        return id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public int getUser_tab() {
        return user_tab;
    }

    public String getAvatar() {
        return avatar;
    }
}
